package com.jalsania.base.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Color lookups by resource id.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** The color value of a color resource, for the context's theme. */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
