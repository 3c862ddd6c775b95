/*
 * Abstract React Native spec for a charging-pile bridge named LXChargeBridgeModule. Connect,
 * settings and charging calls are asynchronous Promises. Event delivery is a pair: subscribeEvents
 * synchronously returns a map that describes the subscription, and unsubscribeEvents later ends it
 * by string id.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import nullness.NonNullValue;

import com.facebook.proguard.annotations.DoNotStrip;

public abstract class NativeLXChargeBridgeModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * Returned by getName, this is the name JavaScript uses to reach the module.
   */
  public static final String NAME = "LXChargeBridgeModule";

  public NativeLXChargeBridgeModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @DoNotStrip
  @ReactMethod
  public abstract void connectPile(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void disconnectPile(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void getSystemInfo(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void setPileSettings(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void startCharging(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void stopCharging(ReadableMap options, Promise promise);

  /**
   * Synchronous, so the subscription result is available before any event code runs.
   */
  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap subscribeEvents(ReadableMap params);

  /**
   * Takes only the id string, not the map subscribeEvents returned, and gives no result.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void unsubscribeEvents(String subId);

  @NonNullValue
  @Override
  public String getName() {
    return NAME;
  }
}
