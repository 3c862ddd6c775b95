package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;

import f.n0_2;

/**
 * These are the setters the date picker manager must provide. Parameters marked n0_2 may be null.
 * setDate may receive NaN when no date is set; use Double.isNaN to detect it, since NaN never
 * equals itself.
 */
public interface LXRNDatePickerManagerInterface<T extends View> {
  void setMinuteInterval(T view, int value);
  void setColumn_one(T view, @n0_2 ReadableArray value);
  void setMinimumDate(T view, double value);
  void setIs24hourSource(T view, @n0_2 String value);
  void setLocale(T view, @n0_2 String value);
  void setColumn_two(T view, @n0_2 ReadableArray value);
  void setCancelText(T view, @n0_2 String value);
  void setTextColor(T view, @n0_2 String value);
  void setMaximumDate(T view, double value);
  void setIndex_two(T view, int value);
  void setFadeToColor(T view, @n0_2 String value);
  void setTimeZoneOffsetInMinutes(T view, @n0_2 String value);
  void setDate(T view, double value);
  void setMode(T view, @n0_2 String value);
  void setOpen(T view, boolean value);
  void setIndex(T view, int value);
  void setTheme(T view, @n0_2 String value);
  void setModal(T view, boolean value);
  void setTitle(T view, @n0_2 String value);
  void setConfirmText(T view, @n0_2 String value);
  void setSplit_tag(T view, @n0_2 String value);
  void setDividerHeight(T view, int value);
  void setAndroidVariant(T view, @n0_2 String value);
}
