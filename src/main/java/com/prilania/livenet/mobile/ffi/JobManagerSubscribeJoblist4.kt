/*
 * Completes the subscribe-joblist future and returns its result as a RustBuffer passed by value.
 * Rust records any failure in the status. A supported proxy result can supply the buffer instead.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

object JobManagerSubscribeJoblist4 : (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(
        handle: Long,
        status: UniffiRustCallStatus,
    ): RustBuffer.ByValue {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(handle, status), this, changeQuickRedirect, false, 307018539, arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, UniffiRustCallStatus::class.java), RustBuffer.ByValue::class.java)
        // The proxy result must already be a RustBuffer.ByValue, because it is cast without a
        // check.
        if (result.isSupported) {
            return result.result as RustBuffer.ByValue
        }
        // Call this only after polling reports ready. The returned buffer is then lifted by
        // JobManagerSubscribeJoblist6.
        return UniffiLib.ffi_livenet_rust_future_complete_rust_buffer(handle, status)
    }
}
