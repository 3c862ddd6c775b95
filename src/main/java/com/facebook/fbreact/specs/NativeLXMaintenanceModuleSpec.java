/*
 * Declares the abstract bridge contract for the LXMaintenanceModule native module. Every method is
 * asynchronous and returns void. Only getLocationInfoByLatLng and showTimeView can send data back,
 * and they do it through a Callback. The rest simply receive string or map arguments from
 * JavaScript.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import com.facebook.proguard.annotations.DoNotStrip;

import annotations.LogTrace;

/**
 * Spec for the LXMaintenanceModule native module.
 */
public abstract class NativeLXMaintenanceModuleSpec extends ReactContextBaseJavaModule implements
    TurboModule,
    ReactModuleWithSpec {

  /**
   * Must match the name JavaScript uses for this module.
   */
  public static final String NAME = "LXMaintenanceModule";

  public NativeLXMaintenanceModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @LogTrace
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void customerDialogSend(String electricityId);

  @ReactMethod
  @DoNotStrip
  public abstract void updateOrderSuccessWithOrderId(String orderId);

  /**
   * Latitude and longitude arrive as Strings, not numbers. Any numeric parsing is left to the
   * implementation.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void getLocationInfoByLatLng(String lat, String lng, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void goodsDetailNotifyCustomer(String tabNo);

  /**
   * This method returns nothing to JavaScript directly, so the callback is its only route for a
   * reply.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void showTimeView(ReadableMap data, Callback callback);
}
