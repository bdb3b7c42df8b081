/*
 * Shows one class screen with fifteen exercise rows, each filled with text, an animated GIF read
 * from the app's assets and a seconds label, and runs a countdown that leads to the next screen. A
 * tap on Continue calls start(), which builds a timer from timeRemaining. Each tick updates the
 * seconds text and progress bar and saves the time left; the finish opens MainActivity1 and
 * finishes this activity with those below it that share its affinity. The flags isPaused and
 * isCanceled are shared by every button and lifecycle method: setting either makes the timer
 * cancel itself at its next tick, and onResume restarts it only when both are clear. Voice prompts
 * and the finish sound depend on the "voz" and "pito" default preferences, and a bottom ad banner
 * follows the activity's pause, resume and destroy.
 */
package com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases7.nivel_2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalnetor.absworkoutsixpackin30days.Clases.Datos.DetailActivityClases;
import com.dalnetor.absworkoutsixpackin30days.Clases.Datos.UserSettingsActivity;
import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases.SoundPool;
import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases.helper.CountDownTimer;
import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases.helper.TTSManager;
import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases7.nivel_2.workouts.MainActivity1;
import com.dalnetor.absworkoutsixpackin30days.Entrenamientos.RutinasActivity;
import com.dalnetor.absworkoutsixpackin30days.R;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * Screen for one class: a list of fifteen exercises with the same name, animation and 40-second
 * label, plus a 10-second countdown. When the countdown ends, the app moves on to MainActivity1.
 * isPaused and isCanceled stop a running countdown at its next tick; start() and onPause cancel
 * the timer itself.
 */
public class Clase7ActivityNivel_2 extends AppCompatActivity {

    /**
     * Passed to AdRequest.Builder.addTestDevice in setUpBottomBanner, so ad requests from the
     * device with this id are marked as test requests.
     */
    public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";

    /**
     * Assigned in onCreate just before setUpBottomBanner uses it; onResume, onPause and onDestroy
     * check it for null before touching it.
     */
    private AdView mBottomBanner;

    /**
     * timerText shows the whole seconds left on each active tick; promptText shows the start
     * prompt until the first active tick empties it.
     */
    private TextView timerText, promptText;
    private ProgressBar progressBar;

    /**
     * Built and initialised in onCreate; every spoken message goes through its initQueue, and only
     * when the "voz" preference is on.
     */
    private TTSManager ttsManager = null;

    /**
     * Set by the pause, share and edit buttons and by any exercise row; only start() clears it.
     * While true, the next tick cancels the timer and onResume does not restart it.
     */
    private boolean isPaused = false;
    /**
     * Set by the close button, the back key and any exercise row; only start() clears it. It has
     * the same effect on onTick and onResume as isPaused.
     */
    private boolean isCanceled = false;
    /**
     * Milliseconds the next timer runs for. It starts at 10000 and each active tick overwrites it,
     * so after a pause it holds the last tick's value: if the last tick saw 6300 ms, the next
     * start() runs a 6300 ms countdown.
     */
    private long timeRemaining = 10000;

    /**
     * The countdown last started, so that start() and onPause can cancel it.
     */
    private CountDownTimer timer;

    /**
     * Default shared preferences, read with a default of true for both "voz" and "pito", so voice
     * and sound stay on until a setting turns them off.
     */
    private SharedPreferences sharedPref;

