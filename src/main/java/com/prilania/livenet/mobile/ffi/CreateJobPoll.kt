/*
 * Polls the Rust future behind a create-job call, whose result comes back in a byte buffer. It
 * hands the native side a continuation callback and its data word, which the native side uses to
 * signal when polling should resume.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object CreateJobPoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  override fun invoke(`handle`: Long, `callback`: UniffiRustFutureContinuationCallback, `callbackData`: Long) {
    // An installed patch may take over this call
    if (PatchProxy.proxy(arrayOf<Any?>(handle, callback, callbackData), this, changeQuickRedirect, false, 307018510,
        arrayOf<Class<*>>(java.lang.Long.TYPE, UniffiRustFutureContinuationCallback::class.java, java.lang.Long.TYPE), Void.TYPE).isSupported) {
      return
    }
    // The buffer-typed poll routine must match the result type that CreateJobComplete later reads
    // from the same handle.
    UniffiLib.ffi_livenet_rust_future_poll_rust_buffer(handle, callback, callbackData)
  }
}
