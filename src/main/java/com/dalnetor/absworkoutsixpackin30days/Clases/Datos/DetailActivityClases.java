/*
 * Fills the layout from the launching intent and keeps that intent for the video button, so every
 * shown value comes from the caller's extras. Nothing is stored, and a missing extra simply leaves
 * its view empty.
 */
package com.dalnetor.absworkoutsixpackin30days.Clases.Datos;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.dalnetor.absworkoutsixpackin30days.R;
import com.felipecsl.gifimageview.library.GifImageView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * One exercise: the title, description and asset animation named by the extras "titulo", "desc"
 * and "gif", and a button that opens the YouTube video whose id is the extra "video".
 */
public class DetailActivityClases extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_clases);

        // Final so that the click listener can still read the "video" extra later, when the button
        // is pressed.
        final Intent intent = getIntent();
        ((TextView) findViewById(R.id.titulo)).setText(intent.getStringExtra("titulo"));
        ((TextView) findViewById(R.id.desc)).setText(intent.getStringExtra("desc"));

        GifImageView gif = findViewById(R.id.gif);
        // An asset that cannot be opened or read is swallowed here, which leaves the animation
        // empty while the texts still show; the stream is closed either way.
        try (InputStream asset = getAssets().open(intent.getStringExtra("gif"))) {
            gif.setBytes(IOUtils.toByteArray(asset));
            gif.startAnimation();
        } catch (IOException ignored) {
        }

        findViewById(R.id.video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/watch?v=" + intent.getStringExtra("video"))));
            }
        });
    }
}
