/*
 * Runs Runnables on the main thread after a delay through one lazily created singleton.
 * postDelayed wraps the Runnable in a Message, and DispatchHandler runs it on the main looper only
 * while it can still reach the dispatcher through a weak reference.
 */
package com.huawei.hms.nearby;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

public class MainThreadDispatcher {
    /**
     * Volatile so the double-checked locking in getInstance never exposes a half-built instance.
     */
    private static volatile MainThreadDispatcher instance;

    /**
     * Never assigned, so it stays 0 and every message shares this code.
     */
    private static int what;

    private DispatchHandler handler;

    private MainThreadDispatcher() {
        handler = new DispatchHandler(this);
    }

    public static MainThreadDispatcher getInstance() {
        if (instance == null) {
            synchronized (MainThreadDispatcher.class) {
                if (instance == null) {
                    instance = new MainThreadDispatcher();
                }
            }
        }
        return instance;
    }

    public void postDelayed(Runnable runnable, long delay) {
        Message msg = handler.obtainMessage(what);
        msg.obj = runnable;
        // Scheduled against uptime, so time spent in deep sleep does not count; a 500 ms delay
        // fires at uptime plus 500.
        handler.sendMessageAtTime(msg, SystemClock.uptimeMillis() + delay);
    }

    public static class DispatchHandler extends Handler {
        private WeakReference<MainThreadDispatcher> owner;

        DispatchHandler(MainThreadDispatcher dispatcher) {
            super(Looper.getMainLooper());
            owner = new WeakReference<>(dispatcher);
        }

        @Override
        public void handleMessage(Message msg) {
            MainThreadDispatcher dispatcher = owner.get();
            // If the dispatcher has been collected, queued Runnables are dropped without running.
            if (dispatcher == null) {
                return;
            }
            if (msg.what == what) {
                Object obj = msg.obj;
                if (obj instanceof Runnable) {
                    ((Runnable) obj).run();
                }
            }
        }
    }
}
