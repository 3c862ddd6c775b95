/*
 * Routes React prop updates for a circle view to typed setters on the view manager. setProperty
 * matches the prop name and converts the raw value. Colors go through ColorPropConverter with the
 * view's context, numbers are unboxed from Double and center is cast to ReadableMap. It then calls
 * the matching AMapCircleManagerInterface method, and names it does not list fall through to
 * BaseViewManagerDelegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ColorPropConverter;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

import androidx.annotation.Nullable;

public class AMapCircleManagerDelegate<
        T extends View, U extends BaseViewManagerInterface<T> & AMapCircleManagerInterface<T>>
    extends BaseViewManagerDelegate<T, U> {
  public AMapCircleManagerDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "center":
        mViewManager.setCenter(view, (ReadableMap) value);
        break;
      case "fillColor":
        mViewManager.setFillColor(view, ColorPropConverter.getColor(value, view.getContext()));
        break;
      case "radius":
        // A null radius becomes Double.NaN, whereas a null strokeWidth below becomes 0.
        mViewManager.setRadius(view, value == null ? Double.NaN : (double) ((Double) value));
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
