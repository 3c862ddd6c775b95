/*
 * Declares the contract between JS and the native LXAPPRNModule. A concrete subclass supplies each
 * abstract method, and React Native's bridge sends each JS call to the @ReactMethod of the same
 * Java name. Methods marked isBlockingSynchronousMethod hand their value straight back to JS while
 * the JS thread waits. All the others return void and answer, if at all, through a Promise or
 * Callback passed as the last argument. A Callback can be invoked only once and a Promise settles
 * once, so each call gets at most one answer. JS numbers cross the bridge as double, which is why
 * counts, sizes and positions here are typed double.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import com.facebook.proguard.annotations.DoNotStrip;

/**
 * Spec for the LXAPPRNModule native module (as React Native's codegen writes it): the methods JS calls.
 */
public abstract class NativeLXAPPRNModuleSpec extends ReactContextBaseJavaModule implements
    TurboModule,
    ReactModuleWithSpec {

  /**
   * JS finds the module under this name (NativeModules.LXAPPRNModule); getName returns it, so
   * changing it breaks every JS caller.
   */
  public static final String NAME = "LXAPPRNModule";

  /**
   * ReactContextBaseJavaModule keeps this context, and subclasses reach the current activity and
   * the JS side through it.
   */
  public NativeLXAPPRNModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * Overrides the base class, which has no name of its own; the bridge registers the module under
   * whatever this returns.
   */
  @Override
  public String getName() {
    return NAME;
  }

  /**
   * Asynchronous: the JS options object arrives as a ReadableMap, and the result comes back once
   * through callback.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void album(ReadableMap map, Callback callback);

  /**
   * aliSign and aliZhimaSign both take the order string as one opaque value and answer through the
   * promise that JS awaits.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void aliSign(String orderStr, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void aliZhimaSign(String orderStr, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void checkBluetoothState(Promise p);

  @ReactMethod
  @DoNotStrip
  public abstract void checkPermission(String permission, Promise promise);

  /**
   * closeCurrentWindow and closeNewWindow share the (options map, callback) shape, while
   * closeInNative names the page by pageId and answers through a promise.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void closeCurrentWindow(ReadableMap mapParams, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void closeInNative(String pageId, ReadableMap rnParams, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void closeNewWindow(ReadableMap mapParams, Callback callback);

  /**
   * pageNum arrives as double because JS numbers do, so a JS 2 is 2.0 here; nothing is returned to
   * JS.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void closePrePage(double pageNum);

  /**
   * Returns void and takes no Callback or Promise, so JS cannot learn whether the copy happened.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void copyText(String text);

  /**
   * isFatal is passed through as a real boolean; as with copyText, nothing is reported back.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void crashReport(String contents, boolean isFatal);

  @ReactMethod
  @DoNotStrip
  public abstract void cropPhoto(ReadableMap params, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void deviceInfo(Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void dialogConfirm(ReadableMap params, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void dismissController(ReadableMap mapParams, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void editCropImg(ReadableMap mapParams, Callback callback);

  /**
   * Both values arrive as strings, including enabled, so JS passes its flag as text and the
   * implementation decides how to read it.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void enableBack(String componentName, String enabled);

  @ReactMethod
  @DoNotStrip
  public abstract void getAppDiskUsageStats(Promise promise);

  /**
   * Synchronous: JS receives the String as the call's own return value, and its thread is held
   * until this returns.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getBrand();

  /**
   * url64 and cacheKey are passed as given together with the params map; the promise carries the
   * outcome.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void getCacheImage(String url64, String cacheKey, ReadableMap params, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getClipboardText(Callback callback);

  /**
   * Synchronous lookup by keypath; the String is returned inline, with no await on the JS side.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getConfig(String keypath);

  @ReactMethod
  @DoNotStrip
  public abstract void getConversation(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getDeviceOrientation(Callback callback);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getDisplayLanguage();

  @ReactMethod
  @DoNotStrip
  public abstract void getImageInfoWithImageData(String imageData, Callback callback);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getModel();

  /**
   * Returned as double since JS numbers are doubles, so a count of 3 reaches JS as the number 3.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract double getNoReadNumber();

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getRecordVoicePath();

  @ReactMethod
  @DoNotStrip
  public abstract void getSandBoxFile(String fileUrl, Promise promise);

  /**
   * The screen and status-bar sizes that follow return synchronously as double, so JS can read
   * them inline during layout code.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract double getScreenHeight();

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract double getScreenHeightWithStatusBar();

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract double getScreenWidth();

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract double getStatusBarHeight();

  /**
   * The WritableMap reaches JS as a plain object; a WritableMap can cross the bridge only once, so
   * one instance cannot be returned twice.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap getTopPageInfo();

  /**
   * params and extra are strings, so structured data is serialised by JS before the call; mustAuth
   * is a real boolean.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void goReactPage(String componentName, boolean mustAuth, String params, String extra);

  @ReactMethod
  @DoNotStrip
  public abstract void handleQrCode(String qrCode, String rnTag, Promise promise);

  /**
   * Synchronous boolean answer with appLink as the only input.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract boolean isInstallApp(String appLink);

  @ReactMethod
  @DoNotStrip
  public abstract void isNotificationEnabled(Promise p);

  @ReactMethod
  @DoNotStrip
  public abstract void logError(String tag, String msg);

  @ReactMethod
  @DoNotStrip
  public abstract void logInfo(String tag, String msg);

  /**
   * Synchronous: the resulting String is returned directly, and useBase64 is passed through
   * unchanged.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String lx_aesEncryption(String value, boolean useBase64);

  @ReactMethod
  @DoNotStrip
  public abstract void makeCall(String phoneNumber);

  @ReactMethod
  @DoNotStrip
  public abstract void messageConfirm(ReadableMap params, Callback callback);

  /**
   * monitorDeviceProximity and stopMonitorDeviceProximity form a start/stop pair with no return
   * value and no Callback.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void monitorDeviceProximity();

  /**
   * Returns its state as a double code that JS reads inline.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract double networkState();

  @ReactMethod
  @DoNotStrip
  public abstract void notifyRnRefresh(String url);

  @ReactMethod
  @DoNotStrip
  public abstract void openBluetooth(Promise p);

  @ReactMethod
  @DoNotStrip
  public abstract void openExternal(String url);

  @ReactMethod
  @DoNotStrip
  public abstract void openNotificationSetting(String mapParams);

  @ReactMethod
  @DoNotStrip
  public abstract void openPermissionSettingsPage();

  @ReactMethod
  @DoNotStrip
  public abstract void pageDataLoaded();

  /**
   * The player controls (startPlayer, pausePlayer, resumePlayer, seekToPlayer, stopPlayer) each
   * settle their own promise; seekToPlayer's position p arrives as double.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void pausePlayer(Promise p);

  /**
   * The recorder controls follow the same pattern: startRecorder takes p, p1 and p2, then pause,
   * resume and stop each settle a promise.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void pauseRecorder(Promise p);

  /**
   * Takes four values and returns no result; hasImage is a boolean and the rest are strings.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void prefetchUrl(String requestType, String fileUrl, boolean hasImage, String requestUrl);

  @ReactMethod
  @DoNotStrip
  public abstract void pushLocalMessage(ReadableMap message);

  @ReactMethod
  @DoNotStrip
  public abstract void removeRecordBackListener(Promise p);

  @ReactMethod
  @DoNotStrip
  public abstract void requestPermission(String permission, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void resumePlayer(Promise p);

  @ReactMethod
  @DoNotStrip
  public abstract void resumeRecorder(Promise p);

  /**
   * routeInNative, routeToNative and the two void routing variants all take a url string; only the
   * first two report back, through promise c.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void routeInNative(String url, ReadableMap params, Promise c);

  @ReactMethod
  @DoNotStrip
  public abstract void routePlanSearch(ReadableMap mapParams, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void routeToChatPage(String mapParams);

  @ReactMethod
  @DoNotStrip
  public abstract void routeToNative(String url, Promise c);

  @ReactMethod
  @DoNotStrip
  public abstract void routeToNativeUseReplace(String url);

  @ReactMethod
  @DoNotStrip
  public abstract void routeToNativeWithEnvironment(String url);

  @ReactMethod
  @DoNotStrip
  public abstract void saveRealName(String realName);

  /**
   * searchPOI (map and callback) and searchPoi (string and promise) differ only in letter case;
   * the bridge matches method names exactly, so JS has to use the right spelling.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void searchPOI(ReadableMap mapParams, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void searchPoi(String p, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void searchRoute(ReadableMap mapParams, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void seekToPlayer(double p, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void sendLocationMessage(ReadableMap mapParams);

  @ReactMethod
  @DoNotStrip
  public abstract void sendNativeMessage(ReadableMap mapParams, Callback callback);

  /**
   * Synchronous boolean with no input.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract boolean serviceChat();

  @ReactMethod
  @DoNotStrip
  public abstract void setLanguage(String localeCode);

  @ReactMethod
  @DoNotStrip
  public abstract void setOrientation(String componentName, String oriType);

  @ReactMethod
  @DoNotStrip
  public abstract void setStatusBarMode(String color);

  @ReactMethod
  @DoNotStrip
  public abstract void setStatusBarStyle(String componentName, String style);

  /**
   * setSubscriptionDuration and setVolume take p as double and confirm through the promise.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void setSubscriptionDuration(double p, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void setVolume(double p, Promise promise);

  /**
   * The share payload arrives as one string rather than a map, and the callback answers once.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void share(String json, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void showBottomSafeArea(String componentName, boolean isShow);

  @ReactMethod
  @DoNotStrip
  public abstract void showErrorTips(String message);

  @ReactMethod
  @DoNotStrip
  public abstract void startPlayer(String p, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void startRecorder(String p, String p1, boolean p2, Promise promise);

  /**
   * As with the other map-and-callback methods here, the callback is the only way JS hears back.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void statistics(ReadableMap mapParams, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void stopMonitorDeviceProximity();

  @ReactMethod
  @DoNotStrip
  public abstract void stopPlayer(Promise p);

  @ReactMethod
  @DoNotStrip
  public abstract void stopRecorder(Promise p);
}
