/*
 * Applies local-tile props to a tile view manager. pathTemplate is passed on as a string that may
 * be null. tileSize and useAssets are converted with defaults, and any other name goes to the base
 * delegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class SolmeVioAMapLocalTileManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & SolmeVioAMapLocalTileManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public SolmeVioAMapLocalTileManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "pathTemplate":
        // A non-null value must be a String, or the cast throws.
        mViewManager.setPathTemplate(view, value == null ? null : (String) value);
        break;
      case "tileSize":
        // tileSize arrives as a Double and is truncated to an int, so 512.0 becomes 512. A null
        // value gives 256.
        mViewManager.setTileSize(view, value == null ? 256 : ((Double) value).intValue());
        break;
      case "useAssets":
        mViewManager.setUseAssets(view, value == null ? false : (boolean) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
