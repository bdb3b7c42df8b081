package com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases2.nivel_3;

import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases2.nivel_2.Clase2ActivityNivel_2;

/**
 * Class 2, level 3: the same screen as level 2, which is the class 7 level 2 screen with class
 * 2's header picture, title and description.
 */
public class Clase2ActivityNivel_3 extends Clase2ActivityNivel_2 {
}
