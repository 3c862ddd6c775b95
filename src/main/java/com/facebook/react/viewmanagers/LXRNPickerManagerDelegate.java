/*
 * Routes prop updates for the picker view to its manager's typed setters, converting each
 * JavaScript value on the way. Numbers are truncated to int, strings and arrays are cast, and the
 * color is resolved through ColorPropConverter. Names not matched here go to the base delegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ColorPropConverter;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

import androidx.annotation.Nullable;

public class LXRNPickerManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & LXRNPickerManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public LXRNPickerManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "themeVariant":
        mViewManager.setThemeVariant(view, value == null ? null : (String) value);
        break;
      case "numberOfLines":
        // numberOfLines, column and selectedIndex are all truncated toward zero, so a
        // selectedIndex of 3.0 becomes 3 and an unset one becomes 0.
        mViewManager.setNumberOfLines(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "column":
        mViewManager.setColumn(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "isTwoColumns":
        mViewManager.setIsTwoColumns(view, value == null ? false : (Boolean) value);
        break;
      case "items":
        // There is no null check here, so null passes through as null, while a non-array value
        // throws ClassCastException.
        mViewManager.setItems(view, (ReadableArray) value);
        break;
      case "color":
        // Color is the only value converted with the help of the view's context, which
        // ColorPropConverter takes along with the raw value to produce the color handed to
        // setColor.
        mViewManager.setColor(view, ColorPropConverter.getColor(value, view.getContext()));
        break;
      case "selectedIndex":
        mViewManager.setSelectedIndex(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "itemStyleJson":
        mViewManager.setItemStyleJson(view, value == null ? null : (String) value);
        break;
      // Because testID is matched here, the default branch to the base delegate is skipped for
      // this name, and only the manager's setTestID receives it.
      case "testID":
        mViewManager.setTestID(view, value == null ? null : (String) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
