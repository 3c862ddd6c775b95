/*
 * Holds one coded value read by Gson, with the JSON names bound through @SerializedName, and
 * provides toString, equality, hashing and a null-safe codeId accessor. Each of these methods
 * first hands the call to PatchProxy.proxy with the shared changeQuickRedirect and a fixed id, and
 * returns the proxy result when it reports isSupported. The properties code, codeId and msg are
 * var, so changing them after parsing also changes what hashCode and equals return.
 */
package com.velveria.lib.vehicle.model

import com.google.gson.annotations.SerializedName
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

/**
 * Every property has a default, which gives the class a no-argument constructor on the JVM. codeId
 * is the only nullable property, and it defaults to null.
 */
data class ValueItem(
    @SerializedName("code") var code: String = "",
    @SerializedName("codeId") var codeId: Int? = null,
    @SerializedName("valueUnit") val valueUnit: String = "",
    @SerializedName("valueType") val valueType: String = "",
    @SerializedName("position") val position: String = "",
    @SerializedName("value") val value: String = "",
    @SerializedName("key") val key: String = "",
    @SerializedName("msg") var msg: String = "",
) {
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
            5024596,
            emptyArray<Class<*>>(),
            String::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as String
        }
        return "ValueItem(code=$code, codeId=$codeId, valueUnit=$valueUnit, valueType=$valueType, position=$position, value=$value, key=$key, msg=$msg)"
    }

    /**
     * Returns codeId with null mapped to 0, which means an item whose id really is 0 gives the
     * same result as one with no id.
     */
    fun safeCodeId(): Int {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            emptyArray<Any>(),
            this,
            changeQuickRedirect,
            false,
            5024594,
            emptyArray<Class<*>>(),
            Int::class.javaPrimitiveType
        )
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        return codeId ?: 0
    }

    override fun hashCode(): Int {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            emptyArray<Any>(),
            this,
            changeQuickRedirect,
            false,
            5024597,
            emptyArray<Class<*>>(),
            Int::class.javaPrimitiveType
        )
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        var result = code.hashCode()
        // A null codeId adds 0, the same amount as codeId 0, so those two items hash alike even
        // though equals tells them apart.
        result = 31 * result + (codeId ?: 0)
        result = 31 * result + valueUnit.hashCode()
        result = 31 * result + valueType.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + msg.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf(other),
            this,
            changeQuickRedirect,
            false,
            5024598,
            arrayOf<Class<*>>(Any::class.java),
            Boolean::class.javaPrimitiveType
        )
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (this === other) return true
        if (other !is ValueItem) return false
        if (code != other.code) return false
        // This compares nullable Ints, where null equals only null, so a codeId of null and a
        // codeId of 0 count as different.
        if (codeId != other.codeId) return false
        if (valueUnit != other.valueUnit) return false
        if (valueType != other.valueType) return false
        if (position != other.position) return false
        if (value != other.value) return false
        if (key != other.key) return false
        if (msg != other.msg) return false
        return true
    }
}
