/*
 * Releases the native future handle of the ndnSetJwt call through UniffiLib after polling and
 * completion.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * Frees the Rust future of the async ndnSetJwt call.
 */
internal object NdnSetJwt4 : (Long) -> Unit{
    // Patch hook checked by PatchProxy before the body runs
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(future: Long) {
        // If PatchProxy intercepts, the native free is not performed for this handle.
        if (PatchProxy.proxy(arrayOf(future), this, changeQuickRedirect, false, 307018631, arrayOf(Long::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        // This uses the void free variant, matching the void poll and complete calls.
        return UniffiLib.ffi_livenet_rust_future_free_void(future)
    }
}
