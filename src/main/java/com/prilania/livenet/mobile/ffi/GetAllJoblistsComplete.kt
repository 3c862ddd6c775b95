/*
 * Finishes the get-all-joblists future once polling signals readiness and returns the raw result
 * buffer. Native errors are reported through the call status argument, not as an exception from
 * this method.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

internal object GetAllJoblistsComplete : Function2<Long, UniffiRustCallStatus, RustBuffer.ByValue> {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  override operator fun invoke(`handle`: Long, `continuation`: UniffiRustCallStatus): RustBuffer.ByValue {
    // An installed patch may take over this call
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(handle, continuation), this, changeQuickRedirect, false, 307018523,
        arrayOf<Class<*>>(java.lang.Long.TYPE, UniffiRustCallStatus::class.java), RustBuffer.ByValue::class.java)
    if (result.isSupported) {
      // A patch's result replaces the native one and must already be a RustBuffer.ByValue.
      return result.result as RustBuffer.ByValue
    }
    return UniffiLib.ffi_livenet_rust_future_complete_rust_buffer(handle, continuation)
  }
}
