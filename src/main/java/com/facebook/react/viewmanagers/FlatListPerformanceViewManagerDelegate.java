/*
 * Property-setting delegate for a view manager that also implements
 * FlatListPerformanceViewManagerInterface; every property goes straight to
 * BaseViewManagerDelegate, since that interface declares no setters to dispatch.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

import annotations.NullableValue;

public class FlatListPerformanceViewManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & FlatListPerformanceViewManagerInterface<T>>
    extends BaseViewManagerDelegate<T, U> {
  public FlatListPerformanceViewManagerDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, String propName, @NullableValue Object value) {
    super.setProperty(view, propName, value);
  }
}
