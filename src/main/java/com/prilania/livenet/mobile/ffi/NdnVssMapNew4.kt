/*
 * Frees the native future handle of the ndnVssMapNew call through UniffiLib after it has been
 * polled and completed.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * Frees the Rust future of the async ndnVssMapNew call.
 */
internal object NdnVssMapNew4 : (Long) -> Unit{
    // Patch hook checked by PatchProxy before the body runs
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(future: Long) {
        // If PatchProxy intercepts, the native free is skipped for this handle.
        if (PatchProxy.proxy(arrayOf(future), this, changeQuickRedirect, false, 307018635, arrayOf(Long::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        // This uses the u64 free variant, matching the u64 poll and complete calls used for this
        // future.
        return UniffiLib.ffi_livenet_rust_future_free_u64(future)
    }
}
