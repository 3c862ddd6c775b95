/*
 * Holds the process-wide Application and two flags: init stores the context and debug mode, which
 * the getters and properties then return, and setThrowOnError makes check throw instead of doing
 * nothing.
 */
package com.prilania.android.util.android

import android.app.Application

object AppContextHolder {
    /**
     * Set only by init; reading it through getContext or context before init has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Application
    private var debugMode = false
    private var throwOnError = false

    @JvmStatic
    fun getContext(): Application {
        return mContext
    }

    /** Kotlin 调用方的属性写法（AppContextHolder.context / isDebugMode）。 */
    @get:JvmName("contextProperty")
    val context: Application
        get() = mContext

    @get:JvmName("debugModeProperty")
    val isDebugMode: Boolean
        get() = debugMode

    @JvmStatic
    fun init(context: Application, debugMode: Boolean) {
        this.mContext = context
        this.debugMode = debugMode
    }
    @JvmStatic
    fun isDebugMode(): Boolean {
        return debugMode
    }
    @JvmStatic
    fun setThrowOnError(d: Boolean) {
        throwOnError = d
    }

    @JvmStatic
    fun check(s: String?){
        if (throwOnError) {
            throw RuntimeException(s ?: "")
        }
    }
}
