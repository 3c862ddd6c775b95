package com.prilania.android.log.logcat;

/**
 * Disk log of the BLE key: the writer for the "ble_logger" file.
 */
public class Logcat extends DiskLogWriter {
    private static final Logcat INSTANCE = new Logcat();

    public static Logcat getDefault() {
        return INSTANCE;
    }

    public static Logcat getSingleton() {
        return INSTANCE;
    }

    @Override
    public String getFileName() {
        return "ble_logger";
    }
}
