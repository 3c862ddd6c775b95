/*
 * Abstract React Native spec for a community bridge named LXCommunityBridgeModule. Unlike the
 * other specs, it reports results through a Callback instead of a Promise. Some methods both
 * return a String synchronously and accept a Callback. A React Native Callback may be invoked at
 * most once.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import nullness.NonNullValue;

import com.facebook.proguard.annotations.DoNotStrip;

public abstract class NativeLXCommunityBridgeModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "LXCommunityBridgeModule";

  public NativeLXCommunityBridgeModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @DoNotStrip
  @ReactMethod
  public abstract void backToNative(ReadableMap params, Callback callback);

  /**
   * Blocks the JavaScript thread to return a String while also holding a Callback for a later
   * result.
   */
  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String communityArticlePublish(ReadableMap params, Callback callback);

  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String doPost(ReadableMap params, Callback callback);

  @DoNotStrip
  @ReactMethod
  public abstract void doPostKoubei(ReadableMap params, Callback callback);

  /**
   * Synchronous getters take no arguments and return plain strings.
   */
  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getCacheLocationInfo();

  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getUGCUploadTashData();

  /**
   * No arguments and no result channel, so JavaScript cannot tell when removal finishes.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void removeUploadTaskUnFile();

  @DoNotStrip
  @ReactMethod
  public abstract void saveLocal(ReadableMap params, Callback callback);

  @NonNullValue
  @Override
  public String getName() {
    return NAME;
  }
}
