/*
 * Polls the Rust future of a done-job call. That future yields no value, so this uses the void
 * poll routine instead of the buffer one used by the create and list calls. The callback and its
 * data word are forwarded unchanged.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object DoneJobPoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  override fun invoke(`handle`: Long, `callback`: UniffiRustFutureContinuationCallback, `callbackData`: Long) {
    // An installed patch may take over this call
    if (PatchProxy.proxy(arrayOf<Any?>(handle, callback, callbackData), this, changeQuickRedirect, false, 307018514,
        arrayOf<Class<*>>(java.lang.Long.TYPE, UniffiRustFutureContinuationCallback::class.java, java.lang.Long.TYPE), Void.TYPE).isSupported) {
      return
    }
    UniffiLib.ffi_livenet_rust_future_poll_void(handle, callback, callbackData)
  }
}
