/*
 * Declares the setters a marker view manager must implement so that marker props can be applied to
 * a native view of type T. Each method takes the target view first and then the value to apply.
 * Map-shaped props arrive as nullable ReadableMap, colours as nullable Integer and text as
 * nullable String. Flags and numbers are primitives, so a caller must substitute a real value for
 * those instead of passing null.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SolmeVioAMapMarkerManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setCoordinate(T view, @Nullable ReadableMap value);
  /**
   * Unlike setCoordinate, which takes one map, this receives the position as two separate doubles.
   */
  void setCoordinates(T view, double value, double value2);
  void setPinColor(T view, @Nullable Integer value);
  void setImage(T view, @Nullable ReadableMap value);
  void setDescription(T view, @Nullable String value);
  void setTitle(T view, @Nullable String value);
  void setAnchor(T view, @Nullable ReadableMap value);
  void setRotation(T view, double value);
  void setOpacity(T view, double value);
  void setCenterOffset(T view, @Nullable ReadableMap value);
  void setCalloutAnchor(T view, @Nullable ReadableMap value);
  void setCalloutOffset(T view, @Nullable ReadableMap value);
  void setIdentifier(T view, @Nullable String value);
  void setTappable(T view, boolean value);
  void setTracksViewChanges(T view, boolean value);
  void setDraggable(T view, boolean value);
  void setFlat(T view, boolean value);
  void setIcon(T view, @Nullable ReadableMap value);
  void setIsPreselected(T view, boolean value);
  void setTracksInfoWindowChanges(T view, boolean value);
  void showCallout(T view);
  void hideCallout(T view);
  void redraw(T view, int value);
  void redrawCallout(T view);
  void animateToCoordinates(T view, double latitude, double longitude, int duration);
}
