/*
 * Polls the Rust future of an unsubscribe-job-list call. The native side later invokes callback
 * with callbackData to signal readiness or ask for another poll. Complete and free follow once the
 * future is ready.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object JobManagerUnsubscribeJoblist3 : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long) {
        // When the patch hook claims the call, the poll never reaches Rust. No continuation is
        // then registered by this method.
        if (PatchProxy.proxy(
                arrayOf(java.lang.Long.valueOf(handle), callback, java.lang.Long.valueOf(callbackData)),
        this,
                changeQuickRedirect,
                false,
                307018546,
                arrayOf(java.lang.Long.TYPE, UniffiRustFutureContinuationCallback::class.java, java.lang.Long.TYPE),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        UniffiLib.ffi_livenet_rust_future_poll_void(
            handle, callback, callbackData
        )
    }
}
