/*
 * Holds one vehicle control result keyed by a request id, with a state value and eleven optional
 * fields about push status, result, timing, data and failure. Equality, hashing and the text form
 * all walk the thirteen fields in declared order. A field added to the constructor must be added
 * to all three methods, or equal objects may hash differently.
 */
package com.prilania.livenet.mobile.ffi

data class NdnVehControlResult (
    var `requestId`: kotlin.String,
    var `vin`: kotlin.String?,
    var `cmdKey`: kotlin.String?,
    var `pushState`: kotlin.Int?,
    var `state`: NdnVehControlState,
    var `pushStateText`: kotlin.String?,
    var `resultCode`: kotlin.String?,
    var `resultMsg`: kotlin.String?,
    var `pushTime`: kotlin.String?,
    var `completeTime`: kotlin.String?,
    var `cmdData`: kotlin.String?,
    var `progressData`: kotlin.String?,
    var `failReason`: kotlin.String?
) {
    companion object {
    }
    /**
     * Fields are compared with !=, which is equals-based and treats two nulls as equal, so results
     * with the same missing fields still match.
     */
    override fun equals(o: kotlin.Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is NdnVehControlResult) {
            return false
        }
        val that = o
        if (requestId != that.requestId) {
            return false
        }
        if (vin != that.vin) {
            return false
        }
        if (cmdKey != that.cmdKey) {
            return false
        }
        if (pushState != that.pushState) {
            return false
        }
        if (state != that.state) {
            return false
        }
        if (pushStateText != that.pushStateText) {
            return false
        }
        if (resultCode != that.resultCode) {
            return false
        }
        if (resultMsg != that.resultMsg) {
            return false
        }
        if (pushTime != that.pushTime) {
            return false
        }
        if (completeTime != that.completeTime) {
            return false
        }
        if (cmdData != that.cmdData) {
            return false
        }
        if (progressData != that.progressData) {
            return false
        }
        if (failReason != that.failReason) {
            return false
        }
        return true
    }
    /**
     * Calling hashCode on a null field yields 0 in Kotlin, so a missing value adds nothing but
     * still shifts h by 31. A result with only requestId and state set hashes to requestId's hash
     * times 31^12 plus state's hash times 31^8, wrapping on Int overflow.
     */
    override fun hashCode(): kotlin.Int {
        var h = 0
        h = 31 * h + requestId.hashCode()
        h = 31 * h + vin.hashCode()
        h = 31 * h + cmdKey.hashCode()
        h = 31 * h + pushState.hashCode()
        h = 31 * h + state.hashCode()
        h = 31 * h + pushStateText.hashCode()
        h = 31 * h + resultCode.hashCode()
        h = 31 * h + resultMsg.hashCode()
        h = 31 * h + pushTime.hashCode()
        h = 31 * h + completeTime.hashCode()
        h = 31 * h + cmdData.hashCode()
        h = 31 * h + progressData.hashCode()
        h = 31 * h + failReason.hashCode()
        return h
    }
    /**
     * Null fields print as the word null, so the output cannot tell a missing value from a string
     * holding that text.
     */
    override fun toString(): String {
        return "NdnVehControlResult(" +
                "requestId=$requestId, " +
                "vin=$vin, " +
                "cmdKey=$cmdKey, " +
                "pushState=$pushState, " +
                "state=$state, " +
                "pushStateText=$pushStateText, " +
                "resultCode=$resultCode, " +
                "resultMsg=$resultMsg, " +
                "pushTime=$pushTime, " +
                "completeTime=$completeTime, " +
                "cmdData=$cmdData, " +
                "progressData=$progressData, " +
                "failReason=$failReason)"
    }
}
