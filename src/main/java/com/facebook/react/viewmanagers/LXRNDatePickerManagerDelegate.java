/*
 * Routes prop updates for the date picker view to its manager's typed setters, converting each
 * JavaScript value on the way. Numbers arrive as Double and are either truncated to int or kept as
 * double, strings and arrays are cast, and any name not listed falls to the base delegate. No
 * command handling is defined here.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

import androidx.annotation.Nullable;

public class LXRNDatePickerManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & LXRNDatePickerManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public LXRNDatePickerManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "minuteInterval":
        // intValue truncates toward zero, so a minute interval of 7.5 becomes 7, and an unset one
        // becomes 0.
        mViewManager.setMinuteInterval(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "column_one":
        // This cast has no null check, so null passes through as null, while a non-array value
        // throws ClassCastException.
        mViewManager.setColumn_one(view, (ReadableArray) value);
        break;
      case "minimumDate":
        // An unset date bound becomes 0.0, not NaN; compare the date prop below.
        mViewManager.setMinimumDate(view, value == null ? 0.0f : ((Double) value).doubleValue());
        break;
      case "is24hourSource":
        mViewManager.setIs24hourSource(view, (String) value);
        break;
      case "locale":
        mViewManager.setLocale(view, value == null ? null : (String) value);
        break;
      case "column_two":
        mViewManager.setColumn_two(view, (ReadableArray) value);
        break;
      case "cancelText":
        mViewManager.setCancelText(view, value == null ? null : (String) value);
        break;
      case "textColor":
        mViewManager.setTextColor(view, value == null ? null : (String) value);
        break;
      case "maximumDate":
        mViewManager.setMaximumDate(view, value == null ? 0.0f : ((Double) value).doubleValue());
        break;
      case "index_two":
        mViewManager.setIndex_two(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "fadeToColor":
        mViewManager.setFadeToColor(view, value == null ? null : (String) value);
        break;
      case "timeZoneOffsetInMinutes":
        mViewManager.setTimeZoneOffsetInMinutes(view, value == null ? null : (String) value);
        break;
      case "date":
        // 0.0d/0.0d evaluates to NaN, so an unset date reaches setDate as NaN instead of 0.0,
        // which would otherwise be indistinguishable from a real numeric date.
        mViewManager.setDate(view, value == null ? (0.0d/0.0d) : ((Double) value).doubleValue());
        break;
      case "mode":
        // This plain cast gives the same result for null as the ternary form used for locale or
        // title.
        mViewManager.setMode(view, (String) value);
        break;
      case "open":
        mViewManager.setOpen(view, value == null ? false : (Boolean) value);
        break;
      case "index":
        mViewManager.setIndex(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "theme":
        mViewManager.setTheme(view, (String) value);
        break;
      case "modal":
        mViewManager.setModal(view, value == null ? false : (Boolean) value);
        break;
      case "title":
        mViewManager.setTitle(view, value == null ? null : (String) value);
        break;
      case "confirmText":
        mViewManager.setConfirmText(view, value == null ? null : (String) value);
        break;
      case "split_tag":
        mViewManager.setSplit_tag(view, value == null ? null : (String) value);
        break;
      case "dividerHeight":
        mViewManager.setDividerHeight(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "androidVariant":
        mViewManager.setAndroidVariant(view, (String) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
