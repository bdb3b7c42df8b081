/*
 * Shows a list of fifteen exercise rows, each with a title, a looping GIF and a seconds label, and
 * runs a countdown that, on reaching zero, opens MainActivity1 and closes this screen with
 * finishAffinity. The countdown state is three fields shared by the click handlers, the lifecycle
 * methods and the timer callbacks: timeRemaining holds the milliseconds left, and isPaused and
 * isCanceled ask the running countdown to stop at its next tick. start() is the only place that
 * clears both flags and builds a countdown from timeRemaining, so Play resumes from the last
 * ticked value. onPause cancels the countdown without touching the flags, and onResume restarts it
 * only when neither flag is set. As a result, once pause, an exercise row, share, settings, close
 * or back has set a flag, the countdown stays stopped until Play is pressed. Spoken prompts and
 * the whistle depend on the shared preferences "voz" and "pito", and a banner ad follows the
 * activity lifecycle.
 */
package com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases7.nivel_1;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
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
import com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases7.nivel_1.workouts.MainActivity1;
import com.dalnetor.absworkoutsixpackin30days.Entrenamientos.RutinasActivity;
import com.dalnetor.absworkoutsixpackin30days.R;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * The fields below are shared by the anonymous click listeners, the countdown callbacks built in
 * start() and the lifecycle overrides, so any change to one flag's meaning must be checked in all
 * three places.
 */
public class Clase7ActivityNivel_1 extends AppCompatActivity {
    /**
     * Looked up once in onCreate, then loaded by setUpBottomBanner and resumed, paused and
     * destroyed alongside the activity.
     */
    private AdView mBottomBanner;

    /**
     * Passed to addTestDevice on the single banner request built in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";

    /**
     * Receives the whole seconds left on each live tick, computed by integer division of the
     * milliseconds by 1000.
     */
    private TextView timerText;
    private TextView promptText;
    /**
     * Read for the "voz" and "pito" keys, each defaulting to true when unset, so a fresh install
     * speaks prompts and plays the whistle.
     */
    private SharedPreferences sharedPref;

    /**
     * Receives the remaining time in tenths of a second on each live tick and is set to zero when
     * the countdown finishes.
     */
    private ProgressBar progressBar;
    /**
     * Built and initialised in onCreate before any click listener can run, so start(), the pause
     * button and onFinish can call initQueue on it without a null check.
     */
    private TTSManager ttsManager = null;

    /**
     * Set by pause, share, settings and every exercise row; cleared only by start(). onTick and
     * onResume both read it.
     */
    private boolean isPaused = false;
    /**
     * Set by the close button, back and every exercise row; like isPaused it is cleared only in
     * start(), and onTick and onResume also read it.
     */
    private boolean isCanceled = false;

    /**
     * Starts at 10000 ms and is overwritten on every live tick, so the next start() picks up where
     * the countdown stopped: paused after a tick at 6400, Play restarts from 6400.
     */
    private long timeRemaining = 10000;

