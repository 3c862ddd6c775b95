/*
 * Declares the contract the map delegate calls into: one setter per prop and one method per
 * command, each taking the target view first.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableMap;

import androidx.annotation.Nullable;

/**
 * These are the setters and commands a map view manager must provide for the delegate. Boolean
 * props get false when unset and numeric props get 0. Parameters marked Nullable may receive null.
 */
public interface AMapViewManagerInterface<T extends View> {
  /**
   * These values come from positions 0 to 3 of the command's argument array, in this order.
   */
  void moveCamera(T view, double latitude, double longitude, double zoom, double duration);
  void setPointToCenter(T view, double x, double y);
  void setDistanceFilter(T view, double value);
  void setOverlayLevel(T view, int value);
  /**
   * callId is a double because numbers in a ReadableArray are read with getDouble.
   */
  void call(T view, double callId, String method, String params);
  void showMarksAutoFit(T view, String marks, String options);
  void setCustomMapStyle(T view, String styleData, String styleExtraData);
  void setInitialCameraPositionJson(T view, @Nullable String value);
  void setLabelsEnabled(T view, boolean value);
  /**
   * Receives the JavaScript number truncated toward zero, so 1.8 arrives as 1.
   */
  void setMapType(T view, int value);
  void setMaxZoom(T view, double value);
  void setMinZoom(T view, double value);
  void setMyLocationEnabled(T view, boolean value);
  void setLimitArea(T view, @Nullable String value);
  void setGestureScaleByMapCenter(T view, boolean value);
  void setIndoorViewEnabled(T view, boolean value);
  void setScrollGesturesEnabled(T view, boolean value);
  void setZoomGesturesEnabled(T view, boolean value);
  void setRotateGesturesEnabled(T view, boolean value);
  void setZoomControlsEnabled(T view, boolean value);
  void setScaleControlsEnabled(T view, boolean value);
  void setMyLocationButtonEnabled(T view, boolean value);
  /**
   * Receives the map exactly as sent, with no conversion or default substituted.
   */
  void setLocationIcon(T view, @Nullable ReadableMap value);
  void setLocationType(T view, int value);
  void setTrafficEnabled(T view, boolean value);
  void setHeadingFilter(T view, double value);
  void setCompassEnabled(T view, boolean value);
  void setBuildingsEnabled(T view, boolean value);
  void setTiltGesturesEnabled(T view, boolean value);
}
