package com.prilania.android.util.android

import android.app.Application

/**
 * 应用上下文与调试开关（ApplicationInit 启动时设置）。
 */
object DebugUtil {
    private lateinit var application: Application
    private var debug = false

    @JvmStatic
    fun init(application: Application, debug: Boolean) {
        this.application = application
        this.debug = debug
    }

    @JvmStatic
    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    @JvmStatic
    fun isDebug(): Boolean = debug

    @JvmStatic
    fun getContext(): Application = application
}
