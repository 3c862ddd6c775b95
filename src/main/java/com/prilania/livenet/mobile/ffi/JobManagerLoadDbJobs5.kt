/*
 * Releases the native void future of the load-db-jobs call, whether it was completed or abandoned.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

object JobManagerLoadDbJobs5 : (Long) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(handle: Long) {
        if (PatchProxy.proxy(arrayOf<Any>(handle), this, changeQuickRedirect, false, 307018532, arrayOf<Class<*>>(Long::class.javaPrimitiveType!!), Void.TYPE).isSupported) {
            return
        }
        // If this is skipped, the native future stays allocated.
        return UniffiLib.ffi_livenet_rust_future_free_void(handle)
    }
}
