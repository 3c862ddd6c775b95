/*
 * Routes logging calls made through the IFoglLogger interface to the app's Logger, putting a
 * "limesh_" prefix on every tag so these entries can be filtered apart from other output. Each
 * method first asks PatchProxy whether the call is taken over, and if so returns without logging.
 * Debug and info pass only tag and message, while warn and error also pass the caller's class name
 * taken from LogWriter.
 */
package com.velveria.oc.m01.ble.helper;

import com.velveria.foglutil.log.IFoglLogger;
import com.prilania.android.log.logcat.LogWriter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging.Logger;

/**
 * 日志类
 */
public final class LimeshFoglLogger implements IFoglLogger {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private, so only classes in this package can create an instance.
     */
    LimeshFoglLogger() {
    }

    @Override
    public void d(String tag, String message) {
        if (PatchProxy.proxy(new Object[]{tag, message}, this, changeQuickRedirect, false, 307001750, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // For example, a tag of "scan" is logged as "limesh_scan".
        String logTag = "limesh_" + tag;
        Logger.debug(logTag, message);
    }

    @Override
    public void i(String tag, String message) {
        if (PatchProxy.proxy(new Object[]{tag, message}, this, changeQuickRedirect, false, 307001751, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        String logTag = "limesh_" + tag;
        Logger.info(logTag, message);
    }

    @Override
    public void w(String tag, String message) {
        if (PatchProxy.proxy(new Object[]{tag, message}, this, changeQuickRedirect, false, 307001752, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        String logTag = "limesh_" + tag;
        // The caller class is looked up here, inside w, so it is resolved from this logging call's
        // stack.
        String className = LogWriter.getCallerClassName();
        Logger.warn(logTag, message, className);
    }

    @Override
    public void e(String tag, String message) {
        if (PatchProxy.proxy(new Object[]{tag, message}, this, changeQuickRedirect, false, 307001753, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        String logTag = "limesh_" + tag;
        String className = LogWriter.getCallerClassName();
        Logger.error(logTag, message, className);
    }
}
