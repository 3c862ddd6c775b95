package com.qiyukf;

import android.content.res.Resources;

/**
 * Stand-in for the Qiyu customer-service SDK (not served). Unit conversion for the customer-service chat's layouts.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    /** dp to pixels on this screen, rounded. */
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** The screen width in pixels. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
