/*
 * Maps the url prop of the page view onto its manager's setUrl, casting the value to String and
 * keeping null when unset. Every other prop goes to the base delegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

import androidx.annotation.Nullable;

public class LXRNPageViewManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & LXRNPageViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public LXRNPageViewManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "url":
        mViewManager.setUrl(view, value == null ? null : (String) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
