/*
 * Holds a native result record of an 8-bit return value followed by a call status, mapped through
 * JNA. uniffiSetValue overwrites this record's fields with another's, and UniffiByValue keeps the
 * layout but is marked for passing by value rather than by pointer.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.sun.jna.Structure

/**
 * JNA places the fields in native memory in exactly this order.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureResultU8 (
    @JvmField
    var returnValue: Byte = 0.toByte(),
    @JvmField
    var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : Structure() {

            @Suppress("FunctionName")
            /** @suppress */
            internal fun uniffiSetValue(other: UniffiForeignFutureResultU8) {
                if (PatchProxy.proxy(
                arrayOf<Any>(other),
                this,
                changeQuickRedirect,
                false,
                307018932,
                arrayOf<Class<*>>(UniffiForeignFutureResultU8::class.java),
                Void.TYPE
                ).isSupported) {
                    return
                }
        // Byte is signed, so a native 0xFF reads here as -1 and 0x80 reads as -128.
        returnValue = other.returnValue
        callStatus = other.callStatus
                }

    internal class UniffiByValue(
                    returnValue: Byte = 0.toByte(),
                    callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
                ) :
            UniffiForeignFutureResultU8(
                returnValue,
                callStatus,
                ) ,
        Structure.ByValue

companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
}
