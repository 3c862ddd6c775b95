/*
 * Forwards one poll of a Rust future that yields no value to the native library. The continuation
 * is called back when the future can progress or is ready. Polling repeats until it is ready, then
 * the matching Complete and Free objects run, in that order.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object LivenetRunBackgroundBootstrapPoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(handle: Long, continuation: UniffiRustFutureContinuationCallback, handleBox: Long) {
        // Boxes the arguments in call order; the class array passed beside it must list the same
        // order: long, callback, long.
        val arrayOfObject = arrayOf<Any?>(handle, continuation, handleBox)
        // Hotfix hook: an installed patch may take over this call.
        if (PatchProxy.proxy(arrayOfObject, this, this.changeQuickRedirect, false, 307018589, arrayOf<Class<*>>(
                java.lang.Long.TYPE,
                UniffiRustFutureContinuationCallback::class.java,
                java.lang.Long.TYPE
            ), Void.TYPE).isSupported
        ) {
            return
        }

        // handleBox is passed through unchanged so the native side can hand it back to the
        // continuation.
        UniffiLib.ffi_livenet_rust_future_poll_void(handle, continuation, handleBox)
    }
}
