/*
 * Frees the native i8 future of the is-job-finished call, after it has been polled and completed.
 * The handle is dead afterwards.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

object JobManagerIsJobFinished5 : (Long) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(handle: Long) {
        // A supported proxy result skips the native free entirely.
        if (PatchProxy.proxy(arrayOf<Any>(handle), this, changeQuickRedirect, false, 307018528, arrayOf<Class<*>>(Long::class.javaPrimitiveType!!), Void.TYPE).isSupported) {
            return
        }
        return UniffiLib.ffi_livenet_rust_future_free_i8(handle)
    }
}
