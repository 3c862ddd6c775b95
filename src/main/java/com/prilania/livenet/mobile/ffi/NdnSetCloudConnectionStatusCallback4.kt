/*
 * Releases the native future handle of the ndnSetCloudConnectionStatusCallback call through
 * UniffiLib once polling and completion are done.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * Frees the Rust future of the async ndnSetCloudConnectionStatusCallback call.
 */
internal object NdnSetCloudConnectionStatusCallback4 : (Long) -> Unit{
    // Patch hook checked by PatchProxy before the body runs
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(future: Long) {
        // If PatchProxy intercepts, the native free is not called for this handle.
        if (PatchProxy.proxy(arrayOf(future), this, changeQuickRedirect, false, 307018623, arrayOf(Long::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        // This uses the void free variant to match the void poll and complete calls on the same
        // future.
        return UniffiLib.ffi_livenet_rust_future_free_void(future)
    }
}
