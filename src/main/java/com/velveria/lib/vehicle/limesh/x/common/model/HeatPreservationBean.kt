/*
 * Describes an automatic heat preservation setting by start time, end time and a display number,
 * all nullable strings that default to empty. toString, equals and hashCode are written out by
 * hand. Each of them first calls PatchProxy.proxy with its own id. When that result is supported,
 * its value is returned in place of the local logic.
 */
package com.velveria.lib.vehicle.limesh.x.common.model

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

/***
 *@desc 自动保温设置
 */
data class HeatPreservationBean(
        var startTime: String? = "",
        var endTime: String? = "",
        var showNumber: String? = ""
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 5022010, arrayOf<Class<*>?>(),
                String::class.java
        )
        if (result.isSupported) {
            return result.result as String
        }
        return "HeatPreservationBean(startTime=$startTime, endTime=$endTime, showNumber=$showNumber)"
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(other), this, changeQuickRedirect, false, 5022012, arrayOf<Class<*>?>(
                Any::class.java
        ), Boolean::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true

        // Any object that is not a HeatPreservationBean, including null, is unequal. After that,
        // the three fields are compared with null-aware string equality.
        if (other !is HeatPreservationBean) return false

        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (showNumber != other.showNumber) return false

        return true
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 5022011, arrayOf<Class<*>?>(),
                Int::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // Calling hashCode on a nullable String uses Kotlin's extension, so a null field hashes to
        // 0. The fields are folded with 31 in the same order equals compares them, so beans that
        // are equal get the same hash.
        var hash = startTime.hashCode()
        hash = 31 * hash + endTime.hashCode()
        hash = 31 * hash + showNumber.hashCode()
        return hash
    }
}
