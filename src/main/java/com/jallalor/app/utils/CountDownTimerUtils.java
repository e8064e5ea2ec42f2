/*
 * Setters that return this collect a duration, a tick interval and two optional callbacks, then
 * start wraps them in an android.os.CountDownTimer. Duration and interval are read once when start
 * runs, so those setters must come first. start keeps no reference to the timer it creates.
 */
package com.jallalor.app.utils;

import android.os.CountDownTimer;

/**
 * A countdown built in a chain: each getCountDownTimer() is a new, independent timer, started on
 * the calling (main) thread.
 */
public class CountDownTimerUtils {

    private long millisInFuture;
    /**
     * This defaults to one tick per second; without setMillisInFuture the duration stays 0.
     */
    private long countDownInterval = 1000L;
    private TickDelegate tickDelegate;
    private FinishDelegate finishDelegate;

    /**
     * Each call returns a fresh builder, so nothing is shared between timers.
     */
    public static CountDownTimerUtils getCountDownTimer() {
        return new CountDownTimerUtils();
    }

    /**
     * The int parameter limits a countdown to Integer.MAX_VALUE milliseconds, about 24.8 days.
     */
    public CountDownTimerUtils setMillisInFuture(int millisInFuture) {
        this.millisInFuture = millisInFuture;
        return this;
    }

    public CountDownTimerUtils setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
        return this;
    }

    public CountDownTimerUtils setTickDelegate(TickDelegate tickDelegate) {
        this.tickDelegate = tickDelegate;
        return this;
    }

    public CountDownTimerUtils setFinishDelegate(FinishDelegate finishDelegate) {
        this.finishDelegate = finishDelegate;
        return this;
    }

    public void start() {
        // The anonymous timer reads the delegate fields at each callback, so a delegate set after
        // start still gets the later calls.
        new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Either delegate may be null; its callback is then skipped.
                if (tickDelegate != null) {
                    tickDelegate.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (finishDelegate != null) {
                    finishDelegate.onFinish();
                }
            }
        }.start();
    }

    public interface TickDelegate {
        void onTick(long millisUntilFinished);
    }

    public interface FinishDelegate {
        void onFinish();
    }
}
