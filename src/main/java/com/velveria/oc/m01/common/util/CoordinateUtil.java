/*
 * Converts {latitude, longitude} pairs between WGS-84, GCJ-02 and BD-09 using closed formulas,
 * with no state beyond constants. wgs84ToGcj02 adds a shift built by transformLat and
 * transformLng, then scales it from metres to degrees with the ellipsoid's radii. The BD-09 pair
 * works in polar form around a fixed offset. showGpsDialog stands apart: it only builds the
 * location-services prompt.
 */
package com.velveria.oc.m01.common.util;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalsania.base.widget.DialogHelper;
import com.velveria.oc.m01.common.R;

/**
 * Conversions between the coordinate systems the map apps use: WGS-84 (GPS), GCJ-02 (AMap,
 * Tencent) and BD-09 (Baidu). Every method takes and returns {latitude, longitude}.
 */
public class CoordinateUtil {
    private static final double PI = Math.PI;
    /**
     * Scales the coordinates inside the small sine and cosine corrections of the BD-09 pair.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    /** Krasovsky 1940 ellipsoid: semi-major axis and eccentricity squared. */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    public static double[] gcj02ToBd09(double lat, double lng) {
        // Takes the point's polar radius and angle and nudges each by a small correction, then
        // adds the fixed offsets, 0.006 to latitude and 0.0065 to longitude.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    public static double[] bd09ToGcj02(double lat, double lng) {
        // Removes the offsets first and the corrections second, the reverse order of gcj02ToBd09.
        // The corrections are evaluated at the shifted point, so a round trip matches only
        // approximately.
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    /** Points outside China are not shifted. */
    public static double[] wgs84ToGcj02(double lat, double lng) {
        // The test is a plain rectangle. For example, (40.0, 150.0) lies east of 137.8347 and
        // comes back unchanged, while any point inside the box is shifted.
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new double[]{lat, lng};
        }
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Degrees = metres × 180 / (radius × π). Latitude uses the meridian radius of curvature;
        // longitude uses the parallel's radius, which is the prime-vertical radius × cos lat.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{lat + dLat, lng + dLng};
    }

    /** Asks the user to turn location services on; okListener opens the settings. */
    public static void showGpsDialog(Activity activity, DialogInterface.OnClickListener okListener) {
        DialogHelper.createMessageConfirmDialog(activity,
                activity.getString(R.string.permission_msg_check_location_provider),
                activity.getString(R.string.unAllow), activity.getString(R.string.allow),
                (dialog, which) -> dialog.dismiss(), okListener).show();
    }

    /**
     * x and y are the offsets from longitude 105 and latitude 35 that wgs84ToGcj02 passes in;
     * sqrt(abs(x)) keeps the result defined for negative x.
     */
    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}
