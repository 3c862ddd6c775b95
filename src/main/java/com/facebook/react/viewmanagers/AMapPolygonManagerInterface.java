/*
 * Setters for a polygon view manager; colors come as nullable Integers, points as a nullable
 * ReadableArray and strokeWidth as a double.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;

import androidx.annotation.Nullable;

public interface AMapPolygonManagerInterface<T extends View> {
  void setFillColor(T view, @Nullable Integer value);

  void setPoints(T view, @Nullable ReadableArray value);

  void setStrokeColor(T view, @Nullable Integer value);

  void setStrokeWidth(T view, double value);
}
