/*
 * Wraps an Android Handler so that queued runnables and the message callback are reached only
 * through weak references, letting them be collected once this SafeHandler itself is unreachable.
 * Each posted runnable is wrapped in a RunnableNode and kept in a lock-guarded doubly linked list
 * whose head this class holds. That list keeps the runnable strongly alive while the handler
 * lives, and the message queue only ever sees the node's WeakRunnable. When a WeakRunnable runs,
 * it unlinks its node and then calls the original runnable if that still exists; removeCallbacks
 * unlinks the node before taking the wrapper out of the queue. Messages go straight to a
 * CallbackHandler, which forwards them to a weakly held callback.
 */
package com.velveria.oc.m01.view.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 避免Handler 引起的内存泄漏
 */
public class SafeHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Head of the pending-runnable list. It wraps a null runnable, removeRunnable never matches
     * it, and new nodes are linked right after it. Holding the head here is what keeps every
     * pending runnable strongly reachable.
     */
    @GuardedBy("lock")
    final RunnableNode runnables;
    /**
     * One lock is shared by the head and every node, so all list edits in this handler are
     * serialized. It must be reentrant because removeRunnable calls remove while it already holds
     * the lock.
     */
    private Lock lock = new ReentrantLock();
    private final CallbackHandler handler;
    /**
     * A strong reference to the callback that CallbackHandler holds only weakly, so the callback
     * stays alive at least as long as this SafeHandler does.
     */
    private final Handler.Callback callback;

    /**
     * Creates a node for the runnable, links it right after the head, and returns the node's
     * WeakRunnable, which is what actually enters the queue. A null runnable throws
     * NullPointerException before anything is linked. Every call makes a new node, so posting the
     * same runnable twice leaves two nodes.
     */
    private WeakRunnable wrap(@NonNull Runnable runnable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 5011410,
                new Class[]{Runnable.class}, WeakRunnable.class);
        if (result.isSupported) {
            return (WeakRunnable) result.result;
        }
        if (runnable == null) {
            throw new NullPointerException("Runnable can't be null");
        }
        final RunnableNode node = new RunnableNode(lock, runnable);
        runnables.insert(node);
        return node.task;
    }

    public SafeHandler() {
        // Like Handler(), the constructors without a Looper bind to the calling thread's Looper
        // and throw if that thread has none. With no callback, plain messages are dropped.
        this.handler = new CallbackHandler();
        this.callback = null;
        runnables = new RunnableNode(lock, null);
    }

    public SafeHandler(@Nullable Handler.Callback callback) {
        this.callback = callback;
        // The handler holds the callback weakly, while the callback field above holds it strongly.
        this.handler = new CallbackHandler(new WeakReference<>(callback));
        runnables = new RunnableNode(lock, null);
    }

    public SafeHandler(@NonNull Looper looper) {
        callback = null;
        this.handler = new CallbackHandler(looper);
        runnables = new RunnableNode(lock, null);
    }

    public SafeHandler(@NonNull Looper looper, @NonNull Handler.Callback callback) {
        this.callback = callback;
        this.handler = new CallbackHandler(looper, new WeakReference<>(callback));
        runnables = new RunnableNode(lock, null);
    }

    public final Looper getLooper() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011409,
                new Class[0], Looper.class);
        if (result.isSupported) {
            return (Looper) result.result;
        }
        return this.handler.getLooper();
    }

    public final boolean hasMessages(int what) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(what)}, this, changeQuickRedirect, false,
                5011407, new Class[]{int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return handler.hasMessages(what);
    }

    public final boolean hasMessages(int what, Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(what), obj}, this, changeQuickRedirect,
                false, 5011408, new Class[]{int.class, Object.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return handler.hasMessages(what, obj);
    }

    public final boolean post(@NonNull Runnable runnable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 5011390,
                new Class[]{Runnable.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the wrapper is queued, and the boolean returned is the one Handler.post gives back.
        return handler.post(wrap(runnable));
    }

    public final boolean postAtFrontOfQueue(Runnable runnable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 5011394,
                new Class[]{Runnable.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The wrapper goes to the front of the queue, but its node stays in the list until the
        // wrapper runs or is removed.
        return this.handler.postAtFrontOfQueue(wrap(runnable));
    }

    public final boolean postAtTime(@NonNull Runnable runnable, long uptimeMillis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable, new Long(uptimeMillis)}, this,
                changeQuickRedirect, false, 5011391, new Class[]{Runnable.class, long.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return handler.postAtTime(wrap(runnable), uptimeMillis);
    }

    public final boolean postAtTime(Runnable runnable, Object obj, long uptimeMillis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable, obj, new Long(uptimeMillis)}, this,
                changeQuickRedirect, false, 5011392, new Class[]{Runnable.class, Object.class, long.class},
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return handler.postAtTime(wrap(runnable), obj, uptimeMillis);
    }

    public final boolean postDelayed(Runnable runnable, long delayMillis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable, new Long(delayMillis)}, this,
                changeQuickRedirect, false, 5011393, new Class[]{Runnable.class, long.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return handler.postDelayed(wrap(runnable), delayMillis);
    }

    public final void removeCallbacks(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 5011395,
                new Class[]{Runnable.class}, void.class).isSupported) {
            return;
        }
        // Looks up the node by identity with the given runnable, not by equals, and unlinks the
        // first match. Because inserts go at the head, that match is the most recently posted one.
        // Example: post(r) twice gives head→n2→n1; one call unlinks n2 and removes only n2's
        // wrapper, so n1 can still run.
        WeakRunnable weakRunnable = runnables.removeRunnable(runnable);
        // Null means the runnable was never posted here, or has already run or been removed, so
        // the queue is left untouched.
        if (weakRunnable != null) {
            handler.removeCallbacks(weakRunnable);
        }
    }

    public final void removeCallbacks(Runnable runnable, Object obj) {
        if (PatchProxy.proxy(new Object[]{runnable, obj}, this, changeQuickRedirect, false, 5011396,
                new Class[]{Runnable.class, Object.class}, void.class).isSupported) {
            return;
        }
        WeakRunnable weakRunnable = runnables.removeRunnable(runnable);
        if (weakRunnable != null) {
            handler.removeCallbacks(weakRunnable, obj);
        }
    }

    public final void removeCallbacksAndMessages(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 5011406, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        handler.removeCallbacksAndMessages(obj);
    }

    public final void removeMessages(int what) {
        if (PatchProxy.proxy(new Object[]{new Integer(what)}, this, changeQuickRedirect, false, 5011404,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        handler.removeMessages(what);
    }

    public final void removeMessages(int what, Object obj) {
        if (PatchProxy.proxy(new Object[]{new Integer(what), obj}, this, changeQuickRedirect, false, 5011405,
                new Class[]{int.class, Object.class}, void.class).isSupported) {
            return;
        }
        handler.removeMessages(what, obj);
    }

    public final boolean sendEmptyMessage(int what) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(what)}, this, changeQuickRedirect, false,
                5011398, new Class[]{int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return handler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(what), new Long(uptimeMillis)}, this,
                changeQuickRedirect, false, 5011400, new Class[]{int.class, long.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(what), new Long(delayMillis)}, this,
                changeQuickRedirect, false, 5011399, new Class[]{int.class, long.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean sendMessage(Message message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 5011397,
                new Class[]{Message.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Messages pass through unchanged and are not tracked in the list. They are dispatched to
        // CallbackHandler.handleMessage, which forwards them to the weak callback.
        return handler.sendMessage(message);
    }

    public final boolean sendMessageAtFrontOfQueue(Message message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 5011403,
                new Class[]{Message.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return handler.sendMessageAtFrontOfQueue(message);
    }

    public boolean sendMessageAtTime(Message message, long uptimeMillis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message, new Long(uptimeMillis)}, this,
                changeQuickRedirect, false, 5011402, new Class[]{Message.class, long.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return handler.sendMessageAtTime(message, uptimeMillis);
    }

    public final boolean sendMessageDelayed(Message message, long delayMillis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message, new Long(delayMillis)}, this,
                changeQuickRedirect, false, 5011401, new Class[]{Message.class, long.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return handler.sendMessageDelayed(message, delayMillis);
    }

    /**
     * 持有待执行Runnable的双向链表节点
     */
    public static class RunnableNode {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * runnable is the strong reference that keeps the posted code alive. task is the wrapper
         * handed to the queue, and it points back at this node and the runnable only weakly.
         */
        @NonNull
        final Runnable runnable;
        @NonNull
        final WeakRunnable task;
        @NonNull
        Lock lock;
        /**
         * The neighbour links are both null before insert and again after the node is unlinked.
         */
        @Nullable
        RunnableNode next;
        @Nullable
        RunnableNode prev;

        public RunnableNode(@NonNull Lock lock, @NonNull Runnable callback) {
            this.runnable = callback;
            this.lock = lock;
            // task is built from this node's own fields, so runnable must be assigned first. The
            // weak back-reference lets a queued task find its node without keeping it alive.
            WeakRunnable task = new WeakRunnable(new WeakReference<>(runnable), new WeakReference<>(this));
            this.task = task;
        }

        /**
         * Splices node directly after this one in constant time. With head→A, inserting B sets
         * A.prev=B, B.next=A, head.next=B and B.prev=head.
         */
        public void insert(@NonNull RunnableNode node) {
            if (PatchProxy.proxy(new Object[]{node}, this, changeQuickRedirect, false, 5011386,
                    new Class[]{RunnableNode.class}, void.class).isSupported) {
                return;
            }
            this.lock.lock();
            try {
                if (next != null) {
                    next.prev = node;
                }
                node.next = next;
                next = node;
                node.prev = this;
            } finally {
                this.lock.unlock();
            }
        }

        /**
         * Unlinks this node from its neighbours, clears its own links, and returns task. A second
         * call finds both links null and changes nothing, so a task that runs after
         * removeCallbacks has already unlinked it does no harm.
         */
        public WeakRunnable remove() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011385,
                    new Class[0], WeakRunnable.class);
            if (result.isSupported) {
                return (WeakRunnable) result.result;
            }
            this.lock.lock();
            try {
                if (prev != null) {
                    prev.next = next;
                }
                if (next != null) {
                    next.prev = prev;
                }
                this.prev = null;
                this.next = null;
            } finally {
                this.lock.unlock();
            }
            return task;
        }

        @Nullable
        public WeakRunnable removeRunnable(Runnable target) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5011387,
                    new Class[]{Runnable.class}, WeakRunnable.class);
            if (result.isSupported) {
                return (WeakRunnable) result.result;
            }
            this.lock.lock();
            try {
                // The walk starts at the first real node, skipping the head. The lock is held for
                // the whole walk and is re-entered by remove.
                RunnableNode node = this.next;
                while (node != null) {
                    if (node.runnable == target) {
                        return node.remove();
                    }
                    node = node.next;
                }
                // Returns null when no node holds the target.
                return null;
            } finally {
                this.lock.unlock();
            }
        }

    }

    /**
     * 弱引用包装的Runnable，执行时先将自身节点从链表中移除
     */
    public static class WeakRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * delegate and nodeRef are weak, so a message left in the queue keeps neither the posted
         * runnable nor its node alive.
         */
        private final WeakReference<Runnable> delegate;

        WeakRunnable(WeakReference<Runnable> callback, WeakReference<RunnableNode> nodeRef) {
            this.delegate = callback;
            this.nodeRef = nodeRef;
        }

        private final WeakReference<RunnableNode> nodeRef;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011389, new Class[0],
                    void.class).isSupported) {
                return;
            }
            // The delegate is read into a local before unlinking. Once the node is removed,
            // nothing in this class holds the runnable strongly any more, so reading it afterwards
            // could return null.
            Runnable delegate = this.delegate.get();
            RunnableNode node = this.nodeRef.get();
            // The node is unlinked before the delegate runs. A delegate that posts itself again or
            // calls removeCallbacks therefore sees a list without this finished entry.
            if (node != null) {
                node.remove();
            }
            // A null delegate means the runnable was already collected, and the run is skipped
            // silently.
            if (delegate != null) {
                delegate.run();
            }
        }

    }

    /**
     * 以弱引用持有Callback的Handler
     */
    public static class CallbackHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Null for the constructors that take no callback, in which case handleMessage drops every
         * message.
         */
        private final WeakReference<Callback> callbackRef;

        CallbackHandler() {
            super();
            this.callbackRef = null;
        }

        CallbackHandler(WeakReference<Callback> callback) {
            super();
            this.callbackRef = callback;

        }

        CallbackHandler(Looper loop) {
            super(loop);
            this.callbackRef = null;

        }

        CallbackHandler(Looper loop, WeakReference<Callback> callback) {
            super(loop);
            this.callbackRef = callback;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only plain messages reach this method; queued WeakRunnables are run directly by
            // Handler's own dispatch.
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5011388,
                    new Class[]{Message.class}, void.class).isSupported) {
                return;
            }
            // The message is dropped if there is no reference or if the callback has already been
            // collected. The callback's boolean result is ignored.
            Reference<Callback> callbackReference = this.callbackRef;
            if (callbackReference == null) {
                return;
            }
            Callback callback = callbackReference.get();
            if (callback == null) {
                return;
            }
            callback.handleMessage(msg);

        }
    }

}
