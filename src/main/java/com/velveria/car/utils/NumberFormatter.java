package com.velveria.car.utils;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Small helpers of the charging, OTA and car position screens: number text, location
 * permission, whether the app is in the foreground, and the OTA upgrading state.
 */
public class NumberFormatter {

    private NumberFormatter() {
    }

    /**
     * Formats value with a DecimalFormat pattern such as "0" or "#.##".
     */
    public static String format(double value, String pattern) {
        return CommandUtils.formatWithPattern(value, pattern);
    }

    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True while a screen of this app is visible to the user.
     */
    public static boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    public static boolean isForeground() {
        return isAppInForeground();
    }

    /**
     * Whether an OTA event says the car is upgrading: downloading or installing (50 to 60),
     * upgrading (85), or waiting without error (45).
     */
    public static boolean isUpgrading(int upgradeEventTypeCode, int errorType) {
        return (upgradeEventTypeCode >= 50 && upgradeEventTypeCode <= 60)
                || upgradeEventTypeCode == 85
                || (upgradeEventTypeCode == 45 && errorType == 0);
    }
}
