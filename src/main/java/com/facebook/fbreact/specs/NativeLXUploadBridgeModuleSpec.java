/*
 * Declares the native upload contract for JavaScript, implemented by a subclass: an image upload
 * that takes a map and an audio upload that takes a file path.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import annotations.CustomMediaErrorMessages;

import com.facebook.proguard.annotations.DoNotStrip;

public abstract class NativeLXUploadBridgeModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "LXUploadBridgeModule";

  public NativeLXUploadBridgeModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
   @CustomMediaErrorMessages
  public String getName() {
    return NAME;
  }

  /**
   * Both uploads report through a Callback instead of a Promise. A React Native callback may be
   * invoked at most once, so it cannot carry repeated progress updates.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void uploadImage(ReadableMap data, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void uploadAudio(String path, Callback callback);
}
