/*
 * Declares an integer contentHeight setter and an updateContent operation that takes only the
 * view.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface LXRNNestedScrollContentManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setContentHeight(T view, int value);
  void updateContent(T view);
}
