/*
 * Completes a void unsubscribe-job-list-group future once polling has signalled readiness. Rust
 * writes any failure into the supplied call status instead of throwing.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object JobManagerUnsubscribeJoblistGroup4 : Function2<Long, UniffiRustCallStatus, Unit> {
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
                307018551,
                arrayOf(java.lang.Long.TYPE, UniffiRustCallStatus::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // This must run before the matching free, since the handle is released there. The caller
        // reads the status afterward.
        UniffiLib.ffi_livenet_rust_future_complete_void(
            it, uniffiRustCallStatus
        )
    }
}
