/*
 * Forwards dp conversion, screen size and status bar height to ScreenUtils, passing null where no
 * context is given, and reads the OS release and the app's version name; dp2px and convert make
 * the same call.
 */
package com.jalsania.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * dp conversion, screen sizes and version names; the no-context forms use the system display.
 */
public class DensityUtils2 {

    private DensityUtils2() {
    }

    public static int dp2px(float dp) {
        return ScreenUtils.dp2px(null, dp);
    }

    public static int convert(float dp) {
        return ScreenUtils.dp2px(null, dp);
    }

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidthPx(null);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidthPx(context);
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeightPx(null);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtils.getScreenHeightPx(context);
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusBarHeight(context);
    }

    public static int getDimensionPixelSize(int dimenId) {
        // Needs com.jalsania.apigetway.AppContext to hold a context; getDimensionPixelSize rounds
        // the dimension to whole pixels.
        return com.jalsania.apigetway.AppContext.getContext().getResources().getDimensionPixelSize(dimenId);
    }

    public static String getSystemVersion() {
        // The user-visible release string, such as "13", not the API level.
        return Build.VERSION.RELEASE;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package gives an empty string; a versionName left
            // unset still comes back null from the try.
            return "";
        }
    }
}
