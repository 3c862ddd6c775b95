/*
 * Delegate for a callout subview manager that has no props of its own. setProperty sends every
 * prop name straight to the base delegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class SolmeVioAMapCalloutSubviewManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & SolmeVioAMapCalloutSubviewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public SolmeVioAMapCalloutSubviewManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    // Without this call, no prop would be applied to the view at all, including the standard view
    // props.
    super.setProperty(view, propName, value);
  }
}
