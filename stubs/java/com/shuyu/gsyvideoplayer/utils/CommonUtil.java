/* Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served): time formatting for the player's labels. */
package com.shuyu.gsyvideoplayer.utils;

import java.util.Locale;

public final class CommonUtil {
    private CommonUtil() {
    }

    /** Milliseconds as m:ss, or h:mm:ss from an hour on. */
    public static String stringForTime(long timeMs) {
        if (timeMs <= 0 || timeMs >= 24L * 60 * 60 * 1000) {
            return "00:00";
        }
        long total = timeMs / 1000;
        long s = total % 60, m = (total / 60) % 60, h = total / 3600;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
