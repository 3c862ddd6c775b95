/*
 * Reads display metrics to get pixel sizes and to convert dp to px. Every method except
 * getStatusBarHeight goes through metrics, which uses the system resources' metrics when the
 * context is null.
 */
package com.jalsania.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen sizes and dp conversion.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 10 dp is 27.5 px, which becomes 28.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)));
    }

    public static int dp2px(float dp) {
        return dp2px(null, dp);
    }

    public static int getScreenWidthPx(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenHeight() {
        return metrics(null).heightPixels;
    }

    public static int getScreenWidthDp(Context context) {
        DisplayMetrics metrics = metrics(context);
        // Divides the width in px by density and rounds: 1080 px at density 2.75 gives 392.7,
        // which becomes 393 dp.
        return Math.round(metrics.widthPixels / metrics.density);
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Unlike the other methods, this needs a non-null context. An id of 0 means the platform
        // dimen was not found, and the method then returns 0 px.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    static DisplayMetrics metrics(Context context) {
        return context == null ? Resources.getSystem().getDisplayMetrics() : context.getResources().getDisplayMetrics();
    }
}
