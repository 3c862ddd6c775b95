/*
 * Declares the native permission and biometric contract for JavaScript, implemented by a subclass.
 * Access checks and biometric type lookup are synchronous, while access requests and biometric
 * authentication are asynchronous.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import annotations.CustomMediaErrorMessages;

import com.facebook.proguard.annotations.DoNotStrip;

public abstract class NativeLXPermissionBridgeModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "LXPermissionBridgeModule";

  public NativeLXPermissionBridgeModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
   @CustomMediaErrorMessages
  public String getName() {
    return NAME;
  }

  /**
   * Because it is blocking synchronous, it can only report the current access state. Anything that
   * needs user interaction goes through requestAccess, which settles a Promise later.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap checkAccess(ReadableMap mixnameParas);

  @ReactMethod
  @DoNotStrip
  public abstract void requestAccess(ReadableMap permission, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void authenticateBiometric(ReadableMap options, Promise promise);

  /**
   * Hands the type back to JavaScript directly as a String, with no Promise involved.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getBiometricType();
}
