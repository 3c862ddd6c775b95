/*
 * Polls the Rust future of an is-job-finished call, whose result is a single byte, so it uses the
 * i8 poll routine. The handle must come from a future with that result type, and its complete and
 * free steps must use the i8 routines as well.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object IsJobFinishedPoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  override fun invoke(`handle`: Long, `callback`: UniffiRustFutureContinuationCallback, `callbackData`: Long) {
    // An installed patch may take over this call
    if (PatchProxy.proxy(arrayOf<Any?>(handle, callback, callbackData), this, changeQuickRedirect, false, 307018526,
        arrayOf<Class<*>>(java.lang.Long.TYPE, UniffiRustFutureContinuationCallback::class.java, java.lang.Long.TYPE), Void.TYPE).isSupported) {
      return
    }
    UniffiLib.ffi_livenet_rust_future_poll_i8(handle, callback, callbackData)
  }
}
