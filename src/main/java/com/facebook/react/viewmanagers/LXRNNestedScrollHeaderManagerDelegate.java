/*
 * Passes every prop for the nested scroll header straight to the base delegate. It defines no
 * props or commands of its own, so only the shared view props apply.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

import androidx.annotation.Nullable;

public class LXRNNestedScrollHeaderManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & LXRNNestedScrollHeaderManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public LXRNNestedScrollHeaderManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    super.setProperty(view, propName, value);
  }
}
