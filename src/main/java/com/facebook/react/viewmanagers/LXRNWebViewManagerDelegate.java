/*
 * Sends this component's commands and props to its view manager by name. Commands read their
 * string arguments from the array by index. Props are cast from the untyped value, with a null
 * string passed as null and a null boolean as false. Unknown prop names are handed to the base
 * delegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

import androidx.annotation.Nullable;

public class LXRNWebViewManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & LXRNWebViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public LXRNWebViewManagerDelegate(U viewManager) {
    super(viewManager);
  }
  /**
   * An unmatched command name is ignored, since the switch has no default.
   */
  @Override
  public void receiveCommand(T view, String commandName, ReadableArray args) {
    switch (commandName) {
      // Reads two strings, at indices 0 and 1, in that order.
      case "excuteScript": {
        mViewManager.excuteScript(view, args.getString(0), args.getString(1));
        break;
      }
      case "reload": {
        mViewManager.reload(view);
        break;
      }
      case "loadUrl": {
        mViewManager.loadUrl(view, args.getString(0));
        break;
      }
    }
  }

  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "html": {
        mViewManager.setHtml(view, value == null ? null : (String) value);
        break;
      }
      case "url": {
        mViewManager.setUrl(view, value == null ? null : (String) value);
        break;
      }
      // A null scrollEnabled becomes false.
      case "scrollEnabled": {
        mViewManager.setScrollEnabled(view, value == null ? false : (boolean) value);
        break;
      }
      case "hasOnScroll": {
        mViewManager.setHasOnScroll(view, value == null ? false : (boolean) value);
        break;
      }
      default: {
        super.setProperty(view, propName, value);
      }
    }
  }
}
