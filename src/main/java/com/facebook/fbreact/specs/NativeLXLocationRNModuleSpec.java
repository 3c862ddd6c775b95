/*
 * Declares the abstract bridge contract for the LXLocationModule native module. calcDistance is
 * its one synchronous method: it returns a double directly while the JavaScript caller waits. The
 * search methods are asynchronous and report through a Promise, apart from searchMapPO, which
 * takes no result channel at all.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import com.facebook.proguard.annotations.DoNotStrip;

import annotations.LogTrace;
import nullness.MaybeNull;

/**
 * Spec for the LXLocationModule native module.
 */
public abstract class NativeLXLocationRNModuleSpec extends ReactContextBaseJavaModule implements
    TurboModule,
    ReactModuleWithSpec {

  /**
   * This string, not the class name, is what JavaScript uses to find the module.
   */
  public static final String NAME = "LXLocationModule";

  public NativeLXLocationRNModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @LogTrace
  public String getName() {
    return NAME;
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract double calcDistance(ReadableMap from, @MaybeNull ReadableMap to);

  @ReactMethod
  @DoNotStrip
  public abstract void searchMapPO();

  /**
   * The parameter is a Promise even though it is named callBack, so it settles once rather than
   * being called like a Callback.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void searchPOIPromise(ReadableMap data, Promise callBack);

  @ReactMethod
  @DoNotStrip
  public abstract void searchReGeocodeResult(ReadableMap from, Promise callBack);

  @ReactMethod
  @DoNotStrip
  public abstract void searchSendByText(ReadableMap data, Promise callBack);
}
