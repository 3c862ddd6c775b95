/*
 * Caches the screen density and the shorter and longer screen edges once from the application's
 * display metrics; init must run before dp2px or the side getters give real values.
 */
package com.velveria.oc.m01.share.utils;

import android.app.Application;
import android.util.DisplayMetrics;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class DisplayUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static float density;
    private static boolean initialized;
    private static int screenLongSide;
    private static int screenShortSide;

    public static int dp2px(float dp) {
        if (initialized) {
            // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75
            // gives 27.5 + 0.5 = 28; before init the result is -1.
            return (int) ((density * dp) + 0.5f);
        }
        return -1;
    }

    public static void init(Application application) {
        // Only the first call with a non-null application takes effect; later calls keep the first
        // metrics.
        if (!PatchProxy.proxy(new Object[]{application}, (Object) null, changeQuickRedirect, true, 5018929, new Class[]{Application.class}, Void.TYPE).isSupported && !initialized && application != null) {
            DisplayMetrics dm = application.getResources().getDisplayMetrics();
            density = dm.density;
            screenShortSide = Math.min(dm.widthPixels, dm.heightPixels);
            screenLongSide = Math.max(dm.widthPixels, dm.heightPixels);
            initialized = true;
        }
    }

    public static int getScreenLongSide() {
        return screenLongSide;
    }

    public static int getScreenShortSide() {
        return screenShortSide;
    }
}
