/*
 * Setters for a multi-point view manager; both the icon map and the items array may be null.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import androidx.annotation.Nullable;

public interface AMapMultiPointManagerInterface<T extends View> {
  void setIcon(T view, @Nullable ReadableMap value);

  void setItems(T view, @Nullable ReadableArray value);
}
