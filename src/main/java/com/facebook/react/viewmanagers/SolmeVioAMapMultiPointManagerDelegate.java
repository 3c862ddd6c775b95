/*
 * Routes each multi-point prop, by its name, to the matching setter on the wrapped view manager.
 * Before the call, the raw value is cast to the type that setter declares. Any name without a case
 * here falls through to the base delegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class SolmeVioAMapMultiPointManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & SolmeVioAMapMultiPointManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public SolmeVioAMapMultiPointManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    // A null value passes through every cast as null. A non-null value of the wrong type, such as
    // an "items" value that is not a ReadableArray, throws ClassCastException at the cast.
    switch (propName) {
      case "anchor":
        mViewManager.setAnchor(view, (ReadableMap) value);
        break;
      case "icon":
        mViewManager.setIcon(view, (ReadableMap) value);
        break;
      case "items":
        mViewManager.setItems(view, (ReadableArray) value);
        break;
      case "pointSize":
        mViewManager.setPointSize(view, (ReadableMap) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
