/*
 * Leaves every prop to the base delegate and adds two commands that start and stop refreshing on
 * the manager. Neither command reads the args array, and any other command name has no effect
 * here.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

import androidx.annotation.Nullable;

public class LXRNHeaderRefreshViewManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & LXRNHeaderRefreshViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public LXRNHeaderRefreshViewManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    super.setProperty(view, propName, value);
  }
  @Override
  public void receiveCommand(T view, String commandName, ReadableArray args) {
    switch (commandName) {
      case "beginRefreshing":
        mViewManager.beginRefreshing(view);
        break;
      case "endRefreshing":
        mViewManager.endRefreshing(view);
        break;
    }
  }
}
