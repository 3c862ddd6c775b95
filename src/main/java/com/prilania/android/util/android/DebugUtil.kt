/*
 * Each call forwards to AppContextHolder, which holds both the application and the debug flag.
 */
package com.prilania.android.util.android

import android.app.Application

/**
 * 应用上下文与调试开关：the other version's name for [AppContextHolder], which MainApplication initializes.
 */
object DebugUtil {

    @JvmStatic
    fun init(application: Application, debug: Boolean) = AppContextHolder.init(application, debug)

    /**
     * Passes the application that AppContextHolder already holds back into init, together with the
     * new flag.
     */
    @JvmStatic
    fun setDebug(debug: Boolean) = AppContextHolder.init(AppContextHolder.getContext(), debug)

    @JvmStatic
    fun isDebug(): Boolean = AppContextHolder.isDebugMode()

    @JvmStatic
    fun getContext(): Application = AppContextHolder.getContext()
}
