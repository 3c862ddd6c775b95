/*
 * Abstract React Native spec for the general app bridge registered as LXAppBridgeModule, covering
 * navigation, caching, logging, alerts and app metadata. Getters such as getAppInfo,
 * getEnvironment, getFeatureConfig and getPages are synchronous and block the JavaScript thread
 * until they return. Most other calls settle a Promise. A few, like emitEvent, log and
 * reportCrash, return nothing, so JavaScript gets no completion or error.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import org.json.JSONException;

import nullness.NonNullValue;

import com.facebook.proguard.annotations.DoNotStrip;

public abstract class NativeLXAppBridgeModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * Must match the module name JavaScript asks for, since getName returns it.
   */
  public static final String NAME = "LXAppBridgeModule";

  public NativeLXAppBridgeModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @DoNotStrip
  @ReactMethod
  public abstract void changeLanguage(String locale, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void clearCache(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void close(ReadableMap options, Promise promise);

  /**
   * JavaScript numbers cross the bridge as double, so a level such as 2 arrives as 2.0 and the
   * implementation must convert it.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void closePreviousPages(double level, Promise promise);

  /**
   * This call has no Promise, so a read through the operation string cannot return data to
   * JavaScript. The JSONException can escape from the bridge call.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void disk(String key, String operation, String data) throws JSONException;

  @DoNotStrip
  @ReactMethod
  public abstract void emitEvent(String name, ReadableMap data);

  /**
   * No Promise: JavaScript gets no acknowledgement before the app exits.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void exitApp();

  @DoNotStrip
  @ReactMethod
  public abstract void exportLogs(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap getAppInfo();

  @DoNotStrip
  @ReactMethod
  public abstract void getCacheInfo(Promise promise);

  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap getEnvironment();

  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getFeatureConfig(String feature);

  /**
   * Synchronous, and it may throw JSONException, which then surfaces on the blocked JavaScript
   * call.
   */
  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableArray getPages() throws JSONException;

  @DoNotStrip
  @ReactMethod
  public abstract void log(String level, String message, String data);

  @DoNotStrip
  @ReactMethod
  public abstract void openDocument(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void present(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void replace(ReadableMap options, Promise promise);

  /**
   * Fire-and-forget: crash info goes in and nothing comes back.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void reportCrash(ReadableMap info);

  @DoNotStrip
  @ReactMethod
  public abstract void route(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void setEventUserVariable(String property, String value, Promise promise);

  /**
   * level is a string here, unlike the double level in closePreviousPages.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void setGestureBack(String level, boolean notify, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void setStatusBarStyle(String color, String level, Promise promise);

  /**
   * Without a Promise, JavaScript cannot confirm the watermark changed.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void setWatermarkVisible(ReadableMap options);

  @DoNotStrip
  @ReactMethod
  public abstract void showAlert(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void showToast(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void statistics(String screen, ReadableMap extras, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void uploadLogs(ReadableMap options, Promise promise);

  @NonNullValue
  @Override
  public String getName() {
    return NAME;
  }
}
