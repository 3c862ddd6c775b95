/*
 * Applies circle props to a map circle view manager. Each raw value is converted to the setter's
 * type, and a default is supplied when the value is null. Unknown prop names fall through to the
 * base delegate.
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

public class SolmeVioAMapCircleManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & SolmeVioAMapCircleManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public SolmeVioAMapCircleManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "center":
        // center and lineDashPattern are cast without conversion, so a null value reaches the
        // setter unchanged.
        mViewManager.setCenter(view, (ReadableMap) value);
        break;
      case "radius":
        // A null radius is passed as NaN rather than as a number. A non-null value must be a boxed
        // Double, or the unboxing cast throws.
        mViewManager.setRadius(view, value == null ? Double.NaN : (double) value);
        break;
      case "fillColor":
        // ColorPropConverter resolves the raw value against the view's context and returns an
        // Integer, which the nullable setter accepts.
        mViewManager.setFillColor(view, ColorPropConverter.getColor(value, view.getContext()));
        break;
      case "strokeWidth":
        // Numbers arrive as Double and are narrowed to float, so 2.5 becomes 2.5f. A null value
        // gives a width of 1.
        mViewManager.setStrokeWidth(view, value == null ? 1 : ((Double) value).floatValue());
        break;
      case "strokeColor":
        mViewManager.setStrokeColor(view, ColorPropConverter.getColor(value, view.getContext()));
        break;
      case "lineDashPattern":
        mViewManager.setLineDashPattern(view, (ReadableArray) value);
        break;
      case "lineDashPhase":
        // A null phase becomes 0; otherwise the Double is narrowed to float.
        mViewManager.setLineDashPhase(view, value == null ? 0 : ((Double) value).floatValue());
        break;
      case "tappable":
        mViewManager.setTappable(view, value == null ? false : (boolean) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
