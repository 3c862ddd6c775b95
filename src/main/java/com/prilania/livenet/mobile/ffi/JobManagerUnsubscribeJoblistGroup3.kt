/*
 * Polls the Rust future behind an unsubscribe-job-list-group call. It passes callback and
 * callbackData through so the native side can report readiness. Polling repeats until then,
 * followed by complete and free.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object JobManagerUnsubscribeJoblistGroup3 : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long) {
        // A supported patch result skips the native poll, so no continuation arrives from this
        // call.
        if (PatchProxy.proxy(
                arrayOf(java.lang.Long.valueOf(handle), callback, java.lang.Long.valueOf(callbackData)),
        this,
                changeQuickRedirect,
                false,
                307018550,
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
