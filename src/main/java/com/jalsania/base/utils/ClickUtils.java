package com.jalsania.base.utils;

import android.view.View;

/**
 * Guards against double taps: a click counts only when the previous allowed one is long enough ago.
 */
public class ClickUtils {
    private static final long DEFAULT_INTERVAL_MS = 500;
    private static long lastClickTime;

    private ClickUtils() {
    }

    public static boolean isClickAllowed() {
        return isIntervalPassed(DEFAULT_INTERVAL_MS);
    }

    public static boolean isValidClick() {
        return isIntervalPassed(DEFAULT_INTERVAL_MS);
    }

    /**
     * True, and the time is recorded, when at least intervalMs passed since the last allowed click.
     */
    public static synchronized boolean isIntervalPassed(long intervalMs) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < intervalMs) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static void expandClickArea(View view) {
        com.prilania.android.util.android.ClickUtils.expandClickArea(view);
    }
}
