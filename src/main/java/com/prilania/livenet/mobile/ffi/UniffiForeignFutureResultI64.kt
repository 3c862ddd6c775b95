/*
 * Pairs a 64-bit Long result with a UniffiRustCallStatus in the JNA layout set by FieldOrder, so
 * the value and its call status move together across the native boundary. uniffiSetValue
 * overwrites this instance from another, and UniffiByValue is the subclass JNA passes by value.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.sun.jna.Structure

/**
 * @suppress
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureResultI64(
    @JvmField @un.StructField var returnValue: Long = 0.toLong(),
    @JvmField @un.StructField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    internal fun uniffiSetValue(other: UniffiForeignFutureResultI64) {
        // When the patch proxy reports the call as supported, the method returns without copying
        // anything.
        if (PatchProxy.proxy(
                arrayOf(other),
                this,
                changeQuickRedirect,
                false,
                307018926,
                arrayOf(UniffiForeignFutureResultI64::class.java),
                Void.TYPE,
            ).isSupported
        ) {
            return
        }
        returnValue = other.returnValue
        // callStatus is assigned by reference, leaving both results pointing at one status object.
        callStatus = other.callStatus
    }

    class UniffiByValue(
        returnValue: Long = 0.toLong(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureResultI64(returnValue, callStatus), Structure.ByValue

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
