/*
 * Keeps one platform sound pool for the whole process in a static field, so every screen shares
 * the loaded whistle.
 */
package com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases;

import android.content.Context;

import com.dalnetor.absworkoutsixpackin30days.R;

/**
 * Plays the whistle that ends a countdown.
 */
public class SoundPool {

    private static android.media.SoundPool pool;
    private static int whistleId;

    /**
     * The first call creates the pool and loads the whistle, which plays as soon as it has loaded;
     * later calls play it at once.
     */
    public static void playWhistle(Context context) {
        // A null pool means nothing is loaded yet; the tests set it back to null to force this
        // path again.
        if (pool == null) {
            pool = new android.media.SoundPool.Builder().build();
            pool.setOnLoadCompleteListener(new android.media.SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(android.media.SoundPool soundPool, int sampleId, int status) {
                    // Status 0 means the load succeeded; on any other status the first call plays
                    // nothing.
                    if (status == 0) {
                        soundPool.play(sampleId, 1, 1, 1, 0, 1);
                    }
                }
            });
            whistleId = pool.load(context, R.raw.whistle, 1);
        } else {
            pool.play(whistleId, 1, 1, 1, 0, 1);
        }
    }
}
