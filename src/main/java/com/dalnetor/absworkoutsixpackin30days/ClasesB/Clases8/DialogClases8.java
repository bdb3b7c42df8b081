/*
 * Builds and immediately shows a level-picker dialog from the cuadro_dialogo_nivel layout. A close
 * icon dismisses it, and each of three rows starts a different activity through the given context.
 * All work happens in the constructor, so creating an instance is what displays the dialog, and no
 * reference to it is kept.
 */
package com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases8;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases8.nivel_1.Clase8ActivityNivel_1;
import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases8.nivel_2.Clase8ActivityNivel_2;
import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases8.nivel_3.Clase8ActivityNivel_3;
import com.dalnetor.absworkoutsixpackin30days.R;

public class DialogClases8 {
    public DialogClases8(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // Makes the window background transparent so no default dialog frame is drawn behind the
        // layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.cuadro_dialogo_nivel);

        // These lookups only work after setContentView. If the layout lacked any of these ids, the
        // lookup would return null and the listener call below would throw.
        ImageView imageViewCerrar = dialog.findViewById(R.id.buttonCerrar);
        LinearLayout linearLayoutFacil = dialog.findViewById(R.id.levelFacil);
        LinearLayout linearLayoutMedio = dialog.findViewById(R.id.levelMedio);
        LinearLayout linearLayoutDificil = dialog.findViewById(R.id.levelDificil);

        imageViewCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        linearLayoutFacil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launching does not dismiss the dialog. Only the close icon, or back and outside
                // taps (since the dialog is cancelable), close it.
                Intent intent = new Intent(context, Clase8ActivityNivel_1.class);
                context.startActivity(intent);
            }
        });

        linearLayoutMedio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Clase8ActivityNivel_2.class);
                context.startActivity(intent);
            }
        });

        linearLayoutDificil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Clase8ActivityNivel_3.class);
                context.startActivity(intent);
            }
        });

        // Shown last, so every listener is attached before the user can tap.
        dialog.show();
    }
}
