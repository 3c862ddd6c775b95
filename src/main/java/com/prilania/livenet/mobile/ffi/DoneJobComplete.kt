/*
 * Completes the done-job Rust future. The result is void, so nothing is returned, and the outcome
 * reaches Kotlin only through the status object the native routine fills in.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object DoneJobComplete : Function2<Long, UniffiRustCallStatus, Unit> {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  override operator fun invoke(`handle`: Long, `continuation`: UniffiRustCallStatus) {
    // An installed patch may take over this call
    if (PatchProxy.proxy(arrayOf<Any?>(handle, continuation), this, changeQuickRedirect, false, 307018515,
        arrayOf<Class<*>>(java.lang.Long.TYPE, UniffiRustCallStatus::class.java), Void.TYPE).isSupported) {
      // When a patch takes over, the native complete is skipped and the status object is left as
      // the caller passed it.
      return
    }
    UniffiLib.ffi_livenet_rust_future_complete_void(handle, continuation)
  }
}
