/*
 * Maps overlay prop names to typed setter calls on the view manager. Numeric values arrive boxed
 * as Double and are narrowed to float. When a value is null, a fixed default is supplied instead.
 * Names without a case here go to the base delegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class SolmeVioAMapOverlayManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & SolmeVioAMapOverlayManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public SolmeVioAMapOverlayManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "bounds":
        mViewManager.setBounds(view, (ReadableMap) value);
        break;
      case "opacity":
        // A null opacity becomes 1, and a Double such as 0.25 becomes 0.25f. Because this case
        // matches first, the base delegate never receives "opacity" for this view type.
        mViewManager.setOpacity(view, value == null ? 1 : ((Double) value).floatValue());
        break;
      case "tappable":
        mViewManager.setTappable(view, value == null ? false : (boolean) value);
        break;
      case "bearing":
        mViewManager.setBearing(view, value == null ? 0 : ((Double) value).floatValue());
        break;
      case "image":
        mViewManager.setImage(view, (ReadableMap) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
