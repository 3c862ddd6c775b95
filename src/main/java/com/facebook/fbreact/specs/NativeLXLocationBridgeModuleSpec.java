/*
 * Abstract React Native spec for location, registered as LXLocationBridgeModule.
 * getCurrentLocation and openMap are asynchronous Promises. isServiceEnabled answers
 * synchronously. Continuous updates pair subscribeUpdates, which returns a map, with
 * unsubscribeUpdates, which takes a string id.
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
import annotations.NullableValue;

import com.facebook.proguard.annotations.DoNotStrip;

public abstract class NativeLXLocationBridgeModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "LXLocationBridgeModule";

  public NativeLXLocationBridgeModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @DoNotStrip
  @ReactMethod
  public abstract void openMap(String provider, ReadableMap options, Promise promise);

  /**
   * Nothing is returned, so JavaScript cannot tell whether the id matched a live subscription.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void unsubscribeUpdates(String subId);

  /**
   * options may be null, so implementations must handle a call made without options.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void getCurrentLocation(@NullableValue ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean isServiceEnabled();

  /**
   * Synchronous; the returned map is available before any update arrives.
   */
  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap subscribeUpdates(ReadableMap options);

  @NonNullValue
  @Override
  public String getName() {
    return NAME;
  }
}