    /**
     * Fills every row, wires all buttons and sets up the banner, views and speech engine, but does
     * not start the countdown; that waits for Continue.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Locking to portrait also means a rotation does not recreate the activity, so timer and
        // flag state are not lost that way.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Every findViewById below depends on this layout having been set first; an id missing
        // from it would make the casts and calls below fail with a null view.
        this.setContentView(R.layout.activity_clase);

        ((ImageView) this.findViewById(R.id.image)).setImageResource(R.drawable.clases_b_07);
        ((TextView) this.findViewById(R.id.titulo)).setText(R.string.clases_b_07);
        ((TextView) this.findViewById(R.id.desc)).setText(R.string.Desc_clases_b_07);
        ((TextView) this.findViewById(R.id.text01)).setText(R.string.z01);
        ((TextView) this.findViewById(R.id.text02)).setText(R.string.z01);
        ((TextView) this.findViewById(R.id.text03)).setText(R.string.z01);
        ((TextView) this.findViewById(R.id.text04)).setText(R.string.z01);
        ((TextView) this.findViewById(R.id.text05)).setText(R.string.z01);
        ((TextView) this.findViewById(R.id.text06)).setText(R.string.z01);
        ((TextView) this.findViewById(R.id.text07)).setText(R.string.z01);
        ((TextView) this.findViewById(R.id.text08)).setText(R.string.z01);
        ((TextView) this.findViewById(R.id.text09)).setText(R.string.z01);
        ((TextView) this.findViewById(R.id.text10)).setText(R.string.z01);
        ((TextView) this.findViewById(R.id.text11)).setText(R.string.z01);
        ((TextView) this.findViewById(R.id.text12)).setText(R.string.z01);
        ((TextView) this.findViewById(R.id.text13)).setText(R.string.z01);
        ((TextView) this.findViewById(R.id.text14)).setText(R.string.z01);
        ((TextView) this.findViewById(R.id.text15)).setText(R.string.z01);

        // Each GIF block opens the asset, reads all its bytes with IOUtils.toByteArray and hands
        // them to the view before starting the animation. The try-with-resources closes the stream
        // on success and on failure. An IOException ends only that block, so that view gets no
        // animation and the blocks after it still run.
        GifImageView gifImage01 = this.findViewById(R.id.gif01);
        try (InputStream asset = getAssets().open("z01.gif")) {
            byte[] bytes = IOUtils.toByteArray(asset);
            gifImage01.setBytes(bytes);
            gifImage01.startAnimation();
        } catch (IOException ioe) {
        }

        GifImageView gifImage02 = this.findViewById(R.id.gif02);
        try (InputStream asset = getAssets().open("z01.gif")) {
            byte[] bytes = IOUtils.toByteArray(asset);
            gifImage02.setBytes(bytes);
            gifImage02.startAnimation();
        } catch (IOException ioe) {
        }

        GifImageView gifImage03 = this.findViewById(R.id.gif03);
        try (InputStream asset = getAssets().open("z01.gif")) {
            byte[] bytes = IOUtils.toByteArray(asset);
            gifImage03.setBytes(bytes);
            gifImage03.startAnimation();
        } catch (IOException ioe) {
        }

        GifImageView gifImage04 = this.findViewById(R.id.gif04);
        try (InputStream asset = getAssets().open("z01.gif")) {
            byte[] bytes = IOUtils.toByteArray(asset);
            gifImage04.setBytes(bytes);
            gifImage04.startAnimation();
        } catch (IOException ioe) {
        }

        GifImageView gifImage05 = this.findViewById(R.id.gif05);
        try (InputStream asset = getAssets().open("z01.gif")) {
            byte[] bytes = IOUtils.toByteArray(asset);
            gifImage05.setBytes(bytes);
            gifImage05.startAnimation();
        } catch (IOException ioe) {
        }

        GifImageView gifImage06 = this.findViewById(R.id.gif06);
        try (InputStream asset = getAssets().open("z01.gif")) {
            byte[] bytes = IOUtils.toByteArray(asset);
            gifImage06.setBytes(bytes);
            gifImage06.startAnimation();
        } catch (IOException ioe) {
        }

        GifImageView gifImage07 = this.findViewById(R.id.gif07);
        try (InputStream asset = getAssets().open("z01.gif")) {
            byte[] bytes = IOUtils.toByteArray(asset);
            gifImage07.setBytes(bytes);
            gifImage07.startAnimation();
        } catch (IOException ioe) {
        }

        GifImageView gifImage08 = this.findViewById(R.id.gif08);
        try (InputStream asset = getAssets().open("z01.gif")) {
            byte[] bytes = IOUtils.toByteArray(asset);
            gifImage08.setBytes(bytes);
            gifImage08.startAnimation();
        } catch (IOException ioe) {
        }

        GifImageView gifImage09 = this.findViewById(R.id.gif09);
        try (InputStream asset = getAssets().open("z01.gif")) {
            byte[] bytes = IOUtils.toByteArray(asset);
            gifImage09.setBytes(bytes);
            gifImage09.startAnimation();
        } catch (IOException ioe) {
        }

        GifImageView gifImage10 = this.findViewById(R.id.gif10);
        try (InputStream asset = getAssets().open("z01.gif")) {
            byte[] bytes = IOUtils.toByteArray(asset);
            gifImage10.setBytes(bytes);
            gifImage10.startAnimation();
        } catch (IOException ioe) {
        }

        GifImageView gifImage11 = this.findViewById(R.id.gif11);
        try (InputStream asset = getAssets().open("z01.gif")) {
            byte[] bytes = IOUtils.toByteArray(asset);
            gifImage11.setBytes(bytes);
            gifImage11.startAnimation();
        } catch (IOException ioe) {
        }

        GifImageView gifImage12 = this.findViewById(R.id.gif12);
        try (InputStream asset = getAssets().open("z01.gif")) {
            byte[] bytes = IOUtils.toByteArray(asset);
            gifImage12.setBytes(bytes);
            gifImage12.startAnimation();
        } catch (IOException ioe) {
        }

        GifImageView gifImage13 = this.findViewById(R.id.gif13);
        try (InputStream asset = getAssets().open("z01.gif")) {
            byte[] bytes = IOUtils.toByteArray(asset);
            gifImage13.setBytes(bytes);
            gifImage13.startAnimation();
        } catch (IOException ioe) {
        }

        GifImageView gifImage14 = this.findViewById(R.id.gif14);
        try (InputStream asset = getAssets().open("z01.gif")) {
            byte[] bytes = IOUtils.toByteArray(asset);
            gifImage14.setBytes(bytes);
            gifImage14.startAnimation();
        } catch (IOException ioe) {
        }

        // The fifteenth block reads the same asset again; each row loads its own copy of the bytes
        // instead of sharing one array.
        GifImageView gifImage15 = this.findViewById(R.id.gif15);
        try (InputStream asset = getAssets().open("z01.gif")) {
            byte[] bytes = IOUtils.toByteArray(asset);
            gifImage15.setBytes(bytes);
            gifImage15.startAnimation();
        } catch (IOException ioe) {
        }

        ((TextView) this.findViewById(R.id.secs01)).setText("40");
        ((TextView) this.findViewById(R.id.secs02)).setText("40");
        ((TextView) this.findViewById(R.id.secs03)).setText("40");
        ((TextView) this.findViewById(R.id.secs04)).setText("40");
        ((TextView) this.findViewById(R.id.secs05)).setText("40");
        ((TextView) this.findViewById(R.id.secs06)).setText("40");
        ((TextView) this.findViewById(R.id.secs07)).setText("40");
        ((TextView) this.findViewById(R.id.secs08)).setText("40");
        ((TextView) this.findViewById(R.id.secs09)).setText("40");
        ((TextView) this.findViewById(R.id.secs10)).setText("40");
        ((TextView) this.findViewById(R.id.secs11)).setText("40");
        ((TextView) this.findViewById(R.id.secs12)).setText("40");
        ((TextView) this.findViewById(R.id.secs13)).setText("40");
        ((TextView) this.findViewById(R.id.secs14)).setText("40");
        ((TextView) this.findViewById(R.id.secs15)).setText("40");

        // The fifteen row containers take the taps; each gets its own listener below.
        LinearLayout layoutEjer01 = this.findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = this.findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = this.findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = this.findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = this.findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = this.findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = this.findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = this.findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = this.findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = this.findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = this.findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = this.findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = this.findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = this.findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = this.findViewById(R.id.layoutEjer15);

        // Declared final so the anonymous click listeners below can capture them. Each pair is
        // read once here, not at the moment of the click.
        final String titu01 = this.getString(R.string.z01);
        final String des01 = this.getString(R.string.Desc_z01);
        final String titu02 = this.getString(R.string.z01);
        final String des02 = this.getString(R.string.Desc_z01);
        final String titu03 = this.getString(R.string.z01);
        final String des03 = this.getString(R.string.Desc_z01);
        final String titu04 = this.getString(R.string.z01);
        final String des04 = this.getString(R.string.Desc_z01);
        final String titu05 = this.getString(R.string.z01);
        final String des05 = this.getString(R.string.Desc_z01);
        final String titu06 = this.getString(R.string.z01);
        final String des06 = this.getString(R.string.Desc_z01);
        final String titu07 = this.getString(R.string.z01);
        final String des07 = this.getString(R.string.Desc_z01);
        final String titu08 = this.getString(R.string.z01);
        final String des08 = this.getString(R.string.Desc_z01);
        final String titu09 = this.getString(R.string.z01);
        final String des09 = this.getString(R.string.Desc_z01);
        final String titu10 = this.getString(R.string.z01);
        final String des10 = this.getString(R.string.Desc_z01);
        final String titu11 = this.getString(R.string.z01);
        final String des11 = this.getString(R.string.Desc_z01);
        final String titu12 = this.getString(R.string.z01);
        final String des12 = this.getString(R.string.Desc_z01);
        final String titu13 = this.getString(R.string.z01);
        final String des13 = this.getString(R.string.Desc_z01);
        final String titu14 = this.getString(R.string.z01);
        final String des14 = this.getString(R.string.Desc_z01);
        final String titu15 = this.getString(R.string.z01);
        final String des15 = this.getString(R.string.Desc_z01);

        // A row tap sets both flags before opening the detail screen, so a running countdown
        // cancels itself at its next tick. On return, onResume sees isCanceled and does not
        // restart it. Only Continue resumes, from the saved timeRemaining.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                isPaused = true;

                isCanceled = true;

                // Passes the row's title and description plus fixed values under the "gif" and
                // "video" keys. Every row from 01 to 15 sends the same two fixed values.
                Intent intent = new Intent(Clase7ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu01);
                intent.putExtra("desc", des01);
                intent.putExtra("gif", "z01.gif");
                intent.putExtra("video", "qcRAk5ydfu0");
                // Starting another activity also runs onPause here, which cancels the timer
                // directly, so the countdown stops even before its next tick.
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                isPaused = true;

                isCanceled = true;

                Intent intent = new Intent(Clase7ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu02);
                intent.putExtra("desc", des02);
                intent.putExtra("gif", "z01.gif");
                intent.putExtra("video", "qcRAk5ydfu0");
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                isPaused = true;

                isCanceled = true;

                Intent intent = new Intent(Clase7ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu03);
                intent.putExtra("desc", des03);
                intent.putExtra("gif", "z01.gif");
                intent.putExtra("video", "qcRAk5ydfu0");
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                isPaused = true;

                isCanceled = true;

                Intent intent = new Intent(Clase7ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu04);
                intent.putExtra("desc", des04);
                intent.putExtra("gif", "z01.gif");
                intent.putExtra("video", "qcRAk5ydfu0");
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                isPaused = true;

                isCanceled = true;

                Intent intent = new Intent(Clase7ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu05);
                intent.putExtra("desc", des05);
                intent.putExtra("gif", "z01.gif");
                intent.putExtra("video", "qcRAk5ydfu0");
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                isPaused = true;

                isCanceled = true;

                Intent intent = new Intent(Clase7ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu06);
                intent.putExtra("desc", des06);
                intent.putExtra("gif", "z01.gif");
                intent.putExtra("video", "qcRAk5ydfu0");
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                isPaused = true;

                isCanceled = true;

                Intent intent = new Intent(Clase7ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu07);
                intent.putExtra("desc", des07);
                intent.putExtra("gif", "z01.gif");
                intent.putExtra("video", "qcRAk5ydfu0");
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                isPaused = true;

                isCanceled = true;

                Intent intent = new Intent(Clase7ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu08);
                intent.putExtra("desc", des08);
                intent.putExtra("gif", "z01.gif");
                intent.putExtra("video", "qcRAk5ydfu0");
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                isPaused = true;

                isCanceled = true;

                Intent intent = new Intent(Clase7ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu09);
                intent.putExtra("desc", des09);
                intent.putExtra("gif", "z01.gif");
                intent.putExtra("video", "qcRAk5ydfu0");
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                isPaused = true;

                isCanceled = true;

                Intent intent = new Intent(Clase7ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu10);
                intent.putExtra("desc", des10);
                intent.putExtra("gif", "z01.gif");
                intent.putExtra("video", "qcRAk5ydfu0");
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                isPaused = true;

                isCanceled = true;

                Intent intent = new Intent(Clase7ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu11);
                intent.putExtra("desc", des11);
                intent.putExtra("gif", "z01.gif");
                intent.putExtra("video", "qcRAk5ydfu0");
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                isPaused = true;

                isCanceled = true;

                Intent intent = new Intent(Clase7ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu12);
                intent.putExtra("desc", des12);
                intent.putExtra("gif", "z01.gif");
                intent.putExtra("video", "qcRAk5ydfu0");
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                isPaused = true;

                isCanceled = true;

                Intent intent = new Intent(Clase7ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu13);
                intent.putExtra("desc", des13);
                intent.putExtra("gif", "z01.gif");
                intent.putExtra("video", "qcRAk5ydfu0");
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                isPaused = true;

                isCanceled = true;

                Intent intent = new Intent(Clase7ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu14);
                intent.putExtra("desc", des14);
                intent.putExtra("gif", "z01.gif");
                intent.putExtra("video", "qcRAk5ydfu0");
                startActivity(intent);
            }
        });

        // The last row works the same as the first; changing what a row sends means editing each
        // of the fifteen listeners separately.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                isPaused = true;

                isCanceled = true;

                Intent intent = new Intent(Clase7ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu15);
                intent.putExtra("desc", des15);
                intent.putExtra("gif", "z01.gif");
                intent.putExtra("video", "qcRAk5ydfu0");
                startActivity(intent);
            }
        });

        // ************************************ AD BANNER
        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // Must come after mBottomBanner is assigned on the line above, because setUpBottomBanner
        // calls loadAd on it without a null check.
        setUpBottomBanner();

        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees draws it in the opposite direction, so it shrinks from
        // the other side as onTick lowers the progress.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);

        promptText = findViewById(R.id.timer2);
        // Shows the start prompt until the first active tick sets this text to an empty string.
        promptText.setText(R.string.start);

        // The speech engine is created on each onCreate and is only used through initQueue
        // afterwards.
        ttsManager = new TTSManager();
        ttsManager.init(this);

        ImageView btnClose = findViewById(R.id.buttonClose);
        // Sets isCanceled before leaving, so a running timer stops at its next tick and onResume
        // never restarts it on this instance. finish() comes before startActivity, but the routine
        // list still opens because finish only schedules the close.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                isCanceled = true;
                finish();
                startActivity(new Intent(getApplicationContext(), RutinasActivity.class));
            }
        });

        ImageView buttonShare = this.findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets only isPaused, so after the share sheet closes the countdown stays stopped
                // until Continue is pressed.
                isPaused = true;

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalnetor.absworkoutsixpackin30days"); //Solicito que indiques el texto a compartir
                sendIntent.setType("text/plain");
                // createChooser makes the system show an app picker each time rather than reusing
                // a default handler for plain text.
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        final ImageView buttonMenu = this.findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Creating a DialogMenu builds and shows the dialog in its constructor; the object
                // is not kept. Neither flag changes here.
                new DialogMenu(Clase7ActivityNivel_2.this);
            }
        });

        ImageView btnEditar = this.findViewById(R.id.buttonEditar);
        btnEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Pauses before opening the settings, where "voz" and "pito" can change; onFinish
                // and the pause button read them again on each use.
                isPaused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned here in onCreate, before any click listener or timer callback that reads it can
        // run.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(Clase7ActivityNivel_2.this);

        // efecto continuar
        ImageView buttonContinuar = this.findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Every press replaces the running timer with a new one from timeRemaining.
                // Pressing again after a pause resumes from the last tick.
                start();
            }
        });

        // efecto pausa
        ImageView buttonPause = this.findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                // The pause phrase is spoken before the flag is set, and only when "voz" is on or
                // never stored.
                if (sharedPref.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(message);
                }

                // The timer is not cancelled here; it cancels itself at its next tick.
                // timeRemaining keeps the value from the last active tick, so a later Continue
                // resumes from that point.
                isPaused = true;

            }
        });

        // Runs onNewIntent with the intent that launched the activity, after every view and
        // listener above is ready.
        this.onNewIntent(this.getIntent());
    }

    /**
     * Replaces any running timer with a new one for timeRemaining milliseconds at a 100 ms
     * interval. It clears both flags and then speaks the start phrase if "voz" is on. Calling it
     * twice in a row leaves only the second timer running.
     */
    private void start(){

        // Cancelling the old timer first stops two timers from updating the same views and racing
        // to write timeRemaining.
        if (timer != null) {
            timer.cancel();
        }
        // The flags are cleared before the new timer starts, so its first tick does not see a
        // stale pause or cancel and stop at once.
        isPaused = false;
        isCanceled = false;

        // A new timer is created and stored on every call. It stops itself from onTick when
        // either flag is set.
        timer = new CountDownTimer(timeRemaining, 100) {

            // Each tick either shows progress or, once a flag is set, cancels this timer. Only
            // active ticks write timeRemaining, so the value saved is the one seen just before the
            // flag was set.
            public void onTick(long millisUntilFinished) {

                if (!isPaused && !isCanceled) {
                    // Integer division floors the value: 9950 ms shows 9 and 999 ms shows 0, so
                    // the label can read 0 for the last second.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    promptText.setText("");
                    // One unit per 100 ms: 10000 ms gives 100, 4550 ms gives 45.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saving the remaining time here is what lets start() resume from this point
                    // after a pause, cancel or onPause.
                    timeRemaining = millisUntilFinished;
                } else{
                    // Cancels from inside its own callback when either flag is set, which is how
                    // the pause button and row taps stop the countdown without holding the timer.
                    this.cancel();
                }
            }

            // Plays the sound and speaks the phrase according to preferences, resets the bar, then
            // moves straight to MainActivity1.
            public void onFinish() {

                // "pito" gates the SoundPool.playWhistle call, with a default of true when the key
                // has never been stored.
                if (sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(getApplicationContext());
                }

                if (sharedPref.getBoolean("voz", true)) {
                    // The phrase spoken at the end is the same z01 string used for the row titles.
                    String message = getResources().getString(R.string.z01);
                    ttsManager.initQueue(message);
                }

                // Resets the bar to 0, since the last tick may have left it a few units above
                // zero.
                progressBar.setProgress(0);

                Intent intent = new Intent(Clase7ActivityNivel_2.this, MainActivity1.class);
                startActivity(intent);
                // Passing 0 for both animations switches to the next screen with no transition.
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it that share its affinity,
                // so back from MainActivity1 does not return here.
                finishAffinity();

            }
        }.start();

        // Spoken on every start(), including restarts from onResume and after a pause.
        if (sharedPref.getBoolean("voz", true)) {
            String message = getResources().getString(R.string.start2);
            ttsManager.initQueue(message);
        }

    }

