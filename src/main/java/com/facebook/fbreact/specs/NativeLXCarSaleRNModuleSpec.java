/*
 * Declares the JS contract of the LXCarSaleRNModule. All five of its methods return void with no
 * Callback or Promise, so JS only sends and never awaits an answer. The bridge calls each method
 * by its Java name.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import com.facebook.proguard.annotations.DoNotStrip;

/**
 * Spec for the LXCarSaleRNModule native module (as React Native's codegen writes it): the methods JS calls.
 */
public abstract class NativeLXCarSaleRNModuleSpec extends ReactContextBaseJavaModule implements
    TurboModule,
    ReactModuleWithSpec {

  /**
   * JS finds the module under this name, and getName returns it.
   */
  public static final String NAME = "LXCarSaleRNModule";

  public NativeLXCarSaleRNModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void carHomeClickedTitle();

  @ReactMethod
  @DoNotStrip
  public abstract void carHomeOrderDataError();

  /**
   * The title and the height both arrive as strings, so a numeric height is sent as text.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void carHomeTitleChanged(String newTitle);

  @ReactMethod
  @DoNotStrip
  public abstract void carHomeViewHeightChanged(String height);

  @ReactMethod
  @DoNotStrip
  public abstract void wishOrderShare(ReadableMap shareData);
}
