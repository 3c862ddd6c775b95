package com.jalsania.base.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resource lookups by id.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /** The color value of a color resource, for the context's theme. */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
