package sharelog;

import logging3.AppLogger;

/**
 * The log of the login and share flows, under one tag.
 */
public final class ShareLog {
    private static final String TAG = "LoginShare";

    private ShareLog() {
    }

    public static void info(String message) {
        AppLogger.info(TAG, message);
    }

    public static void error(String message) {
        AppLogger.error(TAG, message);
    }
}
