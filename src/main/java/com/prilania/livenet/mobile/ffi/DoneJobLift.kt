/*
 * Lift step for the done-job call. With a Unit result there is nothing to convert, so after the
 * patch check the method simply returns.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object DoneJobLift : Function1<Unit, Unit> {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  override operator
  fun invoke(`it`: Unit) {
    // An installed patch may take over this call
    if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 307018517,
        arrayOf<Class<*>>(Unit::class.java), Void.TYPE).isSupported) {
      return
    }
  }
}
