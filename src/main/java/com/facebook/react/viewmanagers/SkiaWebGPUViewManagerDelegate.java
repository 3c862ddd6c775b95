/*
 * Routes two props to the view manager and sends every other name to the base delegate.
 * "contextId" arrives as a Double and is truncated to int. "transparent" is unboxed to a boolean.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class SkiaWebGPUViewManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & SkiaWebGPUViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public SkiaWebGPUViewManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "contextId":
        // A null id becomes 0; 3.0 becomes 3, and 3.9 is truncated to 3.
        mViewManager.setContextId(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "transparent":
        mViewManager.setTransparent(view, value == null ? false : (boolean) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
