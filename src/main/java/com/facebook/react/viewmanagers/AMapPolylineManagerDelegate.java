/*
 * Routes polyline props to AMapPolylineManagerInterface setters, converting each raw bridge value
 * to the setter's type. color goes through ColorPropConverter with the view's context, colors and
 * points are cast to ReadableArray, and strokeImage is cast to ReadableMap. Booleans use false for
 * null and width uses 0 for null. Names not listed go to BaseViewManagerDelegate.setProperty.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ColorPropConverter;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

import androidx.annotation.Nullable;

public class AMapPolylineManagerDelegate<
        T extends View, U extends BaseViewManagerInterface<T> & AMapPolylineManagerInterface<T>>
    extends BaseViewManagerDelegate<T, U> {
  public AMapPolylineManagerDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "color":
        mViewManager.setColor(view, ColorPropConverter.getColor(value, view.getContext()));
        break;
      // colors is passed on as an unconverted array; only the single color prop goes through
      // ColorPropConverter here.
      case "colors":
        mViewManager.setColors(view, (ReadableArray) value);
        break;
      case "dotted":
        // dotted, geodesic and gradient each treat null as false.
        mViewManager.setDotted(view, value == null ? false : (boolean) ((Boolean) value));
        break;
      case "geodesic":
        mViewManager.setGeodesic(view, value == null ? false : (boolean) ((Boolean) value));
        break;
      case "gradient":
        mViewManager.setGradient(view, value == null ? false : (boolean) ((Boolean) value));
        break;
      case "points":
        mViewManager.setPoints(view, (ReadableArray) value);
        break;
      case "strokeImage":
        mViewManager.setStrokeImage(view, (ReadableMap) value);
        break;
      case "width":
        // width falls back to 0 when null.
        mViewManager.setWidth(view, value == null ? 0 : (double) ((Double) value));
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
