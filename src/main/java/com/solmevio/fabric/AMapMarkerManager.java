/*
 * Maps the React props and commands of the AMap marker component onto an AMapMarkerView, filling
 * defaults where a value is absent. Commands arrive as string ids in receiveCommand and go through
 * small helper methods that call into the view. Children are handled in two ways. A MapCallout
 * child becomes the marker's callout and is never added as a view child. Any other child is added
 * normally, and its measured size is pushed to the marker as the icon size, once after layout and
 * again whenever the first child's size changes.
 */
package com.solmevio.fabric;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.solmevio.maps.MapCallout;
import com.solmevio.provider.MapEventConstants;
import com.solmevio.provider.amap.AMapMarkerView;

import java.util.Map;

@ReactModule(name = AMapMarkerManager.REACT_CLASS)
public class AMapMarkerManager extends ViewGroupManager<AMapMarkerView> {

  public static final String REACT_CLASS = "SolmeVioAMapMarker";

  public AMapMarkerManager(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Nullable
  @Override
  public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
    return MapEventConstants.getBubblingEventTypes();
  }

  @Nullable
  @Override
  public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
    return MapEventConstants.getDirectEventTypes();
  }

  @NonNull
  @Override
  public String getName() {
    return REACT_CLASS;
  }

  @ReactProp(name = "anchor")
  public void setAnchor(AMapMarkerView view, @Nullable ReadableMap anchor) {
    // Each axis falls back on its own, x to 0.5 and y to 1.0, so an anchor of {x: 0.2} reaches the
    // view as (0.2, 1.0).
    view.setAnchor(
        anchor == null || !anchor.hasKey("x") ? 0.5 : anchor.getDouble("x"),
        anchor == null || !anchor.hasKey("y") ? 1.0 : anchor.getDouble("y")
    );
  }

  @Override
  @ReactProp(defaultFloat = 0f, name = "zIndex")
  public void setZIndex(AMapMarkerView view, float zIndex) {
    view.setZIndex(zIndex);
  }

  @ReactProp(name = "coordinate")
  public void setCoordinate(AMapMarkerView view, @Nullable ReadableMap coordinate) {
    view.setCoordinate(coordinate);
  }

  @ReactProp(name = "description")
  public void setDescription(AMapMarkerView view, @Nullable String description) {
    view.setSnippet(description);
  }

  @ReactProp(defaultBoolean = false, name = "draggable")
  public void setDraggable(AMapMarkerView view, boolean draggable) {
    view.setDraggable(draggable);
  }

  @ReactProp(defaultBoolean = false, name = "flat")
  public void setFlat(AMapMarkerView view, boolean flat) {
    view.setFlat(flat);
  }

  @ReactProp(name = "icon")
  public void setIcon(AMapMarkerView view, @Nullable ReadableMap source) {
    // The icon and image props both end in setImage, so whichever update is applied last wins. A
    // source with no uri clears the image by passing null.
    view.setImage(source == null || !source.hasKey("uri") ? null : source.getString("uri"));
  }

  @ReactProp(name = "identifier")
  public void setIdentifier(AMapMarkerView view, @Nullable String identifier) {
    view.setIdentifier(identifier);
  }

  @ReactProp(name = "image")
  public void setImage(AMapMarkerView view, @Nullable ReadableMap source) {
    view.setImage(source == null || !source.hasKey("uri") ? null : source.getString("uri"));
  }

  @ReactProp(defaultBoolean = false, name = "isPreselected")
  public void setIsPreselected(AMapMarkerView view, boolean isPreselected) {
    view.setIsPreselected(isPreselected);
  }

  /**
   * Opacity defaults to 1 when the prop is absent or reset.
   */
  @ReactProp(defaultDouble = 1, name = "opacity")
  public void setOpacity(AMapMarkerView view, double opacity) {
    view.setOpacity(opacity);
  }

  @ReactProp(customType = "Color", name = "pinColor")
  public void setPinColor(AMapMarkerView view, @Nullable Integer pinColor) {
    view.setPinColor(pinColor);
  }

  @ReactProp(defaultDouble = 0, name = "rotation")
  public void setRotation(AMapMarkerView view, double rotation) {
    view.setRotation(rotation);
  }

  /**
   * Markers default to tappable, whereas the shape managers in this package default to false.
   */
  @ReactProp(defaultBoolean = true, name = "tappable")
  public void setTappable(AMapMarkerView view, boolean tappable) {
    view.setTappable(tappable);
  }

  @ReactProp(name = "title")
  public void setTitle(AMapMarkerView view, @Nullable String title) {
    view.setTitle(title);
  }

  @ReactProp(defaultBoolean = true, name = "tracksViewChanges")
  public void setTracksViewChanges(AMapMarkerView view, boolean tracksViewChanges) {
    view.setTracksViewChanges(tracksViewChanges);
  }

  @Override
  @NonNull
  protected AMapMarkerView createViewInstance(@NonNull ThemedReactContext reactContext) {
    return new AMapMarkerView(reactContext);
  }

  @Override
  public void receiveCommand(
      @NonNull AMapMarkerView view,
      String commandId,
      @Nullable ReadableArray args
  ) {
    // Command ids not listed here fall through the switch and are silently ignored.
    switch (commandId) {
      case "redraw":
        // redraw needs the index in args[0]. With null or empty args the command does nothing.
        if (args != null && args.size() >= 1) {
          redraw(view, args.getInt(0));
        }
        break;

      case "redrawCallout":
        redrawCallout(view);
        break;

      case "showCallout":
        showCallout(view);
        break;

      case "hideCallout":
        hideCallout(view);
        break;

      // Both ids take the same path here: args[0] is the latitude and args[1] the longitude given
      // to setLatLng, with nothing animated. Fewer than two args are ignored.
      case "animateToCoordinates":
      case "setCoordinates":
        if (args != null && args.size() >= 2) {
          view.setLatLng(args.getDouble(0), args.getDouble(1));
        }
        break;
    }
  }

  public void redraw(AMapMarkerView view, int index) {
    view.scheduleUpdate(index);
  }

  public void redrawCallout(AMapMarkerView view) {
    view.refreshCallout();
  }

  public void showCallout(AMapMarkerView view) {
    view.showCallout();
  }

  public void hideCallout(AMapMarkerView view) {
    view.hideCallout();
  }

  @Override
  public void addView(AMapMarkerView markerView, View child, int index) {
    // The callout is stored on the marker and returns early, so it skips super.addView, the size
    // listener and the refresh below.
    if (child instanceof MapCallout) {
      markerView.setCalloutView((MapCallout) child);
      return;
    }

    super.addView(markerView, child, index);

    // Only the child at index 0 gets a resize listener. Children at other indices get only the
    // one-time posted size below.
    if (index == 0) {
      child.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
        int nextWidth = right - left;
        int previousWidth = oldRight - oldLeft;
        int nextHeight = bottom - top;
        int previousHeight = oldBottom - oldTop;

        // A layout pass that moves the child without resizing it, e.g. from (0,0,40,40) to
        // (10,10,50,50), keeps width 40 and height 40 and so skips setIconSize.
        if (nextWidth == previousWidth && nextHeight == previousHeight) {
          return;
        }

        markerView.setIconSize(nextWidth, nextHeight);
      });
    }

    // Posted to the marker's queue so the size is read after the newly added child has had a
    // chance to be laid out.
    markerView.post(() -> markerView.setIconSize(child.getWidth(), child.getHeight()));
    // Runs after every non-callout add, once the child is in place.
    markerView.updateRefreshState();
  }

  @Override
  public void removeViewAt(AMapMarkerView markerView, int index) {
    // The child is removed first, so detachMarker and updateRefreshState run with it already gone.
    super.removeViewAt(markerView, index);
    markerView.detachMarker();
    markerView.updateRefreshState();
  }
}
