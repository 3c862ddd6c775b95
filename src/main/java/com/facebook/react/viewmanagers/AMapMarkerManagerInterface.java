/*
 * Setters and the single command a marker view manager must provide for AMapMarkerManagerDelegate.
 * Map and string props can be null. Numeric and boolean props are primitives because the delegate
 * substitutes 0 or false for null.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableMap;

import androidx.annotation.Nullable;

public interface AMapMarkerManagerInterface<T extends View> {
  void setAngle(T view, double value);

  void setAnchor(T view, @Nullable ReadableMap value);

  void setCenterOffset(T view, @Nullable ReadableMap value);

  void setChildJson(T view, @Nullable String value);

  void setDraggable(T view, boolean value);

  void setFlat(T view, boolean value);

  void setIcon(T view, @Nullable ReadableMap value);

  void setHorizontalFlip(T view, boolean value);

  void setInfoWindowAnchor(T view, @Nullable ReadableMap value);

  void setLatLng(T view, @Nullable ReadableMap value);

  /**
   * Receives the z-index already truncated from the JS number to an int.
   */
  void setMarkerZIndex(T view, int value);

  void setOpacity(T view, double value);

  void setShowAnimation(T view, boolean value);

  void setShowInfoWindow(T view, boolean value);

  void setShowPinIcon(T view, boolean value);

  void setSnippet(T view, @Nullable String value);

  void setTitle(T view, @Nullable String value);

  void setUpdateTime(T view, double value);

  void update(T view);
}
