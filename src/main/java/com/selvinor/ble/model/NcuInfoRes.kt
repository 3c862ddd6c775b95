/*
 * Holds two optional strings, nonce and dk, with equals, hashCode and toString. Each of those
 * methods first tries PatchProxy.proxy with the shared changeQuickRedirect and returns its result
 * if isSupported. Otherwise it uses the two fields.
 */
package com.selvinor.ble.model

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * Both fields are mutable and default to null, so an instance can be created empty and filled in
 * later.
 */
data class NcuInfoRes(
    var nonce: String? = null,
    var dk: String? = null
) {


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(other),
            this,
            changeQuickRedirect,
            false,
            5019745,
            arrayOf<Class<*>>(Any::class.java),
            Boolean::class.javaPrimitiveType
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this === other) return true
        if (other !is NcuInfoRes) return false

        if (nonce != other.nonce) return false
        if (dk != other.dk) return false

        return true
    }

    override fun hashCode(): Int {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5019744,
            emptyArray<Class<*>>(),
            Int::class.javaPrimitiveType
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // A null field adds 0, so with both fields null the hash is 31 * 0 + 0 = 0. Equals
        // likewise treats two nulls as equal.
        var result = nonce?.hashCode() ?: 0
        result = 31 * result + (dk?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5019743,
            emptyArray<Class<*>>(),
            String::class.java
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        // Null fields print as the text null.
        return "NcuInfoRes(nonce=$nonce, dk=$dk)"
    }
}
