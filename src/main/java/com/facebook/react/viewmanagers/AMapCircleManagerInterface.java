/*
 * Setters a circle view manager must implement to receive converted props; colors arrive as
 * nullable Integer and numbers as primitive double.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableMap;

import androidx.annotation.Nullable;

public interface AMapCircleManagerInterface<T extends View> {
  void setCenter(T view, @Nullable ReadableMap value);

  void setFillColor(T view, @Nullable Integer value);

  void setRadius(T view, double value);

  void setStrokeColor(T view, @Nullable Integer value);

  void setStrokeWidth(T view, double value);
}
