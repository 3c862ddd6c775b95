/*
 * Lazily creates and then keeps one shared LoggerImpl tagged QuLogger.
 */
package com.aliyun.common.logger;

public final class QuLogger {

    public static final String TAG = "QuLogger";

    private static LoggerImpl sLogger;
    private static boolean sEnableDebug;

    /**
     * The level is fixed from sEnableDebug when the logger is created, so setDebugEnabled after
     * the first call does not change it.
     */
    public static LoggerImpl getLogger() {
        if (sLogger == null) {
            sLogger = LoggerFactory.createLogger(TAG, sEnableDebug);
        }
        return sLogger;
    }

    public static void setDebugEnabled(boolean enable) {
        sEnableDebug = enable;
    }
}
