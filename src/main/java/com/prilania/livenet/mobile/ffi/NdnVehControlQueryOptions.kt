/*
 * Carries a pair of unsigned millisecond settings, a maximum retry time and an interval, which are
 * compared, hashed and printed by both fields.
 */
package com.prilania.livenet.mobile.ffi

data class NdnVehControlQueryOptions (
    var `maxRetryTimeMs`: kotlin.ULong,
    var `intervalMs`: kotlin.ULong
) {
    companion object {
    }
    override fun equals(o: kotlin.Any?): kotlin.Boolean {
        if (this === o) {
            return true
        }
        if (o !is NdnVehControlQueryOptions) {
            return false
        }
        val that = o
        if (maxRetryTimeMs != that.maxRetryTimeMs) {
            return false
        }
        if (intervalMs != that.intervalMs) {
            return false
        }
        return true
    }
    override fun hashCode(): kotlin.Int {
        var h = 0
        // The shr 32 then xor folds the high half into the low 32 bits that toInt keeps, so 2^32+5
        // becomes 2^32+4 and then 4.
        h = 31 * h + (maxRetryTimeMs shr 32 xor maxRetryTimeMs).toInt()
        h = 31 * h + (intervalMs shr 32 xor intervalMs).toInt()
        return h
    }
    override fun toString(): String {
        return "NdnVehControlQueryOptions(" +
                "maxRetryTimeMs=$maxRetryTimeMs, " +
                "intervalMs=$intervalMs)"
    }
}
