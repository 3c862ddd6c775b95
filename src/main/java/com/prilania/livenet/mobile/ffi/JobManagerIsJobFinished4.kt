/*
 * Completes the native i8 future behind a handle for the is-job-finished call and returns its raw
 * byte. Rust writes any error into the status. A redirect set in changeQuickRedirect can supply
 * the byte instead.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

object JobManagerIsJobFinished4 : (Long, UniffiRustCallStatus) -> Byte {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(
        handle: Long,
        status: UniffiRustCallStatus,
    ): Byte {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(handle, status), this, changeQuickRedirect, false, 307018527, arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, UniffiRustCallStatus::class.java), Byte::class.javaObjectType)
        // When the proxy reports support, its boxed Byte is returned and the native future is not
        // completed here.
        if (result.isSupported) {
            return result.result as Byte
        }
        return UniffiLib.ffi_livenet_rust_future_complete_i8(handle, status)
    }
}
