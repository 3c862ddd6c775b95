/*
 * Carries the optional settings for vehicle control: a VIN, a time zone and a timeout in
 * milliseconds, any of which may be null.
 */
package com.prilania.livenet.mobile.ffi

data class NdnVehControlOptions (
    var vin: String?,
    var timeZone: String?,
    var timeoutMs: ULong?
) {
    override fun toString(): String =
        "NdnVehControlOptions(vin=$vin, timeZone=$timeZone, timeoutMs=$timeoutMs)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NdnVehControlOptions) return false
        if (vin != other.vin) return false
        if (timeZone != other.timeZone) return false
        if (timeoutMs != other.timeoutMs) return false

        return true
    }

    /**
     * Uses the same 31-based fold with null as 0, so options that are all null hash to 0.
     */
    override fun hashCode(): Int {
        var i0 = vin?.hashCode() ?: 0
        i0 = 31 * i0 + (timeZone?.hashCode() ?: 0)
        i0 = 31 * i0 + (timeoutMs?.hashCode() ?: 0)
        return i0
    }

    companion object
}
