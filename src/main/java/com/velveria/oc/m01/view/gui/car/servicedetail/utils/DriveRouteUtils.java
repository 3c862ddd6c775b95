package com.velveria.oc.m01.view.gui.car.servicedetail.utils;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** The service order's driven route ("lng,lat;lng,lat;…", AMap's polyline form) as map points. */
public final class DriveRouteUtils {

    private DriveRouteUtils() {
    }

    /** The points in order; a malformed pair is skipped, no route gives an empty list. */
    public static List<LatLng> toLatLngList(String drive) {
        List<LatLng> points = new ArrayList<>();
        if (TextUtils.isEmpty(drive)) {
            return points;
        }
        for (String pair : drive.split(";")) {
            String[] parts = pair.split(",");
            if (parts.length != 2) {
                continue;
            }
            try {
                points.add(new LatLng(Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim())));
            } catch (NumberFormatException e) {
                // skipped
            }
        }
        return points;
    }
}
