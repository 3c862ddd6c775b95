/*
 * Abstract React Native spec for device services, registered as LXDeviceBridgeModule: clipboard,
 * URLs, Bluetooth, haptics, orientation, soft input and proximity. Queries like canOpenURL,
 * getDeviceInfo and getAndroidSoftInputMode are synchronous and block the JavaScript thread.
 * Anything that may wait on the system settles a Promise. Proximity uses a subscribe/unsubscribe
 * pair built from maps.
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

public abstract class NativeLXDeviceBridgeModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "LXDeviceBridgeModule";

  public NativeLXDeviceBridgeModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @DoNotStrip
  @ReactMethod
  public abstract void clearNotifications(ReadableMap options);

  /**
   * The boolean answer goes straight back to the blocked JavaScript caller.
   */
  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean canOpenURL(String url);

  @DoNotStrip
  @ReactMethod
  public abstract void getBluetoothState(Promise promise);

  /**
   * The mode comes back as double because JavaScript numbers cross the bridge that way. An integer
   * mode is returned as, say, 16.0.
   */
  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract double getAndroidSoftInputMode();

  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap getDeviceInfo();

  @DoNotStrip
  @ReactMethod
  public abstract void getDiskUsage(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void measureText(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void openSettings(String page, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void openURL(String url, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void performHapticFeedback(String style);

  @DoNotStrip
  @ReactMethod
  public abstract void readClipboard(Promise promise);

  /**
   * mode arrives as double and must be narrowed back to an integer value.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void setAndroidSoftInputMode(double mode, Promise promise);

  /**
   * No Promise: JavaScript cannot confirm the flag was applied.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void setKeepAwake(boolean keepAwake);

  @DoNotStrip
  @ReactMethod
  public abstract void setScreenOrientation(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void showBluetoothEnablePrompt(Promise promise);

  /**
   * Returns a map synchronously; that map, or one shaped like it, is what unsubscribeProximity
   * later receives.
   */
  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap subscribeProximity(ReadableMap params);

  /**
   * Takes a ReadableMap, unlike the string ids used by the other specs' unsubscribe calls.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void unsubscribeProximity(ReadableMap subscription);

  @DoNotStrip
  @ReactMethod
  public abstract void writeClipboard(String content, Promise promise);

  @NonNullValue
  @Override
  public String getName() {
    return NAME;
  }
}
