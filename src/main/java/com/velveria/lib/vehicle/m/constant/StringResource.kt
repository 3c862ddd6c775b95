/*
 * Supplies user-facing message strings, each function building an I18NResource from two strings
 * and returning its value(). As in NetApiConst, every function first calls PatchProxy.proxy with
 * the shared changeQuickRedirect and its own number, and returns the proxy's String when
 * isSupported is true.
 */
package com.velveria.lib.vehicle.m.constant

import com.velveria.lib.vehicle.i18n.I18NResource
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

/**
 * @Description 该类用于请求失败情况下，显示错误信息的提示文字
 */
class StringResource {
    companion object {
        /**
         * Starts null and is passed to the proxy call at the top of each function below.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * 无控制权限提示文字
         */
        fun nonPermission(
        ): String {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5021320,
                arrayOf<Class<*>>(),
                String::class.java
            )
            if (result.isSupported) return result.result as String
            // Both I18NResource arguments are the same text here, as in the two functions below.
            return I18NResource(
                "你没有该控制权限，无法控制",
                "你没有该控制权限，无法控制"
            ).value()
        }

        /**
         * 缺少safeToken的提示文字
         */
        fun requireMFA(
        ): String {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5021321,
                arrayOf<Class<*>>(),
                String::class.java
            )
            if (result.isSupported) return result.result as String
            return I18NResource("安全凭证不能为空", "安全凭证不能为空").value()
        }

        /**
         * 按时开始提示文字
         */
        fun chargeBeginOnTime(
            time: String
        ): String {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(time),
                this,
                changeQuickRedirect,
                false,
                5021322,
                arrayOf<Class<*>>(String::class.java),
                String::class.java
            )
            if (result.isSupported) return result.result as String
            // time is appended right after the fixed prefix with no separator in both strings,
            // e.g. time "08:00" ends the text with "08:00".
            return I18NResource("按时开始$time", "按时开始$time").value()
        }
    }
}
