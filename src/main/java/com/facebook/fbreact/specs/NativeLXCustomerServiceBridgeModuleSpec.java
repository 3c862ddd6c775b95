/*
 * Abstract React Native spec exposing a single fire-and-forget call under
 * LXCustomerServiceBridgeModule.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import nullness.NonNullValue;

import com.facebook.proguard.annotations.DoNotStrip;

public abstract class NativeLXCustomerServiceBridgeModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "LXCustomerServiceBridgeModule";

  public NativeLXCustomerServiceBridgeModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * The message goes one way; there is no Promise or Callback, so JavaScript gets no reply or
   * error.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void customerDialogSend(String message);

  @NonNullValue
  @Override
  public String getName() {
    return NAME;
  }
}
