/*
 * Wraps blocking concurrency and Thread calls so callers need no checked InterruptedException
 * handling. Interrupted waits that must yield a value go to ThrowableUtils.propagateInterrupt.
 * Joins and monitor waits call ThrowableUtils.restoreInterrupt and simply return.
 */
package com.aliyun.common.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Exchanger;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class ConcurrentUtils {

    public static <T> T exchangeWith(Exchanger<T> exchanger, T value) {
        try {
            return exchanger.exchange(value);
        } catch (InterruptedException e) {
            return ThrowableUtils.propagateInterrupt(e);
        }
    }

    /**
     * Offers null to the partner thread and returns whatever the partner passed in.
     */
    public static <T> T exchange(Exchanger<T> exchanger) {
        return exchangeWith(exchanger, null);
    }

    /**
     * Both InterruptedException and ExecutionException are routed to propagateInterrupt, and its
     * return value becomes the result.
     */
    public static <T> T getResult(Future<T> future) {
        try {
            return future.get();
        } catch (InterruptedException e) {
            return ThrowableUtils.propagateInterrupt(e);
        } catch (ExecutionException e) {
            return ThrowableUtils.propagateInterrupt(e);
        }
    }

    public static void joinUninterruptibly(Thread thread) {
        try {
            thread.join();
        } catch (InterruptedException e) {
            ThrowableUtils.restoreInterrupt();
        }
    }

    /**
     * The timeout is in milliseconds, and 0 waits without limit as Thread.join does. Returns true
     * only when the thread has finished, so false means it was still alive after the timeout or an
     * interrupt.
     */
    public static boolean joinWithTimeout(Thread thread, int timeout) {
        try {
            thread.join(timeout);
        } catch (InterruptedException e) {
            ThrowableUtils.restoreInterrupt();
        }

        return !thread.isAlive();
    }

    public static <T> T takeUninterruptibly(BlockingQueue<T> queue) {
        try {
            return queue.take();
        } catch (InterruptedException e) {
            return ThrowableUtils.propagateInterrupt(e);
        }
    }

    /**
     * The caller must hold obj's monitor. An interrupt ends the wait early and its flag is
     * restored.
     */
    public static void waitUninterruptibly(Object obj) {
        try {
            obj.wait();
        } catch (InterruptedException e) {
            ThrowableUtils.restoreInterrupt();
        }
    }

    public static void waitUninterruptibly(Object obj, long timeout) {
        try {
            obj.wait(timeout);
        } catch (InterruptedException e) {
            ThrowableUtils.restoreInterrupt();
        }
    }

    /**
     * Returns the failure of a future that completed exceptionally, or null when it completed
     * normally or the waiting thread was interrupted.
     */
    public static ExecutionException getExecutionException(Future<?> future) {
        try {
            future.get();
        } catch(InterruptedException e) {
            ThrowableUtils.restoreInterrupt();
        } catch(ExecutionException e) {
            return e;
        }

        return null;
    }
}
