/*
 * Declares the widest native bridge contract for JavaScript, all implemented by a subclass. It
 * covers vehicle setup and refresh, capability queries, remote control and wake-up, camera
 * players, cached snapshots, VSS subscriptions and state setters. Asynchronous queries settle a
 * Promise, snapshot and config getters return directly on the JavaScript thread, and many setters
 * are void calls with no reply. Only sendVehicleControlMCP takes separate success and fail
 * callbacks.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import annotations.CustomMediaErrorMessages;

import com.facebook.proguard.annotations.DoNotStrip;

public abstract class NativeLXVehicleBridgeModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "LXVehicleBridgeModule";

  public NativeLXVehicleBridgeModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
   @CustomMediaErrorMessages
  public String getName() {
    return NAME;
  }

  /**
   * This two-argument initialize overloads rather than overrides the no-argument lifecycle
   * initialize inherited from the React Native base module, so both exist side by side.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void initialize(ReadableMap data, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void refreshVehicle(ReadableMap param, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getCurrentVehicle(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getCapability(ReadableMap data, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void refreshCapability(ReadableMap param, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void sendVehicleControl(ReadableMap data, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void wakeUp(ReadableMap data, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getAccessoryState(ReadableMap data, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void setDisplayMode(ReadableMap data, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getUserRole(ReadableMap data, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void openCompanionApp(ReadableMap data, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getSurroundCameraPlayer(ReadableMap data, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getOnlineState(ReadableMap param, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getImage(ReadableMap param, Promise promise);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getConfig(ReadableMap mixnameParas);

  /**
   * subscribeVSS returns a String synchronously. Its counterpart unsubscribeVSS takes a
   * ReadableArray instead of a map and reports nothing back.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String subscribeVSS(ReadableMap mixnameParas);

  @ReactMethod
  @DoNotStrip
  public abstract void unsubscribeVSS(ReadableArray mixnameParas);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getMigrationSnapshot(ReadableMap mixnameParas);

  /**
   * Snapshot getters block the JavaScript thread until they return, so they should read data
   * already held. updateCache, cacheNavigationInfo and saveInfo below are void and give JavaScript
   * no confirmation.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap getCacheSnapshot(ReadableMap param);

  @ReactMethod
  @DoNotStrip
  public abstract void updateCache(ReadableMap param);

  @ReactMethod
  @DoNotStrip
  public abstract void cacheNavigationInfo(ReadableMap param);

  @ReactMethod
  @DoNotStrip
  public abstract void saveInfo(ReadableMap param);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap getCapabilitySnapshot(ReadableMap params);

  /**
   * Takes a plain String and returns a String synchronously, unlike reloadState, which takes a map
   * and returns nothing.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getState(String param);

  @ReactMethod
  @DoNotStrip
  public abstract void reloadState(ReadableMap data);

  @ReactMethod
  @DoNotStrip
  public abstract void setAuthToken(ReadableMap param);

  @ReactMethod
  @DoNotStrip
  public abstract void cacheControlState(ReadableMap param);

  @ReactMethod
  @DoNotStrip
  public abstract void setVSSValue(ReadableMap param);

  /**
   * Unlike the rest of the module, results come through two Callbacks. React Native expects a call
   * to invoke only one of success or fail, and only once.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void sendVehicleControlMCP(String command, Callback success, Callback fail);
}
