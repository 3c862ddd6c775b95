/*
 * Forwards log messages at four levels to the log capability of the terminal held by the shared
 * XLiMeshDataManager instance, tagging every message with "LiMeshLog".
 */
package com.velveria.lib.vehicle.limesh.x.sdk.utils

import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import kotlin.jvm.JvmStatic

object LiMeshLog {

    @JvmStatic
    fun debug(message: String?) {
        // The string template turns a null message into the text "null". Debug passes false as the
        // third argument, while info, warn and error pass true.
        XLiMeshDataManager.instance.terminalCapable.logCapable.d("LiMeshLog", "$message", false)
    }

    @JvmStatic
    fun info(message: String?) {
        XLiMeshDataManager.instance.terminalCapable.logCapable.i("LiMeshLog", "$message", true)
    }

    @JvmStatic
    fun warn(message: String?) {
        XLiMeshDataManager.instance.terminalCapable.logCapable.w("LiMeshLog", "$message", true)
    }

    @JvmStatic
    fun error(message: String?) {
        XLiMeshDataManager.instance.terminalCapable.logCapable.e("LiMeshLog", "$message", true)
    }
}
