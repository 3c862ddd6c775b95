/*
 * Maps each property update for the album picker view, by name, onto the matching setter of its
 * view manager, converting the untyped value first.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class LXRNAlbumPickerViewManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & LXRNAlbumPickerViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public LXRNAlbumPickerViewManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    // A null value means the prop was removed or reset: active then becomes false and the string
    // props become null. Any name not matched here, such as a common layout or style prop, falls
    // through to the base delegate.
    switch (propName) {
      case "active":
        mViewManager.setActive(view, value == null ? false : (boolean) value);
        break;
      case "sessionId":
        mViewManager.setSessionId(view, value == null ? null : (String) value);
        break;
      case "operationId":
        mViewManager.setOperationId(view, value == null ? null : (String) value);
        break;
      case "phase":
        mViewManager.setPhase(view, value == null ? null : (String) value);
        break;
      case "config":
        mViewManager.setConfig(view, value == null ? null : (String) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
