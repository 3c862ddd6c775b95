/*
 * Pairs a 32-bit Int result with a UniffiRustCallStatus, ordered for JNA by FieldOrder, so a
 * native caller gets the value and the status of a call in one structure. uniffiSetValue copies
 * another instance into this one, and UniffiByValue is the subclass used for passing by value.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.sun.jna.Structure

/**
 * @suppress
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureResultI32(
    @JvmField @un.StructField var returnValue: Int = 0,
    @JvmField @un.StructField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    internal fun uniffiSetValue(other: UniffiForeignFutureResultI32) {
        // A supported answer from the patch proxy returns before any field is touched.
        if (PatchProxy.proxy(
                arrayOf(other),
                this,
                changeQuickRedirect,
                false,
                307018925,
                arrayOf(UniffiForeignFutureResultI32::class.java),
                Void.TYPE,
            ).isSupported
        ) {
            return
        }
        returnValue = other.returnValue
        // The status object is shared, not duplicated, so a later change through either result
        // shows in both.
        callStatus = other.callStatus
    }

    class UniffiByValue(
        returnValue: Int = 0,
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureResultI32(returnValue, callStatus), Structure.ByValue

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
