// Stand-in for the Oppo carlink SDK's logger.
package com.oplus.ocs.carlink.utils;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void error(String tag, String msg) { Log.e(tag, msg); }
}
