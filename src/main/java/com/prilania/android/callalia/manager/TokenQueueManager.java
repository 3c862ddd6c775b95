/*
 * Groups callers that wait for the same token under a string key, keeping one TokenTaskQueue per
 * key in a concurrent map. enqueue creates a key's queue on first use and passes it the listener
 * and the empty-queue callback; dispatchToken hands a token to that key's queue, and removeQueue
 * drops the mapping. All three public methods are synchronized on the manager, so looking up and
 * creating the queue for a key cannot race.
 */
package com.prilania.android.callalia.manager;

import com.prilania.android.callalia.bean.RefreshTokenRes;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TokenQueueManager {
    public static final boolean debug = false;
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Map<String, TokenTaskQueue> queues = new ConcurrentHashMap<>();

    public synchronized void enqueue(
            String key,
            TokenResultListener listener,
            QueueEmptyCallback callback
    ) {
        // When PatchProxy.proxy reports isSupported, the body is skipped; each method in these
        // files opens with this check, and non-void ones return the proxied result instead.
        if (PatchProxy.proxy(new Object[]{key, listener, callback}, this, changeQuickRedirect, false, 5021124,
                new Class[]{String.class, TokenResultListener.class, QueueEmptyCallback.class},
                void.class).isSupported) {
            return;
        }
        TokenTaskQueue taskQueue = queues.get(key);
        if (taskQueue == null) {
            taskQueue = new TokenTaskQueue();
            // Later calls with the same key reuse this queue, so their listeners share one pending
            // request.
            queues.put(key, taskQueue);
        }
        taskQueue.enqueue(key, listener, callback);
    }

    public interface QueueEmptyCallback {
        void onQueueEmpty();
    }

    public synchronized void dispatchToken(String key, RefreshTokenRes token) {
        if (PatchProxy.proxy(new Object[]{key, token}, this, changeQuickRedirect, false, 5021126,
                new Class[]{String.class, RefreshTokenRes.class}, void.class).isSupported) {
            return;
        }
        TokenTaskQueue taskQueue = queues.get(key);
        // A token for a key with no queue, never enqueued or already removed, is dropped without
        // notice.
        if (taskQueue != null) {
            taskQueue.dispatch(token);
        }
    }

    public synchronized void removeQueue(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5021125, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        TokenTaskQueue queue = queues.get(key);
        if (queue != null) {
            queues.remove(key);
        }
    }
}
