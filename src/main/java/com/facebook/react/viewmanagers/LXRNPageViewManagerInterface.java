/*
 * Declares the single setter that the page view delegate calls for url.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

public interface LXRNPageViewManagerInterface<T extends View> {
  void setUrl(T view, @Nullable String value);
}
