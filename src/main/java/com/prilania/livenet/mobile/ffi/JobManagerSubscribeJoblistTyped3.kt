/*
 * Polls the native future of the typed subscribe-joblist call, whose result is a RustBuffer. Rust
 * is given the continuation callback and callbackData, so it can signal readiness or ask to be
 * polled again.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

object JobManagerSubscribeJoblistTyped3 : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(
        handle: Long,
        callback: UniffiRustFutureContinuationCallback,
        callbackData: Long,
    ) {
        // A supported proxy result returns before Rust is polled, so the continuation is never
        // registered.
        if (PatchProxy.proxy(arrayOf<Any>(handle, callback, callbackData), this, changeQuickRedirect, false, 307018542, arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, UniffiRustFutureContinuationCallback::class.java, Long::class.javaPrimitiveType!!), Void.TYPE).isSupported) {
            return
        }
        return UniffiLib.ffi_livenet_rust_future_poll_rust_buffer(handle, callback, callbackData)
    }
}
