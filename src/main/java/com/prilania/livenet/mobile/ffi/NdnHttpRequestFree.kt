/*
 * Releases the native RustBuffer future identified by ffi, unless the PatchProxy check claims the
 * call.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object NdnHttpRequestFree: Function1<kotlin.Long,kotlin.Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(
        ffi: kotlin.Long,
    ) {
        // A registered hot patch takes over the call
        if (PatchProxy.proxy(
                arrayOf<Any?>(ffi), this, changeQuickRedirect, false, 307018607,
                arrayOf<Class<*>>(java.lang.Long.TYPE), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // This comes after completion, as the last step for this future; the ffi handle must not
        // be polled or completed afterwards.
        UniffiLib.ffi_livenet_rust_future_free_rust_buffer(ffi)
    }
}
