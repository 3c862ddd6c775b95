/*
 * Polls the native void future behind the progress-job handle. The continuation callback and
 * callbackData go to Rust, which calls back when the future can make progress or is done.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

object JobManagerProgressJob3 : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(
        handle: Long,
        callback: UniffiRustFutureContinuationCallback,
        callbackData: Long,
    ) {
        // A supported proxy result returns early, and the native poll does not happen.
        if (PatchProxy.proxy(arrayOf<Any>(handle, callback, callbackData), this, changeQuickRedirect, false, 307018534, arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, UniffiRustFutureContinuationCallback::class.java, Long::class.javaPrimitiveType!!), Void.TYPE).isSupported) {
            return
        }
        return UniffiLib.ffi_livenet_rust_future_poll_void(handle, callback, callbackData)
    }
}
