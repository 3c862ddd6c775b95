/*
 * Applies props to a PDF view through its view manager, substituting a fixed default whenever a
 * value is null.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class LXRNPdfViewManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & LXRNPdfViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public LXRNPdfViewManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    // On null, source and canvasColor default to an empty string, spacing to 8 and fitPolicy to
    // width. Spacing arrives as a Double and is truncated, so 12.5 becomes 12. Any other name goes
    // to the base delegate.
    switch (propName) {
      case "source":
        mViewManager.setSource(view, value == null ? "" : (String) value);
        break;
      case "spacing":
        mViewManager.setSpacing(view, value == null ? 8 : ((Double) value).intValue());
        break;
      case "canvasColor":
        mViewManager.setCanvasColor(view, value == null ? "" : (String) value);
        break;
      case "fitPolicy":
        mViewManager.setFitPolicy(view, value == null ? "width" : (String) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
