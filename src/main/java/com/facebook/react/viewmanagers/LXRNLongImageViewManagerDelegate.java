/*
 * Applies props to a long image view by matching the prop name and calling the view manager's
 * setter, leaving every other name to the base delegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class LXRNLongImageViewManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & LXRNLongImageViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public LXRNLongImageViewManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    // Both source and resizeMode are strings; a null value is passed on as null, not replaced with
    // a default.
    switch (propName) {
      case "source":
        mViewManager.setSource(view, value == null ? null : (String) value);
        break;
      case "resizeMode":
        mViewManager.setResizeMode(view, value == null ? null : (String) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
