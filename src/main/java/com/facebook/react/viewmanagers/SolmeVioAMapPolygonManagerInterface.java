/*
 * Setters the polygon view manager implements, one per prop its delegate recognises. Colours are
 * nullable Integer, and holes, coordinates and dash data are nullable ReadableArray. The primitive
 * parameters (tappable, lineDashPhase, geodesic, strokeWidth) always receive a value, because the
 * delegate replaces null with a default.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SolmeVioAMapPolygonManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setFillColor(T view, @Nullable Integer value);
  void setTappable(T view, boolean value);
  void setHoles(T view, @Nullable ReadableArray value);
  void setLineDashPattern(T view, @Nullable ReadableArray value);
  void setLineDashPhase(T view, float value);
  void setGeodesic(T view, boolean value);
  void setCoordinates(T view, @Nullable ReadableArray value);
  void setStrokeColor(T view, @Nullable Integer value);
  void setStrokeWidth(T view, float value);
}
