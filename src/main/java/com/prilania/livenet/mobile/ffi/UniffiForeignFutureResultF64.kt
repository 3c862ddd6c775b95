/*
 * Pairs a 64-bit double result with a UniffiRustCallStatus, laid out for JNA in the FieldOrder
 * shown, so the value and the call status travel as one native structure. uniffiSetValue copies
 * another instance field by field, and UniffiByValue is the subclass marked for passing by value.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.sun.jna.Structure

/**
 * @suppress
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureResultF64(
    @JvmField @un.StructField var returnValue: Double = 0.0,
    @JvmField @un.StructField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    internal fun uniffiSetValue(other: UniffiForeignFutureResultF64) {
        // A supported result from the patch proxy ends the call early, skipping both assignments
        // below.
        if (PatchProxy.proxy(
                arrayOf(other),
                this,
                changeQuickRedirect,
                false,
                307018923,
                arrayOf(UniffiForeignFutureResultF64::class.java),
                Void.TYPE,
            ).isSupported
        ) {
            return
        }
        returnValue = other.returnValue
        // Only the reference is copied, so the two results share the same callStatus object
        // afterwards.
        callStatus = other.callStatus
    }

    class UniffiByValue(
        returnValue: Double = 0.0,
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureResultF64(returnValue, callStatus), Structure.ByValue

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
