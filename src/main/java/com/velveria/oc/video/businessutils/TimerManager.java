/*
 * Keeps a process-wide registry of CountdownTimer objects keyed by a string tag, so a timer can be
 * started, restarted or cancelled by name. Each schedule method looks up the tag, creates and
 * registers a timer if none exists, then starts it in periodic, range, countdown or delayed mode,
 * wrapping the caller's listener. cancelTask disposes one tagged timer and unregisters it.
 * cancelAll disposes every registered timer and then also cancels the ResourceCacheManager.
 */
package com.velveria.oc.video.businessutils;

import android.text.TextUtils;

import com.velveria.car.utils.ResourceCacheManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TimerManager {
    /**
     * Each tag maps to one timer, so scheduling again under a known tag reuses that timer instead
     * of adding another.
     */
    private HashMap<String, CountdownTimer> tasks = new HashMap<>();

    public static TimerManager getInstance() {

        return TimerManager.SingletonHolder.INSTANCE;
    }

    /**
     * INSTANCE is created when this holder class is first used, which the first getInstance call
     * triggers.
     */
    public static class SingletonHolder {

        public static final TimerManager INSTANCE = new TimerManager();

        private SingletonHolder() {}
    }

    private TimerManager() {

    }

    /**
     * Returns null for an unknown tag, and also for an empty or null tag even when a timer is
     * stored under that key.
     */
    private CountdownTimer getTask(String tag) {

        if (TextUtils.isEmpty(tag)) {

            return null;
        }
        if (!tasks.isEmpty() && tasks.containsKey(tag)) {

            return tasks.get(tag);
        }
        return null;
    }

    /**
     * After this, a later schedule with the same tag creates a new timer; an empty or unknown tag
     * does nothing.
     */
    public void cancelTask(String tag) {

        if (TextUtils.isEmpty(tag)) {

            return;
        }
        CountdownTimer timer = getTask(tag);
        if (timer != null) {

            timer.dispose();
            if (tasks != null && !tasks.isEmpty() && tasks.containsKey(tag)) {

                tasks.remove(tag);
            }
        }
    }

    public void cancelAll() {

        if (tasks != null && !tasks.isEmpty() && tasks.entrySet() != null) {
            Iterator<Map.Entry<String, CountdownTimer>> iterator = tasks.entrySet().iterator();
            while (iterator != null && iterator.hasNext()) {

                // Keys that are empty or null are skipped, because getTask would return null for
                // them anyway.
                String key = iterator.next().getKey();
                if (!TextUtils.isEmpty(key)) {

                    CountdownTimer timer = getTask(key);
                    if (timer != null) {

                        timer.dispose();
                    }
                }
            }
        }
        ResourceCacheManager.getInstance().cancelAll();
    }

    /**
     * @param delayedMillis  延迟一定的时间开始第一次定时
     * @param periodicMillis 定时时间间隔
     * @param tastTag        任务标记
     * @param listener       定时回调
     */
    public void schedule(long delayedMillis, long periodicMillis, String tastTag, final TickListener
            listener) {

        // The same lookup-or-create step appears in all four schedule methods. An existing timer
        // for the tag is started again with the new listener rather than replaced.
        CountdownTimer timer = getTask(tastTag);
        if (timer == null) {

            timer = new CountdownTimer();
            CountdownTimer previous = tasks.put(tastTag, timer);
            // previous is non-null only for an empty or null tag: getTask ignored that key, so put
            // replaced the stored timer, and the old one is disposed here.
            if (previous != null) {

                previous.dispose();
            }
        }
        timer.startPeriodic(delayedMillis, periodicMillis, new CountdownTimer.TimerListener() {
            @Override public void onTick(long tick) {

                // A null listener just drops ticks, and onFinish is not forwarded in this mode.
                if (listener != null) {

                    listener.onTick(tick);
                }
            }

            @Override public void onFinish() {}
        });
    }

    /**
     * 根据给定的区间做定时回调，结束时回调 onFinish
     */
    public void scheduleWithRange(long delayedMillis, long periodicMillis, long intervalRange, final String
            tastTag, final IntervalListener listener) {

        CountdownTimer timer = getTask(tastTag);
        if (timer == null) {

            timer = new CountdownTimer();
            CountdownTimer previous = tasks.put(tastTag, timer);
            if (previous != null) {

                previous.dispose();
            }
        }
        timer.startRange(delayedMillis, periodicMillis, intervalRange, new CountdownTimer.TimerListener() {

            @Override public void onTick(long tick) {

                if (listener != null) {

                    listener.onTick(tick);
                }
            }

            // Unlike schedule, this mode passes the end of the range on to the caller's onFinish.
            @Override public void onFinish() {

                if (listener != null) {

                    listener.onFinish();
                }
            }
        });
    }




    /**
     * 一个毫秒级倒计时
     */
    public void scheduleDelayed(long delayedMillis, String tastTag, final TickListener listener) {

        CountdownTimer timer = getTask(tastTag);
        if (timer == null) {

            timer = new CountdownTimer();
            CountdownTimer previous = tasks.put(tastTag, timer);
            if (previous != null) {

                previous.dispose();
            }
        }
        timer.startCountdown(delayedMillis, new CountdownTimer.TimerListener() {
            @Override public void onTick(long tick) {

                // The listener must be non-null here, because onTick is called on it without the
                // null check that schedule uses.
                listener.onTick(tick);
            }

            @Override public void onFinish() {}
        });
    }


    /**
     * 延时一定时间执行一个任务
     */
    public void scheduleAfter(long delayedMillis, String tastTag, final TickListener listener) {

        CountdownTimer timer = getTask(tastTag);
        if (timer == null) {

            timer = new CountdownTimer();
            CountdownTimer previous = tasks.put(tastTag, timer);
            if (previous != null) {

                previous.dispose();
            }
        }
        timer.startDelayed(delayedMillis, new CountdownTimer.TimerListener() {

            @Override public void onTick(long tick) {

                // As in scheduleDelayed, the listener is called without a null check.
                listener.onTick(tick);
            }

            @Override public void onFinish() {}
        });
    }

    public interface TickListener {

        void onTick(long tick);
    }

    public interface IntervalListener {

        void onTick(long tick);

        void onFinish();
    }
}
