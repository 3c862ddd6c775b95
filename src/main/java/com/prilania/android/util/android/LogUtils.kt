/*
 * Logging helpers: a debug check read through DebugUtil, and error messages written through
 * AppLogger under one fixed tag.
 */
package com.prilania.android.util.android

import logging3.AppLogger

object LogUtils {
    private const val TAG = "LogUtils"

    @JvmStatic
    fun isDebugMode(): Boolean = DebugUtil.isDebug()

    @JvmStatic
    fun error(msg: String?) {
        AppLogger.error(TAG, msg)
    }
}
