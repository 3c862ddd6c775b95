/*
 * Releases the native void future used for NdnInitFh, unless the PatchProxy check claims the call.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object NdnInitFhFree: Function1<kotlin.Long,kotlin.Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(
        ffi: kotlin.Long,
    ) {
        // A registered hot patch takes over the call
        if (PatchProxy.proxy(
                arrayOf<Any?>(ffi), this, changeQuickRedirect, false, 307018611,
                arrayOf<Class<*>>(java.lang.Long.TYPE), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // This is called last; after it the ffi handle must not be reused.
        UniffiLib.ffi_livenet_rust_future_free_void(ffi)
    }
}
