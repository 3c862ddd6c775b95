/*
 * Polls the native future of the ndnSetCloudConnectionStatusCallback call through UniffiLib. It
 * hands over a continuation callback and its data, which the native side uses to signal when the
 * future can make progress.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * Poll step of the async ndnSetCloudConnectionStatusCallback call.
 */
internal object NdnSetCloudConnectionStatusCallback2 : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    // Patch hook checked by PatchProxy before the body runs
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
        // When PatchProxy reports the call as supported, the function returns early and the native
        // poll is never made.
        if (PatchProxy.proxy(arrayOf(future, callback, continuation), this, changeQuickRedirect, false, 307018621, arrayOf(Long::class.javaPrimitiveType, UniffiRustFutureContinuationCallback::class.java, Long::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        // This uses the void poll variant because the call yields no value, matching the void
        // complete and free calls.
        return UniffiLib.ffi_livenet_rust_future_poll_void(future, callback, continuation)
    }
}
