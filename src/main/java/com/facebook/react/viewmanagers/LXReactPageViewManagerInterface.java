/*
 * Setters the React page view manager provides: source as a nullable map, active as a boolean and
 * url as a nullable string.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface LXReactPageViewManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setSource(T view, @Nullable ReadableMap value);
  void setActive(T view, boolean value);
  void setUrl(T view, @Nullable String value);
}
