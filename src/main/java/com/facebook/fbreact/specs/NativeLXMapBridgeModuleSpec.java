/*
 * Declares the native map contract exposed to JavaScript: location, POI and route search, reverse
 * geocoding, coordinate conversion, signing and a privacy record query, all implemented by a
 * subclass. Most methods return their results through a Promise. rsa256Sign uses a Callback, and
 * convertCoordinate returns its value synchronously.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import annotations.CustomMediaErrorMessages;

import com.facebook.proguard.annotations.DoNotStrip;

public abstract class NativeLXMapBridgeModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "LXMapBridgeModule";

  public NativeLXMapBridgeModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
   @CustomMediaErrorMessages
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void getLocation(ReadableMap options, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void searchPOIWithOptions(ReadableMap options, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void searchRouteWithOptions(ReadableMap options, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void reGeoCode(ReadableMap options, Promise promise);

  /**
   * As a blocking synchronous method, it makes JavaScript wait on its own thread for the returned
   * map, so the implementation should avoid slow work here.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap convertCoordinate(ReadableMap options);

  /**
   * Uses a Callback instead of a Promise, and a React Native callback may be invoked only once per
   * call.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void rsa256Sign(String data, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void getPrivacyLocationRecord(Promise promise);
}
