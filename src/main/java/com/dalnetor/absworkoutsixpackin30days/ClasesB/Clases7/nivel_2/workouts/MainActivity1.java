/*
 * Changes only the length that the level 1 screen's onCreate asks segundos for; the name, layout
 * and animation are inherited.
 */
package com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases7.nivel_2.workouts;

/**
 * The level 2 workout's first exercise: the level 1 screen with level 2's length.
 */
public class MainActivity1 extends com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases7.nivel_1.workouts.MainActivity1 {

    @Override
    protected String segundos() {
        return "40";
    }
}
