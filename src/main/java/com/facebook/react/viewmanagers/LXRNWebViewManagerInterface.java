/*
 * Declares the view manager contract for this component: three commands taking plain arguments,
 * then four prop setters, of which only html and url may receive null.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

public interface LXRNWebViewManagerInterface<T extends View> {
  void excuteScript(T view, String value1, String value2);
  void reload(T view);
  void loadUrl(T view, String value);
  void setHtml(T view, @Nullable String value);
  void setUrl(T view, @Nullable String value);
  void setScrollEnabled(T view, boolean value);
  void setHasOnScroll(T view, boolean value);
}
