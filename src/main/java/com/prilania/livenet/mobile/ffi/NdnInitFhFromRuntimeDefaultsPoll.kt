/*
 * Forwards one poll of the NdnInitFhFromRuntimeDefaults void future to the native library, unless
 * the PatchProxy check claims it. Its code matches NdnInitFhPoll apart from its proxy identifier,
 * so either copy can change without affecting the other.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object NdnInitFhFromRuntimeDefaultsPoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(
        ffi: kotlin.Long,
        callback: UniffiRustFutureContinuationCallback,
        handle: kotlin.Long,
    ) {
        // A registered hot patch takes over the call
        if (PatchProxy.proxy(
                arrayOf<Any?>(ffi, callback, handle), this, changeQuickRedirect, false, 307018613,
                arrayOf<Class<*>>(java.lang.Long.TYPE, UniffiRustFutureContinuationCallback::class.java, java.lang.Long.TYPE),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // This uses the void poll entry point shared with the other void futures here.
        UniffiLib.ffi_livenet_rust_future_poll_void(ffi, callback, handle)
    }
}
