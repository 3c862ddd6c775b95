/*
 * Forwards one poll of the NdnOnCloudConnectionStatusChanged void future to the native library,
 * unless the PatchProxy check claims it. It is the first of four sibling objects, together with
 * complete, free and result, that carry one void future from polling to release.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object NdnOnCloudConnectionStatusChangedPoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(
        ffi: kotlin.Long,
        callback: UniffiRustFutureContinuationCallback,
        handle: kotlin.Long,
    ) {
        // A registered hot patch takes over the call
        if (PatchProxy.proxy(
                arrayOf<Any?>(ffi, callback, handle), this, changeQuickRedirect, false, 307018617,
                arrayOf<Class<*>>(java.lang.Long.TYPE, UniffiRustFutureContinuationCallback::class.java, java.lang.Long.TYPE),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // This is the same void poll entry point the NdnInitFh objects call; only the future
        // handle differs.
        UniffiLib.ffi_livenet_rust_future_poll_void(ffi, callback, handle)
    }
}
