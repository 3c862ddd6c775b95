/*
 * Frees the native future of an unsubscribe-job-list call as the last step of the sequence. The
 * handle must not be polled or completed afterward.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object JobManagerUnsubscribeJoblist5 : Function1<Long, Unit> {
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(`it`: Long) {
        // PatchProxy is consulted first, and a supported patch replaces the native free.
        if (PatchProxy.proxy(
                arrayOf(java.lang.Long.valueOf(it)),
                this,
                changeQuickRedirect,
                false,
                307018548,
                arrayOf(java.lang.Long.TYPE),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        UniffiLib.ffi_livenet_rust_future_free_void(it)
    }
}
