/*
 * Frees the native future behind the buffer-returning call after its buffer has been taken by
 * NdnExpressComplete or the future was dropped.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object NdnExpressFree : Function1<Long, Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(handle: Long) {
        // Hotfix hook: an installed patch may take over this call.
        if (PatchProxy.proxy(arrayOf(handle), this, changeQuickRedirect, false, 307018603, arrayOf<Class<*>>(java.lang.Long.TYPE), Void.TYPE).isSupported) {
            return
        }
        // Uses the rust_buffer free variant to match the poll and complete calls; the handle is
        // dead afterward.
        UniffiLib.ffi_livenet_rust_future_free_rust_buffer(handle)
    }
}
