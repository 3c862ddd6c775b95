/*
 * Declares the abstract bridge contract for the general-purpose LXNativeRNModule native module.
 * Synchronous methods return values directly to the waiting JavaScript caller: a network status as
 * double, a network-connected flag, domain strings and key-based lookups. The other methods are
 * asynchronous. They return void and reply through a Promise or a Callback, or not at all. Three
 * request variants take the URL, method and body in different orders and shapes, and each settles
 * a Promise named resultCall.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import com.facebook.proguard.annotations.DoNotStrip;

import annotations.LogTrace;
import nullness.MaybeNull;

/**
 * Spec for the LXNativeRNModule native module.
 */
public abstract class NativeLXRNModuleSpec extends ReactContextBaseJavaModule implements
    TurboModule,
    ReactModuleWithSpec {

  /**
   * The exposed name is "LXNativeRNModule", which differs from the class name, and JavaScript must
   * use this string.
   */
  public static final String NAME = "LXNativeRNModule";

  public NativeLXRNModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @LogTrace
  public String getName() {
    return NAME;
  }

  /**
   * A status returned to JavaScript has to be a number, so it is typed double.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract double checkNetworkStatus();

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract boolean isNetworkConnected();

  @ReactMethod
  @DoNotStrip
  public abstract void addWaterMarker();

  @ReactMethod
  @DoNotStrip
  public abstract void requestPure(String url, String method, ReadableMap headerObj, String bodyObj, @MaybeNull ReadableMap otherArgs, boolean encrypt, boolean needCache, Promise resultCall);

  @ReactMethod
  @DoNotStrip
  public abstract void requestV2(String url, String method, ReadableMap mapObj, String bodyObj, @MaybeNull ReadableMap otherArgs, boolean encrypt, boolean needCache, Promise resultCall);

  @ReactMethod
  @DoNotStrip
  public abstract void requestUnsupportedVersionV2(String method, String url, String bodyObj);

  /**
   * Unlike the two variants above, this one takes method before url and a ReadableMap instead of a
   * String body.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void request(String method, String url, ReadableMap dataObj, boolean encrypt, boolean needCache, Promise resultCall);

  @ReactMethod
  @DoNotStrip
  public abstract void requestUnsupportedVersion(String taskId);

  @ReactMethod
  @DoNotStrip
  public abstract void getUploadFailure(String taskId);

  @ReactMethod
  @DoNotStrip
  public abstract void cancelRequest(String api);

  @ReactMethod
  @DoNotStrip
  public abstract void uploadAudio(String taskId, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void uploadImage(ReadableMap args, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void makeCall(String type, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void networkProb(Promise resp);

  @ReactMethod
  @DoNotStrip
  public abstract void picPreview(ReadableMap urls, Callback completion);

  @ReactMethod
  @DoNotStrip
  public abstract void killApp();

  /**
   * The interval arrives as double because it is a JavaScript number. Its unit is not fixed by
   * this contract.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void startVibrate(double timeInterval);

  @ReactMethod
  @DoNotStrip
  public abstract void openCitySelectView(ReadableMap args, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void openPdf(ReadableMap url);

  @ReactMethod
  @DoNotStrip
  public abstract void popWeb(ReadableMap event);

  /**
   * This getter and pmsDomain, getDefault and getEnvironmentConfig all block the JavaScript thread
   * until they return a String.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String wwwDomain();

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String pmsDomain();

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getDefault(String key);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getEnvironmentConfig(String key);

  /**
   * Writes are asynchronous while getDefault is synchronous. Nothing in this contract orders a
   * write before a later read.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void setDefault(String key, String value);

  @ReactMethod
  @DoNotStrip
  public abstract void openMapWithWGS(ReadableMap data);

  /**
   * noEffectHeight and todayStr are passed as Strings, and the selection comes back through the
   * callback.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void showPickView(ReadableArray headerItems, ReadableArray pickData, String noEffectHeight, String todayStr, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void evvaRexOpenMap(ReadableMap data);

  @ReactMethod
  @DoNotStrip
  public abstract void emitEvent(String topic, ReadableMap data);

  @ReactMethod
  @DoNotStrip
  public abstract void callaLiaLogin(String request, Promise callback);

  @ReactMethod
  @DoNotStrip
  public abstract void saveVideo(String url, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void showToast(String msg);

  @ReactMethod
  @DoNotStrip
  public abstract void callaLiaCertification(String request, Promise callback);

  @ReactMethod
  @DoNotStrip
  public abstract void savePhotos(ReadableArray images, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void showProvinceChoosenView(String provinceId, Callback callback);

  /**
   * requestServiceType is a JavaScript number and so arrives as double. The two restriction maps
   * are passed through unchanged.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void startVehicleControl(String vim, double requestServiceType, ReadableMap firstRestriction, ReadableMap secondRestriction, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void cropImage(ReadableMap params, Promise callback);

  /**
   * delay is a JavaScript number and arrives as double.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void showWithCustomStyle(String message, double delay);

  @ReactMethod
  @DoNotStrip
  public abstract void log(String logInfo, String status);

  @ReactMethod
  @DoNotStrip
  public abstract void showWithCustomConfig(String config, ReadableMap callback);
}
