/*
 * Sends tagged log messages to AppLogger at four levels, passing the fixed tag "FastBle" and the
 * Disk singleton along with each message. Each method first asks PatchProxy whether the call is
 * intercepted and, if so, returns without logging.
 */
package com.velveria.oc.m01.ble.lib.fastble.utils;

import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;

public final class BleLog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag shared by all four methods; it is private and never reassigned here, so every message
     * goes out under it.
     */
    private static String defaultTag = "FastBle";
    public static boolean isPrint = true;

    private BleLog() {
    }

    public static void d(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 5016499, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        AppLogger.debugConfigured(defaultTag, message, Disk.getSingleton());
    }

    public static void w(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 5016501, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Messages passed to w reach AppLogger through verboseConfigured.
        AppLogger.verboseConfigured(defaultTag, message, Disk.getSingleton());
    }

    public static void i(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 5016500, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        AppLogger.infoConfigured(defaultTag, message, Disk.getSingleton());
    }

    public static void e(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 5016502, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        AppLogger.errorConfigured(defaultTag, message, Disk.getSingleton());
    }
}
