/*
 * Turns the React props of the AMap multi-point component into settings on an AMapMultiPointView.
 * The items prop is the main path. Each JavaScript entry becomes a MultiPointItem tagged with its
 * array index and its owning view, and the full list replaces the view's items in a single
 * setItems call. Only a press event is exported: it bubbles as onPress and has an onPressCapture
 * phase. There are no direct events.
 */
package com.solmevio.fabric;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MultiPointItem;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.solmevio.provider.amap.AMapMultiPointView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ReactModule(name = AMapMultiPointManager.REACT_CLASS)
public class AMapMultiPointManager extends ViewGroupManager<AMapMultiPointView> {

  public static final String REACT_CLASS = "SolmeVioAMapMultiPoint";

  public AMapMultiPointManager(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Nullable
  @Override
  public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
    return MapBuilder
        .of("topPress", MapBuilder
            .of("phasedRegistrationNames", MapBuilder
                .of("bubbled", "onPress", "captured", "onPressCapture")
            ));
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

  @ReactProp(name = "anchor")
  public void setAnchor(AMapMultiPointView view, @Nullable ReadableMap anchor) {
    // Both axes default to 0.5, unlike the marker's 0.5 and 1.0, and are narrowed from double to
    // float.
    view.setAnchor(
        anchor == null || !anchor.hasKey("x") ? 0.5f : (float) anchor.getDouble("x"),
        anchor == null || !anchor.hasKey("y") ? 0.5f : (float) anchor.getDouble("y")
    );
  }

  @ReactProp(name = "icon")
  public void setIcon(AMapMultiPointView view, @Nullable ReadableMap source) {
    view.setImage(source == null || !source.hasKey("uri") ? null : source.getString("uri"));
  }

  @ReactProp(name = "items")
  public void setItems(AMapMultiPointView view, @Nullable ReadableArray items) {
    // A new list is built on every update, so a null or empty items prop sends an empty list and
    // clears the points.
    List<MultiPointItem> multiPointItems = new ArrayList<>();

    if (items != null) {
      for (int i = 0; i < items.size(); i++) {
        ReadableMap item = items.getMap(i);

        // Entries that are null or lack either coordinate are skipped instead of failing the whole
        // update.
        if (item == null || !item.hasKey("latitude") || !item.hasKey("longitude")) {
          continue;
        }

        double latitude = item.getDouble("latitude");
        double longitude = item.getDouble("longitude");

        // NaN and infinite coordinates are dropped as well, which keeps only finite positions.
        if (!Double.isFinite(latitude) || !Double.isFinite(longitude)) {
          continue;
        }

        MultiPointItem multiPointItem = new MultiPointItem(new LatLng(latitude, longitude));
        // The id is the index in the incoming array, not in the filtered list. If entry 1 is
        // skipped, the remaining items carry "0" and "2".
        multiPointItem.setCustomerId(String.valueOf(i));
        // Every item holds a reference to the view that owns it.
        multiPointItem.setObject(view);
        multiPointItems.add(multiPointItem);
      }
    }

    view.setItems(multiPointItems);
  }

  @ReactProp(name = "pointSize")
  public void setPointSize(AMapMultiPointView view, @Nullable ReadableMap pointSize) {
    // A missing width or height becomes 0f, each checked on its own.
    view.setSize(
        pointSize == null || !pointSize.hasKey("width")
            ? 0f
            : (float) pointSize.getDouble("width"),
        pointSize == null || !pointSize.hasKey("height")
            ? 0f
            : (float) pointSize.getDouble("height")
    );
  }

  @Override
  @NonNull
  protected AMapMultiPointView createViewInstance(@NonNull ThemedReactContext reactContext) {
    return new AMapMultiPointView(reactContext);
  }
}
