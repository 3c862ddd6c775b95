/*
 * Keeps heatmap points and style locally and rebuilds a complete HeatMapLayerOptions on every
 * change, so each push carries all current settings. addToMap records the map so a later setter
 * can create the layer lazily once points exist. removeFromMap destroys the layer and forgets the
 * map, after which setters only update fields.
 */
package com.solmevio.provider.amap;

import android.content.Context;

import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Gradient;
import com.amap.api.maps.model.HeatMapLayer;
import com.amap.api.maps.model.HeatMapLayerOptions;
import com.amap.api.maps.model.WeightedLatLng;
import com.solmevio.provider.AMapFeature;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Renders a native AMap {@link HeatMapLayer}. Point, radius, opacity and gradient changes rebuild
 * the layer's options; the layer is only created once there is at least one point.
 */
public class AMapHeatmapView extends AMapFeature {

    /**
     * setPoints copies entries into this list, so later changes to the caller's collection don't
     * reach the layer.
     */
    private final Collection<WeightedLatLng> points = new ArrayList<>();
    private int radius = 20;
    private float opacity = 0.7f;
    private Gradient gradient;

    private HeatMapLayer heatMapLayer;
    private AMap map;

    public AMapHeatmapView(Context context) {
        super(context);
    }

    /** Build a fresh options bundle from the current state. */
    private HeatMapLayerOptions buildOptions() {
        HeatMapLayerOptions options =
                new HeatMapLayerOptions()
                        .weightedData(points)
                        .size(radius)
                        .opacity(opacity);
        // A null gradient leaves the option unset on the bundle.
        if (gradient != null) options.gradient(gradient);
        return options;
    }

    /** Push the current options onto an existing layer, or build + add a new layer if none yet. */
    private void refreshLayer() {
        // An existing layer is updated in place, even if points is now empty; it is not destroyed.
        if (heatMapLayer != null) {
            heatMapLayer.setOptions(buildOptions());
            return;
        }
        // Nothing is created before addToMap or while there are no points.
        if (map != null && !points.isEmpty()) {
            heatMapLayer = map.addHeatMapLayer(buildOptions());
        }
    }

    @Override
    public void addToMap(AMap map) {
        this.map = map;
        // The map is still recorded with no points, so the first setPoints with data creates the
        // layer through refreshLayer.
        if (points.isEmpty()) return;
        heatMapLayer = map.addHeatMapLayer(buildOptions());
    }

    @Override
    public void removeFromMap() {
        if (heatMapLayer != null) {
            heatMapLayer.destroy();
            heatMapLayer = null;
        }
        map = null;
    }

    /** Replace the layer's point data in bulk (clear, then add). */
    public void setPoints(Collection<WeightedLatLng> pts) {
        points.clear();
        if (pts != null) points.addAll(pts);
        refreshLayer();
    }

    public void setRadius(int value) {
        // For example, 0 or -5 become 20, while 35 stays 35.
        radius = value > 0 ? value : 20;
        refreshLayer();
    }

    public void setOpacity(float value) {
        opacity = value;
        refreshLayer();
    }

    public void setGradient(@Nullable Gradient value) {
        gradient = value;
        refreshLayer();
    }
}
