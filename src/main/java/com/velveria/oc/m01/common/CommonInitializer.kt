/*
 * Runs under androidx.startup to keep the application Context in a companion field that other code
 * reads through getAppContext(); the field is set only when create() runs.
 */
package com.velveria.oc.m01.common

import android.annotation.SuppressLint
import android.content.Context
import androidx.startup.Initializer

/**
 * 保存 Application Context 的初始化器
 */
class CommonInitializer : Initializer<CommonInitializer> {

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null

        /**
         * Returns null until create() has run.
         */
        fun getAppContext(): Context? {
            return appContext
        }
    }

    override fun create(context: android.content.Context): CommonInitializer {
        saveAppContext(context)
        return CommonInitializer()
    }

    private fun saveAppContext(context: Context) {
        // Stores applicationContext rather than the passed context, so the static field never
        // holds a shorter-lived component.
        appContext = context.applicationContext
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // The empty list means this initializer waits on no other initializer.
        return arrayListOf()
    }
}
