/*
 * Wraps the native release of the void future as a one-argument function value. Once the release
 * has run, the handle must not be passed to poll or complete again.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

// Frees the Rust future behind ndnWaitCloudConnected.
internal object NdnWaitCloudConnectedFree : Function1<Long, Unit> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(handle: Long) {
        val arrayOfObject = arrayOf<Any?>(handle)
        val patchRet = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 307018639, arrayOf<Class<*>>(Long::class.java), Void.TYPE)
        // If the proxy reports support, the native free is not called here.
        if (patchRet.isSupported) {
            return
        }
        return UniffiLib.ffi_livenet_rust_future_free_void(handle)
    }
}
