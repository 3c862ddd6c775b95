package com.prilania.android.util.java;

import com.velveria.oc.m01.common.util.CoordinateUtil;

/**
 * Converts points between WGS-84 (GPS) and GCJ-02 (the maps' datum in China). Points outside China
 * are not shifted.
 */
public final class CoordinateTransform {

    private CoordinateTransform() {
    }

    public static LatLng2 wgs84ToGcj02(double lat, double lng) {
        double[] gcj = CoordinateUtil.wgs84ToGcj02(lat, lng);
        return new LatLng2(gcj[0], gcj[1]);
    }

    /** The inverse of wgs84ToGcj02: subtracts the shift of the point itself (within a metre or two). */
    public static LatLng2 gcj02ToWgs84(double lat, double lng) {
        double[] shifted = CoordinateUtil.wgs84ToGcj02(lat, lng);
        return new LatLng2(lat * 2 - shifted[0], lng * 2 - shifted[1]);
    }

    public static final class LatLng2 {
        private final double lat;
        private final double lng;

        public LatLng2(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
