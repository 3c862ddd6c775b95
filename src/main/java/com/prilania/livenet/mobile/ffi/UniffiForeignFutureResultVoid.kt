/*
 * Holds a native result record that carries only a call status and no return value, mapped through
 * JNA. uniffiSetValue replaces this record's status with another's, and UniffiByValue keeps the
 * single-field layout but is marked for passing by value rather than by pointer.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.sun.jna.Structure

@Structure.FieldOrder("callStatus")
internal open class UniffiForeignFutureResultVoid (
    @JvmField
    var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : Structure() {

            @Suppress("FunctionName")
            /** @suppress */
            internal fun uniffiSetValue(other: UniffiForeignFutureResultVoid) {
                // When the proxy reports isSupported, the method returns before the status is
                // replaced.
                if (PatchProxy.proxy(
                arrayOf<Any>(other),
                this,
                changeQuickRedirect,
                false,
                307018933,
                arrayOf<Class<*>>(UniffiForeignFutureResultVoid::class.java),
                Void.TYPE
                ).isSupported) {
                    return
                }
        callStatus = other.callStatus
                }

    internal class UniffiByValue(
                    callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
                ) :
            UniffiForeignFutureResultVoid(
                callStatus,
                ) ,
        Structure.ByValue

companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
}
