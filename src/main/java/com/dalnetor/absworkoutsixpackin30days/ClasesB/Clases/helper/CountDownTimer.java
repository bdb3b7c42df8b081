/*
 * Each run recomputes the time left from a fixed stop time on the elapsed-realtime clock, so a
 * late tick adds no drift. All callbacks run on the main looper, and nothing happens until start
 * is called.
 */
package com.dalnetor.absworkoutsixpackin30days.ClasesB.Clases.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down to a time in the future on the main thread: onTick every countDownInterval while
 * time is left, then onFinish once. cancel() stops it for good, also from inside onTick.
 */
public abstract class CountDownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTime;
    private boolean cancelled;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With 10000 ms and a 1000 ms interval, onTick sees about 10000, 9000 … 1000, and then
            // the run finds 0 or less and calls onFinish.
            long millisLeft = stopTime - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                onFinish();
                return;
            }
            onTick(millisLeft);
            // Checked after onTick, so a cancel made inside onTick stops the chain;
            // removeCallbacks alone would miss it, because the next run is not queued yet.
            if (!cancelled) {
                handler.postDelayed(this, Math.min(countDownInterval, millisLeft));
            }
        }
    };

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public CountDownTimer start() {
        cancelled = false;
        stopTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
        return this;
    }

    public void cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }
}
