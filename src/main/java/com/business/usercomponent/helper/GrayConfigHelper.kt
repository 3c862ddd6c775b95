/*
 * Reads and writes long values in the app-info store from ServiceManager, and decides from
 * gray-config rules whether the upgrade popup feature is on. Every method is static and first
 * calls PatchProxy.proxy with a null receiver. A supported result replaces the method's own work.
 */
package com.business.usercomponent.helper

import com.velveria.oc.m01.common.manager.ServiceManager
import com.prilania.android.config.LXGrayConfigManager
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger

object GrayConfigHelper {
    @JvmField
    var changeQuickRedirect : ChangeQuickRedirect? = null
    @JvmStatic
    var isUpgradePopupShown : Boolean = false

    @JvmStatic
    fun getLongConfig(key: String):Long {
        val proxyResult = PatchProxy.proxy(
                arrayOf<Any?>(key),
                null,
                changeQuickRedirect,
                true,
                5015269,
                arrayOf<Class<*>?>(String::class.java),
                Long::class.javaPrimitiveType
            )
        if (proxyResult.isSupported) {
            return proxyResult.result as Long
        }

        return ServiceManager.getInstance().appInfo.getLong(key,0)
    }
    @JvmStatic
    fun putLongConfig(key: String, value: Long)  {
        if (PatchProxy.proxy(
                arrayOf<Any?>(key, value),
                null,
                changeQuickRedirect,
                true,
                5015268,
                arrayOf<Class<*>?>(String::class.java, Long::class.javaPrimitiveType),
                Void.TYPE
            ).isSupported) {
            return
        }

        ServiceManager.getInstance().appInfo.setLong(key, value)
    }


    @JvmStatic
    fun reset()  {
    }

    @JvmStatic
    fun isUpgradePopupFeatureEnabled() :Boolean {
        val proxyResult = PatchProxy.proxy(
                arrayOf<Any?>(),
                null,
                changeQuickRedirect,
                true,
                5015267,
                arrayOf<Class<*>?>(),
                Boolean::class.javaPrimitiveType
            )
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        try {
            val rules = LXGrayConfigManager.instance.getRules()
            if (rules != null) {
                // A missing key enables the feature. Otherwise "1" enables it, as does any value
                // whose string is "true" in any letter case, so "0" or "yes" disable it.
                val enable = rules["UpgradePopupFeatureEnable"]
                return enable == null || "1" == enable || enable.toString().toBoolean()
            }
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message, e)
            return false;
        }

        // Null rules leave the feature enabled.
        return true;
    }
}
