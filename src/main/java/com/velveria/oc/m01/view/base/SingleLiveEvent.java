package com.velveria.oc.m01.view.base;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.t_2;

import annotation.OperationAdapterDelegateLite;
import androidx.annotation.Nullable;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Delivers each set value at most once. q raises the pending flag, and the first observer wrapper
 * to see it lowers the flag.
 */
public class SingleLiveEvent<T> extends b0_2<T> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "SingleLiveEvent";

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    @OperationAdapterDelegateLite
    public void j(t_2 lifecycleOwner, final c0_2<? super T> observer) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner, observer}, this, changeQuickRedirect, false, 5007091, new Class[]{t_2.class, c0_2.class}, Void.TYPE).isSupported) {
            return;
        }
        // With several observers only the first wrapper to run receives the value, because the
        // others find pending already false.
        if (h()) {
            AppLogger.debugFormat("Multiple observers registered but only one will be notified of changes.");
        }

        super.j(lifecycleOwner, new c0_2<T>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void a(@Nullable T t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 5007090, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Also stops redelivery of the stored value when an observer re-subscribes or
                // restarts, since the flag was already consumed.
                if (pending.compareAndSet(true, false)) {
                    observer.a(t);
                }
            }
        });
    }

    @Override
    @OperationAdapterDelegateLite
    public void q(@Nullable T t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 5007092, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Raised before super.q so that observers notified during that call see it.
        pending.set(true);
        super.q(t);
    }

    /**
     * Emits a null value.
     */
    @OperationAdapterDelegateLite
    public void clearValue() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007093, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Still raises pending, so observers receive null once.
        q(null);
    }
}
