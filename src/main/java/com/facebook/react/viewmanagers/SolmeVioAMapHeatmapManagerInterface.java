/*
 * Declares the heatmap setters that the delegate calls. points and gradient may be null, while
 * radius and opacity always arrive as primitives already defaulted by the delegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SolmeVioAMapHeatmapManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setPoints(T view, @Nullable ReadableArray value);
  void setRadius(T view, int value);
  void setOpacity(T view, float value);
  void setGradient(T view, @Nullable ReadableMap value);
}
