/*
 * Holds a nullable list of BleKeyInfoRes entries and a nullable switchOnBleId string, with equals,
 * hashCode and toString written out by hand. Each of these methods first passes its arguments,
 * this instance and the shared changeQuickRedirect to PatchProxy.proxy. When that result reports
 * isSupported, the method returns it. Only otherwise does the field-based logic below run.
 */
package com.selvinor.ble.model

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * Both properties default to null, so the class can be built with no arguments. Both are var, so
 * changing either after the object is used as a hash key changes its hashCode.
 */
data class BleKeyRes(
    var accountBleList: ArrayList<BleKeyInfoRes>? = null,
    var switchOnBleId: String? = null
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
            5019729,
            arrayOf<Class<*>>(Any::class.java),
            Boolean::class.javaPrimitiveType
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this === other) return true
        if (other !is BleKeyRes) return false

        if (accountBleList != other.accountBleList) return false
        if (switchOnBleId != other.switchOnBleId) return false

        return true
    }

    override fun hashCode(): Int {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5019728,
            emptyArray<Class<*>>(),
            Int::class.javaPrimitiveType
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        var result = accountBleList?.hashCode() ?: 0
        result = 31 * result + (switchOnBleId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5019727,
            emptyArray<Class<*>>(),
            String::class.java
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        return "BleKeyRes(accountBleList=$accountBleList, switchOnBleId=$switchOnBleId)"
    }
}
