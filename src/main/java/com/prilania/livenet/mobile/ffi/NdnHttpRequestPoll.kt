/*
 * Forwards one poll of a Rust future whose result is a RustBuffer to the native library, unless
 * the PatchProxy check claims the call first. In the UniFFI async pattern, this poll step repeats
 * with the callback and handle until the future is ready to complete.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object NdnHttpRequestPoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(
        ffi: kotlin.Long,
        callback: UniffiRustFutureContinuationCallback,
        handle: kotlin.Long,
    ) {
        // A registered hot patch takes over the call
        if (PatchProxy.proxy(
                arrayOf<Any?>(ffi, callback, handle), this, changeQuickRedirect, false, 307018605,
                arrayOf<Class<*>>(java.lang.Long.TYPE, UniffiRustFutureContinuationCallback::class.java, java.lang.Long.TYPE),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        UniffiLib.ffi_livenet_rust_future_poll_rust_buffer(ffi, callback, handle)
    }
}
