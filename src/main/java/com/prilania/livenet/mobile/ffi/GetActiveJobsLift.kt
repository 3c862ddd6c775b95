/*
 * Turns the completed buffer of a get-active-jobs call into a List<String> by handing it to
 * FfiConverterSequenceString, which reads a sequence of strings from it.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

internal object GetActiveJobsLift : Function1<RustBuffer.ByValue, List<String>> {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  @Suppress("UNCHECKED_CAST")
  override operator
  fun invoke(`it`: RustBuffer.ByValue): List<String> {
    // An installed patch may take over this call
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 307018521,
        arrayOf<Class<*>>(RustBuffer.ByValue::class.java), List::class.java)
    if (result.isSupported) {
      // Generics are erased, so this cast checks only that the result is a List, not that its
      // elements are strings.
      return result.result as List<String>
    }
    return FfiConverterSequenceString.lift(it)
  }
}
