/*
 * Declares the JS contract of LXVehicleRNModule. A concrete subclass implements each abstract
 * method, and the bridge sends each JS call to the method of the same Java name. Methods marked
 * isBlockingSynchronousMethod return a String, boolean or double straight to JS. The rest return
 * void and answer through a Callback or Promise, or not at all. Numeric inputs such as type and
 * isOn arrive as double.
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
 * Spec for the LXVehicleRNModule native module (as React Native's codegen writes it): the methods JS calls.
 */
public abstract class NativeLXVehicleRNModuleSpec extends ReactContextBaseJavaModule implements
    TurboModule,
    ReactModuleWithSpec {

  /**
   * JS finds the module under this name, and getName returns it.
   */
  public static final String NAME = "LXVehicleRNModule";

  public NativeLXVehicleRNModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void cacheVehicleInfoToNav(String vin, String modelId, String materialCode);

  /**
   * Synchronous boolean keyed by modelId.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract boolean getCarTypeWithModelId(String modelId);

  @ReactMethod
  @DoNotStrip
  public abstract void getCurrentSelectedCarInfo(Promise promise);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getMigrationInfo(String vin);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getMigrationVehicleCache();

  /**
   * type arrives as double, so a JS 1 reaches this method as 1.0.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getSurroundCamPlayer(double type);

  /**
   * Returned as double, so JS gets a plain number.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract double getUserIdentityWithVin(String vin);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getVehicleConfig(String modelID);

  @ReactMethod
  @DoNotStrip
  public abstract void getVehicleImage(String fieldName, Callback callback);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getVehicleState(String key);

  /**
   * Takes a JS array of video objects and a numeric type; the promise settles once with the
   * result.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void getVideoCoverListPromise(ReadableArray videoObjArr, double type, Promise promise);

  /**
   * Takes three id strings, a builtInfo map and onComplete, and onComplete can be invoked only
   * once.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void initVehicle(String vin, String modelId, String materialCode, ReadableMap builtInfo, Callback onComplete);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract boolean is24HourFormat();

  @ReactMethod
  @DoNotStrip
  public abstract void openSettingsPage();

  @ReactMethod
  @DoNotStrip
  public abstract void putVehicleCache(ReadableMap map);

  @ReactMethod
  @DoNotStrip
  public abstract void releaseWatchBle();

  @ReactMethod
  @DoNotStrip
  public abstract void reloadVehicleState(ReadableMap param);

  @ReactMethod
  @DoNotStrip
  public abstract void sendVehicleJob(ReadableMap map);

  /**
   * Synchronous: the boolean is returned to JS straight away.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract boolean setHeadToken(String token);

  /**
   * isOn is a double rather than a boolean, so JS passes a number such as 0 or 1.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void setScreenOn(double isOn);

  @ReactMethod
  @DoNotStrip
  public abstract void setVehicleVss(ReadableMap map);

  @ReactMethod
  @DoNotStrip
  public abstract void showCarList(String content, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void storageVehicleInfo(ReadableMap map);

  @ReactMethod
  @DoNotStrip
  public abstract void submitFeedBack(ReadableMap map);

  @ReactMethod
  @DoNotStrip
  public abstract void syncVehicleAbility(ReadableMap map);

  /**
   * Takes an array, so several entries can be passed in one call.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void unSubscribeVehicle(ReadableArray list);

  @ReactMethod
  @DoNotStrip
  public abstract void updateDisplayMode(boolean isDark);

  @ReactMethod
  @DoNotStrip
  public abstract void vehicleAbility(ReadableMap map, Callback callback);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract boolean vehicleIsOnline();

  @ReactMethod
  @DoNotStrip
  public abstract void vehicleJob(ReadableMap map, Callback callback);

  /**
   * The parameter named arr is a ReadableMap, so JS passes an object here, not an array.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void vehicleRefresh(ReadableMap arr, Callback callback);

  /**
   * Synchronous: returns the String for params inline.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String vehicleVss(ReadableMap params);

  @ReactMethod
  @DoNotStrip
  public abstract void wakeupVehicle(Callback callback);

  /**
   * Takes four strings and the promise; macAddress, sn, cek and bleName are passed through as
   * given.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void watchAuthorize(String macAddress, String sn, String cek, String bleName, Promise promise);
}
