/*
 * Carries ten required string fields together as one immutable value, with equals, hashCode and
 * toString written out by hand. Every one of those methods first offers its call to
 * PatchProxy.proxy with the shared changeQuickRedirect field, and returns the proxied result if
 * isSupported is true. Otherwise it compares, hashes or prints the ten fields in declaration
 * order.
 */
package com.selvinor.ble.model

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * Because equals, hashCode and toString are declared here, the data class uses these instead of
 * generated ones. Copy and the componentN functions still cover every constructor property, so a
 * new property must be added to all three methods by hand or equality will ignore it.
 */
data class DkGetRes(
    val vin: String,
    val expires_at_timestamp: String,
    val starts_at_timestamp: String,
    val protocol: String,
    val oem: String,
    val pass_id: String,
    val pair_key: String,
    val pass_type_identifier: String,
    val vehicle_mac: String,
    val state: String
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
            5019733,
            arrayOf<Class<*>>(Any::class.java),
            Boolean::class.javaPrimitiveType
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this === other) return true
        // Fields are checked one by one, and the first mismatch returns false, so the remaining
        // comparisons never run.
        if (other !is DkGetRes) return false

        if (vin != other.vin) return false
        if (expires_at_timestamp != other.expires_at_timestamp) return false
        if (starts_at_timestamp != other.starts_at_timestamp) return false
        if (protocol != other.protocol) return false
        if (oem != other.oem) return false
        if (pass_id != other.pass_id) return false
        if (pair_key != other.pair_key) return false
        if (pass_type_identifier != other.pass_type_identifier) return false
        if (vehicle_mac != other.vehicle_mac) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5019732,
            emptyArray<Class<*>>(),
            Int::class.javaPrimitiveType
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // Folds the ten string hashes as result = 31 * result + next, wrapping on Int overflow.
        // For instance, if vin hashed to 1 and expires_at_timestamp to 2, the result after the
        // second step would be 31 * 1 + 2 = 33.
        var result = vin.hashCode()
        result = 31 * result + expires_at_timestamp.hashCode()
        result = 31 * result + starts_at_timestamp.hashCode()
        result = 31 * result + protocol.hashCode()
        result = 31 * result + oem.hashCode()
        result = 31 * result + pass_id.hashCode()
        result = 31 * result + pair_key.hashCode()
        result = 31 * result + pass_type_identifier.hashCode()
        result = 31 * result + vehicle_mac.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5019731,
            emptyArray<Class<*>>(),
            String::class.java
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        return "DkGetRes(vin=$vin, expires_at_timestamp=$expires_at_timestamp, starts_at_timestamp=" +
            "$starts_at_timestamp, protocol=$protocol, oem=$oem, pass_id=$pass_id, pair_key=$pair_key, " +
            "pass_type_identifier=$pass_type_identifier, vehicle_mac=$vehicle_mac, state=$state)"
    }
}
