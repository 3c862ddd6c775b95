/*
 * Maps heat-map prop names to AMapHeatMapManagerInterface setters. data is cast to ReadableArray,
 * opacity and radius are unboxed from Double, and any other name is handed to
 * BaseViewManagerDelegate.setProperty.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

import androidx.annotation.Nullable;

public class AMapHeatMapManagerDelegate<
        T extends View, U extends BaseViewManagerInterface<T> & AMapHeatMapManagerInterface<T>>
    extends BaseViewManagerDelegate<T, U> {
  public AMapHeatMapManagerDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "data":
        mViewManager.setData(view, (ReadableArray) value);
        break;
      case "opacity":
        // A null opacity or radius becomes 0, because these setters take a primitive double.
        mViewManager.setOpacity(view, value == null ? 0 : (double) ((Double) value));
        break;
      case "radius":
        mViewManager.setRadius(view, value == null ? 0 : (double) ((Double) value));
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
