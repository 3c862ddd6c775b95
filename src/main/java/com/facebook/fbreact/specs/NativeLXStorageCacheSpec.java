/*
 * Declares the abstract bridge contract for the LXStorageCacheModule native module, a key-value
 * store. Every method is asynchronous and reports back through a Callback. Single-key and
 * multi-key forms are offered for reading, writing and removing, and one method clears every item.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import com.facebook.proguard.annotations.DoNotStrip;

import annotations.LogTrace;

/**
 * Spec for the LXStorageCacheModule native module.
 */
public abstract class NativeLXStorageCacheSpec extends ReactContextBaseJavaModule implements
    TurboModule,
    ReactModuleWithSpec {

  /**
   * JavaScript locates the module by this exact string.
   */
  public static final String NAME = "LXStorageCacheModule";

  public NativeLXStorageCacheSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @LogTrace
  public String getName() {
    return NAME;
  }

  /**
   * Values travel as Strings in both directions, and the callback delivers the result.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void getItemWithKey(String key, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void getItemsWithKeys(ReadableArray array, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void setItem(String key, String obj, Callback callback);

  /**
   * Keys and values arrive as two separate arrays. This contract does not match them up by
   * position or check their lengths; the implementation must do that.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void setItems(ReadableArray keys, ReadableArray objs, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void removeItemWithKey(String key, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void removeItemsWithKeys(ReadableArray keys, Callback callback);

  /**
   * This takes no key and affects every stored item, reporting completion through the callback.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void clearAllItems(Callback callback);
}
