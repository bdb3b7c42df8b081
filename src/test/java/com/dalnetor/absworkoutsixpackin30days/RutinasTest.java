/*
 * Checks the routines list under Robolectric. Class 7's rows start their level screens directly,
 * while the rows for classes 2 and 8 open a dialog. Each of that dialog's three level buttons
 * starts a screen, which is then launched and checked with the class 7 test's helpers.
 */
package com.dalnetor.absworkoutsixpackin30days;

import static com.dalnetor.absworkoutsixpackin30days.Clase7Test.assertScreen;
import static com.dalnetor.absworkoutsixpackin30days.Clase7Test.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases2.nivel_1.Clase2ActivityNivel_1;
import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases2.nivel_2.Clase2ActivityNivel_2;
import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases2.nivel_3.Clase2ActivityNivel_3;
import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases7.nivel_1.Clase7ActivityNivel_1;
import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases7.nivel_2.Clase7ActivityNivel_2;
import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases8.nivel_1.Clase8ActivityNivel_1;
import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases8.nivel_2.Clase8ActivityNivel_2;
import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases8.nivel_3.Clase8ActivityNivel_3;
import com.dalnetor.absworkoutsixpackin30days.Entrenamientos.RutinasActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RutinasTest {

    /**
     * Positions 1 and 2 carry class 7's two levels, and clicking each one starts the matching
     * screen.
     */
    @Test
    public void class7RowsOpenTheirLevels() {
        RutinasActivity routines = Robolectric.setupActivity(RutinasActivity.class);
        ListView list = routines.findViewById(R.id.listaClases);
        assertEquals("Class 7 - Easy", list.getItemAtPosition(1));
        assertEquals("Class 7 - Medium", list.getItemAtPosition(2));

        list.performItemClick(null, 1, 1);
        assertEquals(Clase7ActivityNivel_1.class.getName(), startedClass(routines));
        list.performItemClick(null, 2, 2);
        assertEquals(Clase7ActivityNivel_2.class.getName(), startedClass(routines));
    }

    @Test
    public void class2And8RowsOpenADialogWhoseLevelsOpenTheirScreens() throws Exception {
        // Each row holds the list position and the expected label, then the screen classes for
        // easy, medium and hard in that order.
        Object[][] rows = {
                {0, "Class 2", Clase2ActivityNivel_1.class, Clase2ActivityNivel_2.class, Clase2ActivityNivel_3.class},
                {3, "Class 8", Clase8ActivityNivel_1.class, Clase8ActivityNivel_2.class, Clase8ActivityNivel_3.class}};
        int[] levels = {R.id.levelFacil, R.id.levelMedio, R.id.levelDificil};
        // Hard shows 40 like medium, because both level 3 screens inherit their level 2 screens
        // unchanged.
        String[] secs = {"35", "40", "40"};
        for (Object[] row : rows) {
            RutinasActivity routines = Robolectric.setupActivity(RutinasActivity.class);
            ListView list = routines.findViewById(R.id.listaClases);
            assertEquals(row[1], list.getItemAtPosition((Integer) row[0]));
            // A click at position 0 or 3 builds the dialog, which is found afterwards as the
            // latest one.
            list.performItemClick(null, (Integer) row[0], 0);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());

            for (int level = 0; level < 3; level++) {
                // The same dialog's buttons are clicked in turn, and each started intent is read
                // before the next click.
                dialog.findViewById(levels[level]).performClick();
                Intent intent = shadowOf(routines).getNextStartedActivity();
                assertEquals(((Class<?>) row[2 + level]).getName(), intent.getComponent().getClassName());
                Activity screen = open(intent);
                assertScreen(screen, (String) row[1], secs[level]);
            }
            // The close button dismisses the dialog.
            dialog.findViewById(R.id.buttonCerrar).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    /**
     * Pops the next started intent and returns the name of its target class.
     */
    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
