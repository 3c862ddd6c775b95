/*
 * Declares the native media contract for JavaScript: QR encoding and decoding, camera launch, and
 * image and video operations, all left abstract for a subclass. Every method is asynchronous and
 * takes its arguments as a ReadableMap built on the JavaScript side. Each must settle the given
 * Promise exactly once.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import annotations.CustomMediaErrorMessages;

import com.facebook.proguard.annotations.DoNotStrip;

public abstract class NativeLXMediaBridgeModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "LXMediaBridgeModule";

  public NativeLXMediaBridgeModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
   @CustomMediaErrorMessages
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void encodeQRCode(ReadableMap data, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void decodeQRCode(ReadableMap data, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void launchCameraAsync(ReadableMap options, Promise promise);

  /**
   * Takes no options, so any result it reports must come from state the implementation keeps
   * between calls, not from its arguments.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void getPendingResultAsync(Promise promise);

  /**
   * A ReadableMap holds only the keys JavaScript actually sent, so implementations of these
   * option-based methods should check for a key with hasKey before reading it.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void getImageInfo(ReadableMap options, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void saveImage(ReadableMap options, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void cropImage(ReadableMap options, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getImageContent(ReadableMap options, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void saveVideo(ReadableMap options, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void trimVideo(ReadableMap options, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getVideoFrame(ReadableMap options, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void compressImage(ReadableMap options, Promise promise);
}
