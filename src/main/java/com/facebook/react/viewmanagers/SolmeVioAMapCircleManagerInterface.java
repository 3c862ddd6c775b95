/*
 * Declares the circle setters that the delegate calls. Object and color props take nullable types.
 * Numeric and boolean props take primitives, which the delegate has already defaulted: NaN radius,
 * width 1, phase 0 and tappable false.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SolmeVioAMapCircleManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setCenter(T view, @Nullable ReadableMap value);
  void setRadius(T view, double value);
  void setFillColor(T view, @Nullable Integer value);
  void setStrokeWidth(T view, float value);
  void setStrokeColor(T view, @Nullable Integer value);
  void setLineDashPattern(T view, @Nullable ReadableArray value);
  void setLineDashPhase(T view, float value);
  void setTappable(T view, boolean value);
}
