/*
 * Converts the buffer returned by CreateJobComplete into a Kotlin String, the last step after poll
 * and complete in the create-job chain.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

internal object CreateJobLift : Function1<RustBuffer.ByValue, String> {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  override operator
  fun invoke(`it`: RustBuffer.ByValue): String {
    // An installed patch may take over this call
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 307018513,
        arrayOf<Class<*>>(RustBuffer.ByValue::class.java), String::class.java)
    if (result.isSupported) {
      return result.result as String
    }
    // FfiConverterString does the decoding; this object only routes the buffer to it.
    return FfiConverterString.lift(it)
  }
}
