/*
 * Holds a native result record of a 32-bit return value followed by a call status, mapped through
 * JNA. uniffiSetValue overwrites this record's fields with another's, and the nested UniffiByValue
 * keeps the same layout but is marked so JNA passes it by value instead of by pointer.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureResultU32 (
    @JvmField
    var returnValue: Int = 0,
    @JvmField
    var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : Structure() {

            @Suppress("FunctionName")
            /** @suppress */
            internal fun uniffiSetValue(other: UniffiForeignFutureResultU32) {
                // If the proxy reports isSupported, the copy is skipped and nothing changes.
                if (PatchProxy.proxy(
                arrayOf<Any>(other),
                this,
                changeQuickRedirect,
                false,
                307018930,
                arrayOf<Class<*>>(UniffiForeignFutureResultU32::class.java),
                Void.TYPE
                ).isSupported) {
                    return
                }
        // Int is signed, so the bit pattern 0xFFFFFFFF arrives here as -1.
        returnValue = other.returnValue
        callStatus = other.callStatus
                }

    internal class UniffiByValue(
                    returnValue: Int = 0,
                    callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
                ) :
            UniffiForeignFutureResultU32(
                returnValue,
                callStatus,
                ) ,
        Structure.ByValue

companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
}
