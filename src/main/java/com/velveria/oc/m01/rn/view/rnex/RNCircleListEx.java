/*
 * Keeps an activity-hosted React Native circle list in step with native state by sending it a
 * "listRefreshNotice" event with isRefresh set to true. The constructor registers the instance
 * both as a lifecycle observer of the activity and as an EventBus subscriber, and onDestroy undoes
 * both, so each instance keeps receiving bus events until its activity is destroyed. A refresh
 * goes out when the "SIGN_OUT_CIRCLE" bus event arrives and on every resume after the first. In
 * each method, a supported PatchProxy result skips the body.
 */
package com.velveria.oc.m01.rn.view.rnex;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.prilania.android.reactnative.LXReactActivity;
import com.prilania.android.reactnative.ReactPageDelegate;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;

import androidx.annotation.NonNull;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class RNCircleListEx extends ReactPageDelegate implements DefaultLifecycleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "RNCircleListEx";
    private LXReactActivity reactActivity;
    /**
     * False until the first onResume has run, which lets onResume tell the first showing of the
     * page apart from a later return to it.
     */
    private boolean hasResumed = false;

    public RNCircleListEx(@NonNull final LXReactActivity activity) {
        super(activity);
        reactActivity = activity;
        activity.getLifecycle().addObserver(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 5006714, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("RNCircleListEx onCreate");
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 5006716, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        reactActivity.getLifecycle().removeObserver(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 5006715, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        // 首次 onResume 不刷新，之后每次回到页面都通知 RN 刷新列表
        if (hasResumed) {
            // signOutCircle never reads its string argument, so an empty one is passed when the
            // refresh is triggered from the lifecycle rather than the bus.
            signOutCircle("");
        }
        hasResumed = true;
    }


    @Subscriber(tag = "SIGN_OUT_CIRCLE")
    public void signOutCircle(String none) {
        if (PatchProxy.proxy(new Object[]{none}, this, changeQuickRedirect, false, 5006717, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WritableMap params = Arguments.createMap();
        params.putBoolean("isRefresh", true);
        reactActivity.sendEvent("listRefreshNotice", params);
    }
}