    /**
     * The countdown last started. start() cancels it before launching another, and onPause
     * cancels it so it cannot run on while the screen is not in front.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);


        // The header image, title and description are fixed resources for this screen.
        ImageView header = (ImageView)findViewById(R.id.image);
        header.setImageResource(R.drawable.clases_b_07);

        TextView titulo = (TextView)findViewById(R.id.titulo);
        titulo.setText(R.string.clases_b_07);

        TextView desc = (TextView)findViewById(R.id.desc);
        desc.setText(R.string.Desc_clases_b_07);

        // Each of the fifteen row titles is set to the same string resource, z01.
        TextView ejer01 = (TextView)findViewById(R.id.text01);
        ejer01.setText(R.string.z01);

        TextView ejer02 = (TextView)findViewById(R.id.text02);
        ejer02.setText(R.string.z01);

        TextView ejer03 = (TextView)findViewById(R.id.text03);
        ejer03.setText(R.string.z01);

        TextView ejer04 = (TextView)findViewById(R.id.text04);
        ejer04.setText(R.string.z01);

        TextView ejer05 = (TextView)findViewById(R.id.text05);
        ejer05.setText(R.string.z01);

        TextView ejer06 = (TextView)findViewById(R.id.text06);
        ejer06.setText(R.string.z01);

        TextView ejer07 = (TextView)findViewById(R.id.text07);
        ejer07.setText(R.string.z01);

        TextView ejer08 = (TextView)findViewById(R.id.text08);
        ejer08.setText(R.string.z01);

        TextView ejer09 = (TextView)findViewById(R.id.text09);
        ejer09.setText(R.string.z01);

        TextView ejer10 = (TextView)findViewById(R.id.text10);
        ejer10.setText(R.string.z01);

        TextView ejer11 = (TextView)findViewById(R.id.text11);
        ejer11.setText(R.string.z01);

        TextView ejer12 = (TextView)findViewById(R.id.text12);
        ejer12.setText(R.string.z01);

        TextView ejer13 = (TextView)findViewById(R.id.text13);
        ejer13.setText(R.string.z01);

        TextView ejer14 = (TextView)findViewById(R.id.text14);
        ejer14.setText(R.string.z01);

        TextView ejer15 = (TextView)findViewById(R.id.text15);
        ejer15.setText(R.string.z01);

        // Each GIF view reads the whole asset into a byte array with IOUtils, hands it to setBytes
        // and starts the animation. try-with-resources closes the stream even when reading fails,
        // and an IOException is swallowed, leaving that view without an animation. Every row opens
        // and reads the same asset separately.
        GifImageView gifView01 = (GifImageView) findViewById(R.id.gif01);
        try (InputStream asset = getAssets().open("z01.gif")) {
            gifView01.setBytes(IOUtils.toByteArray(asset));
            gifView01.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifView02 = (GifImageView) findViewById(R.id.gif02);
        try (InputStream asset = getAssets().open("z01.gif")) {
            gifView02.setBytes(IOUtils.toByteArray(asset));
            gifView02.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifView03 = (GifImageView) findViewById(R.id.gif03);
        try (InputStream asset = getAssets().open("z01.gif")) {
            gifView03.setBytes(IOUtils.toByteArray(asset));
            gifView03.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifView04 = (GifImageView) findViewById(R.id.gif04);
        try (InputStream asset = getAssets().open("z01.gif")) {
            gifView04.setBytes(IOUtils.toByteArray(asset));
            gifView04.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifView05 = (GifImageView) findViewById(R.id.gif05);
        try (InputStream asset = getAssets().open("z01.gif")) {
            gifView05.setBytes(IOUtils.toByteArray(asset));
            gifView05.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifView06 = (GifImageView) findViewById(R.id.gif06);
        try (InputStream asset = getAssets().open("z01.gif")) {
            gifView06.setBytes(IOUtils.toByteArray(asset));
            gifView06.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifView07 = (GifImageView) findViewById(R.id.gif07);
        try (InputStream asset = getAssets().open("z01.gif")) {
            gifView07.setBytes(IOUtils.toByteArray(asset));
            gifView07.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifView08 = (GifImageView) findViewById(R.id.gif08);
        try (InputStream asset = getAssets().open("z01.gif")) {
            gifView08.setBytes(IOUtils.toByteArray(asset));
            gifView08.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifView09 = (GifImageView) findViewById(R.id.gif09);
        try (InputStream asset = getAssets().open("z01.gif")) {
            gifView09.setBytes(IOUtils.toByteArray(asset));
            gifView09.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifView10 = (GifImageView) findViewById(R.id.gif10);
        try (InputStream asset = getAssets().open("z01.gif")) {
            gifView10.setBytes(IOUtils.toByteArray(asset));
            gifView10.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifView11 = (GifImageView) findViewById(R.id.gif11);
        try (InputStream asset = getAssets().open("z01.gif")) {
            gifView11.setBytes(IOUtils.toByteArray(asset));
            gifView11.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifView12 = (GifImageView) findViewById(R.id.gif12);
        try (InputStream asset = getAssets().open("z01.gif")) {
            gifView12.setBytes(IOUtils.toByteArray(asset));
            gifView12.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifView13 = (GifImageView) findViewById(R.id.gif13);
        try (InputStream asset = getAssets().open("z01.gif")) {
            gifView13.setBytes(IOUtils.toByteArray(asset));
            gifView13.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifView14 = (GifImageView) findViewById(R.id.gif14);
        try (InputStream asset = getAssets().open("z01.gif")) {
            gifView14.setBytes(IOUtils.toByteArray(asset));
            gifView14.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gifView15 = (GifImageView) findViewById(R.id.gif15);
        try (InputStream asset = getAssets().open("z01.gif")) {
            gifView15.setBytes(IOUtils.toByteArray(asset));
            gifView15.startAnimation();
        } catch (IOException ignored) {
        }

        // Each row's seconds label is a fixed "35" string and is not derived from timeRemaining.
        TextView secs01 = (TextView)findViewById(R.id.secs01);
        secs01.setText("35");

        TextView secs02 = (TextView)findViewById(R.id.secs02);
        secs02.setText("35");

        TextView secs03 = (TextView)findViewById(R.id.secs03);
        secs03.setText("35");

        TextView secs04 = (TextView)findViewById(R.id.secs04);
        secs04.setText("35");

        TextView secs05 = (TextView)findViewById(R.id.secs05);
        secs05.setText("35");

        TextView secs06 = (TextView)findViewById(R.id.secs06);
        secs06.setText("35");

        TextView secs07 = (TextView)findViewById(R.id.secs07);
        secs07.setText("35");

        TextView secs08 = (TextView)findViewById(R.id.secs08);
        secs08.setText("35");

        TextView secs09 = (TextView)findViewById(R.id.secs09);
        secs09.setText("35");

        TextView secs10 = (TextView)findViewById(R.id.secs10);
        secs10.setText("35");

        TextView secs11 = (TextView)findViewById(R.id.secs11);
        secs11.setText("35");

        TextView secs12 = (TextView)findViewById(R.id.secs12);
        secs12.setText("35");

        TextView secs13 = (TextView)findViewById(R.id.secs13);
        secs13.setText("35");

        TextView secs14 = (TextView)findViewById(R.id.secs14);
        secs14.setText("35");

        TextView secs15 = (TextView)findViewById(R.id.secs15);
        secs15.setText("35");


        // These fifteen row containers get the click listeners below.
        LinearLayout layoutEjer01 = (LinearLayout)findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = (LinearLayout)findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = (LinearLayout)findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = (LinearLayout)findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = (LinearLayout)findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = (LinearLayout)findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = (LinearLayout)findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = (LinearLayout)findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = (LinearLayout)findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = (LinearLayout)findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = (LinearLayout)findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = (LinearLayout)findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = (LinearLayout)findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = (LinearLayout)findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = (LinearLayout)findViewById(R.id.layoutEjer15);

        // Titles and descriptions are read once here. Because the variables are final, the
        // anonymous listeners can capture them; every row gets the z01 and Desc_z01 strings.
        final String titu01=getString(R.string.z01);
        final String des01=getString(R.string.Desc_z01);

        final String titu02=getString(R.string.z01);
        final String des02=getString(R.string.Desc_z01);

        final String titu03=getString(R.string.z01);
        final String des03=getString(R.string.Desc_z01);

        final String titu04=getString(R.string.z01);
        final String des04=getString(R.string.Desc_z01);

        final String titu05=getString(R.string.z01);
        final String des05=getString(R.string.Desc_z01);

        final String titu06=getString(R.string.z01);
        final String des06=getString(R.string.Desc_z01);

        final String titu07=getString(R.string.z01);
        final String des07=getString(R.string.Desc_z01);

        final String titu08=getString(R.string.z01);
        final String des08=getString(R.string.Desc_z01);

        final String titu09=getString(R.string.z01);
        final String des09=getString(R.string.Desc_z01);

        final String titu10=getString(R.string.z01);
        final String des10=getString(R.string.Desc_z01);

        final String titu11=getString(R.string.z01);
        final String des11=getString(R.string.Desc_z01);

        final String titu12=getString(R.string.z01);
        final String des12=getString(R.string.Desc_z01);

        final String titu13=getString(R.string.z01);
        final String des13=getString(R.string.Desc_z01);

        final String titu14=getString(R.string.z01);
        final String des14=getString(R.string.Desc_z01);

        final String titu15=getString(R.string.z01);
        final String des15=getString(R.string.Desc_z01);

        // Tapping a row stops the countdown and opens the exercise detail screen.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both flags are set so the running countdown cancels at its next tick, and
                // onResume will not restart it when the user returns. The user has to press Play
                // again.
                isPaused=true;
                isCanceled=true;

                // The detail screen receives its data as four string extras under the keys
                // "titulo", "desc", "gif" and "video"; the gif value is the asset name loaded
                // above.
                Intent myIntent = new Intent(Clase7ActivityNivel_1.this,
                        DetailActivityClases.class);
                myIntent.putExtra ("titulo", titu01);
                myIntent.putExtra ("desc", des01);
                myIntent.putExtra ("gif", "z01.gif");
                myIntent.putExtra ("video", "qcRAk5ydfu0");
                Clase7ActivityNivel_1.this.startActivity(myIntent);
            }
        });

        // Row two behaves like row one, with titu02 and des02 as the extras.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused=true;
                isCanceled=true;

                Intent myIntent = new Intent(Clase7ActivityNivel_1.this,
                        DetailActivityClases.class);
                myIntent.putExtra ("titulo", titu02);
                myIntent.putExtra ("desc", des02);
                myIntent.putExtra ("gif", "z01.gif");
                myIntent.putExtra ("video", "qcRAk5ydfu0");
                Clase7ActivityNivel_1.this.startActivity(myIntent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused=true;
                isCanceled=true;

                Intent myIntent = new Intent(Clase7ActivityNivel_1.this,
                        DetailActivityClases.class);
                myIntent.putExtra ("titulo", titu03);
                myIntent.putExtra ("desc", des03);
                myIntent.putExtra ("gif", "z01.gif");
                myIntent.putExtra ("video", "qcRAk5ydfu0");
                Clase7ActivityNivel_1.this.startActivity(myIntent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused=true;
                isCanceled=true;

                Intent myIntent = new Intent(Clase7ActivityNivel_1.this,
                        DetailActivityClases.class);
                myIntent.putExtra ("titulo", titu04);
                myIntent.putExtra ("desc", des04);
                myIntent.putExtra ("gif", "z01.gif");
                myIntent.putExtra ("video", "qcRAk5ydfu0");
                Clase7ActivityNivel_1.this.startActivity(myIntent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused=true;
                isCanceled=true;

                Intent myIntent = new Intent(Clase7ActivityNivel_1.this,
                        DetailActivityClases.class);
                myIntent.putExtra ("titulo", titu05);
                myIntent.putExtra ("desc", des05);
                myIntent.putExtra ("gif", "z01.gif");
                myIntent.putExtra ("video", "qcRAk5ydfu0");
                Clase7ActivityNivel_1.this.startActivity(myIntent);
            }
        });

        // Rows six to fifteen repeat the same pattern with their own captured title and
        // description.
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused=true;
                isCanceled=true;

                Intent myIntent = new Intent(Clase7ActivityNivel_1.this,
                        DetailActivityClases.class);
                myIntent.putExtra ("titulo", titu06);
                myIntent.putExtra ("desc", des06);
                myIntent.putExtra ("gif", "z01.gif");
                myIntent.putExtra ("video", "qcRAk5ydfu0");
                Clase7ActivityNivel_1.this.startActivity(myIntent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused=true;
                isCanceled=true;

                Intent myIntent = new Intent(Clase7ActivityNivel_1.this,
                        DetailActivityClases.class);
                myIntent.putExtra ("titulo", titu07);
                myIntent.putExtra ("desc", des07);
                myIntent.putExtra ("gif", "z01.gif");
                myIntent.putExtra ("video", "qcRAk5ydfu0");
                Clase7ActivityNivel_1.this.startActivity(myIntent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused=true;
                isCanceled=true;

                Intent myIntent = new Intent(Clase7ActivityNivel_1.this,
                        DetailActivityClases.class);
                myIntent.putExtra ("titulo", titu08);
                myIntent.putExtra ("desc", des08);
                myIntent.putExtra ("gif", "z01.gif");
                myIntent.putExtra ("video", "qcRAk5ydfu0");
                Clase7ActivityNivel_1.this.startActivity(myIntent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused=true;
                isCanceled=true;

                Intent myIntent = new Intent(Clase7ActivityNivel_1.this,
                        DetailActivityClases.class);
                myIntent.putExtra ("titulo", titu09);
                myIntent.putExtra ("desc", des09);
                myIntent.putExtra ("gif", "z01.gif");
                myIntent.putExtra ("video", "qcRAk5ydfu0");
                Clase7ActivityNivel_1.this.startActivity(myIntent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused=true;
                isCanceled=true;

                Intent myIntent = new Intent(Clase7ActivityNivel_1.this,
                        DetailActivityClases.class);
                myIntent.putExtra ("titulo", titu10);
                myIntent.putExtra ("desc", des10);
                myIntent.putExtra ("gif", "z01.gif");
                myIntent.putExtra ("video", "qcRAk5ydfu0");
                Clase7ActivityNivel_1.this.startActivity(myIntent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused=true;
                isCanceled=true;

                Intent myIntent = new Intent(Clase7ActivityNivel_1.this,
                        DetailActivityClases.class);
                myIntent.putExtra ("titulo", titu11);
                myIntent.putExtra ("desc", des11);
                myIntent.putExtra ("gif", "z01.gif");
                myIntent.putExtra ("video", "qcRAk5ydfu0");
                Clase7ActivityNivel_1.this.startActivity(myIntent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused=true;
                isCanceled=true;

                Intent myIntent = new Intent(Clase7ActivityNivel_1.this,
                        DetailActivityClases.class);
                myIntent.putExtra ("titulo", titu12);
                myIntent.putExtra ("desc", des12);
                myIntent.putExtra ("gif", "z01.gif");
                myIntent.putExtra ("video", "qcRAk5ydfu0");
                Clase7ActivityNivel_1.this.startActivity(myIntent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused=true;
                isCanceled=true;

                Intent myIntent = new Intent(Clase7ActivityNivel_1.this,
                        DetailActivityClases.class);
                myIntent.putExtra ("titulo", titu13);
                myIntent.putExtra ("desc", des13);
                myIntent.putExtra ("gif", "z01.gif");
                myIntent.putExtra ("video", "qcRAk5ydfu0");
                Clase7ActivityNivel_1.this.startActivity(myIntent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused=true;
                isCanceled=true;

                Intent myIntent = new Intent(Clase7ActivityNivel_1.this,
                        DetailActivityClases.class);
                myIntent.putExtra ("titulo", titu14);
                myIntent.putExtra ("desc", des14);
                myIntent.putExtra ("gif", "z01.gif");
                myIntent.putExtra ("video", "qcRAk5ydfu0");
                Clase7ActivityNivel_1.this.startActivity(myIntent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPaused=true;
                isCanceled=true;

                Intent myIntent = new Intent(Clase7ActivityNivel_1.this,
                        DetailActivityClases.class);
                myIntent.putExtra ("titulo", titu15);
                myIntent.putExtra ("desc", des15);
                myIntent.putExtra ("gif", "z01.gif");
                myIntent.putExtra ("video", "qcRAk5ydfu0");
                Clase7ActivityNivel_1.this.startActivity(myIntent);
            }
        });


        // The banner view is fetched before setUpBottomBanner, which calls loadAd on it.
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Rotating the bar half a turn makes it fill and drain from the opposite end to its
        // unrotated direction.
        progressBar.setRotation(180);

        timerText = (TextView) findViewById(R.id.timer);
        // timerText and promptText are written only by onTick; nothing here sets timerText before
        // the first tick.
        promptText = (TextView) findViewById(R.id.timer2);
        // promptText shows the start prompt until the first live tick clears it.
        promptText.setText(R.string.start);

        // Inicializa TTS
        ttsManager = new TTSManager();
        // The activity is passed in as the context for the speech engine.
        ttsManager.init(this);

        /*
         * Aplasta imagen de Icon Cerrar
         */
        ImageView buttonCerrar = (ImageView) findViewById(R.id.buttonClose);
        // The close icon leaves this screen for the routines list.
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag stops a running countdown at its next tick and blocks a restart in
                // onResume. onPause, which follows finish, also cancels the countdown directly.
                isCanceled=true;

