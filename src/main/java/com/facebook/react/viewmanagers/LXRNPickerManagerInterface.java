/*
 * Declares one setter per prop that a view manager for this component must provide; each takes the
 * target view and the new value, and only the parameters marked @Nullable may receive null.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;

import androidx.annotation.Nullable;

public interface LXRNPickerManagerInterface<T extends View> {
  void setColumn(T view, int value);
  void setItems(T view, @Nullable ReadableArray value);
  void setItemStyleJson(T view, @Nullable String value);
  void setSelectedIndex(T view, int value);
  void setNumberOfLines(T view, int value);
  /**
   * Boxed Integer, so a missing color can arrive as null, which the primitive int setters cannot
   * accept.
   */
  void setColor(T view, @Nullable Integer value);
  void setTestID(T view, @Nullable String value);
  void setThemeVariant(T view, @Nullable String value);
  void setIsTwoColumns(T view, boolean value);
}
