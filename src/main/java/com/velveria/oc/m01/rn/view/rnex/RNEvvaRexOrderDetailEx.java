/*
 * Turns two EventBus events into JavaScript events on the host activity. A payment result
 * (OrderState) becomes "payStatusRefresh" carrying orderId and status, and an invoice event
 * (AffirmBuyRes) becomes "invoiceRefresh" carrying orderId through the private sendEvent. Bus
 * membership follows the activity lifecycle: the constructor adds the observer, onCreate registers
 * with the bus, and onDestroy removes the observer and unregisters. Events posted before onCreate
 * or after onDestroy do not reach this page.
 */
package com.velveria.oc.m01.rn.view.rnex;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.prilania.android.reactnative.LXReactActivity;
import com.prilania.android.reactnative.ReactPageDelegate;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import order.state.OrderState;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging.Logger2;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class RNEvvaRexOrderDetailEx extends ReactPageDelegate implements DefaultLifecycleObserver {
  public static final String TAG = "RNEvvaRexOrderDetailEx";
  /**
   * Target of every JavaScript event this delegate sends and owner of the lifecycle it observes.
   */
  private LXReactActivity activity;
  /**
   * Patch hook consulted by PatchProxy.proxy; a supported result makes the guarded method return
   * early.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public RNEvvaRexOrderDetailEx(@NonNull LXReactActivity activity) {
    super(activity);
    this.activity = activity;
    // Without this observer the delegate never registers on the bus and receives no events.
    activity.getLifecycle().addObserver(this);
  }

  @Override
  public void onCreate(@NonNull LifecycleOwner owner) {
    if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 164007554, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
      return;
    }
    Logger2.log("RNEvvaRexOrderDetailEx onCreate");
    // Registers both tagged handlers; after this, a payment event also reaches the order list
    // delegate if it is registered.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onResume(@NonNull LifecycleOwner owner) {
  }

  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) {
    if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 164007555, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
      return;
    }
    activity.getLifecycle().removeObserver(this);
    // Unregistering here keeps the bus from calling into a destroyed activity.
    EventBus.getDefault().unregister(this);
  }

  /**
   * RNEvvaRexOrderListEx subscribes to the same tag. While both are registered, one payment
   * result refreshes both pages.
   */
  @Subscriber(tag = "event_charge_mesh_pay_result")
  public void payStatusRefresh(OrderState event) {
    if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 164007557, new Class[]{OrderState.class}, Void.TYPE).isSupported) {
      return;
    }

    // The keys orderId and status are the field names the JavaScript listener receives.
    WritableMap createMap = Arguments.createMap();
    createMap.putString("orderId", event.getOrderId());
    Logger2.log("充电网络订单详情支付成功 status " + event.getStatus());
    // Status is sent as an int exactly as OrderState reports it, with no mapping in between.
    createMap.putInt("status", event.getStatus());
    // Sent directly on the activity, so the patch hook guarding the private sendEvent is not
    // consulted on this path.
    activity.sendEvent("payStatusRefresh", createMap);
  }

  @Subscriber(tag = "AFFIR_BUY_ADD_INVOCIE")
  public void addInvoiceBean(AffirmBuyRes invoiceBean) {
    if (PatchProxy.proxy(new Object[]{invoiceBean}, this, changeQuickRedirect, false, 164007556, new Class[]{AffirmBuyRes.class}, Void.TYPE).isSupported) {
      return;
    }
    WritableMap createMap = Arguments.createMap();
    // Only the order id is forwarded; other fields of AffirmBuyRes do not reach the page.
    createMap.putString("orderId", invoiceBean.getOrderId());
    sendEvent("invoiceRefresh", createMap);
  }

  /**
   * Private helper for the invoice event; body may be null and is passed through unchanged.
   */
  private void sendEvent(String name, @Nullable WritableMap body) {
    if (PatchProxy.proxy(new Object[]{name, body}, this, changeQuickRedirect, false, 164007558, new Class[]{String.class, WritableMap.class}, Void.TYPE).isSupported) {
      return;
    }
    activity.sendEvent(name, body);
  }
}
