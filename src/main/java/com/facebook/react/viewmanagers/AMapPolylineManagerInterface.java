/*
 * Setters a polyline view manager implements for AMapPolylineManagerDelegate. color is a converted
 * nullable Integer while colors stays a raw ReadableArray, and the boolean flags and width are
 * primitives whose null defaults the delegate applies.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import androidx.annotation.Nullable;

public interface AMapPolylineManagerInterface<T extends View> {
  void setColor(T view, @Nullable Integer value);

  void setColors(T view, @Nullable ReadableArray value);

  void setDotted(T view, boolean value);

  void setGeodesic(T view, boolean value);

  void setGradient(T view, boolean value);

  void setPoints(T view, @Nullable ReadableArray value);

  void setStrokeImage(T view, @Nullable ReadableMap value);

  void setWidth(T view, double value);
}
