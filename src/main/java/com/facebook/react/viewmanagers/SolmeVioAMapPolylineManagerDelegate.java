/*
 * Dispatches polyline props to the view manager by name. The two single colours go through
 * ColorPropConverter with the view's Context. Arrays and the texture map are cast and forwarded as
 * they are. Numeric values are narrowed from Double to float and flags are unboxed, each with a
 * default when null. Any unmatched name goes to the base delegate's setProperty.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ColorPropConverter;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class SolmeVioAMapPolylineManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & SolmeVioAMapPolylineManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public SolmeVioAMapPolylineManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "fillColor":
        mViewManager.setFillColor(view, ColorPropConverter.getColor(value, view.getContext()));
        break;
      case "strokeColors":
        // The colour list is forwarded as a raw ReadableArray without going through
        // ColorPropConverter, so converting its elements is left to the view manager. A non-array
        // value throws ClassCastException.
        mViewManager.setStrokeColors(view, (ReadableArray) value);
        break;
      case "strokeTexture":
        mViewManager.setStrokeTexture(view, (ReadableMap) value);
        break;
      case "tappable":
        mViewManager.setTappable(view, value == null ? false : (boolean) value);
        break;
      case "lineDashPattern":
        mViewManager.setLineDashPattern(view, (ReadableArray) value);
        break;
      case "lineDashPhase":
        // A null phase becomes 0; 1.5 becomes 1.5f.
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
        // A null width becomes 1, so the setter always receives a concrete width.
        mViewManager.setStrokeWidth(view, value == null ? 1 : ((Double) value).floatValue());
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
