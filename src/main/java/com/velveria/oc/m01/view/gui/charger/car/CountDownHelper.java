/*
 * Wraps Android's CountDownTimer in a chained builder: setters store the duration, the interval
 * and the tick and finish callbacks, and createTimer builds a DelegatingCountDownTimer from those
 * values. start builds a timer only if none exists and then starts it, so setter calls made after
 * that take effect only at the next createTimer. cancel stops the timer, drops it and clears both
 * callbacks. The static running flag is shared by every instance: start sets it, cancel clears it,
 * and every timer's onTick checks it, so cancelling one helper also silences ticks from the others
 * until some helper starts again.
 */
package com.velveria.oc.m01.view.gui.charger.car;

import android.os.CountDownTimer;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 倒计时辅助器
 *
 */

public class CountDownHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long                DEFAULT_INTERVAL = 1000L;
    /**
     * Static, so it is shared across every CountDownHelper and every timer they create.
     */
    private static boolean running                            = true;
    /**
     * Zero or a negative value lets createTimer pick an interval longer than the countdown itself.
     */
    private long countDownInterval;
    private FinishDelegate
            finishDelegate;
    private long
            millisInFuture = 0;
    private TickDelegate
            tickDelegate;
    private DelegatingCountDownTimer
            timer;

    /**
     * Read from DelegatingCountDownTimer.onTick before each tick callback.
     */
    static boolean isRunning() {
        return running;
    }

    public static CountDownHelper create() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5007873, new Class[0], CountDownHelper.class);
        if (result.isSupported) {
            return (CountDownHelper) result.result;
        }
        return new CountDownHelper();
    }

    public void cancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007876, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (timer == null) {
            createTimer();
        }
        // Clearing the callbacks means a later createTimer builds a timer with none unless the
        // setters are called again.
        running = false;
        tickDelegate = null;
        finishDelegate = null;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void createTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007874, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stopping the old timer first keeps this helper from having two timers running at once.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Without an interval only the finish callback fires
        long interval = countDownInterval;
        if (interval <= 0) {
            // For example, millisInFuture 5000 gives an interval of 6000, longer than the whole
            // countdown.
            interval = millisInFuture + DEFAULT_INTERVAL;
        }
        // The timer gets the callbacks held at this moment; later setter calls do not reach it.
        timer = new DelegatingCountDownTimer(millisInFuture, interval);
        timer.setTickDelegate(tickDelegate);
        timer.setFinishDelegate(finishDelegate);
    }

    /**
     * Each setter returns this so calls chain, for example
     * create().setMillisInFuture(60000).setCountDownInterval(1000).setTickDelegate(t).start().
     */
    public CountDownHelper setCountDownInterval(long pCountDownInterval) {
        countDownInterval = pCountDownInterval;
        return this;
    }

    public CountDownHelper setFinishDelegate(FinishDelegate pFinishDelegate) {
        finishDelegate = pFinishDelegate;
        return this;
    }

    public CountDownHelper setMillisInFuture(long pMillisInFuture) {
        millisInFuture = pMillisInFuture;
        return this;
    }

    public CountDownHelper setTickDelegate(TickDelegate pTickDelegate) {
        tickDelegate = pTickDelegate;
        return this;
    }

    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007875, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An existing timer is reused as it is, with the duration and callbacks it was built with.
        if (timer == null) {
            createTimer();
        }
        // Set before starting, so ticks resume for every instance, including ones that a cancel
        // had silenced.
        running = true;
        timer.start();
    }

    public interface FinishDelegate {
        void onFinish();
    }

    public interface TickDelegate {
        void onTick(long millisUntilFinished);
    }

    /**
     * An inner class that passes CountDownTimer's callbacks on to the stored callbacks, skipping
     * any that are null.
     */
    public class DelegatingCountDownTimer extends CountDownTimer {
        public static ChangeQuickRedirect changeQuickRedirect;
        private FinishDelegate finishDelegate;
        private TickDelegate tickDelegate;

        public DelegatingCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        void setFinishDelegate(FinishDelegate pFinishDelegate) {
            finishDelegate = pFinishDelegate;
        }

        void setTickDelegate(TickDelegate pTickDelegate) {
            tickDelegate = pTickDelegate;
        }

        @Override // android.os.CountDownTimer
        public void onFinish() {
            // The finish callback is not gated by the running flag, unlike onTick.
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007872, new Class[0], Void.TYPE).isSupported || finishDelegate == null) {
                return;
            }
            finishDelegate.onFinish();
        }

        @Override // android.os.CountDownTimer
        public void onTick(long millisUntilFinished) {
            if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 5007871, new Class[]{Long.TYPE}, Void.TYPE).isSupported || tickDelegate == null) {
                return;
            }
            // Ticks are dropped while the shared running flag is false.
            if (CountDownHelper.isRunning()) {
                tickDelegate.onTick(millisUntilFinished);
            }
        }
    }
}
