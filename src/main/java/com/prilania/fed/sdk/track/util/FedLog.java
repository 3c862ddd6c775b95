/*
 * Thin wrapper over android.util.Log that drops every call unless a global switch, off by default,
 * has been turned on.
 */
package com.prilania.fed.sdk.track.util;

import android.util.Log;

/**
 * SDK 日志：只在 setEnableLog(true) 后输出到 logcat。
 */
public class FedLog {
    /**
     * Marked volatile so a switch made on one thread is seen by loggers on other threads.
     */
    private static volatile boolean sEnableLog = false;

    public static void setEnableLog(boolean enableLog) {
        sEnableLog = enableLog;
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text null, so Log always gets a string.
        if (sEnableLog) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (sEnableLog) Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, Throwable t) {
        if (sEnableLog) Log.i(tag, "", t);
    }

    public static void i(String tag, String msg, Throwable t) {
        if (sEnableLog) Log.i(tag, String.valueOf(msg), t);
    }

    public static void e(String tag, String msg) {
        if (sEnableLog) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable t) {
        if (sEnableLog) Log.e(tag, "", t);
    }

    public static void printStackTrace(Exception e) {
        // Uses a fixed tag and ignores a null exception.
        if (sEnableLog && e != null) Log.e("FedTrack", "", e);
    }
}
