/*
 * Finishes a create-job Rust future after polling reports it ready and returns the raw buffer
 * result. Native errors are written into the passed call status rather than thrown from here.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

internal object CreateJobComplete : Function2<Long, UniffiRustCallStatus, RustBuffer.ByValue> {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  override operator fun invoke(`handle`: Long, `continuation`: UniffiRustCallStatus): RustBuffer.ByValue {
    // An installed patch may take over this call
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(handle, continuation), this, changeQuickRedirect, false, 307018511,
        arrayOf<Class<*>>(java.lang.Long.TYPE, UniffiRustCallStatus::class.java), RustBuffer.ByValue::class.java)
    if (result.isSupported) {
      // The patch's result is cast directly, so it must be a RustBuffer.ByValue or the cast
      // throws.
      return result.result as RustBuffer.ByValue
    }
    return UniffiLib.ffi_livenet_rust_future_complete_rust_buffer(handle, continuation)
  }
}
