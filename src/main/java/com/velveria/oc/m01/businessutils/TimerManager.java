package com.velveria.oc.m01.businessutils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Repeating timers of the pages (payment polling, OTA and order refresh), one per tag: starting a
 * tag again replaces its timer, cancel stops it. Ticks arrive on the main thread and count from 0.
 */
public final class TimerManager {

    private static final TimerManager INSTANCE = new TimerManager();

    private final Map<String, Disposable> tasks = new HashMap<>();

    public interface TimerListener {
        void onTimerTick(long time);
    }

    private TimerManager() {
    }

    public static TimerManager getInstance() {
        return INSTANCE;
    }

    /** Ticks at once, then every periodMillis. */
    public void start(long periodMillis, String tag, TimerListener listener) {
        run(0, periodMillis, tag, listener);
    }

    /** First tick after periodMillis, then every periodMillis. */
    public void schedule(long periodMillis, String tag, TimerListener listener) {
        run(periodMillis, periodMillis, tag, listener);
    }

    public synchronized void cancel(String tag) {
        Disposable task = tasks.remove(tag);
        if (task != null) {
            task.dispose();
        }
    }

    private synchronized void run(long delayMillis, long periodMillis, String tag, TimerListener listener) {
        cancel(tag);
        tasks.put(tag, Observable.interval(delayMillis, periodMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onTimerTick));
    }
}
