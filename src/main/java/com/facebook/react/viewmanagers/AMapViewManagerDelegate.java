/*
 * Routes React Native prop updates and view commands for the map view to the typed setters and
 * command methods of the view manager it wraps. setProperty matches the prop name, converts the
 * untyped JavaScript value into the parameter type that setter takes, and hands any other name to
 * the base delegate. receiveCommand reads positional arguments from the command's array and calls
 * the matching manager method.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

import androidx.annotation.Nullable;

/**
 * U must be both a base view manager and an AMapViewManagerInterface, so mViewManager, held by the
 * base class, exposes the shared view setters as well as the map-specific ones called below.
 */
public class AMapViewManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & AMapViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public AMapViewManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    // Values arrive boxed: booleans as Boolean, numbers as Double, strings as String. Null means
    // the prop is unset, and the ternaries turn it into false, 0 or null, because unboxing null
    // would throw a NullPointerException.
    switch (propName) {
      case "myLocationButtonEnabled":
        mViewManager.setMyLocationButtonEnabled(view, value == null ? false : (Boolean) value);
        break;
      case "tiltGesturesEnabled":
        mViewManager.setTiltGesturesEnabled(view, value == null ? false : (Boolean) value);
        break;
      case "distanceFilter":
        // The 0.0f float literal widens to a double, so an unset distance filter reaches the
        // setter as 0.0.
        mViewManager.setDistanceFilter(view, value == null ? 0.0f : ((Double) value).doubleValue());
        break;
      case "indoorViewEnabled":
        mViewManager.setIndoorViewEnabled(view, value == null ? false : (Boolean) value);
        break;
      case "scrollGesturesEnabled":
        mViewManager.setScrollGesturesEnabled(view, value == null ? false : (Boolean) value);
        break;
      case "zoomGesturesEnabled":
        mViewManager.setZoomGesturesEnabled(view, value == null ? false : (Boolean) value);
        break;
      case "rotateGesturesEnabled":
        mViewManager.setRotateGesturesEnabled(view, value == null ? false : (Boolean) value);
        break;
      case "scaleControlsEnabled":
        mViewManager.setScaleControlsEnabled(view, value == null ? false : (Boolean) value);
        break;
      case "locationIcon":
        // There is no null check here because casting null to ReadableMap yields null, which is
        // then passed straight through. A value of any other type throws ClassCastException.
        mViewManager.setLocationIcon(view, (ReadableMap) value);
        break;
      case "locationType":
        // intValue truncates toward zero, so a JavaScript 2.9 becomes 2 and -1.5 becomes -1.
        mViewManager.setLocationType(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "headingFilter":
        mViewManager.setHeadingFilter(view, value == null ? 0.0f : ((Double) value).doubleValue());
        break;
      case "compassEnabled":
        mViewManager.setCompassEnabled(view, value == null ? false : (Boolean) value);
        break;
      case "buildingsEnabled":
        mViewManager.setBuildingsEnabled(view, value == null ? false : (Boolean) value);
        break;
      case "overlayLevel":
        mViewManager.setOverlayLevel(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "initialCameraPositionJson":
        mViewManager.setInitialCameraPositionJson(view, value == null ? null : (String) value);
        break;
      case "trafficEnabled":
        mViewManager.setTrafficEnabled(view, value == null ? false : (Boolean) value);
        break;
      case "zoomControlsEnabled":
        mViewManager.setZoomControlsEnabled(view, value == null ? false : (Boolean) value);
        break;
      case "labelsEnabled":
        mViewManager.setLabelsEnabled(view, value == null ? false : (Boolean) value);
        break;
      case "mapType":
        mViewManager.setMapType(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "maxZoom":
        mViewManager.setMaxZoom(view, value == null ? 0.0f : ((Double) value).doubleValue());
        break;
      case "minZoom":
        mViewManager.setMinZoom(view, value == null ? 0.0f : ((Double) value).doubleValue());
        break;
      case "myLocationEnabled":
        mViewManager.setMyLocationEnabled(view, value == null ? false : (Boolean) value);
        break;
      case "limitArea":
        mViewManager.setLimitArea(view, value == null ? null : (String) value);
        break;
      case "gestureScaleByMapCenter":
        mViewManager.setGestureScaleByMapCenter(view, value == null ? false : (Boolean) value);
        break;
      // Any name not matched above is left to the base delegate's handling.
      default:
        super.setProperty(view, propName, value);
    }
  }
  @Override
  public void receiveCommand(T view, String commandName, ReadableArray args) {
    // The switch has no default branch, so a command name not listed here has no effect.
    switch (commandName) {
      case "moveCamera":
        // Arguments are read by position, so the caller must send four numbers in the order
        // latitude, longitude, zoom, duration.
        mViewManager.moveCamera(view, args.getDouble(0), args.getDouble(1), args.getDouble(2), args.getDouble(3));
        break;
      case "setPointToCenter":
        mViewManager.setPointToCenter(view, args.getDouble(0), args.getDouble(1));
        break;
      case "call":
        // The first argument is numeric and is passed on as a double id, while the method name and
        // its parameters arrive as two strings.
        mViewManager.call(view, args.getDouble(0), args.getString(1), args.getString(2));
        break;
      case "showMarksAutoFit":
        mViewManager.showMarksAutoFit(view, args.getString(0), args.getString(1));
        break;
      case "setCustomMapStyle":
        mViewManager.setCustomMapStyle(view, args.getString(0), args.getString(1));
        break;
    }
  }
}
