/*
 * Polls the native future of the ndnSetFhFromCurrentVin call through UniffiLib. It passes a
 * continuation callback and its data so the native side can call back when the future can make
 * progress.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * Poll step of the async ndnSetFhFromCurrentVin call.
 */
internal object NdnSetFhFromCurrentVin2 : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    // Patch hook checked by PatchProxy before the body runs
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
        // A supported PatchProxy result makes the function return early, and the native poll is
        // skipped.
        if (PatchProxy.proxy(arrayOf(future, callback, continuation), this, changeQuickRedirect, false, 307018625, arrayOf(Long::class.javaPrimitiveType, UniffiRustFutureContinuationCallback::class.java, Long::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        // This uses the void poll variant because this call yields no value, matching the void
        // complete and free calls.
        return UniffiLib.ffi_livenet_rust_future_poll_void(future, callback, continuation)
    }
}
