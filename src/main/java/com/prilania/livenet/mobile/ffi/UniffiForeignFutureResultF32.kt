/*
 * Pairs a 32-bit float result with a UniffiRustCallStatus in the JNA layout given by FieldOrder,
 * so native code can read a value and its call status together. uniffiSetValue overwrites this
 * instance from another, and UniffiByValue is the subclass JNA passes by value.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.sun.jna.Structure

/**
 * @suppress
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureResultF32(
    @JvmField @un.StructField var returnValue: Float = 0f,
    @JvmField @un.StructField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    internal fun uniffiSetValue(other: UniffiForeignFutureResultF32) {
        // When the patch proxy reports the call as supported, nothing is copied and this instance
        // keeps its old values.
        if (PatchProxy.proxy(
                arrayOf(other),
                this,
                changeQuickRedirect,
                false,
                307018922,
                arrayOf(UniffiForeignFutureResultF32::class.java),
                Void.TYPE,
            ).isSupported
        ) {
            return
        }
        returnValue = other.returnValue
        // callStatus is copied as a reference, so both results then share one status object.
        callStatus = other.callStatus
    }

    class UniffiByValue(
        returnValue: Float = 0f,
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureResultF32(returnValue, callStatus), Structure.ByValue

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
