/*
 * Builds and immediately shows a level-picker dialog when constructed, so callers need not keep
 * the instance. Each of three level rows starts its own activity through the given context, and
 * the close icon dismisses the dialog.
 */
package com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases2.nivel_1.Clase2ActivityNivel_1;
import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases2.nivel_2.Clase2ActivityNivel_2;
import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases2.nivel_3.Clase2ActivityNivel_3;
import com.dalnetor.absworkoutsixpackin30days.R;

public class DialogClases2 {

    /**
     * The context both inflates the dialog and starts the activities, and no new-task flag is
     * added, so it is expected to be an Activity.
     */
    public DialogClases2(Context context){
        final Dialog dialog = new Dialog(context);
        // Android requires the no-title feature to be requested before setContentView, or it
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.cuadro_dialogo_nivel);

        // If the layout lacks any of these ids, findViewById returns null and the listener setup
        // below throws.
        ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);

        LinearLayout nivelFacil = dialog.findViewById(R.id.levelFacil);
        LinearLayout nivelMedio = dialog.findViewById(R.id.levelMedio);
        LinearLayout nivelDificil = dialog.findViewById(R.id.levelDificil);

        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();  // Cerrar el cuadro de diálogo
            }
        });

         nivelFacil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows map in order: easy to Nivel_1, medium to Nivel_2, hard to Nivel_3.
                Intent intent = new Intent(context, Clase2ActivityNivel_1.class);
                context.startActivity(intent);

            }
        });


        nivelMedio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Clase2ActivityNivel_2.class);
                context.startActivity(intent);
            }
        });

        nivelDificil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Clase2ActivityNivel_3.class);
                context.startActivity(intent);
            }
        });

        // Shown last, after every listener is attached.
        dialog.show();
    }
}
