/*
 * Abstract React Native spec for the user-agreement bridge, exposed as LXAgreementRNModule. Every
 * method is asynchronous and settles a Promise.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import nullness.NonNullValue;

import com.facebook.proguard.annotations.DoNotStrip;

public abstract class NativeLXAgreementRNModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "LXAgreementRNModule";

  public NativeLXAgreementRNModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * JavaScript booleans and strings arrive unchanged; hasUpgrade is the only argument separating
   * this call from completeUserAgreement.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void completeAgreementUpgradeResult(boolean ifCompleted, String version,
                                                      boolean hasUpgrade, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void completeUserAgreement(boolean ifCompleted, String version,
                                             Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void getLocalAgreementVersion(Promise promise);

  /**
   * Takes no input and reports back only through the promise.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void initAppKeysuite(Promise promise);

  @NonNullValue
  @Override
  public String getName() {
    return NAME;
  }
}
