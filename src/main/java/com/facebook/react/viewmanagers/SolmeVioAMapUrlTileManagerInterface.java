/*
 * Setters a URL tile view manager must provide. Zoom limits, tile size and cache age are int, and
 * opacity is float. The cache path and URL template are nullable strings, while every other value
 * is primitive and always supplied by the delegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SolmeVioAMapUrlTileManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setTileSize(T view, int value);
  void setMinimumZ(T view, int value);
  void setOpacity(T view, float value);
  void setTileCachePath(T view, @Nullable String value);
  void setMaximumNativeZ(T view, int value);
  void setFlipY(T view, boolean value);
  void setUrlTemplate(T view, @Nullable String value);
  void setShouldReplaceMapContent(T view, boolean value);
  void setMaximumZ(T view, int value);
  void setDoubleTileSize(T view, boolean value);
  void setOfflineMode(T view, boolean value);
  void setTileCacheMaxAge(T view, int value);
}
