/*
 * Declares the native sharing contract for JavaScript, implemented by a subclass. It covers
 * sharing from a JSON string or from a map, launching a WeChat mini program, and a synchronous
 * check of whether an app is installed.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import org.json.JSONException;

import annotations.CustomMediaErrorMessages;

import com.facebook.proguard.annotations.DoNotStrip;

public abstract class NativeLXShareBridgeModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "LXShareBridgeModule";

  public NativeLXShareBridgeModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
   @CustomMediaErrorMessages
  public String getName() {
    return NAME;
  }

  /**
   * shareOptions arrives as a String rather than a map, and the JSONException in the signature
   * lets parse failures escape. The result goes through a Callback that can be invoked once.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void share(String shareOptions, Callback callback) throws JSONException;

  @ReactMethod
  @DoNotStrip
  public abstract void shareWithOptions(ReadableMap shareOptions, Promise promise)
      throws JSONException;

  @ReactMethod
  @DoNotStrip
  public abstract void launchWeChatMiniProgram(String userName, String path, Promise promise);

  /**
   * The boolean is returned synchronously to JavaScript, and params is a plain String, not a map.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract boolean isInstallApp(String params);
}
