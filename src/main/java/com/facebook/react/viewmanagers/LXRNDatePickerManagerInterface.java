package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;

import androidx.annotation.Nullable;

/**
 * These are the setters the date picker manager must provide. Parameters marked Nullable may be null.
 * setDate may receive NaN when no date is set; use Double.isNaN to detect it, since NaN never
 * equals itself.
 */
public interface LXRNDatePickerManagerInterface<T extends View> {
  void setMinuteInterval(T view, int value);
  void setColumn_one(T view, @Nullable ReadableArray value);
  void setMinimumDate(T view, double value);
  void setIs24hourSource(T view, @Nullable String value);
  void setLocale(T view, @Nullable String value);
  void setColumn_two(T view, @Nullable ReadableArray value);
  void setCancelText(T view, @Nullable String value);
  void setTextColor(T view, @Nullable String value);
  void setMaximumDate(T view, double value);
  void setIndex_two(T view, int value);
  void setFadeToColor(T view, @Nullable String value);
  void setTimeZoneOffsetInMinutes(T view, @Nullable String value);
  void setDate(T view, double value);
  void setMode(T view, @Nullable String value);
  void setOpen(T view, boolean value);
  void setIndex(T view, int value);
  void setTheme(T view, @Nullable String value);
  void setModal(T view, boolean value);
  void setTitle(T view, @Nullable String value);
  void setConfirmText(T view, @Nullable String value);
  void setSplit_tag(T view, @Nullable String value);
  void setDividerHeight(T view, int value);
  void setAndroidVariant(T view, @Nullable String value);
}
