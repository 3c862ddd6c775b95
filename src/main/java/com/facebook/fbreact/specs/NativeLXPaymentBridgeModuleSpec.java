/*
 * Declares the native payment contract for JavaScript: checkout, signing and two further signing
 * calls that take a raw string, each settling a Promise in a subclass.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import org.json.JSONException;

import annotations.CustomMediaErrorMessages;

import com.facebook.proguard.annotations.DoNotStrip;

public abstract class NativeLXPaymentBridgeModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "LXPaymentBridgeModule";

  public NativeLXPaymentBridgeModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
   @CustomMediaErrorMessages
  public String getName() {
    return NAME;
  }

  /**
   * Declared to throw JSONException, so an implementation may let a parse failure escape instead
   * of rejecting the Promise. Java code that calls it directly must catch that exception.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void paymentCheckout(String orderString, ReadableMap params, Promise promise)
      throws JSONException;

  @ReactMethod
  @DoNotStrip
  public abstract void paymentSign(String raw, ReadableMap params, Promise promise)
      throws JSONException;

  /**
   * Takes only a string and a Promise, with no params map, so any extra input has to be carried
   * inside orderInfo itself.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void aliSign(String orderInfo, Promise promise) throws JSONException;

  @ReactMethod
  @DoNotStrip
  public abstract void aliZhimaSign(String raw, Promise promise) throws JSONException;
}
