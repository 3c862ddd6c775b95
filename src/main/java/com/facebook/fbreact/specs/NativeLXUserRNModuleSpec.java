/*
 * Declares the abstract bridge contract for the LXUserRNModule native module. Every method is
 * asynchronous. Apart from tokenInvalid, each settles a Promise that it receives as its last
 * parameter.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import com.facebook.proguard.annotations.DoNotStrip;

import annotations.LogTrace;

/**
 * Spec for the LXUserRNModule native module.
 */
public abstract class NativeLXUserRNModuleSpec extends ReactContextBaseJavaModule implements
    TurboModule,
    ReactModuleWithSpec {

  public static final String NAME = "LXUserRNModule";

  public NativeLXUserRNModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @LogTrace
  public String getName() {
    return NAME;
  }

  /**
   * filterTime arrives as double because it is a JavaScript number. This is the only method here
   * with no Promise, so its caller gets no reply.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void tokenInvalid(double filterTime, String filterMsg);

  @ReactMethod
  @DoNotStrip
  public abstract void logout(Promise resolver);

  /**
   * All three strings are passed through as given, and the outcome settles the resolver Promise
   * exactly once.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void getSafeTokenByBiometric(String scene, String promptStr, String encryptTokenKey, Promise resolver);

  @ReactMethod
  @DoNotStrip
  public abstract void getSettingInfo(Promise resolver);

  @ReactMethod
  @DoNotStrip
  public abstract void clearCache(Promise resolver);
}
