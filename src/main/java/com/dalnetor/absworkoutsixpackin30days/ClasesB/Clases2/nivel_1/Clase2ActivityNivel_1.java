/*
 * Reuses the whole class 7 level 1 screen, with its countdown, rows and buttons, and changes only
 * the header views.
 */
package com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases2.nivel_1;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases7.nivel_1.Clase7ActivityNivel_1;
import com.dalnetor.absworkoutsixpackin30days.R;

/**
 * Class 2, level 1: the class 7 level 1 screen with class 2's header picture, title and
 * description.
 */
public class Clase2ActivityNivel_1 extends Clase7ActivityNivel_1 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: the parent inflates the layout and fills the class 7 header, which the
        // next lines then replace.
        super.onCreate(savedInstanceState);
        ((ImageView) findViewById(R.id.image)).setImageResource(R.drawable.clases_b_02);
        ((TextView) findViewById(R.id.titulo)).setText(R.string.clases_b_02);
        ((TextView) findViewById(R.id.desc)).setText(R.string.Desc_clases_b_02);
    }
}
