/*
 * Polls the native future of the subscribe-joblist call, whose result is a RustBuffer. Rust
 * invokes the continuation callback with callbackData when the future is ready or should be polled
 * again.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

object JobManagerSubscribeJoblist3 : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(
        handle: Long,
        callback: UniffiRustFutureContinuationCallback,
        callbackData: Long,
    ) {
        // If the proxy handles the call, the native poll is skipped and the callback is not handed
        // to Rust.
        if (PatchProxy.proxy(arrayOf<Any>(handle, callback, callbackData), this, changeQuickRedirect, false, 307018538, arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, UniffiRustFutureContinuationCallback::class.java, Long::class.javaPrimitiveType!!), Void.TYPE).isSupported) {
            return
        }
        return UniffiLib.ffi_livenet_rust_future_poll_rust_buffer(handle, callback, callbackData)
    }
}
