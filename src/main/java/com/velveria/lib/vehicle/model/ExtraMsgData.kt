/*
 * Models a JSON object with an optional "data" field, bound through the Gson name "data" to a Data
 * that defaults to null. toString, hashCode and equals each first consult PatchProxy and return
 * its result when isSupported; otherwise each depends on data alone.
 */
package com.velveria.lib.vehicle.model

import com.google.gson.annotations.SerializedName
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

data class ExtraMsgData(@SerializedName("data")
                        val data: Data? = null) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5024554,
            arrayOf<Class<*>>(),
            String::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as String;
        // A null data prints as "ExtraMsgData(data=null)".
        return "ExtraMsgData(data=$data)"
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5024555,
            arrayOf<Class<*>>(),
            Int::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as Int;
        // data is nullable, so this is Kotlin's Any?.hashCode, which gives 0 when data is null.
        return data.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(other),
            this,
            changeQuickRedirect,
            false,
            5024556,
            arrayOf<Class<*>>(Any::class.java),
            Boolean::class.javaPrimitiveType
        )
        if (proxyResult.isSupported) return proxyResult.result as Boolean;
        if (this === other) return true
        if (other !is ExtraMsgData) return false

        // The == comparison is null-safe: two instances with null data are equal, and a null data
        // against a non-null one is not.
        if (data != other.data) return false

        return true
    }
}
