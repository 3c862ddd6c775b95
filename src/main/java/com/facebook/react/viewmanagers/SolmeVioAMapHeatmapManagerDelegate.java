/*
 * Maps heatmap props onto a heatmap view manager. points and gradient are cast directly, while the
 * numeric props are converted from Double, with defaults when null. Any other name goes to the
 * base delegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class SolmeVioAMapHeatmapManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & SolmeVioAMapHeatmapManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public SolmeVioAMapHeatmapManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "points":
        // The points array is passed through as is, and null stays null.
        mViewManager.setPoints(view, (ReadableArray) value);
        break;
      case "radius":
        // The radius is truncated to an int, so 25.9 becomes 25. A null value gives 20.
        mViewManager.setRadius(view, value == null ? 20 : ((Double) value).intValue());
        break;
      case "opacity":
        // A null opacity gives 0.7 as a float. Otherwise the Double is narrowed, so 0.5 becomes
        // 0.5f.
        mViewManager.setOpacity(view, value == null ? (float)0.7 : ((Double) value).floatValue());
        break;
      case "gradient":
        mViewManager.setGradient(view, (ReadableMap) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
