/*
 * Releases the native future for an unsubscribe-job-list-group call after completion, ending the
 * poll, complete, free sequence.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object JobManagerUnsubscribeJoblistGroup5 : Function1<Long, Unit> {
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(`it`: Long) {
        if (PatchProxy.proxy(
                arrayOf(java.lang.Long.valueOf(it)),
                this,
                changeQuickRedirect,
                false,
                307018552,
                arrayOf(java.lang.Long.TYPE),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Each handle is freed once, and any later poll or complete on it would touch a released
        // future.
        UniffiLib.ffi_livenet_rust_future_free_void(it)
    }
}
