/*
 * Declares the abstract bridge contract for the LXMallRNModule native module. Every method is
 * asynchronous and returns void. The only one that can reply is selectCityDialog, through its
 * Callback. The others take plain strings or maps from JavaScript and return nothing. showLoading
 * and hideLoading form a pair, and showLoading's message may be absent.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Callback;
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
 * Spec for the LXMallRNModule native module.
 */
public abstract class NativeLXMallRNModuleSpec extends ReactContextBaseJavaModule implements
    TurboModule,
    ReactModuleWithSpec {

  public static final String NAME = "LXMallRNModule";

  public NativeLXMallRNModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @LogTrace
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void notifyRnRefresh(String data);

  @ReactMethod
  @DoNotStrip
  public abstract void setSelectedSurveyAddress(ReadableMap data);

  /**
   * The reply comes through locationArrCallback. A React Native Callback may be invoked only once
   * per call.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void selectCityDialog(String cityType, Callback locationArrCallback);

  @ReactMethod
  @DoNotStrip
  public abstract void selectedDeliveryAddress(String storeId);

  /**
   * This method and afterSaleOpenSelectDate both take a single String argument.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void afterSaleOpenSelectDate_Update(String datesDataInfo);

  @ReactMethod
  @DoNotStrip
  public abstract void conformRights(ReadableMap obj);

  @ReactMethod
  @DoNotStrip
  public abstract void showLoading(@MaybeNull String message);

  @ReactMethod
  @DoNotStrip
  public abstract void hideLoading();

  @ReactMethod
  @DoNotStrip
  public abstract void afterSaleOpenSelectDate(String params);

  @ReactMethod
  @DoNotStrip
  public abstract void editInvoiceInfo(String dataId);

  @ReactMethod
  @DoNotStrip
  public abstract void removeOwner();
}
