/*
 * Runs work on the main thread or on one shared background thread, and builds thread factories
 * with a fixed name. runOnUiThread runs a task inline when already on the main looper; otherwise
 * it hands the task to a lazily built executor that posts to a Handler on the main looper. Both
 * executors are built on first request inside synchronized static getters, so concurrent first
 * calls create only one of each.
 */
package com.jalsania.base.utils;

import android.os.Handler;
import android.os.Looper;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程工具类
 */

public class ThreadUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in getMainThreadExecutor, just before the executor that reads it is created;
     * getMainHandler returns null until then.
     */
    private static Handler mainHandler;
    static Handler getMainHandler() {
        return mainHandler;
    }


    private static Executor mainThreadExecutor;
    private static synchronized Executor getMainThreadExecutor() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020239, new Class[0], Executor.class);
        if (patch.isSupported) {
            return (Executor) patch.result;
        }
        if (mainThreadExecutor == null) {
            mainHandler = new Handler(Looper.getMainLooper());
            mainThreadExecutor = new Executor() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.util.concurrent.Executor
                public void execute(Runnable runnable) {
                    if (!PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 5020237, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
                        // Each task is posted to the main handler, so it runs later on the main
                        // thread in posting order and never inline.
                        ThreadUtils.getMainHandler().post(runnable);
                    }
                }
            };
        }
        return mainThreadExecutor;
    }

    private static Executor backgroundExecutor;
    public static synchronized Executor getBackgroundExecutor() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020240, new Class[0], Executor.class);
        if (patch.isSupported) {
            return (Executor) patch.result;
        }
        if (backgroundExecutor == null) {
            // One thread with an unbounded LinkedBlockingQueue: tasks run one at a time in
            // submission order, and a full queue never causes a rejection. allowCoreThreadTimeOut
            // lets the idle thread exit after 5 seconds, and the next task starts a new one.
            backgroundExecutor = new ThreadPoolExecutor(1, 1, 5, TimeUnit.SECONDS, new LinkedBlockingQueue());
            ((ThreadPoolExecutor) backgroundExecutor).allowCoreThreadTimeOut(true);
        }
        return backgroundExecutor;
    }

    public static void runOnUiThread(Runnable runnable) {
        if (!PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 5020241, new Class[]{Runnable.class}, Void.TYPE).isSupported && runnable != null) {
            // Compares loopers rather than thread objects; on the main thread the task finishes
            // before this returns, elsewhere it is queued and this returns at once. A null
            // runnable is ignored.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                getMainThreadExecutor().execute(runnable);
            } else {
                runnable.run();
            }
        }
    }

    public static ThreadFactory createThreadFactory(final String str, final boolean z) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{str, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5020242, new Class[]{String.class, Boolean.TYPE}, ThreadFactory.class);
        if (patch.isSupported) {
            return (ThreadFactory) patch.result;
        }
        return new ThreadFactory() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.util.concurrent.ThreadFactory
            public Thread newThread(Runnable runnable) {
                PatchProxyResult patch = PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 5020238, new Class[]{Runnable.class}, Thread.class);
                if (patch.isSupported) {
                    return (Thread) patch.result;
                }
                // Every thread from this factory gets the same name str and daemon flag z; daemon
                // threads do not keep the JVM alive.
                Thread thread = new Thread(runnable, str);
                thread.setDaemon(z);
                return thread;
            }
        };
    }

}
