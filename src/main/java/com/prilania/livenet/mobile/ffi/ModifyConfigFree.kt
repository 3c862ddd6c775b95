/*
 * Frees the native future behind a config change once it has completed or been dropped; it is the
 * last step of the poll, complete, free sequence.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object ModifyConfigFree : Function1<Long, Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(handle: Long) {
        // Hotfix hook: an installed patch may take over this call.
        if (PatchProxy.proxy(arrayOf(handle), this, changeQuickRedirect, false, 307018595, arrayOf<Class<*>>(java.lang.Long.TYPE), Void.TYPE).isSupported) {
            return
        }
        // The handle must not be polled or completed after this call.
        UniffiLib.ffi_livenet_rust_future_free_void(handle)
    }
}
