/*
 * Setters for the long image view's source and resizeMode, both nullable strings, called by
 * LXRNLongImageViewManagerDelegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface LXRNLongImageViewManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setSource(T view, @Nullable String value);
  void setResizeMode(T view, @Nullable String value);
}
