/*
 * Attaches the car tab's delegate to its fragment's lifecycle. The constructor subscribes it, and
 * the create event logs and sends one tracker key built from the page name. The destroy event logs
 * and unsubscribes.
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
 * Delegate of the order list's car tab (React component "CarOrderList"): tracks the page's
 * creation and logs its lifecycle, like the other tab delegates.
 */
public class RNCarOrderListEx extends ReactPageDelegate implements DefaultLifecycleObserver {
    private static final String PAGE_NAME = "CarOrderList";
    private final ReactFragment reactFragment;

    public RNCarOrderListEx(@NonNull ReactFragment fragment) {
        super(fragment);
        reactFragment = fragment;
        // A lifecycle registry replays missed events to an observer added late, so onCreate still
        // runs if the fragment is already created.
        fragment.getLifecycle().addObserver(this);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        AppLogger.debugFormat("RNCarOrderListEx onCreate");
        // Here the key reads "CarOrderList rnFragment onCreate".
        TrackerManager.getInstance().trackEventKey(PAGE_NAME + " rnFragment onCreate");
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        AppLogger.debugFormat("RNCarOrderListEx onDestroy");
        reactFragment.getLifecycle().removeObserver(this);
    }
}
