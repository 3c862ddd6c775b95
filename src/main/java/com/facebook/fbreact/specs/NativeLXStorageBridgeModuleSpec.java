/*
 * Declares a key-value storage contract for JavaScript that a subclass implements. Every operation
 * takes a storeName and most also take a key. The async variants report through a Promise,
 * syncRead returns the value on the JavaScript thread, and syncWrite and syncRemove return nothing
 * at all.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import annotations.CustomMediaErrorMessages;
import annotations.LogMessageFormatter;

import com.facebook.proguard.annotations.DoNotStrip;

public abstract class NativeLXStorageBridgeModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "LXStorageBridgeModule";

  public NativeLXStorageBridgeModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
   @CustomMediaErrorMessages
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void asyncWrite(String storeName, String key, String value, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void asyncRead(String storeName, String key, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void asyncRemove(String storeName, String key, Promise promise);

  /**
   * Despite its name, this is not a blocking synchronous method. It returns void and sends
   * JavaScript no completion signal, so this declaration alone gives a later read no ordering
   * guarantee.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void syncWrite(String storeName, String key, String value);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @LogMessageFormatter
  @DoNotStrip
  public abstract String syncRead(String storeName, String key);

  @ReactMethod
  @DoNotStrip
  public abstract void syncRemove(String storeName, String key);

  @ReactMethod
  @DoNotStrip
  public abstract void clean(String storeName, Promise promise);
}
