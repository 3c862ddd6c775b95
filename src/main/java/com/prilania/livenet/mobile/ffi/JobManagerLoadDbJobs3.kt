/*
 * Polls the native void future of the load-db-jobs call. It passes Rust the continuation callback
 * and its data, so Rust can report whether the future is ready or must be polled again.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

object JobManagerLoadDbJobs3 : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(
        handle: Long,
        callback: UniffiRustFutureContinuationCallback,
        callbackData: Long,
    ) {
        // When the proxy handles the call, Rust is never polled, so the callback is never invoked
        // by this path.
        if (PatchProxy.proxy(arrayOf<Any>(handle, callback, callbackData), this, changeQuickRedirect, false, 307018530, arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, UniffiRustFutureContinuationCallback::class.java, Long::class.javaPrimitiveType!!), Void.TYPE).isSupported) {
            return
        }
        return UniffiLib.ffi_livenet_rust_future_poll_void(handle, callback, callbackData)
    }
}
