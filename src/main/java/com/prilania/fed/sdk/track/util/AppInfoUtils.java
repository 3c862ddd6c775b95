/*
 * Reads the app's version name and code from PackageManager and checks whether the current process
 * is the main one. Each method falls back to an empty string, zero or true when the information is
 * unavailable.
 */
package com.prilania.fed.sdk.track.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.text.TextUtils;

/**
 * 应用版本与进程信息。
 */
public class AppInfoUtils {

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** 主进程名即包名。 */
    public static String getMainProcessName(Context context) {
        // Reads the application's processName, which the manifest can set; a null context gives an
        // empty string.
        return context == null ? "" : context.getApplicationInfo().processName;
    }

    public static boolean isMainProcess(Context context, String mainProcessName) {
        // Answers true whenever it cannot tell: no context, an empty name, no ActivityManager, no
        // process list, or this pid not found.
        if (context == null || TextUtils.isEmpty(mainProcessName)) return true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) return true;
        for (ActivityManager.RunningAppProcessInfo p : am.getRunningAppProcesses()) {
            if (p.pid == Process.myPid()) return mainProcessName.equals(p.processName);
        }
        return true;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Any failure, a null context included, gives null, which the callers turn into an
            // empty string or 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
