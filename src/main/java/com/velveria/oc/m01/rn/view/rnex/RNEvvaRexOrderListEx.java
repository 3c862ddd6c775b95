/*
 * Variant for a React fragment, such as an order list, that forwards payment results to
 * JavaScript. The fragment's lifecycle drives registration: onCreate joins the EventBus and
 * records a tracker exposure event, and onDestroy detaches the observer and leaves the bus. Each
 * OrderState event tagged with the payment result is turned into a map of orderId and status and
 * emitted as "payStatusRefresh" through the fragment.
 */
package com.velveria.oc.m01.rn.view.rnex;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.prilania.android.reactnative.ReactPageDelegate;
import com.prilania.android.reactnative.ReactFragment;
import com.prilania.android.tracker.Tracker;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import order.state.OrderState;

import androidx.annotation.NonNull;

import java.util.HashMap;

import logging.Logger2;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class RNEvvaRexOrderListEx extends ReactPageDelegate implements DefaultLifecycleObserver {
  public static final String TAG = "RNEvvaRexOrderListEx";
  /**
   * Held both to emit events and to detach the observer from the fragment's lifecycle on destroy.
   */
  private ReactFragment fragment;
  /**
   * Patch hook read by PatchProxy.proxy; a supported result skips the guarded body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public RNEvvaRexOrderListEx(@NonNull ReactFragment lxReactFragment) {
    super(lxReactFragment);
    this.fragment = lxReactFragment;
    // Tying the observer to the fragment rather than an activity means registration ends when the
    // fragment is destroyed.
    lxReactFragment.getLifecycle().addObserver(this);
  }

  @Override
  public void onCreate(@NonNull LifecycleOwner owner) {
    if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 164007559, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
      return;
    }
    Logger2.log("RNEvvaRexOrderListEx onCreate");
    EventBus.getDefault().register(this);
    // The exposure event fires once per onCreate, with an empty parameter map.
    Tracker.getInstance().trackEvent("show_85Z9P4hhx6", new HashMap());
  }

  @Override
  public void onResume(@NonNull LifecycleOwner owner) {
  }

  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) {
    if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 164007560, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
      return;
    }
    // Order of the two removals does not matter here; both must run, or the bus keeps calling this
    // delegate.
    fragment.getLifecycle().removeObserver(this);
    EventBus.getDefault().unregister(this);
  }

  /**
   * Shares this tag with RNEvvaRexOrderDetailEx, so both pages refresh from one payment event
   * when both are alive.
   */
  @Subscriber(tag = "event_charge_mesh_pay_result")
  public void payStatusRefresh(OrderState event) {
    if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 164007561, new Class[]{OrderState.class}, Void.TYPE).isSupported) {
      return;
    }
    WritableMap createMap = Arguments.createMap();
    createMap.putString("orderId", event.getOrderId());
    Logger2.log("充电网络订单详情支付成功 status " + event.getStatus());
    createMap.putInt("status", event.getStatus());
    // Emitted through the fragment, so the event reaches only this fragment's JavaScript page.
    fragment.emitEvent("payStatusRefresh", createMap);

  }
}
