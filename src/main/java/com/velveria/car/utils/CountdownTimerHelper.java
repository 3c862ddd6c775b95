/*
 * Wraps Android's CountDownTimer behind a fluent builder: create() makes a helper, the setters
 * store duration, interval and listeners, and start() builds the inner BoundCountdownTimer from
 * those fields on first use and starts it. Settings are copied into the timer only when
 * createTimer runs, so setter calls made after the timer exists do not reach it until cancel()
 * clears it and the next start() rebuilds it. cancel() also drops both listeners, so they must be
 * set again before restarting.
 */
package com.velveria.car.utils;

import android.os.CountDownTimer;

/**
 * Function: 倒计时工具类，封装 CountDownTimer
 */
public class CountdownTimerHelper {
    /**
     * Null until createTimer runs, and reset to null by cancel.
     */
    private BoundCountdownTimer timer;
    private long countDownInterval;
    /**
     * Stays 0 unless set, so starting without setMillisInFuture builds a zero-length timer.
     */
    private long millisInFuture = 0L;
    private TickListener tickListener;
    private FinishListener finishListener;
    /**
     * Each helper has its own flag, so cancel() on one instance suppresses ticks only on that
     * instance until it calls start() again.
     */
    private boolean active = true;
    private final static long DEFAULT_INTERVAL = 1000L;

    @SuppressWarnings("WeakerAccess")
    boolean isActive() {
        return active;
    }

    @SuppressWarnings("WeakerAccess")
    public static CountdownTimerHelper create() {
        return new CountdownTimerHelper();
    }

    @SuppressWarnings("WeakerAccess")
    public void cancel() {
        // With no timer, one is built and then cancelled and cleared below, so cancel always
        // leaves timer null.
        if (timer == null) {
            createTimer();
        }
        active = false;
        tickListener = null;
        finishListener = null;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void createTimer() {
        // Cancelling the previous timer first keeps a single CountDownTimer running per helper.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        long interval = countDownInterval;
        // A zero or negative interval becomes millisInFuture + 1000, always longer than the whole
        // countdown: millisInFuture 5000 gives an interval of 6000.
        if (interval <= 0) {
            interval = millisInFuture + DEFAULT_INTERVAL;
        }
        timer = new BoundCountdownTimer(millisInFuture, interval);
        // Listeners are copied at build time, so after cancel nulls them a rebuilt timer gets null
        // listeners unless they are set again.
        timer.setTickListener(tickListener);
        timer.setFinishListener(finishListener);
    }

    @SuppressWarnings("WeakerAccess")
    public CountdownTimerHelper setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
        return this;
    }

    @SuppressWarnings("WeakerAccess")
    public CountdownTimerHelper setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
        return this;
    }

    @SuppressWarnings("WeakerAccess")
    public CountdownTimerHelper setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        return this;
    }

    @SuppressWarnings("WeakerAccess")
    public CountdownTimerHelper setTickListener(TickListener tickListener) {
        this.tickListener = tickListener;
        return this;
    }

    public void start() {
        if (timer == null) {
            createTimer();
        }
        // The flag is reset before starting so ticks reach the listener again after a cancel.
        active = true;
        timer.start();
    }

    /**
     * An inner, non-static class, so onTick can read the enclosing helper's active flag.
     */
    public class BoundCountdownTimer extends CountDownTimer {

        private FinishListener finishListener;
        private TickListener tickListener;

        public BoundCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        void setFinishListener(FinishListener finishListener) {
            this.finishListener = finishListener;
        }

        void setTickListener(TickListener tickListener) {
            this.tickListener = tickListener;
        }

        @Override
        public void onFinish() {
            if (finishListener != null) {
                finishListener.onFinish();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Only ticks are gated on the helper's flag. onFinish is delivered regardless.
            if (tickListener != null && CountdownTimerHelper.this.isActive()) {
                tickListener.onTick2(millisUntilFinished);
            }
        }
    }

    public interface TickListener {
        void onTick2(long millisUntilFinished);
    }

    public interface FinishListener {
        void onFinish();
    }
}
