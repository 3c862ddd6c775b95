/*
 * Reports location access for a Context. getLocationState maps the granted permissions and the
 * Android version to the ALWAYS, FOREGROUND or DENIED codes. isLocationEnabled reads whether the
 * system location mode is off. hasBackgroundLocationPermissionInManifest checks whether background
 * location is declared at all. All three are static and independent, and none of them requests a
 * permission.
 */
package com.velveria.oc.m01.common.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.prilania.android.util.android.PermissionUtils;

/**
 * 定位权限及定位服务状态
 */
public class LocationPermissions {
    public static final int ALWAYS = 0;// 始终定位（含后台）
    public static final int FOREGROUND = 1;// 仅前台定位
    public static final int DENIED = 2;// 未授权权限

    /**
     * The coarse and fine pair that PermissionUtils.checkPermissions tests before any background
     * check.
     */
    private static String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * @return 0: 始终定位(ALWAYS)  1: 仅前台定位(FOREGROUND)  2: 未授权权限(DENIED)
     */
    public static int getLocationState(Context context) {
        // A null context counts as no permission instead of throwing.
        if (context == null) {
            return DENIED;
        }
        if (!PermissionUtils.checkPermissions(context, LOCATION_PERMISSIONS)) {
            return DENIED; // 未授予定位权限
        }
        // Android 10 以前，定位权限已包含后台定位
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return ALWAYS;
        } else {
            // Example: on Android 10 or later, with coarse and fine granted but background
            // refused, the result is FOREGROUND (1).
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                return ALWAYS;
            } else {
                return FOREGROUND;
            }
        }
    }

    /**
     * 定位服务是否开启
     *
     * @return true 开启定位
     */
    public static boolean isLocationEnabled(Context context) {
        try {
            // The mode is compared only against LOCATION_MODE_OFF, so any other mode counts as
            // enabled; a missing setting yields false.
            return Settings.Secure.getInt(
                    context.getContentResolver(), Settings.Secure.LOCATION_MODE)
                    != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Whether the app's manifest asks for background location at all; without it no request for
     * it can succeed.
     */
    public static boolean hasBackgroundLocationPermissionInManifest(Context context) {
        try {
            String[] requested = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            // requestedPermissions is null when the manifest declares none; that case and a
            // package that is not found both fall through to false.
            if (requested != null) {
                for (String permission : requested) {
                    if (Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(permission)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
}
