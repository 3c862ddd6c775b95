/*
 * Completes the typed subscribe-joblist future and returns the RustBuffer it produced, passed by
 * value. Rust writes any error into the status. A supported proxy result can replace the native
 * result.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

object JobManagerSubscribeJoblistTyped4 : (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(
        handle: Long,
        status: UniffiRustCallStatus,
    ): RustBuffer.ByValue {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(handle, status), this, changeQuickRedirect, false, 307018543, arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, UniffiRustCallStatus::class.java), RustBuffer.ByValue::class.java)
        // The proxy's result is cast straight to RustBuffer.ByValue, so it must already have that
        // type.
        if (result.isSupported) {
            return result.result as RustBuffer.ByValue
        }
        // Only valid once a poll has reported the future ready, and before the handle is freed.
        return UniffiLib.ffi_livenet_rust_future_complete_rust_buffer(handle, status)
    }
}
