/*
 * Connects a fragment-hosted React Native mall page to native code. It forwards a refresh request
 * and the app-wide "clearRNStorage" bus event to the page through the fragment's emitEvent, and
 * records page creation with TrackerManager. The constructor registers the instance as a lifecycle
 * observer of the fragment and as an EventBus subscriber. onDestroy removes both, so a destroyed
 * fragment stops receiving bus events. The pause and resume callbacks only log.
 */
package com.velveria.oc.m01.rn.view.rnex;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.react.bridge.WritableMap;
import com.prilania.android.reactnative.ReactFragment;
import com.prilania.android.reactnative.ReactPageDelegate;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class RNMallEx extends ReactPageDelegate implements DefaultLifecycleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "RNMallEx";
    private static final String PAGE_NAME = "MallView";
    /**
     * Host fragment. Its lifecycle drives the callbacks below, and its emitEvent carries every
     * event to React Native.
     */
    private ReactFragment reactFragment;

    public RNMallEx(@NonNull final ReactFragment fragment) {
        super(fragment);
        reactFragment = fragment;
        fragment.getLifecycle().addObserver(this);
        EventBus.getDefault().register(this);
    }

    private void emit(String event, @Nullable WritableMap params) {
        if (PatchProxy.proxy(new Object[]{event, params}, this, changeQuickRedirect, false, 5006746, new Class[]{String.class, WritableMap.class}, Void.TYPE).isSupported) {
            return;
        }
        reactFragment.emitEvent(event, params);
    }

    /**
     * Public entry point for a refresh. It sends "RNClickRefresh" with no payload, but only while
     * getActivity() is non-null; otherwise the call does nothing.
     */
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006745, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (reactFragment.getActivity() != null) {
            emit("RNClickRefresh", null);
        }
    }

    @Subscriber(tag = "clearRNStorage")
    public void clearRnStorage(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5006744, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Forwarded under the same name with null params. RNCommunityEx subscribes to the same
        // tag, so one post reaches both pages while both delegates are registered.
        emit("clearRNStorage", null);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 5006740, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("RNMallEx onCreate");
        // The tracker key is the page name plus a fixed suffix, for example "MallView rnFragment
        // onCreate".
        TrackerManager.getInstance().trackEventKey(PAGE_NAME + " rnFragment onCreate");
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 5006742, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("RNMallEx onPause");
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 5006741, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("RNMallEx onResume");
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 5006743, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("RNMallProductDetailEx onDestroy");
        // Removing the observer and unregistering from the bus mirror the two registrations made
        // in the constructor.
        reactFragment.getLifecycle().removeObserver(this);
        EventBus.getDefault().unregister(this);
    }
}
