/*
 * Abstract React Native spec for a digital-key bridge named LXDigitalKeyBridgeModule, covering BLE
 * observers, watch pairing, connection payloads, diagnosis, upgrades and a small key-value store.
 * Payload builders and state getters are synchronous and block the JavaScript thread. Pairing,
 * diagnosis and upgrade calls settle Promises. Observers and sessions follow paired calls:
 * addBLEObserver/removeBLEObserver and startSession/stopSession. startSession and stopSession use
 * a keyId, while removeBLEObserver uses a trackingId.
 */
package com.facebook.fbreact.specs;

import android.os.RemoteException;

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

public abstract class NativeLXDigitalKeyBridgeModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * getName returns this, so JavaScript must ask for exactly this module name.
   */
  public static final String NAME = "LXDigitalKeyBridgeModule";

  public NativeLXDigitalKeyBridgeModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * Takes a map, but removal later goes by trackingId string alone, with no result in either
   * direction.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void addBLEObserver(ReadableMap observerInfo);

  @DoNotStrip
  @ReactMethod
  public abstract void authorizeWatch(ReadableMap watchInfo, Promise promise);

  /**
   * Uses a trackingId like removeBLEObserver, and the Promise reports whether cancellation was
   * done.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void cancelDiagnosis(String trackingId, Promise promise);

  /**
   * Synchronous, so the payload is available to JavaScript immediately.
   */
  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap createConnectionPayload(ReadableMap options);

  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap createPairingPayload(ReadableMap options);

  @DoNotStrip
  @ReactMethod
  public abstract void diagnose(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap getConnectionState(ReadableMap options);

  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap getHostInfo();

  /**
   * Paired with setItem: strings go through getItem/setItem, numbers through
   * getNumberItem/setNumberItem.
   */
  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getItem(ReadableMap options);

  /**
   * The number comes back as double, since that is how JavaScript numbers cross the bridge.
   */
  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract double getNumberItem(ReadableMap options);

  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap getUpgradeState(ReadableMap options);

  /**
   * No Promise, so a JSONException thrown here surfaces as a bridge error instead of a rejection.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void importKeyData(ReadableMap options) throws JSONException;

  @DoNotStrip
  @ReactMethod
  public abstract void openKeepAliveSettings(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void refreshUpgradeState(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void releaseWatch(ReadableMap watchInfo, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void removeBLEObserver(String trackingId);

  @DoNotStrip
  @ReactMethod
  public abstract void sendBLEData(ReadableMap options);

  @DoNotStrip
  @ReactMethod
  public abstract void setItem(ReadableMap options);

  @DoNotStrip
  @ReactMethod
  public abstract void setNumberItem(ReadableMap options);

  @DoNotStrip
  @ReactMethod
  public abstract void startDiagnosis(ReadableMap options, Promise promise);

  /**
   * Fire-and-forget: JavaScript gets no confirmation that the session started.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void startSession(String keyId);

  @DoNotStrip
  @ReactMethod
  public abstract void startUpgrade(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void stopSession(String keyId);

  /**
   * Declares Android's checked RemoteException, which therefore can escape the bridge call. There
   * is no Promise to report it.
   */
  @DoNotStrip
  @ReactMethod
  public abstract void updateConnection(ReadableMap options) throws RemoteException;

  @DoNotStrip
  @ReactMethod
  public abstract void waitForPairing(ReadableMap watchInfo, Promise promise);

  @NonNullValue
  @Override
  public String getName() {
    return NAME;
  }
}
