/*
 * Declares the JS contract of the module registered as LXUtilRNModule. That registered name
 * differs from the class name, and JS has to use the registered one. The bridge sends each JS call
 * to the abstract method of the same Java name. Only featureEnabled is synchronous and returns its
 * boolean directly; the others return void and answer through a Callback or Promise, if they
 * answer at all. The location calls come in pairs, such as startUpdatingLocation and
 * stopUpdatingLocation.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import com.facebook.proguard.annotations.DoNotStrip;

/**
 * Spec for the LXUtilRNModule native module (as React Native's codegen writes it): the methods JS calls.
 */
public abstract class NativeLXUtilsRNModuleSpec extends ReactContextBaseJavaModule implements
    TurboModule,
    ReactModuleWithSpec {

  /**
   * JS reaches the module as NativeModules.LXUtilRNModule, without the s that the class name has.
   */
  public static final String NAME = "LXUtilRNModule";

  public NativeLXUtilsRNModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * Takes a ReadableArray, so JS passes an array here rather than an object.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void LXCustomDialog(ReadableArray params, Callback callback);

  /**
   * The parameters arrive as one string, and the callback carries the result back once.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void LXDatetimePickerSelect(String params, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void authorizationStatus(Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void callbackToNative(String params);

  /**
   * Two booleans from JS steer the check, and the callback answers once.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void checkLocation(boolean openLocation, boolean gps3DLocation, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void checkLocationPermission(Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void createShortUrl(String deepLink, Callback callback);

  /**
   * Synchronous: JS gets the boolean for key inline.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract boolean featureEnabled(String key);

  @ReactMethod
  @DoNotStrip
  public abstract void generateQRCodeImage(ReadableMap map, Callback callback);

  /**
   * getLocation and getLocationV2 both answer through a promise; V2 adds three boolean options.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void getLocation(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getLocationV2(boolean isCompliance, boolean useSystemLocation, boolean showSettingAlert, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void goToLocation(ReadableMap map, Callback mCallback);

  @ReactMethod
  @DoNotStrip
  public abstract void goToSearchCircle(ReadableMap map, Callback mCircleCallback);

  @ReactMethod
  @DoNotStrip
  public abstract void isAuthorizationOpening(Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void locationServicesEnabled(Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void measureText(ReadableMap map, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void openSelectCity(ReadableMap map, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void payService(ReadableMap map, Callback callback);

  /**
   * file is a string, and the promise settles once with the outcome.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void readFile(String file, Promise promise);

  /**
   * Takes no arguments and sends no reply.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void requestWhenInUseAuthorization();

  @ReactMethod
  @DoNotStrip
  public abstract void rsa256Sign(String content, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void selectCar(String selectedVin, Callback mSelectCarCallback);

  @ReactMethod
  @DoNotStrip
  public abstract void selectCertificateType(ReadableMap params, Callback callback);

  /**
   * selectFeedbackDate and selectFeedbackDateV2 take different shapes: a string and a callback, or
   * a map and a promise.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void selectFeedbackDate(String params, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void selectFeedbackDateV2(ReadableMap map, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void selectProvince(Callback mProvinceSelectCallBack);

  /**
   * One-way call with no callback.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void shareLongImage(String params);

  @ReactMethod
  @DoNotStrip
  public abstract void showDatePicker(ReadableMap map, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void showDatePickerWithInfo(ReadableMap map, Callback callback);

  /**
   * startUpdatingLocation and stopUpdatingLocation return nothing, and each call only triggers
   * work.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void startUpdatingLocation();

  @ReactMethod
  @DoNotStrip
  public abstract void stopUpdatingLocation();
}
