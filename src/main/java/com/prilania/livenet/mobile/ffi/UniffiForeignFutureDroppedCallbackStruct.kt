/*
 * Mirrors a native structure holding a 64-bit handle and a nullable dropped-future callback, laid
 * out for JNA in the FieldOrder shown, so renaming or reordering fields changes the native layout.
 * uniffiSetValue copies another instance into this one, and UniffiByValue is the form JNA passes
 * by value.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.sun.jna.Structure

/**
 * @suppress
 */
@Structure.FieldOrder("handle", "free")
open class UniffiForeignFutureDroppedCallbackStruct(
    @JvmField @un.StructField var handle: Long = 0.toLong(),
    @JvmField @un.StructField var free: UniffiForeignFutureDroppedCallback? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiForeignFutureDroppedCallbackStruct) {
        // If the patch proxy reports the call as supported, the method returns at once and neither
        // field is copied.
        if (PatchProxy.proxy(
                arrayOf(other),
                this,
                changeQuickRedirect,
                false,
                307018921,
                arrayOf(
                    UniffiForeignFutureDroppedCallbackStruct::
                        class.java,
                ),
                Void.TYPE,
            ).isSupported
        ) {
            return
        }
        handle = other.handle
        // free is assigned by reference, so both structures then share one callback object.
        free = other.free
    }

    class UniffiByValue(
        handle: Long = 0.toLong(),
        free: UniffiForeignFutureDroppedCallback? = null,
    ) : UniffiForeignFutureDroppedCallbackStruct(handle, free), Structure.ByValue

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
