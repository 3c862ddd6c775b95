/*
 * Holds a native result record of a 64-bit return value followed by a call status, mapped through
 * JNA. uniffiSetValue overwrites this record's fields with another's, and UniffiByValue keeps the
 * layout but is marked for passing by value rather than by pointer.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureResultU64 (
    @JvmField
    var returnValue: Long = 0.toLong(),
    @JvmField
    var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : Structure() {

            @Suppress("FunctionName")
            /** @suppress */
            internal fun uniffiSetValue(other: UniffiForeignFutureResultU64) {
                // A supported proxy result returns early and leaves both fields untouched.
                if (PatchProxy.proxy(
                arrayOf<Any>(other),
                this,
                changeQuickRedirect,
                false,
                307018931,
                arrayOf<Class<*>>(UniffiForeignFutureResultU64::class.java),
                Void.TYPE
                ).isSupported) {
                    return
                }
        returnValue = other.returnValue
        // This assigns the reference, so afterwards both records share one status object.
        callStatus = other.callStatus
                }

    internal class UniffiByValue(
                    returnValue: Long = 0.toLong(),
                    callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
                ) :
            UniffiForeignFutureResultU64(
                returnValue,
                callStatus,
                ) ,
        Structure.ByValue

companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
}
