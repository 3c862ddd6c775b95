/*
 * Maps the props of the AMap polygon component onto an AMapPolygonView. Arrays for coordinates,
 * holes and dash patterns pass through unchanged, so all parsing happens in the view. Colors
 * arrive as nullable Integers. Primitive defaults come only from the ReactProp annotations. Shape
 * events are exported as bubbling events.
 */
package com.solmevio.fabric;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.solmevio.provider.MapEventConstants;
import com.solmevio.provider.amap.AMapPolygonView;

import java.util.HashMap;
import java.util.Map;

@ReactModule(name = AMapPolygonManager.REACT_CLASS)
public class AMapPolygonManager extends ViewGroupManager<AMapPolygonView> {

  public static final String REACT_CLASS = "SolmeVioAMapPolygon";

  public AMapPolygonManager(ReactApplicationContext reactContext) {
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
  public void setCoordinates(AMapPolygonView view, @Nullable ReadableArray coordinates) {
    view.setCoordinates(coordinates);
  }

  /**
   * With the Color customType the value is a nullable Integer, so a removed fill color reaches the
   * view as null.
   */
  @ReactProp(customType = "Color", name = "fillColor")
  public void setFillColor(AMapPolygonView view, @Nullable Integer fillColor) {
    view.setFillColor(fillColor);
  }

  /**
   * Holes are forwarded as the raw nested array, with null when the prop is absent.
   */
  @ReactProp(name = "holes")
  public void setHoles(AMapPolygonView view, @Nullable ReadableArray holes) {
    view.setHoles(holes);
  }

  @ReactProp(name = "lineDashPattern")
  public void setLineDashPattern(AMapPolygonView view, @Nullable ReadableArray lineDashPattern) {
    view.setLineDashPattern(lineDashPattern);
  }

  /**
   * The dash phase defaults to 0 when the prop is unset.
   */
  @ReactProp(defaultFloat = 0f, name = "lineDashPhase")
  public void setLineDashPhase(AMapPolygonView view, float lineDashPhase) {
    view.setLineDashPhase(lineDashPhase);
  }

  @ReactProp(customType = "Color", name = "strokeColor")
  public void setStrokeColor(AMapPolygonView view, @Nullable Integer strokeColor) {
    view.setStrokeColor(strokeColor);
  }

  /**
   * The stroke width defaults to 1 and is passed exactly as given, with no density scaling, unlike
   * the polyline manager.
   */
  @ReactProp(defaultFloat = 1f, name = "strokeWidth")
  public void setStrokeWidth(AMapPolygonView view, float strokeWidth) {
    view.setStrokeWidth(strokeWidth);
  }

  /**
   * Polygons default to not tappable.
   */
  @ReactProp(defaultBoolean = false, name = "tappable")
  public void setTappable(AMapPolygonView view, boolean tappable) {
    view.setTappable(tappable);
  }

  @Override
  @NonNull
  protected AMapPolygonView createViewInstance(@NonNull ThemedReactContext reactContext) {
    return new AMapPolygonView(reactContext);
  }
}
