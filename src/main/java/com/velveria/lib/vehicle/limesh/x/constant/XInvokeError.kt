/*
 * Represents an error as an Int code plus a message, and supplies localized message texts through
 * companion functions. Every overridden member and companion function first calls PatchProxy.proxy
 * with its own number and the shared static changeQuickRedirect. When the result is marked
 * supported, that result is cast and returned instead of running the normal body. Otherwise
 * equals, hashCode and toString follow the usual data-class rules over code and msg.
 */
package com.velveria.lib.vehicle.limesh.x.constant

import com.velveria.lib.vehicle.i18n.I18NResource
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

//common error
data class XInvokeError(val code: Int, val msg: String) {
    override fun equals(other: Any?): Boolean {
        // This check runs before the identity test, so even comparing an instance with itself can
        // be answered by the proxy; its result must be a Boolean or the cast throws.
        val patch: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(other),
                this, changeQuickRedirect,
                false, 5022032,
                arrayOf<Class<*>>(Any::class.java),
                Boolean::class.java)
        if (patch.isSupported) {
            return patch.result as Boolean
        }

        if (this === other) return true
        if (other !is XInvokeError) return false
        if (code != other.code) return false
        if (msg != other.msg) return false

        return true
    }

    override fun hashCode(): Int {
        val patch: PatchProxyResult = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this, changeQuickRedirect,
                false, 5022031,
                arrayOfNulls<Class<*>>(0),
                Int::class.java)
        if (patch.isSupported) {
            return patch.result as Int
        }

        // Example: code 2 and a msg whose hashCode is 10 give 31 * 2 + 10 = 72; large values wrap
        // around in Int arithmetic.
        var result = code
        result = 31 * result + msg.hashCode()
        return result
    }

    override fun toString(): String {
        val patch: PatchProxyResult = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this, changeQuickRedirect,
                false, 5022030,
                arrayOfNulls<Class<*>>(0),
                String::class.java)
        if (patch.isSupported) {
            return patch.result as String
        }

        // Prints as XInvokeError(code=..., msg=...), matching the form a data class generates.
        return "XInvokeError(code=$code, msg=$msg)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Inside companion functions, this is the companion object, not an XInvokeError instance.
         */
        fun nonIDAASERROR(): String {
            val patch: PatchProxyResult = PatchProxy.proxy(
                    arrayOfNulls<Any>(0),
                    this, changeQuickRedirect,
                    false, 5022025,
                    arrayOfNulls<Class<*>>(0),
                    String::class.java)
            if (patch.isSupported) {
                return patch.result as String
            }

            // Both I18NResource arguments carry the same text, meaning execution failed and the
            // user should retry later.
            return I18NResource("执行失败,请稍后重试。", "执行失败,请稍后重试。").value()
        }

        fun nonNetERROR(): String {
            val patch: PatchProxyResult = PatchProxy.proxy(
                    arrayOfNulls<Any>(0),
                    this, changeQuickRedirect,
                    false, 5022026,
                    arrayOfNulls<Class<*>>(0),
                    String::class.java)
            if (patch.isSupported) {
                return patch.result as String
            }

            // Same pattern; the text means fetching failed and the user should retry later.
            return I18NResource("获取失败,请稍后重试。", "获取失败,请稍后重试。").value()
        }

        fun noNetERROR(): String {
            val patch: PatchProxyResult = PatchProxy.proxy(
                    arrayOfNulls<Any>(0),
                    this, changeQuickRedirect,
                    false, 5022027,
                    arrayOfNulls<Class<*>>(0),
                    String::class.java)
            if (patch.isSupported) {
                return patch.result as String
            }

            // The text means a network problem occurred and the user should retry later.
            return I18NResource("网络异常，请稍后重试", "网络异常，请稍后重试").value()
        }


        fun noPhoto(): String {
            val patch: PatchProxyResult = PatchProxy.proxy(
                    arrayOfNulls<Any>(0),
                    this, changeQuickRedirect,
                    false, 5022028,
                    arrayOfNulls<Class<*>>(0),
                    String::class.java)
            if (patch.isSupported) {
                return patch.result as String
            }

            // The text means no photo was taken during this parking.
            return I18NResource("本次驻车暂无拍照", "本次驻车暂无拍照").value()
        }
    }
}
