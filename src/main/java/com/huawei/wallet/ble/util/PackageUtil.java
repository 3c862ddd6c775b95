/*
 * Reports whether a package is installed by asking the system package manager for its version
 * name. getVersion does the lookup and returns a fallback on any failure, and isAppInstalled
 * passes null as that fallback, so every failure reads as not installed.
 */
package com.huawei.wallet.ble.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PackageUtil {
    private static final int APPINFO_DEFAULT_FLAGS = 0;
    private static final String HEALTH_PACKAGE_NAME = "com.huawei.health";
    private static final String TAG = "PackageUtil";
    private static final String WALLET_PACKAGE_NAME = "com.huawei.wallet";

    /**
     * Returns the package's versionName, or the given fallback when context is null, packageName
     * is null or empty, no package manager is available, or the lookup throws; flags 0 requests no
     * extra package data.
     */
    private static String getVersion(Context context, String packageName, String version) {
        if (context == null) {
            return version;
        } else if (TextUtils.isEmpty(packageName)) {
            return version;
        } else {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                    if (packageInfo != null) {
                        return packageInfo.versionName;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // not installed: fall back to the default version
            } catch (RuntimeException e) {
                // package manager failure: fall back to the default version
            }
            return version;
        }
    }

    /**
     * A package that is installed but whose versionName is null or empty also yields false,
     * because this tests the version text rather than whether the lookup succeeded.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        return !TextUtils.isEmpty(getVersion(context, packageName, null));
    }

    public static boolean isHealthAppInstalled(Context context) {
        return isAppInstalled(context, "com.huawei.health");
    }

    public static boolean isWalletAppInstalled(Context context) {
        return isAppInstalled(context, "com.huawei.wallet");
    }
}
