/*
 * Abstract React Native module spec that fixes the account bridge contract JavaScript sees under
 * LXAccountBridgeModule; subclasses implement every method. Methods flagged
 * isBlockingSynchronousMethod run on the JavaScript thread, block it, and hand their return value
 * straight back. The rest are asynchronous: they settle a Promise or return nothing. Token,
 * user-data and login/logout calls all share this one module instance.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import org.json.JSONException;

import nullness.NonNullValue;

import com.facebook.proguard.annotations.DoNotStrip;

public abstract class NativeLXAccountBridgeModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * getName returns this value, and React Native registers the module under it, so a rename must
   * match the JavaScript side.
   */
  public static final String NAME = "LXAccountBridgeModule";

  public NativeLXAccountBridgeModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String audienceForURL(String urlString);

  @DoNotStrip
  @ReactMethod
  public abstract void cacheUserData(ReadableMap userData, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void clearAccountData(ReadableMap dataKey, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void getAuthTokenWithAudience(String audience, Promise promise);

  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap getAccountInfo();

  @DoNotStrip
  @ReactMethod
  public abstract void getAuthUser(Promise promise);

  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String loginClientId();

  /**
   * There is no Promise, so JavaScript cannot learn whether the notification was handled.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void notifySessionInvalid(ReadableMap message);

  /**
   * The declared JSONException lets an implementation throw instead of rejecting the promise.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void removeAuthTokenWithAudience(String audience, Promise promise) throws JSONException;

  @DoNotStrip
  @ReactMethod
  public abstract void saveAccountData(ReadableMap userData, Promise promise);

  /**
   * The boolean goes straight back to the synchronous JavaScript call.
   */
  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean setApiGatewayToken(String token);

  @DoNotStrip
  @ReactMethod
  public abstract void startLoginFlow(Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void startLogoutFlow(Promise promise);

  @NonNullValue
  @Override
  public String getName() {
    return NAME;
  }
}
