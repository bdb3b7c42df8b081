/*
 * Sets a fixed layout, exercise name and animation, and takes only the length from segundos, which
 * subclasses override; nothing else varies between levels.
 */
package com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases7.nivel_1.workouts;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dalnetor.absworkoutsixpackin30days.R;
import com.felipecsl.gifimageview.library.GifImageView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * The workout's first exercise, opened when the class screen's countdown ends: its name, its
 * animation and its length in seconds.
 */
public class MainActivity1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout);

        ((TextView) findViewById(R.id.titulo)).setText(R.string.z01);
        ((TextView) findViewById(R.id.secs)).setText(segundos());

        GifImageView gif = findViewById(R.id.gif);
        // A missing or unreadable asset is swallowed, which leaves the animation empty while the
        // name and length still show; the stream closes either way.
        try (InputStream asset = getAssets().open("z01.gif")) {
            gif.setBytes(IOUtils.toByteArray(asset));
            gif.startAnimation();
        } catch (IOException ignored) {
        }
    }

    /**
     * The exercise's length as the class screen's rows show it.
     */
    protected String segundos() {
        // Called from onCreate after the layout is set, so an override changes only the shown
        // text.
        return "35";
    }
}
