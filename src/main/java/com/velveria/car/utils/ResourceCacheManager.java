/*
 * Keeps one process-wide map from string tags to RxTimer objects, so callers can start a
 * delayed-interval, interval, single or ranged timer under a tag and later stop it by tag. Each
 * load method looks up or creates the timer for the tag, stores it, and starts it with a listener
 * that passes each tick value to the caller. Only loadWithCallbacks removes its entry when its
 * timer finishes; other entries stay until cancelTask or cancelAll. isLoaded therefore reports
 * whether a tag is mapped, not whether its timer is still running.
 */
package com.velveria.car.utils;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ResourceCacheManager {

    /**
     * ConcurrentHashMap rejects null keys, so a load call with a null tag throws
     * NullPointerException at the put.
     */
    private ConcurrentHashMap<String, RxTimer> tasks = new ConcurrentHashMap<>();


    /**
     * The JVM initializes this holder class once, on the first getInstance call, so exactly one
     * manager is created.
     */
    public static class InstanceHolder {
        public static final ResourceCacheManager instance = new ResourceCacheManager();

        private InstanceHolder() {
        }
    }


    public static ResourceCacheManager getInstance() {

        return ResourceCacheManager.InstanceHolder.instance;
    }

    private ResourceCacheManager() {
    }

    /**
     * Returns null for a null, empty or unmapped tag; callers treat null as "create a new timer".
     */
    private RxTimer getTask(String tag) {
        if (TextUtils.isEmpty(tag)) return null;
        if (!tasks.isEmpty() && tasks.containsKey(tag)) {
            return tasks.get(tag);
        }

        return null;
    }

    /**
     * Disposes the timer first and then drops its entry, so a later load with the same tag builds
     * a fresh timer.
     */
    public void cancelTask(String tag) {
        if (TextUtils.isEmpty(tag)) return;
        RxTimer rxTimer = getTask(tag);
        if (rxTimer != null) {
            rxTimer.dispose();

            if (tasks != null && !tasks.isEmpty() && tasks.containsKey(tag)) {
                tasks.remove(tag);
            }
        }
    }

    /**
     * Disposes every stored timer and removes its entry from the map, so isLoaded returns
     * false for these tags.
     */
    public void cancelAll() {
        if (tasks != null && !tasks.isEmpty() && tasks.entrySet() != null) {
            Iterator entries = tasks.entrySet().iterator();
            while (entries != null && entries.hasNext()) {
                String tag = ((Map.Entry<String, RxTimer>) entries.next()).getKey();
                if (!TextUtils.isEmpty(tag)) {
                    RxTimer rxTimer = getTask(tag);
                    if (rxTimer != null) {
                        rxTimer.dispose();
                    }
                }
                // Removes through the iterator, which ConcurrentHashMap allows during iteration,
                // and does so even for entries whose key is empty.
                entries.remove();
            }
        }
    }


    /**
     * An existing timer under this tag is reused and started again rather than replaced. With an
     * empty tag getTask finds nothing, so every call makes a new timer and overwrites the stored
     * entry.
     */
    public void loadRange(long interval, long duration, String tag, final ValueCallback2 callback) {
        RxTimer rxTimer = getTask(tag);
        if (rxTimer == null) {
            rxTimer = new RxTimer();
            tasks.put(tag, rxTimer);
        }

        rxTimer.startIntervalWithDelay(interval, duration, new RxTimer.TimerListener() {

            @Override
            public void onTick(long millisUntilFinished) {
                if (callback != null) {
                    callback.onResult(millisUntilFinished);
                }
            }

            // Nothing removes the entry here, so isLoaded stays true after the timer ends.
            @Override
            public void onFinished() {

            }
        });
    }

    public void loadFrom(long interval, String tag, final ValueCallback2 callback) {
        RxTimer rxTimer = getTask(tag);
        if (rxTimer == null) {
            rxTimer = new RxTimer();
            tasks.put(tag, rxTimer);
        }
        // Unlike loadRange, the tick handler does not check the callback, so a null callback
        // throws on the first tick.
        rxTimer.startInterval(interval, new RxTimer.TimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                callback.onResult(millisUntilFinished);
            }

            @Override
            public void onFinished() {

            }
        });
    }


    public void loadAt(long duration, String tag, final ValueCallback2 callback) {
        RxTimer rxTimer = getTask(tag);
        if (rxTimer == null) {
            rxTimer = new RxTimer();
            tasks.put(tag, rxTimer);
        }
        // The callback must be non-null here as well, since onTick calls it directly.
        rxTimer.startTimer(duration, new RxTimer.TimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                callback.onResult(millisUntilFinished);


            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Returns at once if the tag is already mapped, so a second call never restarts or replaces an
     * existing timer.
     */
    public void loadWithCallbacks(long interval, long delay, long duration, final String tag, final ProgressListener listener) {
        if (getTask(tag) != null) return;
        final RxTimer rxTimer = new RxTimer();
        tasks.put(tag, rxTimer);
        rxTimer.startIntervalRange(interval, delay, duration, new RxTimer.TimerListener() {
            @Override
            public void onTick(long millisUntil) {
                if (listener != null) {
                    listener.onProgress(millisUntil);
                }
            }

            @Override
            public void onFinished() {
                // The two-argument remove deletes the entry only while it still maps to this
                // timer, so a newer timer stored under the same tag is kept.
                tasks.remove(tag, rxTimer);
                if (listener != null) {
                    listener.onComplete();
                }
            }

        });
    }


    /**
     * True as long as the tag is mapped.
     */
    public boolean isLoaded(String tag) {
        if (TextUtils.isEmpty(tag)) return false;
        if (tasks == null) return false;
        return tasks.containsKey(tag);
    }


    /**
     * Receives the value each timer tick passes to onTick.
     */
    public interface ValueCallback2 {
        void onResult(long millisUntil);
    }

    public interface ProgressListener {
        void onProgress(long progress);

        void onComplete();
    }


}
