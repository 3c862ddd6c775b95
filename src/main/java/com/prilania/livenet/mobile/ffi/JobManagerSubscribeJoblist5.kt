/*
 * Frees the native subscribe-joblist future handle once its buffer result has been taken by
 * complete, or once the future is abandoned.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

object JobManagerSubscribeJoblist5 : (Long) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(handle: Long) {
        if (PatchProxy.proxy(arrayOf<Any>(handle), this, changeQuickRedirect, false, 307018540, arrayOf<Class<*>>(Long::class.javaPrimitiveType!!), Void.TYPE).isSupported) {
            return
        }
        // The handle is invalid after this, and a second free must not happen.
        return UniffiLib.ffi_livenet_rust_future_free_rust_buffer(handle)
    }
}
