/*
 * Completes the void load-db-jobs future. With no return value, success or failure shows only in
 * the status the native side fills in.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

object JobManagerLoadDbJobs4 : (Long, UniffiRustCallStatus) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(
        handle: Long,
        status: UniffiRustCallStatus,
    ) {
        if (PatchProxy.proxy(arrayOf<Any>(handle, status), this, changeQuickRedirect, false, 307018531, arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, UniffiRustCallStatus::class.java), Void.TYPE).isSupported) {
            return
        }
        // Call this only after a poll has reported the future ready.
        return UniffiLib.ffi_livenet_rust_future_complete_void(handle, status)
    }
}
