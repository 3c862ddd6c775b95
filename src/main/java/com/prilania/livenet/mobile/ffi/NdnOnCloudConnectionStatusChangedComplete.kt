/*
 * Completes the NdnOnCloudConnectionStatusChanged future through the native void completion, where
 * only the call status carries an outcome. The PatchProxy check may take the call first.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object NdnOnCloudConnectionStatusChangedComplete: Function2<kotlin.Long,UniffiRustCallStatus,kotlin.Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(
        ffi: kotlin.Long,
        continuation: UniffiRustCallStatus,
    ) {
        // A registered hot patch takes over the call
        if (PatchProxy.proxy(
                arrayOf<Any?>(ffi, continuation), this, changeQuickRedirect, false, 307018618,
                arrayOf<Class<*>>(java.lang.Long.TYPE, UniffiRustCallStatus::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // This runs once polling reports readiness and before
        // NdnOnCloudConnectionStatusChangedFree.
        UniffiLib.ffi_livenet_rust_future_complete_void(ffi, continuation)
    }
}
