/*
 * Completes the cloud connection tracking future after polling reports ready. Success or failure
 * is written into status by the native side, and the caller must check it since no value is
 * returned.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object NdnEnsureCloudConnectionTrackingComplete : Function2<Long, UniffiRustCallStatus, Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(future: Long, status: UniffiRustCallStatus) {
        // Hotfix hook: an installed patch may take over this call.
        if (PatchProxy.proxy(arrayOf(future, status), this, changeQuickRedirect, false, 307018598, arrayOf<Class<*>>(java.lang.Long.TYPE, UniffiRustCallStatus::class.java), Void.TYPE).isSupported) {
            return
        }
        // Must come before NdnEnsureCloudConnectionTrackingFree for the same handle, which ends
        // its life.
        UniffiLib.ffi_livenet_rust_future_complete_void(future, status)
    }
}
