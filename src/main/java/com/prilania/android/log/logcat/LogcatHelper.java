package com.prilania.android.log.logcat;

/**
 * Disk log of the vehicle screens: every accessor hands out the one writer for the
 * "vehicle_logger" file, passed as the writer argument of AppLogger / Logger2 calls.
 */
public class LogcatHelper extends DiskLogWriter {
    private static final LogcatHelper INSTANCE = new LogcatHelper();

    public static LogcatHelper getDefault() {
        return INSTANCE;
    }

    public static LogcatHelper getLogTag() {
        return INSTANCE;
    }

    public static LogcatHelper defaultConfig() {
        return INSTANCE;
    }

    public static LogcatHelper logConfig() {
        return INSTANCE;
    }

    public static LogcatHelper getLogger() {
        return INSTANCE;
    }

    public static LogcatHelper defaultOptions() {
        return INSTANCE;
    }

    @Override
    public String getFileName() {
        return "vehicle_logger";
    }
}
