/*
 * Releases the native future of a create-job call by its handle. It runs once, after completion,
 * and the handle must not be polled or completed afterwards.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object CreateJobFree : Function1<Long, Unit> {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  override operator fun invoke(`handle`: Long) {
    // An installed patch may take over this call
    if (PatchProxy.proxy(arrayOf<Any?>(handle), this, changeQuickRedirect, false, 307018512,
        arrayOf<Class<*>>(java.lang.Long.TYPE), Void.TYPE).isSupported) {
      return
    }
    UniffiLib.ffi_livenet_rust_future_free_rust_buffer(handle)
  }
}
