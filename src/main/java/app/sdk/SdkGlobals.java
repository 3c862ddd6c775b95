/*
 * Process-wide static holder for an SDK enabled flag, which starts true, and a delegate that is
 * set from outside.
 */
package app.sdk;

import com.amap.api.col._3sl.in_2;

public class SdkGlobals {

    private static boolean enabled = true;

    private static SdkDelegate instance;

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns null until setInstance has been called.
     */
    public static SdkDelegate getInstance() {
        return instance;
    }

    public static void setEnabled(boolean enabled) {
        SdkGlobals.enabled = enabled;
    }

    public static void setSdkDebug(boolean isOpen) {
        in_2.s(isOpen);
    }

    public static void setInstance(SdkDelegate instance) {
        SdkGlobals.instance = instance;
    }
}
