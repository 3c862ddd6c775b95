/*
 * Pairs an unsigned 16-bit result with a UniffiRustCallStatus in the JNA layout set by FieldOrder.
 * The value is held in a signed Short, so numbers above 32767 read as negative: 40000 is stored as
 * 40000 - 65536 = -25536. uniffiSetValue copies another instance, and UniffiByValue is the
 * by-value form.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.sun.jna.Structure

/**
 * @suppress
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureResultU16(
    @JvmField @un.StructField var returnValue: Short = 0.toShort(),
    @JvmField @un.StructField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    internal fun uniffiSetValue(other: UniffiForeignFutureResultU16) {
        // If the patch proxy reports the call as supported, nothing is copied.
        if (PatchProxy.proxy(
                arrayOf(other),
                this,
                changeQuickRedirect,
                false,
                307018929,
                arrayOf(UniffiForeignFutureResultU16::class.java),
                Void.TYPE,
            ).isSupported
        ) {
            return
        }
        returnValue = other.returnValue
        // callStatus is copied by reference, so both results share one status object.
        callStatus = other.callStatus
    }

    class UniffiByValue(
        returnValue: Short = 0.toShort(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureResultU16(returnValue, callStatus), Structure.ByValue

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
