/*
 * Reuses the class 7 level 2 screen with its 40-second rows; level 3 inherits this class whole, so
 * changes here reach both levels.
 */
package com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases8.nivel_2;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases7.nivel_2.Clase7ActivityNivel_2;
import com.dalnetor.absworkoutsixpackin30days.R;

/**
 * Class 8, level 2: the class 7 level 2 screen with class 8's header picture, title and
 * description.
 */
public class Clase8ActivityNivel_2 extends Clase7ActivityNivel_2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first so that the layout exists and the class 7 header is already set before it is
        // replaced.
        super.onCreate(savedInstanceState);
        ((ImageView) findViewById(R.id.image)).setImageResource(R.drawable.clases_b_08);
        ((TextView) findViewById(R.id.titulo)).setText(R.string.clases_b_08);
        ((TextView) findViewById(R.id.desc)).setText(R.string.Desc_clases_b_08);
    }
}
