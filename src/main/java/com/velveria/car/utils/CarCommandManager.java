package com.velveria.car.utils;

/**
 * Tagged timers for car commands: polling, delays and command timeouts. Each tag holds one timer
 * in ResourceCacheManager, so a later call with the same tag reuses, stops or checks it. Ticks
 * arrive on the main thread.
 */
public class CarCommandManager {

    private static final CarCommandManager INSTANCE = new CarCommandManager();

    private final ResourceCacheManager timers = ResourceCacheManager.getInstance();

    private CarCommandManager() {
    }

    public static CarCommandManager getInstance() {
        return INSTANCE;
    }

    public static CarCommandManager instance() {
        return INSTANCE;
    }

    /**
     * Calls back every period ms with the tick count, until the tag is cancelled.
     */
    public void start(long period, String tag, ResourceCacheManager.ValueCallback2 callback) {
        timers.loadFrom(period, tag, callback);
    }

    /**
     * Polls count times, period ms apart after initialDelay, then reports onError: the command
     * did not finish in time. An earlier poll for the same tag is left running.
     */
    public void start(long initialDelay, long period, long count, String tag, final BottomClickListener listener) {
        timers.loadWithCallbacks(initialDelay, period, count, tag, new ResourceCacheManager.ProgressListener() {
            @Override
            public void onProgress(long progress) {
                listener.doNext(progress);
            }

            @Override
            public void onComplete() {
                listener.onError();
            }
        });
    }

    public void startTimer(long period, String tag, ResourceCacheManager.ValueCallback2 callback) {
        timers.loadFrom(period, tag, callback);
    }

    /**
     * Calls back once after delay ms.
     */
    public void schedule(long delay, String tag, ResourceCacheManager.ValueCallback2 callback) {
        timers.loadAt(delay, tag, callback);
    }

    public void postDelay(long delay, String tag, ResourceCacheManager.ValueCallback2 callback) {
        timers.loadAt(delay, tag, callback);
    }

    /**
     * Calls back once when a command keyed by tag gets no answer within timeout ms; cancelTimeout
     * with the same key when the answer comes.
     */
    public void startTimeout(int timeout, String tag, ResourceCacheManager.ValueCallback2 callback) {
        timers.loadAt(timeout, tag, callback);
    }

    public void cancel(String tag) {
        timers.cancelTask(tag);
    }

    public void stop(String tag) {
        timers.cancelTask(tag);
    }

    public void stopTimer(String tag) {
        timers.cancelTask(tag);
    }

    public void cancelDelay(String tag) {
        timers.cancelTask(tag);
    }

    public void cancelTimeout(String tag) {
        timers.cancelTask(tag);
    }

    /**
     * True from start until the tag is cancelled, also after a one-shot timer has fired.
     */
    public boolean isRunning(String tag) {
        return timers.isLoaded(tag);
    }

    public boolean isTimerRunning(String tag) {
        return timers.isLoaded(tag);
    }

    /**
     * Receives the polls of start(initialDelay, period, count, tag, listener).
     */
    public interface BottomClickListener {
        void doNext(long after);

        void onError();
    }
}
