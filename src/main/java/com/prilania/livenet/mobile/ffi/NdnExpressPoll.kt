/*
 * Forwards one poll of a Rust future whose result is a RustBuffer. The continuation fires when it
 * can progress, and once ready, NdnExpressComplete takes the buffer, NdnExpressLift decodes it
 * into NdnData, and NdnExpressFree releases the future.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object NdnExpressPoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(handle: Long, continuation: UniffiRustFutureContinuationCallback, handleBox: Long) {
        val arrayOfObject = arrayOf<Any?>(handle, continuation, handleBox)
        // Hotfix hook: an installed patch may take over this call.
        if (PatchProxy.proxy(arrayOfObject, this, this.changeQuickRedirect, false, 307018601, arrayOf<Class<*>>(
                java.lang.Long.TYPE,
                UniffiRustFutureContinuationCallback::class.java,
                java.lang.Long.TYPE
            ), Void.TYPE).isSupported
        ) {
            return
        }

        // The rust_buffer poll variant must match the rust_buffer complete and free calls for this
        // handle; the void variants would misread the future.
        UniffiLib.ffi_livenet_rust_future_poll_rust_buffer(handle, continuation, handleBox)
    }
}
