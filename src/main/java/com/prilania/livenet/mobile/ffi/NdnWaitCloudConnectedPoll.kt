/*
 * Adapts the native poll step of the void Rust future behind ndnWaitCloudConnected into a Kotlin
 * three-argument function value. It can then be passed wherever a (handle, callback, callbackData)
 * -> Unit function is expected.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

// Polls the Rust future behind ndnWaitCloudConnected.
internal object NdnWaitCloudConnectedPoll : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long) {
        val arrayOfObject = arrayOf<Any?>(handle, callback, callbackData)
        val patchRet = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 307018637, arrayOf<Class<*>>(Long::class.java, UniffiRustFutureContinuationCallback::class.java, Long::class.java), Void.TYPE)
        // When the proxy reports support, it has already handled the call, so the native poll is
        // skipped.
        if (patchRet.isSupported) {
            return
        }
        return UniffiLib.ffi_livenet_rust_future_poll_void(handle, callback, callbackData)
    }
}
