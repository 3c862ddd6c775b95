/*
 * Maps heatmap props from JS onto an AMapHeatmapView registered as SolmeVioAMapHeatmap, converting
 * JS arrays and objects into AMap model types before handing them to the view. Points become
 * WeightedLatLng values and the gradient map becomes an AMap Gradient. Opacity and radius pass
 * through unchanged and fall back to 0.7 and 20 when unset.
 */
package com.solmevio.fabric;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.model.Gradient;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.WeightedLatLng;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.solmevio.provider.amap.AMapHeatmapView;

import java.util.ArrayList;
import java.util.List;

@ReactModule(name = AMapHeatmapManager.REACT_CLASS)
public class AMapHeatmapManager extends ViewGroupManager<AMapHeatmapView> {

    public static final String REACT_CLASS = "SolmeVioAMapHeatmap";

    public AMapHeatmapManager(ReactApplicationContext context) {
        super(context);
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @NonNull
    @Override
    protected AMapHeatmapView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new AMapHeatmapView(reactContext);
    }

    @ReactProp(name = "points")
    public void setPoints(AMapHeatmapView view, @Nullable ReadableArray points) {
        // The list is always rebuilt and always passed to the view, so a null points prop gives
        // the view an empty list rather than null.
        List<WeightedLatLng> nativePoints = new ArrayList<>();
        if (points != null) {
            for (int i = 0; i < points.size(); i++) {
                ReadableMap point = points.getMap(i);
                LatLng latLng = new LatLng(point.getDouble("latitude"), point.getDouble("longitude"));
                // Weight is optional per point. A point of latitude 1, longitude 2 and weight 3
                // becomes a weighted point, while a point without weight uses the single-argument
                // WeightedLatLng constructor and its default weight.
                if (point.hasKey("weight")) {
                    nativePoints.add(new WeightedLatLng(latLng, point.getDouble("weight")));
                } else {
                    nativePoints.add(new WeightedLatLng(latLng));
                }
            }
        }
        view.setPoints(nativePoints);
    }

    @ReactProp(name = "gradient")
    public void setGradient(AMapHeatmapView view, @Nullable ReadableMap gradient) {
        if (gradient == null) {
            view.setGradient(null);
            return;
        }

        // Both arrays must be present in the gradient map. Each is copied index by index into a
        // primitive array of its own length, so two colors with startPoints 0.2 and 1.0 become an
        // int[2] and the float array {0.2f, 1.0f}.
        ReadableArray colorsArray = gradient.getArray("colors");
        ReadableArray startPointsArray = gradient.getArray("startPoints");
        int[] colors = new int[colorsArray.size()];
        float[] startPoints = new float[startPointsArray.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = colorsArray.getInt(i);
        }
        for (int i = 0; i < startPoints.length; i++) {
            startPoints[i] = (float) startPointsArray.getDouble(i);
        }
        view.setGradient(new Gradient(colors, startPoints));
    }

    @Override
    @ReactProp(name = "opacity", defaultFloat = 0.7f)
    public void setOpacity(AMapHeatmapView view, float opacity) {
        view.setOpacity(opacity);
    }

    @ReactProp(name = "radius", defaultInt = 20)
    public void setRadius(AMapHeatmapView view, int radius) {
        view.setRadius(radius);
    }
}
