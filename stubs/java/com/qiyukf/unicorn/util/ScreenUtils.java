// Stand-in for the Qiyu customer-service SDK (com.qiyukf): not served; its screen-size helper, written from the callers.
package com.qiyukf.unicorn.util;

import android.content.res.Resources;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** The screen width in pixels. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
