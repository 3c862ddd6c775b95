/*
 * Applies polygon props to an AMapPolygonManagerInterface implementation. fillColor and
 * strokeColor are resolved through ColorPropConverter using the view's context. points is cast to
 * ReadableArray and strokeWidth is unboxed with 0 for null. Other prop names are delegated to
 * BaseViewManagerDelegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ColorPropConverter;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

import androidx.annotation.Nullable;

public class AMapPolygonManagerDelegate<
        T extends View, U extends BaseViewManagerInterface<T> & AMapPolygonManagerInterface<T>>
    extends BaseViewManagerDelegate<T, U> {
  public AMapPolygonManagerDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "fillColor":
        // ColorPropConverter.getColor is given the view's context, and its nullable Integer result
        // goes straight to the setter.
        mViewManager.setFillColor(view, ColorPropConverter.getColor(value, view.getContext()));
        break;
      case "points":
        mViewManager.setPoints(view, (ReadableArray) value);
        break;
      case "strokeColor":
        mViewManager.setStrokeColor(view, ColorPropConverter.getColor(value, view.getContext()));
        break;
      case "strokeWidth":
        mViewManager.setStrokeWidth(view, value == null ? 0 : (double) ((Double) value));
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
