/*
 * Keeps a circle's geometry and style in fields, so values set before attachment are not lost.
 * addToMap builds the native Circle from those fields, and each setter stores its value and then
 * pushes it to the live Circle if one exists. After removeFromMap the setters only update the
 * fields until the next addToMap. handlePress hit-tests a tap against the drawn circle and emits
 * the press event when it handles the tap.
 */
package com.solmevio.provider.amap;

import android.content.Context;

import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.solmevio.provider.AMapFeature;
import com.solmevio.provider.MapEventConstants;

import java.util.List;

/**
 * Renders a native AMap {@link Circle}. Radius is in meters; {@link #addBoundsPoints} projects the
 * radius onto lat/lng at the current center. The dash pattern is applied through
 * {@link CircleOptions#setStrokeDottedLineType}; {@link #setLineDashPhase} is accepted but
 * ignored. Tap emits {@code circle-press}.
 */
public class AMapCircleView extends AMapFeature {

    private LatLng center = new LatLng(0, 0);
    private double radius;
    private int fillColor = 0x00000000;
    private int strokeColor = 0xFF000000;
    private float strokeWidth = 1f;
    private float zIndex = 0f;
    private int lineDashType = -1; // -1 = solid, 0 = dotted
    private boolean tappable;

    /**
     * Null before addToMap and after removeFromMap; every setter checks it before touching the
     * native object.
     */
    private Circle circle;

    public AMapCircleView(Context context) {
        super(context);
    }

    @Override
    public void addToMap(AMap map) {
        // All style fields are applied at creation, so setters called before attachment take
        // effect here.
        circle =
                map.addCircle(
                        new CircleOptions()
                                .center(center)
                                .radius(radius)
                                .fillColor(fillColor)
                                .strokeColor(strokeColor)
                                .strokeWidth(strokeWidth)
                                .zIndex(zIndex)
                                .setStrokeDottedLineType(lineDashType));
    }

    @Override
    public void removeFromMap() {
        if (circle != null) {
            circle.remove();
            circle = null;
        }
    }

    public void setCenter(@Nullable ReadableMap value) {
        // Each axis falls back to the current coordinate, so a map that lacks one key leaves that
        // value where the helper uses the fallback.
        center =
                new LatLng(
                        MapEventConstants.getLatitude(value, center.latitude),
                        MapEventConstants.getLongitude(value, center.longitude));
        if (circle != null) {
            circle.setCenter(center);
        }
    }

    public void setRadius(double value) {
        radius = value;
        if (circle != null) circle.setRadius(radius);
    }

    public void setFillColor(@Nullable Integer value) {
        // The fallback matches the field's initial transparent value.
        fillColor = MapEventConstants.colorOrDefault(value, 0x00000000);
        if (circle != null) circle.setFillColor(fillColor);
    }

    public void setStrokeColor(@Nullable Integer value) {
        // The fallback matches the field's initial opaque-black value.
        strokeColor = MapEventConstants.colorOrDefault(value, 0xFF000000);
        if (circle != null) circle.setStrokeColor(strokeColor);
    }

    public void setStrokeWidth(float value) {
        strokeWidth = value;
        if (circle != null) circle.setStrokeWidth(strokeWidth);
    }

    public void setZIndex(float value) {
        zIndex = value;
        if (circle != null) circle.setZIndex(zIndex);
    }

    /** Non-empty dash list → dotted; empty → solid. */
    public void setLineDashPattern(@Nullable ReadableArray dash) {
        // For example, [10, 5] has size 2, which gives 0 (dotted); null or [] gives -1 (solid).
        // The dash lengths themselves are not used.
        lineDashType = (dash != null && dash.size() > 0) ? 0 : -1;
        if (circle != null) circle.setStrokeDottedLineType(lineDashType);
    }

    /** Dash phase is unsupported — accepted and silently discarded. */
    public void setLineDashPhase(float phase) {}

    public void setTappable(boolean value) {
        // Read only by handlePress; the native Circle is never told about it.
        tappable = value;
    }

    public void addBoundsPoints(List<LatLng> out) {
        // Project the radius (meters) onto lat/lng at the center. The longitude delta depends on
        // cos(lat), clamped away from zero near the poles.
        double metersPerDegLat = 111_320.0;
        // Worked example: a radius of 1000 m gives deltaLat = 1000 / 111320 ≈ 0.00898°.
        double deltaLat = radius / metersPerDegLat;
        // At latitude 60°, cos = 0.5, so deltaLng ≈ 0.01797°, twice the latitude delta. At 90°,
        // cos is about 6e-17 and is clamped to 1e-4, which keeps deltaLng finite (radius /
        // 11.132).
        double cosLat = Math.max(Math.cos(Math.toRadians(center.latitude)), 1e-4);
        double deltaLng = radius / (metersPerDegLat * cosLat);
        // Appends four extreme points (south, north, west, east) rather than the whole ring. The
        // caller's list is extended, not cleared.
        out.add(new LatLng(center.latitude - deltaLat, center.longitude));
        out.add(new LatLng(center.latitude + deltaLat, center.longitude));
        out.add(new LatLng(center.latitude, center.longitude - deltaLng));
        out.add(new LatLng(center.latitude, center.longitude + deltaLng));
    }

    public boolean handlePress(LatLng coordinate) {
        // Returns false without emitting if taps are off, the circle is detached, or the point
        // lies outside the native circle.
        if (!tappable || circle == null || !circle.contains(coordinate)) return false;
        // Emitting needs a ThemedReactContext. Without one, the tap is reported as unhandled even
        // though it hit the circle.
        if (getContext() instanceof ThemedReactContext) {
            MapEventConstants.emitCoordinateEvent(
                    (ThemedReactContext) getContext(),
                    this,
                    coordinate.latitude,
                    coordinate.longitude,
                    "circle-press");
            return true;
        }
        return false;
    }
}
