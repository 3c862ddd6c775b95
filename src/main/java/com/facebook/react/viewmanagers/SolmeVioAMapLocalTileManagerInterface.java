/*
 * Declares the three local-tile setters. Only the path template may be null, because the delegate
 * supplies defaults for the size and the asset flag.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SolmeVioAMapLocalTileManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setPathTemplate(T view, @Nullable String value);
  void setTileSize(T view, int value);
  void setUseAssets(T view, boolean value);
}
