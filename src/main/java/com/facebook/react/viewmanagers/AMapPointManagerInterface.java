/*
 * Setters a point view manager implements; map and string props are nullable, and titlePosition is
 * an int already truncated by the delegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableMap;

import androidx.annotation.Nullable;

public interface AMapPointManagerInterface<T extends View> {
  void setAnchor(T view, @Nullable ReadableMap value);

  void setIcon(T view, @Nullable ReadableMap value);

  void setLatLng(T view, @Nullable ReadableMap value);

  void setTitleJson(T view, @Nullable String value);

  void setTitlePosition(T view, int value);
}
