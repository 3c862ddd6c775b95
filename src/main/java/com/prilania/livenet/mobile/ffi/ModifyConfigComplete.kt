/*
 * Completes the config-change future once polling reports ready. The native side records the
 * outcome in status, and the caller must inspect it because no value comes back.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object ModifyConfigComplete : Function2<Long, UniffiRustCallStatus, Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(future: Long, status: UniffiRustCallStatus) {
        // Hotfix hook: an installed patch may take over this call.
        if (PatchProxy.proxy(arrayOf(future, status), this, changeQuickRedirect, false, 307018594, arrayOf<Class<*>>(java.lang.Long.TYPE, UniffiRustCallStatus::class.java), Void.TYPE).isSupported) {
            return
        }
        // Runs exactly once per handle and before ModifyConfigFree, which invalidates it.
        UniffiLib.ffi_livenet_rust_future_complete_void(future, status)
    }
}
