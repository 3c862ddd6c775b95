/*
 * Declares the native networking contract for JavaScript: requests, file transfer, auxiliary
 * account login and authorization, URL shortening, payload encryption, diagnostics and header
 * retrieval, all implemented by a subclass. Asynchronous methods settle a Promise.
 * encryptApiGatewayPayload, getNetworkInfo and getAudience are blocking synchronous calls whose
 * return value goes straight back to JavaScript.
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

public abstract class NativeLXNetworkBridgeModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "LXNetworkBridgeModule";

  public NativeLXNetworkBridgeModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
   @CustomMediaErrorMessages
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void fetch(ReadableMap multipleSignResultParams, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void downloadFile(ReadableMap task, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void uploadFile(ReadableMap task, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void loginCallaLiaAuxiliaryAccount(ReadableMap loginParas, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void authorizeCallaLiaAuxiliaryAccount(ReadableMap mixnameParas, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void shortenURL(ReadableMap params, Promise promise);

  /**
   * Runs on the JavaScript thread and blocks it until the string is returned, so every caller pays
   * the cost of the encryption synchronously.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String encryptApiGatewayPayload(String payload, boolean isGateway);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap getNetworkInfo();

  /**
   * Takes neither a Promise nor a Callback, so JavaScript gets no result or error back from a
   * cancel request.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void cancel(ReadableMap options);

  @ReactMethod
  @DoNotStrip
  public abstract void getHeaders(ReadableMap options, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void diagnose(ReadableMap options, Promise promise);

  /**
   * Returns its String synchronously, and a null return reaches JavaScript as null.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getAudience(String url);
}
