package com.jalsania.base.utils;

import android.os.Build;

/**
 * The phone's system and device descriptions that go into the app's user agent.
 */
public class SystemUtils {

    /** The OS and its release, e.g. "Android 15". */
    public static String getSystemInfo() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /** The maker's brand and the model, e.g. "google Pixel 8". */
    public static String getDeviceInfo() {
        return Build.BRAND + " " + Build.MODEL;
    }
}
