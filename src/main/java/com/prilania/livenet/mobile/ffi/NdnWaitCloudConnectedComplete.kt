/*
 * Wraps the native completion step of the same void future as a two-argument function value. The
 * call status object passed in is where the Rust side reports the outcome of the future.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

// Completes the Rust future behind ndnWaitCloudConnected.
internal object NdnWaitCloudConnectedComplete : Function2<Long, UniffiRustCallStatus, Unit> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(handle: Long, continuation: UniffiRustCallStatus) {
        val arrayOfObject = arrayOf<Any?>(handle, continuation)
        val patchRet = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 307018638, arrayOf<Class<*>>(Long::class.java, UniffiRustCallStatus::class.java), Void.TYPE)
        // A supported proxy result returns early, so in that case the native complete is never
        // reached.
        if (patchRet.isSupported) {
            return
        }
        return UniffiLib.ffi_livenet_rust_future_complete_void(handle, continuation)
    }
}
