/*
 * Relays follow and blacklist changes from EventBus to an activity-hosted React Native page as
 * "kPersonalPageAttention" events carrying the affected accountId. The constructor registers the
 * instance as the activity's lifecycle observer and as a bus subscriber, and onDestroy removes
 * both. Events therefore arrive only between construction and destruction. syncState builds the
 * payload from the bean according to its event type.
 */
package com.velveria.oc.m01.rn.view.rnex;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jalsania.data.bean.EventSyncStateBean;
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

public class RNEventSyncStateEx extends ReactPageDelegate implements DefaultLifecycleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "RNEventSyncStateEx";
    /**
     * Host activity. Both the lifecycle registration and every sendEvent call go through it.
     */
    private LXReactActivity reactActivity;

    public RNEventSyncStateEx(@NonNull final LXReactActivity activity) {
        super(activity);
        reactActivity = activity;
        activity.getLifecycle().addObserver(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 5006737, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("RNEventSyncStateEx onCreate");
    }



    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 5006738, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        // Undoes the constructor's two registrations so the destroyed activity no longer receives
        // bus events.
        reactActivity.getLifecycle().removeObserver(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "event_sync_state")
    public void syncState(EventSyncStateBean eventSyncStateBean) {
        if (PatchProxy.proxy(new Object[]{eventSyncStateBean}, this, changeQuickRedirect, false, 5006739, new Class[]{EventSyncStateBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the Attenton and BlackList types produce an event. Any other type falls to default
        // and sends nothing.
        switch (eventSyncStateBean.getEventType()) {
            case Attenton: {
                String accountId = eventSyncStateBean.getAttentionBean().getAccountId();
                WritableMap params = Arguments.createMap();
                params.putString("accountId", accountId);
                reactActivity.sendEvent("kPersonalPageAttention", params);
            }
            break;
            // Uses the same event name as a follow change. React Native tells the two apart by
            // isBlack, which is sent as the string "1" and only in this branch. For example,
            // blacklisting account "42" sends accountId "42" with isBlack "1".
            case BlackList: {
                String accountId = eventSyncStateBean.getEventBlackListBean().getAccountId();
                WritableMap params = Arguments.createMap();
                params.putString("accountId", accountId);
                params.putString("isBlack", "1");
                reactActivity.sendEvent("kPersonalPageAttention", params);
            }
            break;
            default:
                break;
        }
    }
}
