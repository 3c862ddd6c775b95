/*
 * Frees the native void future of the progress-job call as the final step after poll and complete.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

object JobManagerProgressJob5 : (Long) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(handle: Long) {
        if (PatchProxy.proxy(arrayOf<Any>(handle), this, changeQuickRedirect, false, 307018536, arrayOf<Class<*>>(Long::class.javaPrimitiveType!!), Void.TYPE).isSupported) {
            return
        }
        // After this call the handle must not be passed to poll or complete.
        return UniffiLib.ffi_livenet_rust_future_free_void(handle)
    }
}
