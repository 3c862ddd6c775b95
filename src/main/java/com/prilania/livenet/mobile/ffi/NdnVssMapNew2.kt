/*
 * Polls the native future of the ndnVssMapNew call, which resolves to a 64-bit value. It passes
 * UniffiLib a continuation callback and its data so the native side can call back when the future
 * can progress.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * Poll step of the async ndnVssMapNew call.
 */
internal object NdnVssMapNew2 : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    // Patch hook checked by PatchProxy before the body runs
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
        // A supported PatchProxy result returns early and skips the native poll.
        if (PatchProxy.proxy(arrayOf(future, callback, continuation), this, changeQuickRedirect, false, 307018633, arrayOf(Long::class.javaPrimitiveType, UniffiRustFutureContinuationCallback::class.java, Long::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        // This uses the u64 poll variant, matching the u64 complete and free calls on the same
        // future.
        return UniffiLib.ffi_livenet_rust_future_poll_u64(future, callback, continuation)
    }
}
