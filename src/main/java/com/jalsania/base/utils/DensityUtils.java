/*
 * Forwards dp conversion and screen width to ScreenUtils and reads the Android ID; dp2px and
 * dpToPx make the same call, and the context-free forms pass null as the context.
 */
package com.jalsania.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * dp conversion and screen width; the no-context forms use the system display.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return ScreenUtils.dp2px(null, dp);
    }

    public static int dp2px(Context context, float dp) {
        return ScreenUtils.dp2px(context, dp);
    }

    public static int dpToPx(float dp) {
        return ScreenUtils.dp2px(null, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return ScreenUtils.dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidthPx(context);
    }

    /**
     * The device's Android ID.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // Read through the context's content resolver; since Android 8 the value differs per app
        // signing key and user.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
