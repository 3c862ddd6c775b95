/*
 * Forwards one poll of the NdnInitFh future to the native library's void-future poll, unless the
 * PatchProxy check claims the call. It shares the poll, complete, free and result steps with its
 * sibling objects, which together drive one void future from start to release.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object NdnInitFhPoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(
        ffi: kotlin.Long,
        callback: UniffiRustFutureContinuationCallback,
        handle: kotlin.Long,
    ) {
        // A registered hot patch takes over the call
        if (PatchProxy.proxy(
                arrayOf<Any?>(ffi, callback, handle), this, changeQuickRedirect, false, 307018609,
                arrayOf<Class<*>>(java.lang.Long.TYPE, UniffiRustFutureContinuationCallback::class.java, java.lang.Long.TYPE),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Void futures use the _void entry point, not the RustBuffer one used by
        // NdnHttpRequestPoll.
        UniffiLib.ffi_livenet_rust_future_poll_void(ffi, callback, handle)
    }
}
