/*
 * Frees the native void future behind NdnOnCloudConnectionStatusChanged, unless the PatchProxy
 * check claims the call.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object NdnOnCloudConnectionStatusChangedFree: Function1<kotlin.Long,kotlin.Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(
        ffi: kotlin.Long,
    ) {
        // A registered hot patch takes over the call
        if (PatchProxy.proxy(
                arrayOf<Any?>(ffi), this, changeQuickRedirect, false, 307018619,
                arrayOf<Class<*>>(java.lang.Long.TYPE), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // This must be the final call for a given ffi handle; the handle must not be polled,
        // completed or freed again afterwards.
        UniffiLib.ffi_livenet_rust_future_free_void(ffi)
    }
}
