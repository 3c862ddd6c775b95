/*
 * Connects the AMap ground-overlay component to an AMapOverlayView. Each setter reshapes the
 * JavaScript value into what the view takes, for example building a LatLngBounds from two corner
 * maps, and then passes it on. Shape event types from MapEventConstants are exported as bubbling
 * events, and no direct events are exported.
 */
package com.solmevio.fabric;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.solmevio.provider.MapEventConstants;
import com.solmevio.provider.amap.AMapOverlayView;

import java.util.HashMap;
import java.util.Map;

@ReactModule(name = AMapOverlayManager.REACT_CLASS)
public class AMapOverlayManager extends ViewGroupManager<AMapOverlayView> {

  public static final String REACT_CLASS = "SolmeVioAMapOverlay";

  public AMapOverlayManager(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Nullable
  @Override
  public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
    return MapEventConstants.getShapeEventTypes();
  }

  @Nullable
  @Override
  public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
    return new HashMap<>();
  }

  @NonNull
  @Override
  public String getName() {
    return REACT_CLASS;
  }

  @ReactProp(defaultFloat = 0f, name = "bearing")
  public void setBearing(AMapOverlayView view, float bearing) {
    view.setBearing(bearing);
  }

  @ReactProp(name = "bounds")
  public void setBounds(AMapOverlayView view, @Nullable ReadableMap bounds) {
    // A null bounds prop is forwarded as null bounds.
    if (bounds == null) {
      view.setBounds(null);
      return;
    }

    // A non-null bounds is expected to hold southWest and northEast maps, each with latitude and
    // longitude.
    ReadableMap southWest = bounds.getMap("southWest");
    ReadableMap northEast = bounds.getMap("northEast");
    // The corners go in south-west first and north-east second, matching the two LatLngBounds
    // constructor arguments.
    view.setBounds(new LatLngBounds(
        new LatLng(southWest.getDouble("latitude"), southWest.getDouble("longitude")),
        new LatLng(northEast.getDouble("latitude"), northEast.getDouble("longitude"))
    ));
  }

  @ReactProp(name = "image")
  public void setImage(AMapOverlayView view, @Nullable ReadableMap image) {
    // A null image clears it. Otherwise the uri string is read and passed on.
    view.setImage(image == null ? null : image.getString("uri"));
  }

  @Override
  @ReactProp(defaultFloat = 1f, name = "opacity")
  public void setOpacity(AMapOverlayView view, float opacity) {
    view.setOpacity(opacity);
  }

  /**
   * Overlays default to not tappable.
   */
  @ReactProp(defaultBoolean = false, name = "tappable")
  public void setTappable(AMapOverlayView view, boolean tappable) {
    view.setTappable(tappable);
  }

  @Override
  @NonNull
  protected AMapOverlayView createViewInstance(@NonNull ThemedReactContext reactContext) {
    return new AMapOverlayView(reactContext);
  }
}
