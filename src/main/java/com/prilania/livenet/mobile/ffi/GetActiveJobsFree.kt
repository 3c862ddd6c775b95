/*
 * Frees the native future of a get-active-jobs call. Freeing comes last in the poll, complete,
 * free order, because the handle cannot be passed to any routine afterwards.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object GetActiveJobsFree : Function1<Long, Unit> {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  override operator fun invoke(`handle`: Long) {
    // An installed patch may take over this call
    if (PatchProxy.proxy(arrayOf<Any?>(handle), this, changeQuickRedirect, false, 307018520,
        arrayOf<Class<*>>(java.lang.Long.TYPE), Void.TYPE).isSupported) {
      return
    }
    UniffiLib.ffi_livenet_rust_future_free_rust_buffer(handle)
  }
}
