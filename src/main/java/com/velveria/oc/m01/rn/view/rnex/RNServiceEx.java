/*
 * Couples the serve tab's delegate to its fragment's lifecycle: it subscribes in the constructor,
 * sends a single tracker key on create and unsubscribes on destroy.
 */
package com.velveria.oc.m01.rn.view.rnex;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.prilania.android.reactnative.ReactFragment;
import com.prilania.android.reactnative.ReactPageDelegate;
import com.prilania.android.tracker.TrackerManager;

import logging3.AppLogger;

/**
 * Delegate of the serve tab (React component "ServeHome"): tracks the page's creation and logs its
 * lifecycle, like the mall tab's delegate.
 */
public class RNServiceEx extends ReactPageDelegate implements DefaultLifecycleObserver {
    private static final String PAGE_NAME = "ServeHome";
    private final ReactFragment reactFragment;

    public RNServiceEx(@NonNull ReactFragment fragment) {
        super(fragment);
        reactFragment = fragment;
        fragment.getLifecycle().addObserver(this);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        AppLogger.debugFormat("RNServiceEx onCreate");
        // The key reads "ServeHome rnFragment onCreate" and is sent once for each create event.
        TrackerManager.getInstance().trackEventKey(PAGE_NAME + " rnFragment onCreate");
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        AppLogger.debugFormat("RNServiceEx onDestroy");
        // Dropping the observer at destroy stops the fragment's lifecycle registry from keeping
        // this delegate referenced after the page ends.
        reactFragment.getLifecycle().removeObserver(this);
    }
}
