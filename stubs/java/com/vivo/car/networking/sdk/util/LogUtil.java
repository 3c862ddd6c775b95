// Stand-in for the vivo car networking SDK's log helper: writes to android.util.Log.
package com.vivo.car.networking.sdk.util;

import android.os.Looper;
import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void v(String tag, String msg) { Log.v(tag, msg); }
    public static void d(String tag, String msg) { Log.d(tag, msg); }
    public static void w(String tag, String msg) { Log.w(tag, msg); }
    public static void w(String tag, String msg, Throwable t) { Log.w(tag, msg, t); }
    public static void e(String tag, String msg) { Log.e(tag, msg); }
    public static void e(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }

    public static void printStackTrace() {
        Log.d("LogUtil", Log.getStackTraceString(new Throwable()));
    }

    /** Logs when an SDK call that must not block runs on the main thread. */
    public static void checkMainThread(String tag, String method) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.w(tag, method + " called on the main thread");
        }
    }
}
