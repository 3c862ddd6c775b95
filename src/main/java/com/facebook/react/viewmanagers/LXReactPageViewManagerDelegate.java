/*
 * Applies the source, active and url props of a React page view through its view manager and
 * defers all other names to the base delegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class LXReactPageViewManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & LXReactPageViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public LXReactPageViewManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "source":
        // Cast without a null check; a null source is passed on as null, matching the nullable
        // parameter.
        mViewManager.setSource(view, (ReadableMap) value);
        break;
      case "active":
        // Unlike most boolean props in these delegates, a cleared active value defaults to true.
        mViewManager.setActive(view, value == null ? true : (boolean) value);
        break;
      case "url":
        mViewManager.setUrl(view, value == null ? null : (String) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
