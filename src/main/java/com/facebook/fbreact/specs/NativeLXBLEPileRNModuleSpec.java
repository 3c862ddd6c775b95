/*
 * Declares the JS contract of the LXBLEPileRNModule: each abstract method is one JS call, sent to
 * it by Java name through React Native's bridge. Every method returns void and takes no Callback
 * or Promise, so nothing comes back through the call itself. The start and stop methods come in
 * pairs, and registerBlueListener pairs with unRegisterBlue.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import com.facebook.proguard.annotations.DoNotStrip;

/**
 * Spec for the LXBLEPileRNModule native module (as React Native's codegen writes it): the methods JS calls.
 */
public abstract class NativeLXBLEPileRNModuleSpec extends ReactContextBaseJavaModule implements
    TurboModule,
    ReactModuleWithSpec {

  /**
   * JS finds the module under this name, and getName returns it.
   */
  public static final String NAME = "LXBLEPileRNModule";

  public NativeLXBLEPileRNModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void registerBlueListener();

  @ReactMethod
  @DoNotStrip
  public abstract void sendGetSystemInfo();

  /**
   * setPileSetting, startCharge and startPile receive the JS object as a ReadableMap, and the
   * implementation reads it.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void setPileSetting(ReadableMap objectMap);

  @ReactMethod
  @DoNotStrip
  public abstract void startCharge(ReadableMap objectMap);

  @ReactMethod
  @DoNotStrip
  public abstract void startPile(ReadableMap objectMap);

  @ReactMethod
  @DoNotStrip
  public abstract void stopCharge();

  @ReactMethod
  @DoNotStrip
  public abstract void stopPile();

  @ReactMethod
  @DoNotStrip
  public abstract void unRegisterBlue();
}
