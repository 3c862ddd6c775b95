/*
 * Translates WMS tile prop names into typed setter calls, using the same defaults as the URL tile
 * delegate. There are no "flipY" or "doubleTileSize" cases here, so those names reach the base
 * delegate's setProperty instead.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class SolmeVioAMapWMSTileManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & SolmeVioAMapWMSTileManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public SolmeVioAMapWMSTileManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "tileSize":
        // A null size becomes 256; 256.0 passes as 256, and 300.7 is truncated to 300.
        mViewManager.setTileSize(view, value == null ? 256 : ((Double) value).intValue());
        break;
      case "minimumZ":
        mViewManager.setMinimumZ(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "opacity":
        mViewManager.setOpacity(view, value == null ? 1 : ((Double) value).floatValue());
        break;
      case "tileCachePath":
        mViewManager.setTileCachePath(view, value == null ? null : (String) value);
        break;
      case "maximumNativeZ":
        // Both maximum zoom props default to 100 when null; minimumZ defaults to 0.
        mViewManager.setMaximumNativeZ(view, value == null ? 100 : ((Double) value).intValue());
        break;
      case "urlTemplate":
        mViewManager.setUrlTemplate(view, value == null ? null : (String) value);
        break;
      case "shouldReplaceMapContent":
        mViewManager.setShouldReplaceMapContent(view, value == null ? false : (boolean) value);
        break;
      case "maximumZ":
        mViewManager.setMaximumZ(view, value == null ? 100 : ((Double) value).intValue());
        break;
      case "offlineMode":
        mViewManager.setOfflineMode(view, value == null ? false : (boolean) value);
        break;
      case "tileCacheMaxAge":
        // A null maximum age becomes 0.
        mViewManager.setTileCacheMaxAge(view, value == null ? 0 : ((Double) value).intValue());
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
