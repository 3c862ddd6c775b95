/*
 * Forwards the SDK's log settings to the native runtime: the level (by Android priority or by
 * name), the modules that log, and a logger that receives the runtime's lines.
 */
package com.prilania.livenet.mobile

import android.util.Log
import com.prilania.livenet.mobile.ffi.LogException
import com.prilania.livenet.mobile.ffi.Logger
import com.prilania.livenet.mobile.ffi.setLogLevel
import com.prilania.livenet.mobile.ffi.setLogModules
import com.prilania.livenet.mobile.ffi.setLogger as ffiSetLogger

internal object LogControl {
    private val levelNames = listOf("trace", "debug", "info", "warn", "error")

    /** An Android priority (Log.VERBOSE .. Log.ERROR) as the runtime's level name. */
    fun setLevel(level: Int) {
        runCatching { setLevelByName(levelNames[(level.coerceIn(Log.VERBOSE, Log.ERROR) - Log.VERBOSE)]) }
            .onFailure { Log.e("LivenetSDK", "setLogLevel failed", it) }
    }

    @Throws(LogException::class)
    fun setLevelByName(level: String) {
        setLogLevel(level.trim().lowercase())
    }

    fun enableModules(modules: List<String>) {
        runCatching { setLogModules(modules) }
            .onFailure { Log.e("LivenetSDK", "enableModules failed", it) }
    }

    @Throws(LogException::class)
    fun setLogger(logger: (level: String, levelCode: Int, message: String) -> Unit) {
        ffiSetLogger(object : Logger {
            override fun log(level: String, target: String, message: String) {
                logger(level, levelNames.indexOf(level.lowercase()) + Log.VERBOSE, "[$target] $message")
            }
        })
    }
}
