/*
 * Collects listeners waiting for one token and answers all of them once it arrives. The first
 * listener added to an empty queue fires the caller's request callback, and later ones only wait
 * in a bounded queue of 100. dispatch stores the token and runs a shared worker on a lazily
 * created single-thread executor; the worker hands that token to each queued listener until none
 * arrives for 5 seconds. A listener that still cannot be queued after a timed wait gets a shared
 * error token instead.
 */
package com.prilania.android.callalia.manager;

import com.prilania.android.callalia.bean.RefreshTokenRes;
import com.prilania.android.callalia.service.IIDaasService;
import com.prilania.android.log.logcat.ErrorLogWriter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import logging3.AppLogger;

/**
 * 每个 TokenTaskQueue 维护自己的 ArrayBlockingQueue 里面放的是 TokenResultListener
 * 收到 enqueue 请求的时候：
 *  - 如果 queue 为空，先回调 callback 来发起 request
 *  - 然后把 listener 插入这个 queue，插入超时则直接回调 error 结果
 *
 * 收到 dispatch 请求时，maintain 一个线程把这些 listener 取出来分别回调
 */
public class TokenTaskQueue {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int capacity = 100;
    ArrayBlockingQueue<TokenResultListener> queue = new ArrayBlockingQueue<>(capacity);
    private final QueueWorker worker = new QueueWorker();
    private ExecutorService executor;
    private RefreshTokenRes latestToken;
    private RefreshTokenRes errorToken;

    public void enqueue(
            String taskName,
            TokenResultListener listener,
            TokenQueueManager.QueueEmptyCallback callback) {
        if (PatchProxy.proxy(new Object[]{taskName, listener, callback}, this, changeQuickRedirect, false, 5021122,
                new Class[]{String.class, TokenResultListener.class, TokenQueueManager.QueueEmptyCallback.class},
                void.class).isSupported) {
            return;
        }
        boolean result;
        synchronized (this) {
            // The size check and the offer share one lock, so two enqueue calls cannot both see
            // size 0 before either offers; e.g. the first fires the callback, the second logs
            // "queue size 1". The callback runs before this listener is in the queue.
            if (queue.size() == 0) {
                callback.onQueueEmpty();
            } else {
                AppLogger.infoConfigured("CallaLiaTask", taskName + " queue size " + queue.size(), ErrorLogWriter.getInstance());
            }
            result = queue.offer(listener);
        }

        try {
            // With capacity 100, the 101st pending listener waits here up to 3 seconds without
            // holding this object's lock.
            if (!result) {
                result = queue.offer(listener, 3, TimeUnit.SECONDS);
            }
            if (!result) {
                RefreshTokenRes rejected;
                synchronized (this) {
                    // Built once per queue and reused for every rejected listener, carrying the
                    // ERROR_QUEUE_DATA value and an empty access token.
                    if (errorToken == null) {
                        errorToken = new RefreshTokenRes();
                        errorToken.error = IIDaasService.TokenStatus.ERROR_QUEUE_DATA.getValue();
                        errorToken.access_token = "";
                    }
                    rejected = errorToken;
                }
                // Called outside the lock, so a slow listener does not hold up other enqueue or
                // dispatch calls.
                listener.onResult(rejected);
            }
        } catch (InterruptedException e) {
            // If the timed offer is interrupted, the listener is neither queued nor answered.
            e.printStackTrace();
        }
    }

    /**
     *在后台打开一个线程拿到 all 的 listener 来 callback
     */
    public synchronized void dispatch(RefreshTokenRes token) {
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 5021123,
                new Class[]{RefreshTokenRes.class}, void.class).isSupported) {
            return;
        }
        // The worker reads latestToken at every callback, so a newer dispatch while it is still
        // draining changes the token the remaining listeners receive.
        latestToken = token;
        if (executor == null) {
            // The single thread runs submitted workers one after another; a second dispatch queues
            // another run of the same worker, which ends after 5 idle seconds if the first run
            // already emptied the queue.
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(worker);
    }

    public class QueueWorker implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        QueueWorker() {}

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5021121, new Class[0],
                    void.class).isSupported) {
                return;
            }
            // 5 秒内取不到 listener 则结束
            while (true) {
                try {
                    // A listener added while this loop is still polling is answered with the
                    // current latestToken, even if its enqueue on an empty queue also fired the
                    // request callback.
                    TokenResultListener listener = queue.poll(5, TimeUnit.SECONDS);
                    if (listener == null) {
                        return;
                    } else {
                        listener.onResult(latestToken);
                    }
                } catch (InterruptedException e) {
                    // After an interrupt the loop keeps polling until a poll times out.
                    e.printStackTrace();
                }
            }
        }
    }
}
