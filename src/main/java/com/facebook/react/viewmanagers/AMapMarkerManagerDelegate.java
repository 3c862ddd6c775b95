/*
 * Dispatches marker props and commands from React to an AMapMarkerManagerInterface implementation.
 * setProperty switches on the prop name and casts maps and strings through unchanged. It unboxes
 * numbers and booleans, using 0 or false when the value is null, and passes names it does not list
 * to BaseViewManagerDelegate. receiveCommand handles only the update command and calls the
 * manager's update with no arguments.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

import androidx.annotation.Nullable;

public class AMapMarkerManagerDelegate<
        T extends View, U extends BaseViewManagerInterface<T> & AMapMarkerManagerInterface<T>>
    extends BaseViewManagerDelegate<T, U> {
  public AMapMarkerManagerDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "angle":
        mViewManager.setAngle(view, value == null ? 0 : (double) ((Double) value));
        break;
      case "anchor":
        mViewManager.setAnchor(view, (ReadableMap) value);
        break;
      case "centerOffset":
        mViewManager.setCenterOffset(view, (ReadableMap) value);
        break;
      // childJson is forwarded as a raw String cast, so a null value stays null.
      case "childJson":
        mViewManager.setChildJson(view, (String) value);
        break;
      case "draggable":
        // Boolean props such as draggable treat a null value as false, so a cleared prop turns the
        // flag off.
        mViewManager.setDraggable(view, value == null ? false : (boolean) ((Boolean) value));
        break;
      case "flat":
        mViewManager.setFlat(view, value == null ? false : (boolean) ((Boolean) value));
        break;
      case "icon":
        mViewManager.setIcon(view, (ReadableMap) value);
        break;
      case "horizontalFlip":
        mViewManager.setHorizontalFlip(
            view, value == null ? false : (boolean) ((Boolean) value));
        break;
      case "infoWindowAnchor":
        mViewManager.setInfoWindowAnchor(view, (ReadableMap) value);
        break;
      case "latLng":
        mViewManager.setLatLng(view, (ReadableMap) value);
        break;
      case "markerZIndex":
        // markerZIndex arrives as a Double and is truncated toward zero to an int. For example,
        // 2.7 becomes 2 and -1.5 becomes -1.
        mViewManager.setMarkerZIndex(view, value == null ? 0 : (int) ((double) (Double) value));
        break;
      case "opacity":
        mViewManager.setOpacity(view, value == null ? 0 : (double) ((Double) value));
        break;
      case "showAnimation":
        mViewManager.setShowAnimation(
            view, value == null ? false : (boolean) ((Boolean) value));
        break;
      case "showInfoWindow":
        mViewManager.setShowInfoWindow(
            view, value == null ? false : (boolean) ((Boolean) value));
        break;
      case "showPinIcon":
        mViewManager.setShowPinIcon(view, value == null ? false : (boolean) ((Boolean) value));
        break;
      case "snippet":
        mViewManager.setSnippet(view, (String) value);
        break;
      case "title":
        mViewManager.setTitle(view, (String) value);
        break;
      case "updateTime":
        // updateTime is unboxed to a double with 0 for null, in the same way as the other numeric
        // props.
        mViewManager.setUpdateTime(view, value == null ? 0 : (double) ((Double) value));
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }

  /**
   * Only the update command is recognised. args is ignored, and any other command name does
   * nothing because the switch has no default branch.
   */
  @Override
  public void receiveCommand(T view, String commandName, ReadableArray args) {
    switch (commandName) {
      case "update":
        mViewManager.update(view);
        break;
    }
  }
}