                finish();
                // startActivity still works after finish() because the activity is only marked as
                // finishing at that point, not yet destroyed.
                startActivity(new Intent(getApplicationContext(), RutinasActivity.class));
            }
        });


        /*
         * Aplasta imagen de Icon Share
         */
        ImageView buttonShare = (ImageView) findViewById(R.id.buttonShare);
        // Share pauses the countdown and offers the app's fixed URL as plain text through the
        // system chooser.
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only isPaused is set. onTick still cancels on the next tick, and on return
                // onResume sees the flag and leaves the countdown stopped.
                isPaused=true;

                final String url="https://play.google.com/store/apps/details?id=com.dalnetor.absworkoutsixpackin30days";

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, url);
                sendIntent.setType("text/plain");
                // createChooser makes the system show the target picker titled "Share with" rather
                // than going straight to a default app.
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });


        /*
         * Aplasta imagen de Icon Menu
         */
        ImageView cargarMenu = (ImageView) findViewById(R.id.buttonMenu);
        cargarMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The DialogMenu constructor builds and shows the dialog, so the new instance is
                // not stored. No flag is set, so the countdown keeps running behind the dialog.
                new DialogMenu(Clase7ActivityNivel_1.this);
            }
        });

        /*
         * Pulsa imagen de Icon Editar usuario
         */
        ImageView buttonEditar = (ImageView) findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The settings screen is opened with the countdown flagged to stop, so it stays
                // stopped on return until Play is pressed.
                isPaused=true;

                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned before onCreate returns, so every click handler and countdown callback that
        // reads it sees it set.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        //PLAY//
        ImageView buttonPlay = (ImageView) findViewById(R.id.continuar);
        // Every press calls start(), which cancels the running countdown, clears both flags and
        // launches a new one.
        buttonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                start();

            }
        });


        //PAUSA//
        ImageView buttonPausa = (ImageView) findViewById(R.id.pausa);
        // Pause announces itself and then asks the countdown to stop.
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // The announcement is queued only when "voz" is true or missing.
                    if (sharedPref.getBoolean("voz", true) == true) {
                        String text = getResources().getString(R.string.sn_pause);
                        ttsManager.initQueue(text);
                    }

                // The countdown does not stop right away: the next onTick sees the flag and
                // cancels. timeRemaining keeps the value of the last live tick, which start()
                // later resumes from.
                isPaused = true;
                }
            }
        );

        // Passes the launch intent to onNewIntent. This class does not override it, so the
        // inherited handling applies.
        onNewIntent(getIntent());

    }

    /**
     * Cancels any previous countdown, clears both flags, builds and starts a new countdown from
     * timeRemaining, then queues the spoken start prompt when "voz" allows. Play calls it, and so
     * does onResume when a countdown was stopped only by onPause.
     */
    private void start(){

        // Without this, an older countdown whose flags are about to be cleared could keep ticking
        // beside the new one, and both would write timeRemaining and the views.
        if (timer != null) {
            timer.cancel();
        }
        // The flags must be cleared before the new countdown exists. Otherwise its first tick
        // would see a stale flag and cancel it at once.
        isPaused = false;
        isCanceled = false;

        // timeRemaining is the length handed to the new countdown, and onTick receives the
        // milliseconds still left as millisUntilFinished.
        timer = new CountDownTimer(timeRemaining, 100) {

            public void onTick(long millisUntilFinished) {

                // Pause and cancel stop the countdown here. When a flag is set, the tick
                // cancels the timer without updating anything, so timeRemaining keeps the previous
                // tick's value.
                if (isPaused || isCanceled) {
                    cancel();
                } else {

                    // Integer division truncates, so 9950 ms shows "9" and 400 ms shows "0".
                    // Progress gets tenths, so 9950 ms becomes 99 and 10000 ms becomes 100.
                    timerText.setText("" + millisUntilFinished / 1000);
                    promptText.setText("");
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    // Storing the value on every live tick is what lets a later start() resume
                    // from here rather than from 10000.
                    timeRemaining = millisUntilFinished;

                }
            }


            // Runs when the countdown reaches zero. It does not look at the flags, which onTick
            // checks.
            public void onFinish() {

                // Like "voz", the "pito" key defaults to true, so the whistle sounds unless the
                // setting was stored as false.
                if (sharedPref.getBoolean("pito", true) == true) {
                    SoundPool.playWhistle(getApplicationContext());
                }
                if (sharedPref.getBoolean("voz", true) == true) {
                    // At the end, the spoken text is the z01 string, the same one used for the row
                    // titles.
                    String text = getResources().getString(R.string.z01);
                    ttsManager.initQueue(text);
                }
                // The bar is emptied explicitly, because the last live tick may have left it above
                // zero.
                progressBar.setProgress(0);

                // The next screen is opened before this one is closed.
                Intent intent = new Intent(Clase7ActivityNivel_1.this, MainActivity1.class);
                startActivity(intent);
                // Passing zero for both animations switches off the transition into MainActivity1.
                overridePendingTransition(0, 0);
                // finishAffinity finishes this activity along with the activities below it in the
                // task that share its affinity. Back from MainActivity1 therefore does not return
                // to this list.
                Clase7ActivityNivel_1.this.finishAffinity();
            }
        }.start();

        // The start prompt is queued after the countdown has already been launched.
        if (sharedPref.getBoolean("voz", true) == true){
            String text = getResources().getString(R.string.start2);
            ttsManager.initQueue(text);
        }
    }

    /* Métodos heredados clase ACTIVITY */
    @Override
    public void onBackPressed() {

        // Back behaves like the close icon: it flags the countdown to stop, finishes, and opens
        // the routines list instead of taking the default back action.
        isCanceled=true;

        finish();
        startActivity(new Intent(this, RutinasActivity.class));
    }

        /* Métodos ADMOB */
        private void setUpBottomBanner() {
            // The request is built with DEVICE_ID marked as a test device, then loaded into the
            // banner.
            AdRequest request = new AdRequest.Builder()
                    .addTestDevice(DEVICE_ID)
                    .build();

            mBottomBanner.loadAd(request);
            // The listener is attached after loadAd, and both of its callbacks are empty.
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
         * Forwards resume to the banner, and restarts a countdown that onPause stopped while
         * neither flag was set. The null check covers a layout without the banner view.
         */
        @Override
        public void onResume() {

            super.onResume();
            // A null timer means Play was never pressed, so a first resume after onCreate starts
            // nothing. A set flag means the user stopped the countdown, and only Play may restart
            // it.
            if (timer != null && !isPaused && !isCanceled) {
                start();
            }
            /*
             * Resume the paused banner.
             */
            if(mBottomBanner != null){
                mBottomBanner.resume();
            }

        }

        /**
         * Forwards pause to the banner and stops the countdown, which onResume restarts.
         */
        @Override
        public void onPause() {

            super.onPause();
            // No flag is set here. That is what tells onResume to restart the countdown when the
            // screen returns after going to the background.
            if (timer != null) {
                timer.cancel();
            }
            /*
             * Pause the banner.
             */

            if(mBottomBanner != null){
                mBottomBanner.pause();
            }

        }

        @Override
        public void onDestroy() {
            // The banner is destroyed after the superclass call; the countdown and the speech
            // manager are not touched here.
            super.onDestroy();
        /*
         * Destroy the banner.
         */

            if(mBottomBanner != null){
                mBottomBanner.destroy();
            }
        }


        /* Métodos DIALOG */

    public class DialogMenu {

        /**
         * Builds a borderless, cancelable menu dialog and shows it at once. As an inner class it
         * uses the enclosing activity's startActivity for its links.
         */
        DialogMenu(Context context){
            final Dialog dialog = new Dialog(context);

            // The title feature has to be requested before setContentView, otherwise the window
            // rejects the request.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show without the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_menu);

            // All three views come from the dialog's layout, not the activity's, so they are
            // looked up through dialog.findViewById.
            ImageView buttonClose = (ImageView)dialog.findViewById(R.id.buttonCerrar);
            Button buttonPro = (Button)dialog.findViewById(R.id.buttonPro);
            Button buttonOtherApps = (Button)dialog.findViewById(R.id.buttonOtherApps);

            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });

            buttonPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens a fixed URL through ACTION_VIEW in whichever app handles it. The
                    // dialog is not dismissed and stays open on return.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dalnetor.absworkoutsixpackin30dayspro"));
                    startActivity(browserIntent);

                }
            });

            buttonOtherApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same as the button above, but with a different fixed URL. Here too the
                    // dialog stays open.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
                    startActivity(browserIntent);

                }
            });

            // The dialog is shown only after all three listeners are attached.
            dialog.show();
        }
    }
}
