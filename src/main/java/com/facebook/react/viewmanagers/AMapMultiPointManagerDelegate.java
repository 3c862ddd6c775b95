/*
 * Forwards multi-point props to AMapMultiPointManagerInterface. icon is cast to ReadableMap and
 * items to ReadableArray, with null kept as null, and any other prop name goes to
 * BaseViewManagerDelegate.setProperty.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

import androidx.annotation.Nullable;

public class AMapMultiPointManagerDelegate<
        T extends View, U extends BaseViewManagerInterface<T> & AMapMultiPointManagerInterface<T>>
    extends BaseViewManagerDelegate<T, U> {
  public AMapMultiPointManagerDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "icon":
        // A value of another type would throw ClassCastException at this cast.
        mViewManager.setIcon(view, (ReadableMap) value);
        break;
      case "items":
        mViewManager.setItems(view, (ReadableArray) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
