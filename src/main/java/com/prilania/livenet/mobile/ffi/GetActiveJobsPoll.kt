/*
 * Polls the Rust future of a get-active-jobs call through the buffer-typed routine, since the job
 * list comes back serialized in a byte buffer. The native side invokes the continuation callback
 * when the future is ready to be polled again.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object GetActiveJobsPoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  override fun invoke(`handle`: Long, `callback`: UniffiRustFutureContinuationCallback, `callbackData`: Long) {
    // An installed patch may take over this call
    if (PatchProxy.proxy(arrayOf<Any?>(handle, callback, callbackData), this, changeQuickRedirect, false, 307018518,
        arrayOf<Class<*>>(java.lang.Long.TYPE, UniffiRustFutureContinuationCallback::class.java, java.lang.Long.TYPE), Void.TYPE).isSupported) {
      return
    }
    UniffiLib.ffi_livenet_rust_future_poll_rust_buffer(handle, callback, callbackData)
  }
}
