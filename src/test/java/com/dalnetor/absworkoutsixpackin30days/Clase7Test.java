/*
 * Drives both class 7 levels under Robolectric with the main looper paused, so time moves only
 * when idle advances it, and each started intent is read from the activity's shadow queue in start
 * order. The tests share state in three places: the speech engine through the shadow's last
 * instance, the whistle through its static pool, and the settings through the default preferences.
 * That is why noWhistleYet is called again inside the loops.
 */
package com.dalnetor.absworkoutsixpackin30days;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnetor.absworkoutsixpackin30days.Clases.Datos.DetailActivityClases;
import com.dalnetor.absworkoutsixpackin30days.Clases.Datos.UserSettingsActivity;
import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases7.nivel_1.Clase7ActivityNivel_1;
import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases7.nivel_2.Clase7ActivityNivel_2;
import com.dalnetor.absworkoutsixpackin30days.Entrenamientos.RutinasActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Clase7Test {

    /**
     * Both levels are listed so that each behaviour test runs twice, once per level.
     */
    private static final List<Class<? extends Activity>> LEVELS =
            Arrays.asList(Clase7ActivityNivel_1.class, Clase7ActivityNivel_2.class);

    /**
     * The same default preferences that the screens read the voice and whistle keys from.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * The whistle pool is static and outlives each activity; clearing it makes the next first
     * playWhistle load the sound again, which whistle() then completes.
     */
    @Before
    public void noWhistleYet() {
        ReflectionHelpers.setStaticField(com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases.SoundPool.class, "pool", null);
    }

    /**
     * Runs every main-looper task due within the given time and advances the clock; idle(0) runs
     * only what is already due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Checks the title and all fifteen rows; every row shows "Exercise 1", so only the shown
     * seconds, 35 against 40, tell the levels apart.
     */
    static void assertScreen(Activity screen, String title, String secs) {
        assertEquals(title, text(screen, R.id.titulo));
        for (int i = 1; i <= 15; i++) {
            assertEquals("Exercise 1", text(screen, id(screen, "text", i)));
            assertEquals(secs, text(screen, id(screen, "secs", i)));
            assertNotNull(((ImageView) screen.findViewById(id(screen, "gif", i))).getDrawable());
        }
    }

    /**
     * Looks up a view id by its name: the prefix "secs" and row 7 give "secs07", and the zero
     * padding matches the layout's names.
     */
    private static int id(Activity screen, String prefix, int row) {
        return screen.getResources().getIdentifier(String.format("%s%02d", prefix, row), "id", screen.getPackageName());
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the activity that the intent names, as the system would. */
    static Activity open(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component: the class is loaded by name and goes through create, start
        // and resume with the intent attached.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private static Intent started(Activity activity) {
        // Each call pops one intent, so a second call returns null unless another activity was
        // started in between.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static TextToSpeech readyVoice() {
        // The screen under test has just created this engine; calling its init listener with
        // success is what lets the manager speak.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    private static SoundPool whistle() {
        // Reads the static pool, where null means no whistle was ever requested; otherwise the
        // load is reported complete, which fires the listener that plays the first whistle.
        SoundPool pool = ReflectionHelpers.getStaticField(com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases.SoundPool.class, "pool");
        if (pool != null) {
            shadowOf(pool).notifyResourceLoaded(R.raw.whistle, true);
        }
        return pool;
    }

    @Test
    public void bothLevelsShowTheClassAndFifteenRows() {
        assertScreen(Robolectric.setupActivity(Clase7ActivityNivel_1.class), "Class 7", "35");
        assertScreen(Robolectric.setupActivity(Clase7ActivityNivel_2.class), "Class 7", "40");
    }

    /**
     * The share button opens a chooser that wraps a send intent carrying the store link.
     */
    @Test
    public void shareOffersTheStoreLink() {
        Activity screen = Robolectric.setupActivity(Clase7ActivityNivel_1.class);
        screen.findViewById(R.id.buttonShare).performClick();

        Intent chooser = started(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dalnetor.absworkoutsixpackin30days",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Each menu button starts a view intent for a store page, and the close button dismisses the
     * dialog.
     */
    @Test
    public void menuOpensTheStoreLinksAndCloses() {
        for (Class<? extends Activity> level : LEVELS) {
            Activity screen = Robolectric.setupActivity(level);
            screen.findViewById(R.id.buttonMenu).performClick();
            Dialog menu = ShadowDialog.getLatestDialog();

            menu.findViewById(R.id.buttonPro).performClick();
            Intent pro = started(screen);
            assertEquals(Intent.ACTION_VIEW, pro.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.dalnetor.absworkoutsixpackin30dayspro",
                    pro.getDataString());
            menu.findViewById(R.id.buttonOtherApps).performClick();
            Intent others = started(screen);
            assertEquals(Intent.ACTION_VIEW, others.getAction());
            assertEquals("https://play.google.com/store/apps/dev?id=6714107968326890021", others.getDataString());

            menu.findViewById(R.id.buttonCerrar).performClick();
            assertFalse(menu.isShowing());
        }
    }

    /**
     * Traces one countdown. Play shows 10 and full progress at once, and 3000 ms later it shows 7
     * and 70, so progress drops ten per second. Pausing freezes 7 for 20000 ms and starts nothing.
     * Playing again resumes from 7 and reaches 5 after 2000 ms, and the remaining 5000 ms plus a
     * 100 ms margin end it.
     */
    @Test
    public void countdownPausesResumesAndOpensTheWorkout() throws Exception {
        String[] secs = {"35", "40"};
        for (int level = 0; level < 2; level++) {
            // Cleared for each level so that the whistle check sees this level's pool.
            noWhistleYet();
            Activity screen = Robolectric.setupActivity(LEVELS.get(level));
            TextToSpeech tts = readyVoice();
            ProgressBar bar = screen.findViewById(R.id.progressBar);
            assertEquals("Press play to start", text(screen, R.id.timer2));

            screen.findViewById(R.id.continuar).performClick();
            idle(0);
            assertEquals("10", text(screen, R.id.timer));
            assertEquals(100, bar.getProgress());
            assertEquals("Get ready", shadowOf(tts).getLastSpokenText());
            idle(3000);
            assertEquals("7", text(screen, R.id.timer));
            assertEquals(70, bar.getProgress());

            screen.findViewById(R.id.pausa).performClick();
            assertEquals("Paused", shadowOf(tts).getLastSpokenText());
            idle(20000);
            assertEquals("7", text(screen, R.id.timer));
            assertNull(started(screen));

            screen.findViewById(R.id.continuar).performClick();
            idle(2000);
            assertEquals("5", text(screen, R.id.timer));
            idle(5100);
            // Finishing whistles, speaks the exercise name and empties the bar, and then the first
            // workout screen is started.
            assertTrue(shadowOf(whistle()).wasResourcePlayed(R.raw.whistle));
            assertEquals("Exercise 1", shadowOf(tts).getLastSpokenText());
            assertEquals(0, bar.getProgress());

            Intent workout = started(screen);
            // The level decides which workouts package opens: nivel_1 for level 1 and nivel_2 for
            // level 2.
            assertTrue(workout.getComponent().getClassName().endsWith("nivel_" + (level + 1) + ".workouts.MainActivity1"));
            Activity first = open(workout);
            assertEquals("Exercise 1", text(first, R.id.titulo));
            assertEquals(secs[level], text(first, R.id.secs));
        }
    }

    /**
     * A second play while the countdown runs, and a stop followed by a return, must still leave
     * exactly one countdown that ends once.
     */
    @Test
    public void secondPlayAndLeavingTheAppKeepOneCountdown() {
        for (Class<? extends Activity> level : LEVELS) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(level).setup();
            Activity screen = controller.get();
            screen.findViewById(R.id.continuar).performClick();
            idle(1000);
            screen.findViewById(R.id.continuar).performClick();
            // While the screen is stopped, 20000 ms pass and nothing starts, so leaving the app
            // holds the countdown.
            controller.pause().stop();
            idle(20000);
            assertNull(started(screen));

            controller.start().resume();
            // One of the ten seconds ran before the stop, so 9000 ms plus a 100 ms margin end it;
            // one started intent and no second one prove there is a single countdown.
            idle(9100);
            assertNotNull(started(screen));
            assertNull(started(screen));
        }
    }

    /**
     * Runs one full countdown on the given level, 10000 ms plus a 100 ms margin, and then checks
     * that the workout was started.
     */
    private TextToSpeech runOut(Class<? extends Activity> level) {
        Activity screen = Robolectric.setupActivity(level);
        TextToSpeech tts = readyVoice();
        screen.findViewById(R.id.continuar).performClick();
        idle(10100);
        assertNotNull(started(screen));
        return tts;
    }

    /**
     * Turning one setting off must not silence the other: with no voice the screen still whistles,
     * and with no whistle it still speaks and never creates the pool.
     */
    @Test
    public void voiceAndWhistleSettingsAreKeptApart() {
        for (Class<? extends Activity> level : LEVELS) {
            noWhistleYet();
            prefs.edit().putBoolean("voz", false).putBoolean("pito", true).commit();
            assertTrue(shadowOf(runOut(level)).getSpokenTextList().isEmpty());
            assertTrue(shadowOf(whistle()).wasResourcePlayed(R.raw.whistle));

            noWhistleYet();
            prefs.edit().putBoolean("voz", true).putBoolean("pito", false).commit();
            assertEquals("Exercise 1", shadowOf(runOut(level)).getLastSpokenText());
            assertNull(whistle());
        }
    }

    /**
     * Both the close button and back finish the screen, start the routines list and stop the
     * countdown, so 20000 ms later nothing else has been started.
     */
    @Test
    public void closeAndBackLeaveForTheRoutinesAndStopTheCountdown() {
        for (Class<? extends Activity> level : LEVELS) {
            for (boolean back : new boolean[] {false, true}) {
                Activity screen = Robolectric.setupActivity(level);
                screen.findViewById(R.id.continuar).performClick();
                idle(1000);
                if (back) {
                    screen.onBackPressed();
                } else {
                    screen.findViewById(R.id.buttonClose).performClick();
                }
                assertTrue(screen.isFinishing());
                assertEquals(RutinasActivity.class.getName(), started(screen).getComponent().getClassName());
                idle(20000);
                assertNull(started(screen));
            }
        }
    }

    /**
     * Clicking row 15 passes the title, description, asset name and video id as extras, and the
     * detail screen shows them and builds the video link from the id.
     */
    @Test
    public void rowOpensTheExerciseDetailAndItsVideo() {
        for (Class<? extends Activity> level : LEVELS) {
            Activity screen = Robolectric.setupActivity(level);
            screen.findViewById(R.id.layoutEjer15).performClick();
            Intent intent = started(screen);
            assertEquals(DetailActivityClases.class.getName(), intent.getComponent().getClassName());
            assertEquals("Exercise 1", intent.getStringExtra("titulo"));
            assertEquals("Description of exercise 1.", intent.getStringExtra("desc"));
            assertEquals("z01.gif", intent.getStringExtra("gif"));
            assertEquals("qcRAk5ydfu0", intent.getStringExtra("video"));

            Activity detail = Robolectric.buildActivity(DetailActivityClases.class, intent).setup().get();
            assertEquals("Exercise 1", text(detail, R.id.titulo));
            assertEquals("Description of exercise 1.", text(detail, R.id.desc));
            assertNotNull(((ImageView) detail.findViewById(R.id.gif)).getDrawable());
            detail.findViewById(R.id.video).performClick();
            Intent video = started(detail);
            assertEquals(Intent.ACTION_VIEW, video.getAction());
            assertEquals("https://www.youtube.com/watch?v=qcRAk5ydfu0", video.getDataString());
        }
    }

    /**
     * Opening the settings shows both switches on, and clicking each row in turn unticks it and
     * stores false.
     */
    @Test
    public void editOpensTheSettingsWhereUntickingStoresFalse() {
        Activity screen = Robolectric.setupActivity(Clase7ActivityNivel_2.class);
        screen.findViewById(R.id.buttonEditar).performClick();
        Intent intent = started(screen);
        assertEquals(UserSettingsActivity.class.getName(), intent.getComponent().getClassName());

        UserSettingsActivity settings = Robolectric.buildActivity(UserSettingsActivity.class, intent).setup().get();
        // Lets the settings screen's posted setup work run before its rows are clicked.
        idle(0);
        String[] keys = {"voz", "pito"};
        for (int row = 0; row < 2; row++) {
            assertTrue(prefs.getBoolean(keys[row], false));
            // Row 0 is the voice key and row 1 is the whistle key.
            settings.getListView().performItemClick(null, row, row);
            assertFalse(prefs.getBoolean(keys[row], true));
        }
    }
}
