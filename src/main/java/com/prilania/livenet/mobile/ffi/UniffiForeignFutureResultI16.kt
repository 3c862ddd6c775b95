/*
 * Pairs a 16-bit signed result, held in a Short with range -32768 to 32767, with a
 * UniffiRustCallStatus in the JNA layout fixed by FieldOrder. uniffiSetValue overwrites this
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
open class UniffiForeignFutureResultI16(
    @JvmField @un.StructField var returnValue: Short = 0.toShort(),
    @JvmField @un.StructField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    internal fun uniffiSetValue(other: UniffiForeignFutureResultI16) {
        // If the patch proxy reports the call as supported, the copy is skipped and the fields
        // keep their values.
        if (PatchProxy.proxy(
                arrayOf(other),
                this,
                changeQuickRedirect,
                false,
                307018924,
                arrayOf(UniffiForeignFutureResultI16::class.java),
                Void.TYPE,
            ).isSupported
        ) {
            return
        }
        returnValue = other.returnValue
        // callStatus is shared by reference with other after this assignment.
        callStatus = other.callStatus
    }

    class UniffiByValue(
        returnValue: Short = 0.toShort(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureResultI16(returnValue, callStatus), Structure.ByValue

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
