/*
 * Feeds the props of the AMap polyline component into an AMapPolylineView. Most setters forward
 * raw arrays, strings and colors unchanged. There are two exceptions. strokeTexture is reduced to
 * its uri, and strokeWidth is scaled by screen density before reaching the view. Shape events are
 * exported as bubbling events.
 */
package com.solmevio.fabric;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.solmevio.provider.MapEventConstants;
import com.solmevio.provider.amap.AMapPolylineView;

import java.util.HashMap;
import java.util.Map;

@ReactModule(name = AMapPolylineManager.REACT_CLASS)
public class AMapPolylineManager extends ViewGroupManager<AMapPolylineView> {

  public static final String REACT_CLASS = "SolmeVioAMapPolyline";

  public AMapPolylineManager(ReactApplicationContext reactContext) {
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

  @ReactProp(name = "coordinates")
  public void setCoordinates(AMapPolylineView view, @Nullable ReadableArray coordinates) {
    view.setCoordinates(coordinates);
  }

  /**
   * Geodesic drawing is off unless the prop is set.
   */
  @ReactProp(defaultBoolean = false, name = "geodesic")
  public void setGeodesic(AMapPolylineView view, boolean geodesic) {
    view.setGeodesic(geodesic);
  }

  @ReactProp(name = "lineDashPattern")
  public void setLineDashPattern(AMapPolylineView view, @Nullable ReadableArray lineDashPattern) {
    view.setLineDashPattern(lineDashPattern);
  }

  @ReactProp(defaultFloat = 0f, name = "lineDashPhase")
  public void setLineDashPhase(AMapPolylineView view, float lineDashPhase) {
    view.setLineDashPhase(lineDashPhase);
  }

  /**
   * The overlay level string is passed through as is, and is null when the prop is absent.
   */
  @ReactProp(name = "overlayLevel")
  public void setOverlayLevel(AMapPolylineView view, @Nullable String overlayLevel) {
    view.setOverlayLevel(overlayLevel);
  }

  @ReactProp(customType = "Color", name = "strokeColor")
  public void setStrokeColor(AMapPolylineView view, @Nullable Integer strokeColor) {
    view.setStrokeColor(strokeColor);
  }

  /**
   * The per-segment color array is forwarded raw, separately from the single strokeColor.
   */
  @ReactProp(name = "strokeColors")
  public void setStrokeColors(AMapPolylineView view, @Nullable ReadableArray strokeColors) {
    view.setStrokeColors(strokeColors);
  }

  @ReactProp(name = "strokeTexture")
  public void setStrokeTexture(AMapPolylineView view, @Nullable ReadableMap strokeTexture) {
    // A null texture, or one without a uri, clears the texture with null.
    view.setStrokeTexture(
        strokeTexture == null || !strokeTexture.hasKey("uri") ? null : strokeTexture.getString("uri")
    );
  }

  @ReactProp(defaultFloat = 1f, name = "strokeWidth")
  public void setStrokeWidth(AMapPolylineView view, float strokeWidth) {
    // The width is multiplied by the display density, so a width of 2 on a screen with density 3.0
    // reaches the view as 6.
    float density = view.getResources().getDisplayMetrics().density;
    view.setStrokeWidth(strokeWidth * density);
  }

  @ReactProp(defaultBoolean = false, name = "tappable")
  public void setTappable(AMapPolylineView view, boolean tappable) {
    view.setTappable(tappable);
  }

  @Override
  @ReactProp(defaultFloat = 0f, name = "zIndex")
  public void setZIndex(AMapPolylineView view, float zIndex) {
    view.setZIndex(zIndex);
  }

  @Override
  @NonNull
  protected AMapPolylineView createViewInstance(@NonNull ThemedReactContext reactContext) {
    return new AMapPolylineView(reactContext);
  }
}
