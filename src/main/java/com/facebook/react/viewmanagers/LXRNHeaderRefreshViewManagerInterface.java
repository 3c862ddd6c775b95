/*
 * Declares two operations, beginRefreshing and endRefreshing, that act on a header refresh view
 * and take no other arguments.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface LXRNHeaderRefreshViewManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void beginRefreshing(T view);
  void endRefreshing(T view);
}
