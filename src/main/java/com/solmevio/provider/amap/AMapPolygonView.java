/*
 * Draws one AMap polygon with optional holes, fill and stroke, and reports taps inside it as a
 * press event. Setters store their values and push them to the live polygon when one exists, so
 * addToMap can build the polygon from whatever was set before the map was attached. Holes are
 * turned into closed rings before use, and dash settings are accepted but have no effect.
 */
package com.solmevio.provider.amap;

import android.content.Context;

import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BaseHoleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonHoleOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ThemedReactContext;
import com.solmevio.provider.AMapFeature;
import com.solmevio.provider.MapEventConstants;

import java.util.ArrayList;
import java.util.List;

public class AMapPolygonView extends AMapFeature {
    private Polygon polygon;
    private List<LatLng> coordinates = new ArrayList<>();
    /**
     * Rebuilt as a new list on every setHoles call; each entry is a closed ring of at least three
     * points.
     */
    private List<BaseHoleOptions> holes = new ArrayList<>();
    /**
     * Fully transparent fill unless a colour is set.
     */
    private int fillColor = 0x00000000;
    private int strokeColor = 0xFF000000;
    private float strokeWidth = 1f;
    private boolean tappable;

    public AMapPolygonView(Context context) {
        super(context);
    }

    @Override
    public void addToMap(AMap map) {
        // Built from the cached fields, so values set before attaching take effect here.
        PolygonOptions options = new PolygonOptions()
                .addAll(coordinates)
                .addHoles(holes)
                .fillColor(fillColor)
                .strokeColor(strokeColor)
                .strokeWidth(strokeWidth);
        polygon = map.addPolygon(options);
    }

    @Override
    public void removeFromMap() {
        if (polygon != null) {
            polygon.remove();
            polygon = null;
        }
    }

    public void setCoordinates(@Nullable ReadableArray newCoordinates) {
        // The list is replaced, not edited, and then pushed to the live polygon.
        coordinates = CoordinateUtils.toLatLngs(newCoordinates);
        if (polygon != null) polygon.setPoints(coordinates);
    }

    public void setFillColor(@Nullable Integer value) {
        // The fallback matches the field's initial value, fully transparent.
        fillColor = MapEventConstants.orDefault(value, 0x00000000);
        if (polygon != null) polygon.setFillColor(fillColor);
    }

    public void setHoles(@Nullable ReadableArray value) {
        holes = new ArrayList<>();
        if (value != null) {
            for (int i = 0; i < value.size(); i++) {
                List<LatLng> hole = CoordinateUtils.toLatLngs(value.getArray(i));
                // Rings with fewer than three points cannot enclose an area and are skipped.
                if (hole.size() >= 3) {
                    LatLng first = hole.get(0);
                    LatLng last = hole.get(hole.size() - 1);
                    // Close the ring if it is open.
                    if (first.latitude != last.latitude || first.longitude != last.longitude) {
                        hole.add(hole.get(0));
                    }
                    holes.add(new PolygonHoleOptions().addAll(hole));
                }
            }
        }
        // The whole hole list is replaced on the live polygon.
        if (polygon != null) polygon.setHoleOptions(holes);
    }

    public void setLineDashPattern(@Nullable ReadableArray pattern) {
        // Ignored.
    }

    public void setLineDashPhase(float phase) {
        // Ignored.
    }

    public void setStrokeColor(@Nullable Integer value) {
        strokeColor = MapEventConstants.orDefault(value, 0xFF000000);
        if (polygon != null) polygon.setStrokeColor(strokeColor);
    }

    public void setStrokeWidth(float value) {
        strokeWidth = value;
        if (polygon != null) polygon.setStrokeWidth(value);
    }

    public void setTappable(boolean value) { tappable = value; }

    /**
     * Adds the outer ring only; hole points are not included.
     */
    public void collectLatLngs(List<LatLng> out) {
        out.addAll(coordinates);
    }

    public boolean handlePress(LatLng point) {
        // Needs the polygon on the map, because the hit test is done by the polygon, which covers
        // its shape and not just its bounding box.
        if (!tappable || polygon == null || !polygon.contains(point)) return false;
        if (!(getContext() instanceof ThemedReactContext)) return false;
        MapEventConstants.emitEvent((ThemedReactContext) getContext(), this, point.latitude, point.longitude, "polygon-press");
        return true;
    }
}
