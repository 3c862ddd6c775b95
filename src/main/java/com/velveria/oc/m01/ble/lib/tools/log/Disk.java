/*
 * Provides one lazily created disk log writer whose file name is "logcat"; BleStatusData passes it
 * to every AppLogger.infoConfigured call it makes.
 */
package com.velveria.oc.m01.ble.lib.tools.log;

import com.prilania.android.log.logcat.DiskLogWriter;
import com.prilania.shield.ChangeQuickRedirect;

public class Disk extends DiskLogWriter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static class SingletonHolder {
        public static final Disk INSTANCE = new Disk();

        private SingletonHolder() {
        }
    }

    // Use static inner class to make it lazy loading
    public static Disk getSingleton() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public String getFileName() {
        return "logcat";
    }
}
