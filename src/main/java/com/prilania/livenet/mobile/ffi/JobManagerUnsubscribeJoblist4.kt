/*
 * Finishes an unsubscribe-job-list future that yields nothing, letting Rust record success or
 * error in the given call status. It runs after polling reports readiness and before the handle is
 * freed.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object JobManagerUnsubscribeJoblist4 : Function2<Long, UniffiRustCallStatus, Unit> {
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(`it`: Long, uniffiRustCallStatus: UniffiRustCallStatus) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    java.lang.Long.valueOf(it),
                    uniffiRustCallStatus
            ),
                this,
                changeQuickRedirect,
                false,
                307018547,
                arrayOf(java.lang.Long.TYPE, UniffiRustCallStatus::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Failures come back through uniffiRustCallStatus rather than as an exception, so the
        // caller checks it afterward.
        UniffiLib.ffi_livenet_rust_future_complete_void(it, uniffiRustCallStatus)
    }
}
