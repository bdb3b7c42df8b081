package com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases8.nivel_3;

import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases8.nivel_2.Clase8ActivityNivel_2;

/**
 * Class 8, level 3: the same screen as level 2, which is the class 7 level 2 screen with class
 * 8's header picture, title and description.
 */
public class Clase8ActivityNivel_3 extends Clase8ActivityNivel_2 {
}
