/*
 * Builds an Error whose cause is a Throwable carrying the main thread's name, state and stack at
 * the moment of the call, so the report shows where that thread was blocked.
 */
package com.prilania.fed.sdk.track.anr;

import android.os.Looper;

/**
 * An application-not-responding report: its cause carries the main thread's stack at detection time.
 */
public class ANRError extends Error {
    private final long mDuration;

    /**
     * Private; instances come only from onMainThread.
     */
    private ANRError(Throwable mainThreadStack, long duration) {
        super("Application Not Responding for at least " + duration + " ms", mainThreadStack);
        mDuration = duration;
    }

    public long getDuration() {
        return mDuration;
    }

    static ANRError onMainThread(long duration) {
        Thread main = Looper.getMainLooper().getThread();
        Throwable stack = new Throwable(main.getName() + " (state = " + main.getState() + ")");
        stack.setStackTrace(main.getStackTrace());
        return new ANRError(stack, duration);
    }
}
