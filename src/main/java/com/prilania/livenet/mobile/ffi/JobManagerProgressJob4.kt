/*
 * Completes the void progress-job future once polling says it is ready. Errors reach the caller
 * only through the status argument.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

object JobManagerProgressJob4 : (Long, UniffiRustCallStatus) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(
        handle: Long,
        status: UniffiRustCallStatus,
    ) {
        if (PatchProxy.proxy(arrayOf<Any>(handle, status), this, changeQuickRedirect, false, 307018535, arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, UniffiRustCallStatus::class.java), Void.TYPE).isSupported) {
            return
        }
        // The native complete for void futures returns nothing, so this invoke yields Unit.
        return UniffiLib.ffi_livenet_rust_future_complete_void(handle, status)
    }
}
