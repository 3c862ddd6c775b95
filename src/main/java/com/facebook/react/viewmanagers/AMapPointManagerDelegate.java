/*
 * Translates point props into calls on AMapPointManagerInterface. anchor, icon and latLng are cast
 * to ReadableMap, titleJson is cast to String with null passed through, and titlePosition is
 * converted from Double to int. Names it does not list fall back to
 * BaseViewManagerDelegate.setProperty.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

import androidx.annotation.Nullable;

public class AMapPointManagerDelegate<
        T extends View, U extends BaseViewManagerInterface<T> & AMapPointManagerInterface<T>>
    extends BaseViewManagerDelegate<T, U> {
  public AMapPointManagerDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "anchor":
        mViewManager.setAnchor(view, (ReadableMap) value);
        break;
      case "icon":
        mViewManager.setIcon(view, (ReadableMap) value);
        break;
      case "latLng":
        mViewManager.setLatLng(view, (ReadableMap) value);
        break;
      case "titleJson":
        // The explicit null check gives the same result as a plain cast would.
        mViewManager.setTitleJson(view, value == null ? null : (String) value);
        break;
      case "titlePosition":
        // titlePosition truncates the JS number, so 1.9 becomes 1, and null becomes 0.
        mViewManager.setTitlePosition(view, value == null ? 0 : (int) ((double) (Double) value));
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
