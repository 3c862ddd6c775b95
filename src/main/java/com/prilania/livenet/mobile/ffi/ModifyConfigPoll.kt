/*
 * Forwards one poll of the no-value Rust future behind a config change to the native library. The
 * continuation fires when the future can progress, and polling repeats until ready before Complete
 * and Free run in turn.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object ModifyConfigPoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(handle: Long, continuation: UniffiRustFutureContinuationCallback, handleBox: Long) {
        // Argument order here must match the class array passed to the hook: long, callback, long.
        val arrayOfObject = arrayOf<Any?>(handle, continuation, handleBox)
        // Hotfix hook: an installed patch may take over this call.
        if (PatchProxy.proxy(arrayOfObject, this, this.changeQuickRedirect, false, 307018593, arrayOf<Class<*>>(
                java.lang.Long.TYPE,
                UniffiRustFutureContinuationCallback::class.java,
                java.lang.Long.TYPE
            ), Void.TYPE).isSupported
        ) {
            return
        }

        // Uses the void poll variant, which must agree with the void complete and free calls made
        // for the same handle.
        UniffiLib.ffi_livenet_rust_future_poll_void(handle, continuation, handleBox)
    }
}
