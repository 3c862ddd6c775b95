/*
 * Declares the native wallet pass and key contract for JavaScript, implemented by a subclass. It
 * covers pass eligibility and adding, device id lookup, CSR creation, sharing attestation,
 * certificate validation and hardware information. createCSR and getSharingAttestation also have
 * blocking synchronous twins that return a WritableMap directly instead of settling a Promise.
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

import annotations.CustomMediaErrorMessages;

import com.facebook.proguard.annotations.DoNotStrip;

public abstract class NativeLXWalletKeyBridgeModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "LXWalletKeyBridgeModule";

  public NativeLXWalletKeyBridgeModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
   @CustomMediaErrorMessages
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void canAddPass(ReadableMap params, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void addPass(ReadableMap params, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getPassDeviceId(ReadableMap params, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void createCSR(ReadableMap options, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getSharingAttestation(ReadableMap options, Promise promise);

  /**
   * This synchronous twin blocks the JavaScript thread until the map is returned. Callers who do
   * not want to wait should use createCSR with a Promise instead.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap createCSRSync(ReadableMap options);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap getSharingAttestationSync(ReadableMap optionsMap);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap validateCertificate(ReadableMap options);

  /**
   * Declared to throw android.os.RemoteException, so an implementation may let a failed remote
   * call escape instead of returning a map.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap getHardwareInfo() throws RemoteException;
}