    /**
     * Same path as the close button: isCanceled stops any running timer at its next tick, then the
     * routine list opens in place of this screen.
     */
    @Override
    public void onBackPressed() {

        isCanceled = true;

        finish();
        startActivity(new Intent(this, RutinasActivity.class));

    }

    /**
     * Builds a request with the test device registered and loads it into the banner; the listener
     * is attached after loadAd and both of its callbacks do nothing.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }

        });
    }

    /**
     * Resumes the banner along with the activity, and restarts a countdown that onPause stopped
     * while neither flag was set. The null check covers a layout without av_bottom_banner.
     */
    @Override
    public void onResume() {
        super.onResume();
        // On first launch timer is still null, so the countdown does not start by itself. After a
        // row tap, close or pause a flag is set, so there is no restart here either.
        if (timer != null && !isPaused && !isCanceled) {
            start();
        }

        // resume ADs - BANNER
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * Pauses the banner while the activity is not in front, and stops the countdown, which
     * onResume restarts.
     */
    @Override
    public void onPause() {

        super.onPause();
        if (timer != null) {
            timer.cancel();
        }

        // pause ADs - BANNER
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * Only the banner is destroyed here; the timer was already cancelled in onPause, which runs
     * before onDestroy.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();

        // Destroy ADs - BANNER
        if (mBottomBanner != null) {
            // Destroying the banner frees its ad view along with the activity.
            mBottomBanner.destroy();
        }

    }

    //------------------- POPUP MENU -----------------------

    public class DialogMenu {

        /**
         * Builds, wires and shows the menu dialog all at once, using the given context. The
         * buttons call the outer activity's startActivity, and the dialog stays open after the two
         * link buttons are used.
         */
        DialogMenu(Context context) {

            final Dialog dialog = new Dialog(context);
            // Must be requested before setContentView below; Android rejects window features
            // requested after content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets only the shapes drawn by the dialog layout
            // show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_menu);
            final ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
            final Button buttonPro = dialog.findViewById(R.id.buttonPro);
            final Button buttonOtherApps = dialog.findViewById(R.id.buttonOtherApps);

            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only this button and the cancelable back or outside tap close the dialog.
                    dialog.dismiss();
                }

            });

            buttonPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_VIEW with a web address hands the link to whichever installed app
                    // resolves it; opening it pauses this activity, and onPause cancels the timer.
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dalnetor.absworkoutsixpackin30dayspro"));
                    startActivity(intent);
                }
            });

            buttonOtherApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
                    startActivity(intent);
                }
            });

            // show() is the last step, so every listener is attached before the user can tap
            // anything.
            dialog.show();

        }

    }

}
