package com.prilania.android.log.logcat;

/**
 * Disk log of traced flows (wallet key service and the like): the writer for the "trace_logger" file.
 */
public class LogTrace extends DiskLogWriter {
    private static final LogTrace INSTANCE = new LogTrace();

    public static LogTrace getInstance() {
        return INSTANCE;
    }

    public static LogTrace current() {
        return INSTANCE;
    }

    @Override
    public String getFileName() {
        return "trace_logger";
    }
}
