/*
 * Reads the app identity values used to stamp Nearby requests. Route name and API key come from
 * AGConnect; package name, version name, uid and minimum API level come from the PackageManager.
 * Most failures fall back to a default and a log line, but package name and the config lookup go
 * through Preconditions2.checkNotNull.
 */
package com.huawei.hms.nearby;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.nearby.common.internal.Preconditions2;

public final class StatusUtil {

    public static String getRouteName2() {
        return AGConnectInstance.getInstance().getOptions().getRoutePolicy().getRouteName();
    }

    /**
     * Defaults to 1 when the context is null or the package lookup fails. If the meta-data key is
     * missing, Bundle.getInt returns 0, not 1. If the application has no meta-data bundle at all,
     * the NullPointerException is caught as a RuntimeException and 1 is returned.
     */
    public static int getMinApiLevel(Context context) {
        int minApiLevel = 1;
        try {
            if (context == null) {
                NearbyLog.w("StatusUtil", "context is null");
                return minApiLevel;
            }
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            minApiLevel = applicationInfo.metaData.getInt("com.huawei.hms.min_api_level:nearby:nearby");
            return minApiLevel;

        } catch (PackageManager.NameNotFoundException e) {
            NearbyLog.i("StatusUtil", "Not Found PkgName, use default value.");
        } catch (RuntimeException e) {
            NearbyLog.i("StatusUtil", "Get package info failed");
        }

        return minApiLevel;
    }

    public static String getPackageName(Context context) {
        String pkgName = context.getPackageName();
        Preconditions2.checkNotNull(pkgName, "can't get package name.");

        return pkgName;
    }

    /**
     * Returns an empty string when the package cannot be found.
     */
    public static String getVersionName(Context context) {
        String packageName = getPackageName(context);
        String versionName = "";

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = pInfo.versionName;
            NearbyLog.i("StatusUtil", "packageName: " + packageName + ", version: " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            NearbyLog.i("StatusUtil", "Package name not found");
        }

        return versionName;
    }

    /**
     * Returns -1 for a null context or an unknown package.
     */
    public static int getUid(Context context) {
        if (context == null) {
            return -1;
        }

        try {
            int uid = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).uid;
            return uid;
        } catch (PackageManager.NameNotFoundException e) {
            NearbyLog.e("StatusUtil", "can't get package name");
            return -1;
        }
    }

    /**
     * Prefers the key set on NearbyApiContext. Only a null or empty key falls back to the
     * "client/api_key" entry of the AGConnect services config.
     */
    public static String getApiKey2(Context context) {
        String apiKey = NearbyApiContext.getInstance().getApiKey();
        if (TextUtils.isEmpty(apiKey)) {
            NearbyLog.i("StatusUtil", "can't get api key from api context, try agc.");
            apiKey = getConfigValue(context, "client/api_key");
        }
        return apiKey;
    }

    private static String getConfigValue(Context context, String key) {
        AGConnectServicesConfig config = AGConnectServicesConfig.fromContext(context);
        String value = config.getString(key);
        Preconditions2.checkNotNull(value, "Please check whether the agconnect-services.json file is added to your app project. " +
                "This file can be downloaded from developer.huawei.com. If you continue receiving this error, " +
                "please check whether the file needs update.");
        return value;
    }
}
