/*
 * Routes property updates for views whose manager implements
 * LXPerformanceReadyMarkerManagerInterface. That interface declares no properties of its own, so
 * every update, whatever its name, goes straight to the base delegate to handle common view props.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class LXPerformanceReadyMarkerManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & LXPerformanceReadyMarkerManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public LXPerformanceReadyMarkerManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    super.setProperty(view, propName, value);
  }
}
