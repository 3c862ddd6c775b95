/*
 * Keeps one process-wide first-in, first-out queue of int values, created on the first getInstance
 * call through the holder class. offer appends a value, poll removes the oldest value or returns
 * EMPTY when nothing is queued, and clear drops everything. The LinkedList underneath uses no
 * locking.
 */
package com.velveria.oc.vehicle.manager;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.LinkedList;
import java.util.Queue;

public class IntQueue {
    private final Queue<Integer> queue;
    public static final int EMPTY = -1;
    public static ChangeQuickRedirect changeQuickRedirect;

    private IntQueue() {
        queue = new LinkedList<>();
    }

    public static IntQueue getInstance() {
        return IntQueue.IntQueueHolder.get();
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013514, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.queue.clear();
    }

    public void offer(int e) {
        if (PatchProxy.proxy(new Object[]{new Integer(e)}, this, changeQuickRedirect, false, 5013512, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.queue.offer(e);
    }

    public int poll() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013513, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        Integer result = queue.poll();
        // Because EMPTY is -1, a queued -1 cannot be told apart from an empty queue when polled.
        return result == null ? EMPTY : result;
    }

    public static class IntQueueHolder {
        private static final IntQueue INSTANCE = new IntQueue();

        private IntQueueHolder() {
        }

        static IntQueue get() {
            return IntQueue.IntQueueHolder.INSTANCE;
        }
    }
}
