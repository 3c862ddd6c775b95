/*
 * Declares the JavaScript-facing contract of the native login module, and a subclass supplies all
 * three asynchronous methods. Each method reports back through the Promise it receives, so every
 * call must end in exactly one resolve or reject.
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

public abstract class NativeLXLoginBridgeModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * JavaScript looks the module up by this exact string, so renaming it breaks every caller on
   * that side.
   */
  public static final String NAME = "LXLoginBridgeModule";

  public NativeLXLoginBridgeModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
   @CustomMediaErrorMessages
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void authorizeLogin(String appId, ReadableMap authParams, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void checkAutoLoginCapability(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void requestAutoLoginToken(Promise promise);
}
