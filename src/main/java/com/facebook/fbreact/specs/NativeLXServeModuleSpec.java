/*
 * Declares the abstract bridge contract for the LXServeModule native module. It has two
 * asynchronous void methods that take no arguments and send nothing back to JavaScript.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import com.facebook.proguard.annotations.DoNotStrip;

import annotations.LogTrace;

/**
 * Spec for the LXServeModule native module.
 */
public abstract class NativeLXServeModuleSpec extends ReactContextBaseJavaModule implements
    TurboModule,
    ReactModuleWithSpec {

  /**
   * JavaScript finds the module by this string.
   */
  public static final String NAME = "LXServeModule";

  public NativeLXServeModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @LogTrace
  public String getName() {
    return NAME;
  }

  /**
   * Neither method here has a Promise or Callback, so JavaScript receives no result from them
   * directly.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void getMessage();

  @ReactMethod
  @DoNotStrip
  public abstract void notifyServeMapRefresh();
}
