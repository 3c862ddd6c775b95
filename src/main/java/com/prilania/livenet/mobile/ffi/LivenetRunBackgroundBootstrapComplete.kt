/*
 * Forwards the complete step of a no-value Rust future. It runs once polling has reported ready,
 * and the native side writes success or error into status, which the caller must check afterward.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object LivenetRunBackgroundBootstrapComplete : Function2<Long, UniffiRustCallStatus, Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(future: Long, status: UniffiRustCallStatus) {
        // Hotfix hook: an installed patch may take over this call.
        if (PatchProxy.proxy(arrayOf(future, status), this, changeQuickRedirect, false, 307018590, arrayOf<Class<*>>(java.lang.Long.TYPE, UniffiRustCallStatus::class.java), Void.TYPE).isSupported) {
            return
        }
        // Must run before the matching Free, since Free ends the handle's life.
        UniffiLib.ffi_livenet_rust_future_complete_void(future, status)
    }
}
