/*
 * Forwards one poll of the no-value Rust future that sets up cloud connection tracking. The native
 * side calls the continuation when the future can move on, and after repeated polls reach ready,
 * the Complete and Free objects follow in that order.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object NdnEnsureCloudConnectionTrackingPoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(handle: Long, continuation: UniffiRustFutureContinuationCallback, handleBox: Long) {
        // Boxed in call order; the class array below must list the same types in the same order.
        val arrayOfObject = arrayOf<Any?>(handle, continuation, handleBox)
        // Hotfix hook: an installed patch may take over this call.
        if (PatchProxy.proxy(arrayOfObject, this, this.changeQuickRedirect, false, 307018597, arrayOf<Class<*>>(
                java.lang.Long.TYPE,
                UniffiRustFutureContinuationCallback::class.java,
                java.lang.Long.TYPE
            ), Void.TYPE).isSupported
        ) {
            return
        }

        // handleBox goes through untouched and comes back to the continuation from the native
        // side.
        UniffiLib.ffi_livenet_rust_future_poll_void(handle, continuation, handleBox)
    }
}
