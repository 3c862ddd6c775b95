/*
 * Supplies localized user-facing texts for network errors, vehicle software updates and update
 * times. Each static function first offers the call to PatchProxy.proxy with the shared
 * changeQuickRedirect, its own fixed id and its argument list, and a result that reports
 * isSupported replaces the local text. Otherwise the function builds an I18NResource from a
 * Chinese and an English string and returns its value(). Apart from the redirect field, no state
 * is kept between calls.
 */
package com.velveria.lib.vehicle.model

import com.velveria.lib.vehicle.i18n.I18NResource
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

class StringResource {
    /**
     * The functions live in the companion, so callers use StringResource.otaFail() and similar
     * calls without creating an instance.
     */
    companion object {
        /**
         * This is the single static redirect that every function below passes to PatchProxy, and
         * it starts as null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun netInvalid(): String {
            val proxy: PatchProxyResult = PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024591,
                emptyArray<Class<*>>(),
                String::class.java
            )
            if (proxy.isSupported) {
                return proxy.result as String
            }
            // A new I18NResource is built on every call, and nothing is cached in this class.
            return I18NResource("网络异常，请稍后重试", "Network error. Try again later.").value()
        }

        fun nextDayUpdate(time: String): String {
            // The argument values and their declared types are handed over as two parallel arrays,
            // here with one String entry each, so the array lengths and order must stay in step
            // with the parameter list.
            val proxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(time),
                this,
                changeQuickRedirect,
                false,
                5024590,
                arrayOf<Class<*>>(String::class.java),
                String::class.java
            )
            if (proxy.isSupported) {
                return proxy.result as String
            }
            // The time value is interpolated into the Chinese text, so for "08:00" that text reads
            // 次日 08:00 更新.
            return I18NResource("次日 $time 更新", "Updates next day").value()
        }

        fun otaCanUpdate(): String {
            val proxy: PatchProxyResult = PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024587,
                emptyArray<Class<*>>(),
                String::class.java
            )
            if (proxy.isSupported) {
                return proxy.result as String
            }
            return I18NResource("整车软件更新", "Software update").value()
        }

        fun otaFail(): String {
            val proxy: PatchProxyResult = PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024588,
                emptyArray<Class<*>>(),
                String::class.java
            )
            if (proxy.isSupported) {
                return proxy.result as String
            }
            // Like the other functions, this returns the proxy result only when isSupported is
            // true and otherwise returns the localized value.
            return I18NResource("更新失败", "Update failed").value()
        }

        fun timeoutError(): String {
            val proxy: PatchProxyResult = PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024586,
                emptyArray<Class<*>>(),
                String::class.java
            )
            if (proxy.isSupported) {
                return proxy.result as String
            }
            return I18NResource("执行失败,请稍后重试", "Execution failed. Try again later.").value()
        }

        fun unKnowError(): String {
            val proxy: PatchProxyResult = PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024585,
                emptyArray<Class<*>>(),
                String::class.java
            )
            if (proxy.isSupported) {
                return proxy.result as String
            }
            return I18NResource("未知异常", "Unknown exception").value()
        }

        fun updateTime(time: String): String {
            val proxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(time),
                this,
                changeQuickRedirect,
                false,
                5024589,
                arrayOf<Class<*>>(String::class.java),
                String::class.java
            )
            if (proxy.isSupported) {
                return proxy.result as String
            }
            // Both texts embed the time value, so for "10:30" the English text reads "Updates
            // 10:30".
            return I18NResource("$time 更新", "Updates $time").value()
        }
    }
}
