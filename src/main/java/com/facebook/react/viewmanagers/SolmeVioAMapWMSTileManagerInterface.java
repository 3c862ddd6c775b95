/*
 * Setters a WMS tile view manager must provide. Ints carry zoom levels, tile size and cache age,
 * and a float carries opacity. Nullable strings carry the cache path and URL template.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SolmeVioAMapWMSTileManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setTileSize(T view, int value);
  void setMinimumZ(T view, int value);
  void setOpacity(T view, float value);
  void setTileCachePath(T view, @Nullable String value);
  void setMaximumNativeZ(T view, int value);
  void setUrlTemplate(T view, @Nullable String value);
  void setShouldReplaceMapContent(T view, boolean value);
  void setMaximumZ(T view, int value);
  void setOfflineMode(T view, boolean value);
  void setTileCacheMaxAge(T view, int value);
}
