/*
 * Declares the abstract bridge contract for the LXDigitalKeyRNModule native module. Synchronous
 * methods return numbers, strings or booleans directly to the waiting JavaScript caller. The void
 * methods are queued asynchronously and return nothing to it. Stored items come in paired setters
 * and getters keyed by a String. Custom data observers are added and removed by the same rpcName,
 * and startBleKey and stopBleKey both take a scene string.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import com.facebook.proguard.annotations.DoNotStrip;

import annotations.LogTrace;

/**
 * Spec for the LXDigitalKeyRNModule native module.
 */
public abstract class NativeLXDigitalKeyRNModuleSpec extends ReactContextBaseJavaModule implements
    TurboModule,
    ReactModuleWithSpec {

  public static final String NAME = "LXDigitalKeyRNModule";

  public NativeLXDigitalKeyRNModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @LogTrace
  public String getName() {
    return NAME;
  }

  /**
   * JavaScript numbers cross the bridge as double, which is why this returns double rather than an
   * integer type.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract double readRSSI();

  /**
   * Despite the name, both this getter and setIntItem carry the value as double, the bridge's only
   * numeric type.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract double getIntItem(String key);

  /**
   * getItem and setItem each take a needEncrypt flag alongside the key, so the caller chooses per
   * call.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getItem(String key, boolean needEncrypt);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract boolean isConnect();

  @ReactMethod
  @DoNotStrip
  public abstract void requireSafeToken(String scene);

  @ReactMethod
  @DoNotStrip
  public abstract void setIntItem(String key, double value);

  @ReactMethod
  @DoNotStrip
  public abstract void setItem(String key, String value, boolean needEncrypt);

  /**
   * The type argument arrives as double because it is a JavaScript number. The payload is a
   * ReadableArray rather than a byte array.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void sendBleData(boolean needResponse, double type, ReadableArray data, String deviceId);

  /**
   * An observer is registered under rpcName, and removeCustomDataObserver takes only that same
   * name to remove it.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void addCustomDataObserver(String rpcName, double type, boolean needEncrypt);

  @ReactMethod
  @DoNotStrip
  public abstract void removeCustomDataObserver(String rpcName);

  @ReactMethod
  @DoNotStrip
  public abstract void startBleKey(String scene);

  @ReactMethod
  @DoNotStrip
  public abstract void stopBleKey(String scene);

  @ReactMethod
  @DoNotStrip
  public abstract void updateConnect(String deviceId, ReadableMap data);

  @ReactMethod
  @DoNotStrip
  public abstract void storageKeyData(ReadableMap data);
}
