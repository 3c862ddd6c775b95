/*
 * Wraps a network reply as a status code, an optional payload of type T and a message, with
 * hand-written toString, hashCode and equals. Each of these three methods first calls
 * PatchProxy.proxy with the shared static changeQuickRedirect, its own fixed id, its argument
 * values and types, and the expected return class. When that result reports isSupported, its
 * result is cast and returned instead of the local body.
 */
package com.velveria.lib.vehicle.model

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

data class NetResponse<T>(
    val code: Int,
    val data: T?,
    val msg: String) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun toString(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            emptyArray<Any>(),
            this,
            changeQuickRedirect,
            false,
            5024582,
            emptyArray<Class<*>>(),
            String::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as String
        }
        return "NetResponse(code=$code, data=$data, msg=$msg)"
    }

    override fun hashCode(): Int {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            emptyArray<Any>(),
            this,
            changeQuickRedirect,
            false,
            5024583,
            emptyArray<Class<*>>(),
            Int::class.javaPrimitiveType
        )
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        // This is the usual 31-based combine, and a null data adds 0. For example, code 1 with
        // null data and msg "a" gives ((1*31)+0)*31+97 = 1058.
        return ((code.hashCode() * 31) + (data?.hashCode() ?: 0)) * 31 + msg.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf(other),
            this,
            changeQuickRedirect,
            false,
            5024584,
            arrayOf<Class<*>>(Any::class.java),
            Boolean::class.javaPrimitiveType
        )
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (this === other) return true
        if (other !is NetResponse<*>) return false
        if (code != other.code) return false
        // Payloads are compared with equals, so two responses whose data are both null match on
        // this field. T itself is not checked, because the type argument is erased at runtime.
        if (data != other.data) return false
        if (msg != other.msg) return false
        return true
    }

}
