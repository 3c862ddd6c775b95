/*
 * Completes a ready RustBuffer future by asking the native library for the finished buffer,
 * passing the call status that the native side fills in. The PatchProxy check can return a
 * replacement buffer instead.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

internal object NdnHttpRequestComplete: Function2<kotlin.Long,UniffiRustCallStatus,RustBuffer.ByValue> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(
        ffi: kotlin.Long,
        continuation: UniffiRustCallStatus,
    ): RustBuffer.ByValue {
        // A registered hot patch takes over the call and supplies the result
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(ffi, continuation), this, changeQuickRedirect, false, 307018606,
            arrayOf<Class<*>>(java.lang.Long.TYPE, UniffiRustCallStatus::class.java),
            RustBuffer.ByValue::class.java
        )
        if (result.isSupported) {
            // A null or differently typed proxied value makes this cast throw.
            return result.result as RustBuffer.ByValue
        }
        // This should run only after polling reports the future ready; the buffer it returns is
        // the input that NdnHttpRequestLift converts.
        return UniffiLib.ffi_livenet_rust_future_complete_rust_buffer(ffi, continuation)
    }
}
