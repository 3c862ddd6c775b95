/*
 * Pairs a RustBuffer result with a UniffiRustCallStatus, both embedded by value in the JNA layout
 * that FieldOrder fixes, so a native caller receives the buffer and the call status in one
 * structure. uniffiSetValue overwrites this instance from another, and UniffiByValue is the
 * subclass JNA passes by value.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.sun.jna.Structure

/**
 * @suppress
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureResultRustBuffer(
    @JvmField @un.StructField var returnValue: RustBuffer.ByValue = RustBuffer.ByValue(),
    @JvmField @un.StructField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    internal fun uniffiSetValue(other: UniffiForeignFutureResultRustBuffer) {
        // A supported answer from the patch proxy returns early, leaving both the buffer and the
        // status unchanged.
        if (PatchProxy.proxy(
                arrayOf(other),
                this,
                changeQuickRedirect,
                false,
                307018928,
                arrayOf(
                    UniffiForeignFutureResultRustBuffer::
                        class.java,
                ),
                Void.TYPE,
            ).isSupported
        ) {
            return
        }
        returnValue = other.returnValue
        // Both returnValue and callStatus are copied as references, so the two results then share
        // one RustBuffer.ByValue object and one status object.
        callStatus = other.callStatus
    }

    class UniffiByValue(
        returnValue: RustBuffer.ByValue = RustBuffer.ByValue(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureResultRustBuffer(returnValue, callStatus), Structure.ByValue

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
