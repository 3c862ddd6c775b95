/*
 * Runs one repeating task at a time on a single background thread, with a fixed pause between the
 * end of one run and the start of the next. startPoll replaces any task already scheduled.
 * stopPoll cancels the task and shuts the thread down. A later startPoll builds a fresh executor,
 * so the same object can be started again after a stop.
 */
package com.velveria.lib.vehicle.http.x.util;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class PollUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ScheduledExecutorService mExecutorService;
    /**
     * Handle of the current schedule; it is null before the first start and after each stop.
     */
    private ScheduledFuture<?> mFuture;
    private static final int DELAY_SECONDS = 1;

    public PollUtil() {
        mExecutorService = Executors.newSingleThreadScheduledExecutor();
    }

    public void startPoll(Runnable r) {
        if (PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect, false, 5023188,
                new Class[]{Runnable.class}, void.class).isSupported) {
            return;
        }
        startPoll(r, DELAY_SECONDS);
    }

    public void startPoll(Runnable r, int seconds) {
        if (PatchProxy.proxy(new Object[]{r, Integer.valueOf(seconds)}, this, changeQuickRedirect, false, 5023186,
                new Class[]{Runnable.class, int.class}, void.class).isSupported) {
            return;
        }
        // Interrupts and drops the earlier task so that only one task stays scheduled.
        if (mFuture != null) {
            mFuture.cancel(true);
            mFuture = null;
        }
        // After stopPoll the executor refuses new work, so a new one is created.
        if (mExecutorService.isShutdown()) {
            mExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
        // Runs r at once, then waits the given number of seconds after each run ends; seconds must
        // be positive or scheduling throws IllegalArgumentException.
        mFuture = mExecutorService.scheduleWithFixedDelay(r, 0, seconds, TimeUnit.SECONDS);
    }

    public boolean isStart() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5023187,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only cancellation is checked, so a task that ended by throwing still counts as started.
        return mFuture != null && !mFuture.isCancelled();
    }

    public void stopPoll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5023189,
                new Class[0], void.class).isSupported) {
            return;
        }
        if (mFuture != null) {
            mFuture.cancel(true);
            mFuture = null;
        }
        mExecutorService.shutdownNow();
    }
}
