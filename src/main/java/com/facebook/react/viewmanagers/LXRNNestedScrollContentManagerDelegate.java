/*
 * Maps one prop, contentHeight, and one command, updateContent, onto the nested scroll content
 * view's manager. Any other prop goes to the base delegate, and any other command is ignored.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

import androidx.annotation.Nullable;

public class LXRNNestedScrollContentManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & LXRNNestedScrollContentManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public LXRNNestedScrollContentManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "contentHeight":
        // The height arrives as a Double and is truncated to int, so 120.6 becomes 120, and an
        // unset height becomes 0.
        mViewManager.setContentHeight(view, value == null ? 0 : ((Double) value).intValue());
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
  @Override
  public void receiveCommand(T view, String commandName, ReadableArray args) {
    switch (commandName) {
      case "updateContent":
        mViewManager.updateContent(view);
        break;
    }
  }
}
