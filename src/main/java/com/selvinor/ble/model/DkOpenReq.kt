/*
 * Groups four required strings, end_type, cid, app_activity and app_service, into one immutable
 * value with hand-written equals, hashCode and toString. As in the other methods here, each first
 * calls PatchProxy.proxy with its arguments, this instance and the shared changeQuickRedirect, and
 * returns the proxied result when isSupported is true.
 */
package com.selvinor.ble.model

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * The trailing comma after the last parameter is accepted by Kotlin and adds no property.
 */
data class DkOpenReq(
    val end_type: String,
    val cid: String,
    val app_activity: String,
    val app_service: String,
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
            5019741,
            arrayOf<Class<*>>(Any::class.java),
            Boolean::class.javaPrimitiveType
        )
        // The proxied result is cast straight to Boolean, so a supported result must hold a
        // Boolean value.
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this === other) return true
        if (other !is DkOpenReq) return false

        if (end_type != other.end_type) return false
        if (cid != other.cid) return false
        if (app_activity != other.app_activity) return false
        if (app_service != other.app_service) return false

        return true
    }

    override fun hashCode(): Int {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5019740,
            emptyArray<Class<*>>(),
            Int::class.javaPrimitiveType
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // Hashes the four fields in declaration order with the 31 multiplier, matching the fields
        // equals compares, so equal requests always hash alike.
        var result = end_type.hashCode()
        result = 31 * result + cid.hashCode()
        result = 31 * result + app_activity.hashCode()
        result = 31 * result + app_service.hashCode()
        return result
    }

    override fun toString(): String {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5019739,
            emptyArray<Class<*>>(),
            String::class.java
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        return "DkOpenReq(end_type=$end_type, cid=$cid, app_activity=$app_activity, app_service=$app_service)"
    }
}
