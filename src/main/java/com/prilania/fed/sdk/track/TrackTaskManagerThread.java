/*
 * Runs on its own thread and moves tasks from the shared TrackTaskManager queue into a one-thread
 * pool, so queued tasks run one at a time in the order they were taken. stop sets the flag and, if
 * the queue is empty, adds an empty task so that the blocking take returns. After the loop, any
 * tasks still queued are drained with poll before the pool is shut down.
 */
package com.prilania.fed.sdk.track;

import com.prilania.fed.sdk.track.util.FedLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 应用事件线程
 */
public class TrackTaskManagerThread implements Runnable {

    private volatile boolean isStop = false;
    private TrackTaskManager mTrackTaskManager;
    private ExecutorService mPool;
    /**
     * With one worker, tasks run one after another, never in parallel.
     */
    private static final int POOL_SIZE = 1;

    TrackTaskManagerThread() {
        try {
            mTrackTaskManager = TrackTaskManager.getInstance();
            mPool = Executors.newFixedThreadPool(POOL_SIZE);
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }

    boolean isStopped() {
        return isStop;
    }

    @Override
    public void run() {
        try {
            while (!isStop) {
                // Blocks until a task is available; the empty task added by stop is what lets an
                // idle loop see the flag.
                Runnable runnable = mTrackTaskManager.takeTrackEventTask();
                mPool.execute(runnable);
            }
            // Hands on whatever is left in the queue until poll returns null.
            while (true) {
                Runnable runnable = mTrackTaskManager.pollTrackEventTask();
                if (runnable == null) {
                    break;
                } else {
                    mPool.execute(runnable);
                }
            }
            mPool.shutdown();
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }

    void stop() {
        isStop = true;
        if (mTrackTaskManager.isEmpty()) {
            mTrackTaskManager.addTrackEventTask(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

}
