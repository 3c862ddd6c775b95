/*
 * Relays a car-plate choice from the app's EventBus to a React Native callback. An event tagged
 * "select_number_rn_call_back" stores a Callback, and a later "select_number" event stores the
 * plate and invokes that Callback with it. The delegate joins the bus in onCreate and leaves it in
 * onDestroy, both driven by the host activity's lifecycle. The Callback must arrive before the
 * plate, or the plate is only stored.
 */
package com.velveria.oc.m01.rn.view.rnex;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.react.bridge.Callback;
import com.prilania.android.reactnative.LXReactActivity;
import com.prilania.android.reactnative.ReactPageDelegate;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;

import logging.Logger2;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class RNEvvaRexOpenServiceEx extends ReactPageDelegate implements DefaultLifecycleObserver {

    /**
     * Patch hook passed to PatchProxy.proxy at the top of each guarded method; when the proxy
     * reports the call as supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "RNEvvaRexOpenServiceEx";

    /**
     * Kept so onDestroy can detach this observer from the same lifecycle it was added to.
     */
    private LXReactActivity activity;

    private String carNumber;

    /**
     * Set by selectNumberCallBack and kept after being invoked, so each later plate event invokes
     * the same Callback until a new one replaces it.
     */
    private Callback numberCallback;

    public RNEvvaRexOpenServiceEx(@NonNull LXReactActivity activity) {
        super(activity);
        this.activity = activity;
        // Adding the observer here is what makes onCreate and onDestroy run; an observer added
        // after the owner is created still receives onCreate, because the lifecycle replays
        // earlier events up to its current state.
        activity.getLifecycle().addObserver(this);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 164007550, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.log("RNEvvaRexOpenServiceEx onCreate");
        // Registering subscribes both @Subscriber methods by their tags; without it neither
        // handler is reached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 164007551, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.getLifecycle().removeObserver(this);
        // Unregistering stops the bus from holding and calling this delegate, and through it the
        // activity, after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "select_number")
    public void selectNumber(String carNumber) {
        if (PatchProxy.proxy(new Object[]{carNumber}, this, changeQuickRedirect, false, 164007552, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.log("选择车牌 mCarNumber " + carNumber);
        this.carNumber = carNumber;
        // Example: a plate event with no stored Callback only updates carNumber, and a Callback
        // delivered afterwards is not invoked with that earlier plate.
        if (numberCallback != null) {
            numberCallback.invoke(carNumber);
        }
    }


    @Subscriber(tag = "select_number_rn_call_back")
    public void selectNumberCallBack(Callback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 164007553, new Class[]{Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.log("选择车牌 selectNumberCallBack ");
        this.numberCallback = callback;
    }

}
