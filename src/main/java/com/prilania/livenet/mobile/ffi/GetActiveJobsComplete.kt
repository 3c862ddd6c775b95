/*
 * Collects the finished get-active-jobs future as a raw buffer, which GetActiveJobsLift then turns
 * into a list of strings. Errors land in the call status argument, so callers must check it before
 * lifting.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

internal object GetActiveJobsComplete : Function2<Long, UniffiRustCallStatus, RustBuffer.ByValue> {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  override operator fun invoke(`handle`: Long, `continuation`: UniffiRustCallStatus): RustBuffer.ByValue {
    // An installed patch may take over this call
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(handle, continuation), this, changeQuickRedirect, false, 307018519,
        arrayOf<Class<*>>(java.lang.Long.TYPE, UniffiRustCallStatus::class.java), RustBuffer.ByValue::class.java)
    if (result.isSupported) {
      // A patched result is cast to RustBuffer.ByValue without a type check.
      return result.result as RustBuffer.ByValue
    }
    return UniffiLib.ffi_livenet_rust_future_complete_rust_buffer(handle, continuation)
  }
}
