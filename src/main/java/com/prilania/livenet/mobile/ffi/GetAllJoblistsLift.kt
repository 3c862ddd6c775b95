/*
 * Decodes the get-all-joblists result buffer into a List<String> through
 * FfiConverterSequenceString, the same conversion GetActiveJobsLift uses, so both calls return
 * lists of the same shape.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

internal object GetAllJoblistsLift : Function1<RustBuffer.ByValue, List<String>> {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  @Suppress("UNCHECKED_CAST")
  override operator
  fun invoke(`it`: RustBuffer.ByValue): List<String> {
    // An installed patch may take over this call
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 307018525,
        arrayOf<Class<*>>(RustBuffer.ByValue::class.java), List::class.java)
    if (result.isSupported) {
      // Generics are erased, so only the List type is checked by this cast, not its elements.
      return result.result as List<String>
    }
    return FfiConverterSequenceString.lift(it)
  }
}
