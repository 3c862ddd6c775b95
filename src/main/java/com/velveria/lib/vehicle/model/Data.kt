/*
 * Models a JSON object whose "values" array is bound, through the Gson name "values", to a list of
 * ValueItem with an empty-list default. toString, hashCode and equals each first consult
 * PatchProxy and return its result when isSupported; otherwise each derives its result from values
 * alone.
 */
package com.velveria.lib.vehicle.model

import com.google.gson.annotations.SerializedName
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

data class Data(@SerializedName("values")
                val values: List<ValueItem> = listOf()) {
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
            5024550,
            arrayOf<Class<*>>(),
            String::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as String;
        return "Data(values=$values)"
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5024551,
            arrayOf<Class<*>>(),
            Int::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as Int;
        // This matches equals, which also looks only at values, so equal objects share a hash
        // code.
        return values.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(other),
            this,
            changeQuickRedirect,
            false,
            5024552,
            arrayOf<Class<*>>(Any::class.java),
            Boolean::class.javaPrimitiveType
        )
        if (proxyResult.isSupported) return proxyResult.result as Boolean;
        // Identity short-circuits to true, and any non-Data, null included, is unequal. Otherwise
        // list equality of values decides, element by element and in order.
        if (this === other) return true
        if (other !is Data) return false

        if (values != other.values) return false

        return true
    }
}
