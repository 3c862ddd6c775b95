/*
 * Mutable debug switches for mini apps: a kill-mode flag and a download source, counted as present
 * when non-empty.
 */
package com.prilania.android.reactnative.dev

import androidx.annotation.Keep

object DevRnConstant {
    //是否kill接口调试模式
    @Keep
    @JvmField
    var DEV_MINIAPP_KILL_ENABLE = false

    //调试-小程序下载来源
    @Keep
    @JvmStatic
    var devMiniAppLoadSource = ""

    @JvmStatic
    fun hasLoadSource(): Boolean {
        return devMiniAppLoadSource.isNotEmpty()
    }
}
