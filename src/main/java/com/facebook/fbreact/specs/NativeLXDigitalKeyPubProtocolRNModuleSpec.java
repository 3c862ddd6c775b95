/*
 * Defines the abstract bridge contract for the LXDigitalKeyPubProtocolRNModule native module,
 * which a concrete subclass must implement. Three synchronous getters return Strings directly to
 * JavaScript. Most other operations are asynchronous and settle a Promise instead. The upgrade
 * check is offered both ways: isSupportUpgrade settles a Promise, and isSupportUpgradeSync returns
 * a boolean while the caller waits.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import com.facebook.proguard.annotations.DoNotStrip;

import annotations.LogTrace;

/**
 * Spec for the LXDigitalKeyPubProtocolRNModule native module.
 */
public abstract class NativeLXDigitalKeyPubProtocolRNModuleSpec extends ReactContextBaseJavaModule implements
    TurboModule,
    ReactModuleWithSpec {

  public static final String NAME = "LXDigitalKeyPubProtocolRNModule";

  public NativeLXDigitalKeyPubProtocolRNModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @LogTrace
  public String getName() {
    return NAME;
  }

  /**
   * This getter and the two after it block the JavaScript thread until the implementation returns,
   * so they need to stay fast.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getICCEHw();

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getICCEAppService();

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getICCEAppActivity();

  /**
   * Results go back through the Promise. A React Native Promise can be resolved or rejected only
   * once per call.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void getPassDeviceId(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void isCanAddPass(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void hasBeenUpgraded(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void isSupportUpgrade(Promise promise);

  /**
   * This is the blocking counterpart of isSupportUpgrade, and it returns the answer as a plain
   * boolean.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract boolean isSupportUpgradeSync();

  @ReactMethod
  @DoNotStrip
  public abstract void upgrade(boolean force, Promise promise);

  /**
   * The token reaches the implementation as an opaque String. This contract does no parsing or
   * checking of it.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void addPass(String encryptJWT, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void createConnectRequest(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void createPairRequest(Promise promise);
}
