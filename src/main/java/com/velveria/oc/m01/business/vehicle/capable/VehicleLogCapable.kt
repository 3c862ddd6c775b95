/*
 * Implements LogCapable on top of AppLogger. Each level writes through a configured variant backed
 * by ErrorLogWriter when configured is true, and through a plain variant otherwise.
 */
package com.velveria.oc.m01.business.vehicle.capable

import com.velveria.lib.vehicle.demand.LogCapable
import com.prilania.android.log.logcat.ErrorLogWriter
import logging3.AppLogger

/**
 * desc   :  Log 打印
 */
class VehicleLogCapable : LogCapable {

    /**
     * The ErrorLogWriter instance is fetched on each configured call rather than held in a field.
     */
    override fun d(tag: String, msg: String, configured: Boolean) {
        if (configured) {
            AppLogger.debugConfigured(tag, msg, ErrorLogWriter.getInstance())
        } else {
            AppLogger.debug(tag, msg)
        }
    }

    override fun i(tag: String, msg: String, configured: Boolean) {
        if (configured) {
            AppLogger.infoConfigured(tag, msg, ErrorLogWriter.getInstance())
        } else {
            AppLogger.info(tag, msg)
        }
    }

    override fun w(tag: String, msg: String, configured: Boolean) {
        if (configured) {
            AppLogger.verboseConfigured(tag, msg, ErrorLogWriter.getInstance())
        } else {
            AppLogger.warn(tag, msg)
        }
    }

    /**
     * Tag and message are passed on unchanged, and the class adds no formatting or filtering of
     * its own.
     */
    override fun e(tag: String, msg: String, configured: Boolean) {
        if (configured) {
            AppLogger.errorConfigured(tag, msg, ErrorLogWriter.getInstance())
        } else {
            AppLogger.error(tag, msg)
        }
    }
}
