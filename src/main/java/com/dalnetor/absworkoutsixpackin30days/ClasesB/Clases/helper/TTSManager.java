/*
 * Holds one speech engine per manager, created by init; the ready flag, which only the engine's
 * init callback sets, guards every speak call.
 */
package com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases.helper;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/**
 * Speaks the screens' messages. Until the engine reports that it is ready, nothing is said.
 */
public class TTSManager {

    private TextToSpeech mTts;
    private boolean isLoaded = false;

    public void init(Context context) {
        mTts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                isLoaded = status == TextToSpeech.SUCCESS;
            }
        });
    }

    /**
     * Speaks the text at once, dropping whatever was still queued.
     */
    public void initQueue(String text) {
        // Also covers a call made before init: the flag is still false, so the null engine is
        // never touched.
        if (isLoaded) {
            mTts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }
}
