/*
 * Finishes the NdnInitFh future through the native void completion, which yields no value and
 * reports only through the call status. The PatchProxy check can claim the call first.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object NdnInitFhComplete: Function2<kotlin.Long,UniffiRustCallStatus,kotlin.Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(
        ffi: kotlin.Long,
        continuation: UniffiRustCallStatus,
    ) {
        // A registered hot patch takes over the call
        if (PatchProxy.proxy(
                arrayOf<Any?>(ffi, continuation), this, changeQuickRedirect, false, 307018610,
                arrayOf<Class<*>>(java.lang.Long.TYPE, UniffiRustCallStatus::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // This must follow a poll that reported readiness and precede NdnInitFhFree.
        UniffiLib.ffi_livenet_rust_future_complete_void(ffi, continuation)
    }
}
