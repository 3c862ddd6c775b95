/*
 * Takes the finished result of the buffer-returning future as a RustBuffer.ByValue, while the
 * native side writes the outcome into status. The caller checks status before handing the buffer
 * to NdnExpressLift for decoding.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

internal object NdnExpressComplete : Function2<Long, UniffiRustCallStatus, RustBuffer.ByValue> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(future: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
        // Hotfix hook: an installed patch may supply the result instead.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(future, status), this, changeQuickRedirect, false, 307018602, arrayOf<Class<*>>(java.lang.Long.TYPE, UniffiRustCallStatus::class.java), RustBuffer.ByValue::class.java)
        if (result.isSupported) {
            // An unchecked as-cast: a patch result of another type, or null, throws here.
            return result.result as RustBuffer.ByValue
        }
        // Must run once, after polling reports ready and before NdnExpressFree.
        return UniffiLib.ffi_livenet_rust_future_complete_rust_buffer(future, status)
    }
}
