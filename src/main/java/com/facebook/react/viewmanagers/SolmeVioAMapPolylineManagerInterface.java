/*
 * Setters the polyline view manager implements. These cover the polygon-style props plus a list of
 * stroke colours and a stroke texture map. Reference parameters may be null, while the float and
 * boolean ones are always filled in by the delegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SolmeVioAMapPolylineManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setFillColor(T view, @Nullable Integer value);
  /**
   * Receives the array exactly as the delegate got it, with no colour conversion applied.
   */
  void setStrokeColors(T view, @Nullable ReadableArray value);
  void setStrokeTexture(T view, @Nullable ReadableMap value);
  void setTappable(T view, boolean value);
  void setLineDashPattern(T view, @Nullable ReadableArray value);
  void setLineDashPhase(T view, float value);
  void setGeodesic(T view, boolean value);
  void setCoordinates(T view, @Nullable ReadableArray value);
  void setStrokeColor(T view, @Nullable Integer value);
  void setStrokeWidth(T view, float value);
}
