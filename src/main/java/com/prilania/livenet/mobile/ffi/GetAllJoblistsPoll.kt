/*
 * Polls the Rust future of a get-all-joblists call with the buffer-typed poll routine. It passes
 * the native side the continuation callback and data word that it invokes when the future can make
 * progress or is ready.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object GetAllJoblistsPoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  override fun invoke(`handle`: Long, `callback`: UniffiRustFutureContinuationCallback, `callbackData`: Long) {
    // An installed patch may take over this call
    if (PatchProxy.proxy(arrayOf<Any?>(handle, callback, callbackData), this, changeQuickRedirect, false, 307018522,
        arrayOf<Class<*>>(java.lang.Long.TYPE, UniffiRustFutureContinuationCallback::class.java, java.lang.Long.TYPE), Void.TYPE).isSupported) {
      return
    }
    UniffiLib.ffi_livenet_rust_future_poll_rust_buffer(handle, callback, callbackData)
  }
}
