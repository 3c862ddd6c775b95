/*
 * Declares the JavaScript-facing contract of the LXCommunityRNModule native module as an abstract
 * React Native base class. A concrete subclass supplies every method, and the bridge exposes them
 * to JavaScript under NAME. Methods marked isBlockingSynchronousMethod run while the JavaScript
 * caller waits and hand their String result straight back. The void methods return nothing and can
 * answer only through the Callback they receive.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import com.facebook.proguard.annotations.DoNotStrip;

import annotations.LogTrace;

/**
 * Spec for the LXCommunityRNModule native module.
 */
public abstract class NativeLXCommunityRNModuleSpec extends ReactContextBaseJavaModule implements
    TurboModule,
    ReactModuleWithSpec {

  /**
   * JavaScript looks the module up by this exact string, so renaming it breaks every caller on
   * that side.
   */
  public static final String NAME = "LXCommunityRNModule";

  public NativeLXCommunityRNModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @LogTrace
  public String getName() {
    return NAME;
  }

  /**
   * Like communityArticlePublish and doPost, this signature both returns a String synchronously
   * and accepts a Callback. The String comes back immediately, and the implementation decides
   * whether and when the callback fires.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String backToNative(ReadableMap data, Callback callback);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getCacheLocationInfo();

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getDraftData(String types);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getPageIsActive(String token);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getUGCTashData(boolean isImage);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getUGCUploadTashData();

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String isNikeNameNull();

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String communityArticlePublish(ReadableMap data, Callback callback);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String doPost(ReadableMap data, Callback callback);

  /**
   * Unlike doPost, this variant is asynchronous, so its only way to report a result is the
   * callback.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void doPostKoubei(ReadableMap data, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void removeUploadTaskUnFile();

  @ReactMethod
  @DoNotStrip
  public abstract void rootViewRequestLayout();

  /**
   * Draft data is passed as two plain strings, types and data. The synchronous getDraftData reads
   * by the same types string.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void saveDraftData(String types, String data);

  @ReactMethod
  @DoNotStrip
  public abstract void saveDraftKoubei(ReadableMap data, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void saveLocal(ReadableMap data, Callback callback);
}
