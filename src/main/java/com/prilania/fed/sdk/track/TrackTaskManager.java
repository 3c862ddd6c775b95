/*
 * One process-wide FIFO of track tasks, created lazily with double-checked locking: producers add
 * tasks, and a consumer blocks in take or drains the queue with poll.
 */
package com.prilania.fed.sdk.track;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 埋点任务队列：各处产生的任务排队，由 TrackTaskManagerThread 依次取出执行。
 */
public class TrackTaskManager {
    private static volatile TrackTaskManager sInstance;
    private final LinkedBlockingQueue<Runnable> mTrackEventTasks = new LinkedBlockingQueue<>();

    public static TrackTaskManager getInstance() {
        if (sInstance == null) {
            synchronized (TrackTaskManager.class) {
                if (sInstance == null) {
                    sInstance = new TrackTaskManager();
                }
            }
        }
        return sInstance;
    }

    public void addTrackEventTask(Runnable task) {
        // A null task is skipped because LinkedBlockingQueue rejects null.
        if (task != null) {
            mTrackEventTasks.offer(task);
        }
    }

    /** 阻塞到有任务为止。 */
    public Runnable takeTrackEventTask() {
        try {
            return mTrackEventTasks.take();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns a no-op, so the caller runs nothing and can
            // still see the interrupt.
            Thread.currentThread().interrupt();
            return () -> { };
        }
    }

    public Runnable pollTrackEventTask() {
        return mTrackEventTasks.poll();
    }

    public boolean isEmpty() {
        return mTrackEventTasks.isEmpty();
    }
}
