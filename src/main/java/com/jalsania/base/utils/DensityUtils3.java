/*
 * Converts between dp, sp and pixels with the metrics ScreenUtils gives for a null context, and
 * forwards screen and status bar height queries.
 */
package com.jalsania.base.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp/sp conversion on the system display, and bar and screen heights.
 */
public class DensityUtils3 {

    private DensityUtils3() {
    }

    public static int dp2px(float dp) {
        return ScreenUtils.dp2px(null, dp);
    }

    public static int dpToPx(float dp) {
        return ScreenUtils.dp2px(null, dp);
    }

    public static int px2dp(float px) {
        // Divides by density and rounds: at density 2.75, 100 px gives 36.36, so 36 dp.
        return Math.round(px / ScreenUtils.metrics(null).density);
    }

    public static int sp2px(float sp) {
        // applyDimension multiplies by the metrics' scaledDensity, so with scaledDensity 2.6, 10
        // sp gives 26 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, ScreenUtils.metrics(null)));
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeightPx(null);
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusBarHeight(context);
    }
}
