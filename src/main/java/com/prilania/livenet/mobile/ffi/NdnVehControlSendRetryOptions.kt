/*
 * Carries the maximum retry time and interval for retrying a send, both in unsigned milliseconds,
 * and compares, hashes and prints them by both fields.
 */
package com.prilania.livenet.mobile.ffi

data class NdnVehControlSendRetryOptions (
    var `maxRetryTimeMs`: kotlin.ULong,
    var `intervalMs`: kotlin.ULong
) {
    companion object {
    }
    override fun equals(o: kotlin.Any?): Boolean {
        if (this === o) {
            return true
        }
        // The type check rejects a query options object even when its two values match, because
        // the classes are distinct.
        if (o !is NdnVehControlSendRetryOptions) {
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
        // The fold keeps the high 32 bits from being lost when toInt truncates.
        h = 31 * h + (maxRetryTimeMs shr 32 xor maxRetryTimeMs).toInt()
        h = 31 * h + (intervalMs shr 32 xor intervalMs).toInt()
        return h
    }
    override fun toString(): String {
        return "NdnVehControlSendRetryOptions(" +
                "maxRetryTimeMs=$maxRetryTimeMs, " +
                "intervalMs=$intervalMs)"
    }
}
