/*
 * Finishes the ndnSetCloudConnectionStatusCallback future by asking UniffiLib for its outcome. Any
 * error comes back through the passed UniffiRustCallStatus, not a return value.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * Completion step of the async ndnSetCloudConnectionStatusCallback call.
 */
internal object NdnSetCloudConnectionStatusCallback3 : (Long, UniffiRustCallStatus) -> Unit{
    // Patch hook checked by PatchProxy before the body runs
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(future: Long, continuation: UniffiRustCallStatus) {
        // A supported PatchProxy result returns before the native completion runs, so nothing
        // writes to the status object.
        if (PatchProxy.proxy(arrayOf(future, continuation), this, changeQuickRedirect, false, 307018622, arrayOf(Long::class.javaPrimitiveType, UniffiRustCallStatus::class.java), Void.TYPE).isSupported) {
            return
        }
        // This is a void completion, so the outcome exists only in the status object.
        return UniffiLib.ffi_livenet_rust_future_complete_void(future, continuation)
    }
}
