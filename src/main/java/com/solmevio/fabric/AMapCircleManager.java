/*
 * Exposes AMapCircleView to JS as SolmeVioAMapCircle and passes each prop straight to the matching
 * setter on the view. React calls createViewInstance once per mounted circle, then calls the
 * @ReactProp setters as props change. When a prop is removed, React calls its setter with the
 * declared default (radius 0, strokeWidth 1, zIndex and dash phase 0, tappable false), or with
 * null for object and color props. Circle events are published as bubbling events from
 * MapEventConstants, and no direct events are registered.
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
import com.solmevio.provider.amap.AMapCircleView;

import java.util.HashMap;
import java.util.Map;

@ReactModule(name = AMapCircleManager.REACT_CLASS)
public class AMapCircleManager extends ViewGroupManager<AMapCircleView> {

    public static final String REACT_CLASS = "SolmeVioAMapCircle";

    public AMapCircleManager(ReactApplicationContext context) {
        super(context);
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        return MapEventConstants.getCircleBubblingEvents();
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // A new empty map is returned on each call, so circles register no direct-event handlers
        // and their events reach JS only through the bubbling table above.
        return new HashMap<>();
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @NonNull
    @Override
    protected AMapCircleView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new AMapCircleView(reactContext);
    }

    @ReactProp(name = "center")
    public void setCenter(AMapCircleView view, @Nullable ReadableMap center) {
        view.setCenter(center);
    }

    @ReactProp(name = "radius", defaultDouble = 0.0)
    public void setRadius(AMapCircleView view, double radius) {
        view.setRadius(radius);
    }

    /**
     * The Color custom type makes React convert the JS color to an ARGB Integer before this runs.
     * The value is null when the prop is cleared, and the view receives that null.
     */
    @ReactProp(customType = "Color", name = "fillColor")
    public void setFillColor(AMapCircleView view, @Nullable Integer fillColor) {
        view.setFillColor(fillColor);
    }

    @ReactProp(customType = "Color", name = "strokeColor")
    public void setStrokeColor(AMapCircleView view, @Nullable Integer strokeColor) {
        view.setStrokeColor(strokeColor);
    }

    @ReactProp(name = "lineDashPattern")
    public void setLineDashPattern(AMapCircleView view, @Nullable ReadableArray lineDashPattern) {
        view.setLineDashPattern(lineDashPattern);
    }

    @ReactProp(name = "lineDashPhase", defaultFloat = 0.0f)
    public void setLineDashPhase(AMapCircleView view, float lineDashPhase) {
        view.setLineDashPhase(lineDashPhase);
    }

    @ReactProp(name = "strokeWidth", defaultFloat = 1.0f)
    public void setStrokeWidth(AMapCircleView view, float strokeWidth) {
        view.setStrokeWidth(strokeWidth);
    }

    @Override
    @ReactProp(name = "zIndex", defaultFloat = 0.0f)
    public void setZIndex(AMapCircleView view, float zIndex) {
        view.setZIndex(zIndex);
    }

    @ReactProp(name = "tappable", defaultBoolean = false)
    public void setTappable(AMapCircleView view, boolean tappable) {
        view.setTappable(tappable);
    }
}
