package com.facebook.react.viewmanagers;

import android.view.View;

import f.n0_2;

/**
 * setUrl receives null when the url prop is unset or removed.
 */
public interface LXRNPageViewManagerInterface<T extends View> {
  void setUrl(T view, @n0_2 String value);
}
