/*
 * Translates URL tile prop names into typed setter calls on the view manager. Double values are
 * truncated to int or narrowed to float, and flags are unboxed. Each null number or flag is
 * replaced by a fixed default, such as 256 for tile size and 100 for both maximum zoom values.
 * Names not listed fall through to the base delegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class SolmeVioAMapUrlTileManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & SolmeVioAMapUrlTileManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public SolmeVioAMapUrlTileManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "tileSize":
        // Double.intValue truncates toward zero, so 511.9 becomes 511 and -0.5 becomes 0. A null
        // value gives 256.
        mViewManager.setTileSize(view, value == null ? 256 : ((Double) value).intValue());
        break;
      case "minimumZ":
        mViewManager.setMinimumZ(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "opacity":
        mViewManager.setOpacity(view, value == null ? 1 : ((Double) value).floatValue());
        break;
      case "tileCachePath":
        // A null value stays null, and a non-String value throws ClassCastException at the cast.
        mViewManager.setTileCachePath(view, value == null ? null : (String) value);
        break;
      case "maximumNativeZ":
        mViewManager.setMaximumNativeZ(view, value == null ? 100 : ((Double) value).intValue());
        break;
      case "flipY":
        mViewManager.setFlipY(view, value == null ? false : (boolean) value);
        break;
      case "urlTemplate":
        mViewManager.setUrlTemplate(view, value == null ? null : (String) value);
        break;
      case "shouldReplaceMapContent":
        mViewManager.setShouldReplaceMapContent(view, value == null ? false : (boolean) value);
        break;
      case "maximumZ":
        // The delegate does not check that minimumZ is at most maximumZ, so each value reaches the
        // view manager exactly as given.
        mViewManager.setMaximumZ(view, value == null ? 100 : ((Double) value).intValue());
        break;
      case "doubleTileSize":
        mViewManager.setDoubleTileSize(view, value == null ? false : (boolean) value);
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
