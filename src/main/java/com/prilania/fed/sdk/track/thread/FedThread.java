/*
 * Runs tasks on a fixed pool of two threads; extra tasks wait in a queue, and each instance owns
 * its own pool.
 */
package com.prilania.fed.sdk.track.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SDK 的后台线程池（上传等耗时任务）。
 */
public class FedThread {
    private final ExecutorService mPool = Executors.newFixedThreadPool(2);

    public void execute(Runnable runnable) {
        mPool.execute(runnable);
    }
}
