/*
 * Converts latitude/longitude pairs between coordinate systems. gpsToAmap hands the point to the
 * AMap CoordinateConverter. wgsToMars and calcOffset apply an offset computed locally, and
 * marsToWgs approximately undoes that offset. The local offset comes from transformLat and
 * transformLng, evaluated on the point's distance from 105° E, 35° N, and is turned from a length
 * into degrees with radius terms built from A and EE. Points that fail the isOutOfChina box test
 * pass through unchanged. Every public method except isOutOfChina first offers its call to the
 * changeQuickRedirect hook through PatchProxy, and returns the hook's result when it is marked
 * isSupported.
 */
package com.velveria.oc.video.businessutils;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.velveria.oc.m01.app.M01Application;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class CoordinateTransform {
    /**
     * Length used as the ellipsoid's equatorial radius in the curvature terms of wgsToMars and
     * calcOffset. It is in the same units as the transformLat and transformLng results, which are
     * divided by those terms.
     */
    public static double A = 6.378245E06;
    /**
     * Plays the squared-eccentricity role in the term 1 - EE·sin²(lat).
     */
    public static double EE = 0.006693421622965943;
    /**
     * Bounds of the box that isOutOfChina tests. The comparisons are strict, so a point exactly on
     * an edge, such as longitude 72.004, counts as inside and is shifted.
     */
    public static double MAX_LAT = 55.8271d;
    public static double MAX_LNG = 137.8347d;
    public static double MIN_LAT = 0.8293d;
    public static double MIN_LNG = 72.004d;
    public static double PI = Math.PI;
    /**
     * Hook passed to PatchProxy.proxy at the start of each redirectable method. The method's own
     * body runs only when the returned result is not marked isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static double X_PI = 52.35987755982988d;

    /**
     * Here the shift is delegated to the AMap converter, which needs the application context. No
     * local box test is applied.
     */
    public static LatLng gpsToAmap(double latitude, double longitude) {
        Object[] args = {new Double(latitude), new Double(longitude)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class doubleType = Double.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(args, null, redirect, true, 5004070, new Class[]{doubleType, doubleType}, LatLng.class);
        if (proxy.isSupported) {
            return (LatLng) proxy.result;
        }
        LatLng latLng = new LatLng(latitude, longitude);
        CoordinateConverter coordinateConverter = new CoordinateConverter(M01Application.getAppContext());
        // The source type and the point are both set on the converter before convert() produces
        // the result.
        coordinateConverter.from(CoordinateConverter.CoordType.GPS);
        coordinateConverter.coord(latLng);
        return coordinateConverter.convert();
    }

    public static LatLng marsToWgs(double lat, double lon) {
        Object[] args = {new Double(lat), new Double(lon)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class doubleType = Double.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(args, null, redirect, true, 5004071, new Class[]{doubleType, doubleType}, LatLng.class);
        if (proxy.isSupported) {
            return (LatLng) proxy.result;
        }
        // calcOffset returns the shifted point, lat + dLat. So 2·lat − (lat + dLat) = lat − dLat,
        // a one-step inverse that uses the offset evaluated at the already-shifted point. For
        // points outside the box, calcOffset returns its input, so the result equals the input.
        double[] calcOffset = calcOffset(lat, lon);
        return new LatLng((lat * 2.0d) - calcOffset[0], (lon * 2.0d) - calcOffset[1]);
    }

    public static LatLng wgsToMars(double lat, double lon) {
        Object[] args = {new Double(lat), new Double(lon)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class doubleType = Double.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(args, null, redirect, true, 5004069, new Class[]{doubleType, doubleType}, LatLng.class);
        if (proxy.isSupported) {
            return (LatLng) proxy.result;
        }
        // Outside the box the input is returned as is, with no offset.
        if (isOutOfChina(lat, lon)) {
            return new LatLng(lat, lon);
        }
        // Both offsets are functions of x = lon − 105 and y = lat − 35, so at 105° E, 35° N they
        // are evaluated at (0, 0).
        double transformLat = transformLat(lon - 105.0d, lat - 35.0d);
        double transformLng = transformLng(lon - 105.0d, lat - 35.0d);
        double radLat = (lat / 180.0d) * PI;
        double sin = Math.sin(radLat);
        // magic is 1 − EE·sin²(lat). Then a(1 − EE)/magic^1.5 is the meridian radius and a/√magic
        // is the prime-vertical radius; the latter times cos(lat) gives the radius of the
        // parallel. Dividing a length by a radius and multiplying by 180/π turns it into degrees.
        double magic = 1.0d - ((EE * sin) * sin);
        double sqrtMagic = Math.sqrt(magic);
        double radius = A;
        // Worked example at (35, 105): transformLat gives −100 and transformLng gives 300. The
        // meridian radius is about 6 356 530 and the parallel radius about 5 230 800. So the
        // result is about (34.99910, 105.00329).
        return new LatLng(lat + ((transformLat * 180.0d) / (((radius * (1.0d - EE)) / (magic * sqrtMagic)) * PI)), lon + ((transformLng * 180.0d) / (((radius / sqrtMagic) * Math.cos(radLat)) * PI)));
    }

    /** True when the point lies outside the box in which the offset is applied. */
    public static boolean isOutOfChina(double lat, double lon) {
        // NaN fails every comparison, so a NaN coordinate counts as inside the box.
        return lon < MIN_LNG || lon > MAX_LNG || lat < MIN_LAT || lat > MAX_LAT;
    }

    /** Returns the shifted coordinates as {lat, lon}. */
    public static double[] calcOffset(double lat, double lon) {
        Object[] args = {new Double(lat), new Double(lon)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class doubleType = Double.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(args, null, redirect, true, 5004074, new Class[]{doubleType, doubleType}, double[].class);
        if (proxy.isSupported) {
            return (double[]) proxy.result;
        }
        if (isOutOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }
        double transformLat = transformLat(lon - 105.0d, lat - 35.0d);
        double transformLng = transformLng(lon - 105.0d, lat - 35.0d);
        double radLat = (lat / 180.0d) * PI;
        double sin = Math.sin(radLat);
        double magic = 1.0d - ((EE * sin) * sin);
        double sqrtMagic = Math.sqrt(magic);
        double radius = A;
        // Same arithmetic as wgsToMars, returned as an array so that marsToWgs can combine it with
        // the input.
        return new double[]{lat + (transformLat * 180.0d) / (((radius * (1.0d - EE)) / (magic * sqrtMagic)) * PI), lon + (transformLng * 180.0d) / (((radius / sqrtMagic) * Math.cos(radLat)) * PI)};
    }

    /**
     * Northward offset length as a function of x and y: a quadratic part plus sine ripples with
     * periods from 1 up to 60 in y. sqrt(|x|) keeps the root defined for points west of 105° E.
     */
    public static double transformLat(double x, double y) {
        Object[] args = {new Double(x), new Double(y)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class doubleType = Double.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(args, null, redirect, true, 5004072, new Class[]{doubleType, doubleType}, doubleType);
        if (proxy.isSupported) {
            return ((Double) proxy.result).doubleValue();
        }
        double doubleX = x * 2.0d;
        // At x = 0, y = 0 every sine and root term is zero, leaving −100.
        return -100.0d + doubleX + y * 3.0d + y * 0.2d * y + 0.1d * x * y + Math.sqrt(Math.abs(x)) * 0.2d
                + (Math.sin(x * 6.0d * PI) * 20.0d + Math.sin(doubleX * PI) * 20.0d) * 2.0d / 3.0d
                + (Math.sin(PI * y) * 20.0d + Math.sin(y / 3.0d * PI) * 40.0d) * 2.0d / 3.0d
                + (Math.sin(y / 12.0d * PI) * 160.0d + Math.sin(y * PI / 30.0d) * 320.0d) * 2.0d / 3.0d;
    }

    /**
     * Eastward counterpart of transformLat. Its ripples depend only on x, and at x = 0, y = 0 it
     * gives 300.
     */
    public static double transformLng(double x, double y) {
        Object[] args = {new Double(x), new Double(y)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class doubleType = Double.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(args, null, redirect, true, 5004073, new Class[]{doubleType, doubleType}, doubleType);
        if (proxy.isSupported) {
            return ((Double) proxy.result).doubleValue();
        }
        // tenthX supplies both the 0.1·x² and 0.1·x·y terms.
        double tenthX = x * 0.1d;
        return x + 300.0d + y * 2.0d + tenthX * x + tenthX * y + Math.sqrt(Math.abs(x)) * 0.1d
                + (Math.sin(6.0d * x * PI) * 20.0d + Math.sin(x * 2.0d * PI) * 20.0d) * 2.0d / 3.0d
                + (Math.sin(PI * x) * 20.0d + Math.sin(x / 3.0d * PI) * 40.0d) * 2.0d / 3.0d
                + (Math.sin(x / 12.0d * PI) * 150.0d + Math.sin(x / 30.0d * PI) * 300.0d) * 2.0d / 3.0d;
    }
}
