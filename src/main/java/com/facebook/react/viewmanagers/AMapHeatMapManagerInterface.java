/*
 * Setters a heat-map view manager implements; data may be null, while opacity and radius are
 * primitive doubles.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;

import androidx.annotation.Nullable;

public interface AMapHeatMapManagerInterface<T extends View> {
  void setData(T view, @Nullable ReadableArray value);

  void setOpacity(T view, double value);

  void setRadius(T view, double value);
}
