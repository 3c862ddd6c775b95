/*
 * Hands every prop for this view straight to the base delegate. It defines no props or commands of
 * its own, so only the props shared by all views apply.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

import androidx.annotation.Nullable;

public class AMapViewOHManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & AMapViewOHManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public AMapViewOHManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    super.setProperty(view, propName, value);
  }
}
