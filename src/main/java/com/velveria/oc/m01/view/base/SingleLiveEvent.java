/*
 * Wraps each observer so that a value reaches observers only while it is still pending. An already
 * consumed value is then not replayed when an observer becomes active again or when a new one is
 * added after delivery. A value set while no observer is active stays pending and goes to the
 * first observer that becomes active. postValue also raises the flag, because MutableLiveData
 * delivers it through setValue.
 */
package com.velveria.oc.m01.view.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import annotation.OperationAdapterDelegateLite;
import androidx.annotation.Nullable;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Delivers each set value at most once. setValue raises the pending flag, and the first observer wrapper
 * to see it lowers the flag.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "SingleLiveEvent";

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    @OperationAdapterDelegateLite
    public void observe(LifecycleOwner lifecycleOwner, final Observer<? super T> observer) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner, observer}, this, changeQuickRedirect, false, 5007091, new Class[]{LifecycleOwner.class, Observer.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only logs: the new observer is still registered, but the shared flag lets just the first
        // notified wrapper pass each value on.
        if (hasActiveObservers()) {
            AppLogger.debugFormat("Multiple observers registered but only one will be notified of changes.");
        }

        super.observe(lifecycleOwner, new Observer<T>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(@Nullable T t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 5007090, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // compareAndSet checks and clears the flag in one atomic step, so two wrappers
                // cannot both see true for the same value.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    @OperationAdapterDelegateLite
    public void setValue(@Nullable T t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 5007092, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Raised before super.setValue so that observers notified during that call see it.
        pending.set(true);
        super.setValue(t);
    }

    /**
     * Emits a null value.
     */
    @OperationAdapterDelegateLite
    public void clearValue() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007093, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Goes through setValue, so the flag is raised and the null reaches one observer like any
        // other value.
        setValue(null);
    }
}
