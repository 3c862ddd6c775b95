/*
 * Dispatches commands and prop updates for a media preview view to its view manager.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class LXRNMediaPreviewViewManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & LXRNMediaPreviewViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public LXRNMediaPreviewViewManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void receiveCommand(T view, String commandName, ReadableArray args) {
    // Arguments are read by position, so setIndex expects an int and then a boolean, and seekTo
    // expects a double. A command name not listed here is ignored without error.
    switch (commandName) {
      case "setIndex":
        mViewManager.setIndex(view, args.getInt(0), args.getBoolean(1));
        break;
      case "play":
        mViewManager.play(view);
        break;
      case "pause":
        mViewManager.pause(view);
        break;
      case "seekTo":
        mViewManager.seekTo(view, args.getDouble(0));
        break;
    }
  }

  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      // Numeric props arrive as Double and are truncated by intValue, so 2.9 becomes page 2. A
      // null index becomes -1, while a null initialIndex becomes 0.
      case "initialIndex":
        mViewManager.setInitialIndex(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "index":
        mViewManager.setIndex(view, value == null ? -1 : ((Double) value).intValue());
        break;
      case "assetsJSON":
        mViewManager.setAssetsJSON(view, value == null ? null : (String) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
