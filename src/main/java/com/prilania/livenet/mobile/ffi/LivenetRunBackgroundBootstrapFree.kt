/*
 * Releases the native side of a no-value Rust future after it has completed or been dropped,
 * pairing with the Poll and Complete objects for the same operation.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object LivenetRunBackgroundBootstrapFree : Function1<Long, Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(handle: Long) {
        // Hotfix hook: an installed patch may take over this call.
        if (PatchProxy.proxy(arrayOf(handle), this, changeQuickRedirect, false, 307018591, arrayOf<Class<*>>(java.lang.Long.TYPE), Void.TYPE).isSupported) {
            return
        }
        // Call at most once per handle; no poll or complete may follow on it.
        UniffiLib.ffi_livenet_rust_future_free_void(handle)
    }
}
