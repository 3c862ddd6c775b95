/*
 * Releases the void-typed native future of a done-job call by handle. Like DoneJobPoll and
 * DoneJobComplete it uses the void routines, and it belongs after completion.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object DoneJobFree : Function1<Long, Unit> {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  override operator fun invoke(`handle`: Long) {
    // An installed patch may take over this call
    if (PatchProxy.proxy(arrayOf<Any?>(handle), this, changeQuickRedirect, false, 307018516,
        arrayOf<Class<*>>(java.lang.Long.TYPE), Void.TYPE).isSupported) {
      return
    }
    UniffiLib.ffi_livenet_rust_future_free_void(handle)
  }
}
