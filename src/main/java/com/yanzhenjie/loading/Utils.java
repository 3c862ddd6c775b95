/*
 * Converts a dp size to whole pixels with the context's display metrics, rounding to the nearest
 * pixel.
 */
package com.yanzhenjie.loading;

import android.content.Context;
import android.util.TypedValue;

/**
 * Size conversion for the loading drawable.
 */
class Utils {

    private Utils() {
    }

    static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
