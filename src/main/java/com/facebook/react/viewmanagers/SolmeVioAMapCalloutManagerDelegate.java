/*
 * Routes prop updates to a callout view manager. setProperty matches the prop name, casts the raw
 * value and calls the matching setter. Any other name goes to the base delegate, which handles the
 * shared view props.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class SolmeVioAMapCalloutManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & SolmeVioAMapCalloutManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public SolmeVioAMapCalloutManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "tooltip":
        // A null value becomes false, so both boolean setters always receive a primitive. A
        // non-null value must be a Boolean, or the cast throws.
        mViewManager.setTooltip(view, value == null ? false : (boolean) value);
        break;
      case "alphaHitTest":
        mViewManager.setAlphaHitTest(view, value == null ? false : (boolean) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
