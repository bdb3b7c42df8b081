/*
 * Builds the row labels from string resources, joining class 7's two rows with their level names,
 * and maps each click to a screen by list position alone. Classes 2 and 8 go through a dialog
 * instead of straight to an activity, and the tests find that dialog showing once its constructor
 * returns.
 */
package com.dalnetor.absworkoutsixpackin30days.Entrenamientos;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases2.DialogClases2;
import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases7.nivel_1.Clase7ActivityNivel_1;
import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases7.nivel_2.Clase7ActivityNivel_2;
import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases8.DialogClases8;
import com.dalnetor.absworkoutsixpackin30days.R;

/**
 * Launcher screen: a row for each class. Classes 2 and 8 open their level dialog; class 7 has a
 * row for each of its two levels.
 */
public class RutinasActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas);

        // The order here is the contract with the switch below: rows 0 to 3 are class 2, class 7
        // easy, class 7 medium and class 8, so inserting a row shifts every later case.
        String[] filas = {
                getString(R.string.clases_b_02),
                getString(R.string.clases_b_07) + " - " + getString(R.string.facil),
                getString(R.string.clases_b_07) + " - " + getString(R.string.medio),
                getString(R.string.clases_b_08)};

        ListView lista = findViewById(R.id.listaClases);
        lista.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, filas));
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Passing this activity gives the dialog its context; nothing here keeps a
                        // reference to the dialog.
                        new DialogClases2(RutinasActivity.this);
                        break;
                    case 1:
                        startActivity(new Intent(RutinasActivity.this, Clase7ActivityNivel_1.class));
                        break;
                    case 2:
                        startActivity(new Intent(RutinasActivity.this, Clase7ActivityNivel_2.class));
                        break;
                    // Catches row 3 and any other position, so every unmatched click opens class
                    // 8's dialog.
                    default:
                        new DialogClases8(RutinasActivity.this);
                }
            }
        });
    }
}
