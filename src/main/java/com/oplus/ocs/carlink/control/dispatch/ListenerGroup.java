/*
 * Holds a list of session callbacks and calls onBind or onError on each one while holding the
 * list's lock, so writers that lock the same list wait until a pass ends.
 */
package com.oplus.ocs.carlink.control.dispatch;

import androidx.annotation.NonNull;

import java.util.List;

import session.SessionCallback;

public final class ListenerGroup {
    public final List<SessionCallback> listeners;

    public ListenerGroup(@NonNull List<SessionCallback> listeners) {
        this.listeners = listeners;
    }

    public final void notifyMonitor() {
        synchronized (listeners) {
            for (SessionCallback callback : listeners) {
                callback.onBind();
            }
        }
    }

    public final void notifyError(int code, String message) {
        synchronized (listeners) {
            for (SessionCallback callback : listeners) {
                callback.onError(code, message);
            }
        }
    }
}
