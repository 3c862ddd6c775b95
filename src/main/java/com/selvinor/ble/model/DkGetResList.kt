/*
 * Pairs a list of DkGetRes entries with a next string and gives the pair equals, hashCode and
 * toString. Each of those methods first tries PatchProxy.proxy with the shared changeQuickRedirect
 * and uses its result when isSupported. Otherwise it works from the two fields.
 */
package com.selvinor.ble.model

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

data class DkGetResList(
    val entities: List<DkGetRes>,
    val next: String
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
            5019737,
            arrayOf<Class<*>>(Any::class.java),
            Boolean::class.javaPrimitiveType
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this === other) return true
        if (other !is DkGetResList) return false

        // List equality is element by element and order-sensitive, calling DkGetRes.equals on each
        // pair, so the same entries in another order are not equal.
        if (entities != other.entities) return false
        if (next != other.next) return false

        return true
    }

    override fun hashCode(): Int {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5019736,
            emptyArray<Class<*>>(),
            Int::class.javaPrimitiveType
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // The list's hash is built from each element's DkGetRes.hashCode, then combined with next
        // as 31 * listHash + nextHash.
        var result = entities.hashCode()
        result = 31 * result + next.hashCode()
        return result
    }

    override fun toString(): String {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5019735,
            emptyArray<Class<*>>(),
            String::class.java
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        return "DkGetResList(entities=$entities, next=$next)"
    }
}
