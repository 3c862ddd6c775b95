/*
 * Releases the Rust future behind a subscribe-job-list call after its buffer result has been
 * taken. In the UniFFI async sequence of poll, complete and free, this is the free step.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object JobManagerSubscribeJoblistTyped5 : Function1<Long, Unit> {
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(`it`: Long) {
        // If PatchProxy reports the call as supported, the native free below is skipped.
        if (PatchProxy.proxy(
                arrayOf(java.lang.Long.valueOf(it)),
                this,
                changeQuickRedirect,
                false,
                307018544,
                arrayOf(java.lang.Long.TYPE),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        UniffiLib.ffi_livenet_rust_future_free_rust_buffer(it)
    }
}
