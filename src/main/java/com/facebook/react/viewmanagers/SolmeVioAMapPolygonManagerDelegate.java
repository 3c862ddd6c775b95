/*
 * Dispatches polygon props to the view manager by name. Colours go through ColorPropConverter
 * together with the view's Context. Arrays are cast to ReadableArray, numbers are narrowed from
 * Double to float, and booleans are unboxed. A default replaces a null number or flag, and
 * unmatched names reach the base delegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ColorPropConverter;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class SolmeVioAMapPolygonManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & SolmeVioAMapPolygonManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public SolmeVioAMapPolygonManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "fillColor":
        // The colour is converted against the view's own Context. The resulting Integer is handed
        // to setFillColor, which the interface allows to be null.
        mViewManager.setFillColor(view, ColorPropConverter.getColor(value, view.getContext()));
        break;
      case "tappable":
        mViewManager.setTappable(view, value == null ? false : (boolean) value);
        break;
      case "holes":
        mViewManager.setHoles(view, (ReadableArray) value);
        break;
      case "lineDashPattern":
        mViewManager.setLineDashPattern(view, (ReadableArray) value);
        break;
      case "lineDashPhase":
        // A null phase becomes 0; a non-null value must be a Double, so 2.5 reaches the setter as
        // 2.5f.
        mViewManager.setLineDashPhase(view, value == null ? 0 : ((Double) value).floatValue());
        break;
      case "geodesic":
        mViewManager.setGeodesic(view, value == null ? false : (boolean) value);
        break;
      case "coordinates":
        mViewManager.setCoordinates(view, (ReadableArray) value);
        break;
      case "strokeColor":
        mViewManager.setStrokeColor(view, ColorPropConverter.getColor(value, view.getContext()));
        break;
      case "strokeWidth":
        // A null width is sent as 1, not 0, while 3.0 becomes 3.0f.
        mViewManager.setStrokeWidth(view, value == null ? 1 : ((Double) value).floatValue());
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
