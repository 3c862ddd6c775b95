/*
 * Finishes the ndnSetFhFromCurrentVin future through UniffiLib. Success or failure is written into
 * the passed UniffiRustCallStatus rather than returned.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * Completion step of the async ndnSetFhFromCurrentVin call.
 */
internal object NdnSetFhFromCurrentVin3 : (Long, UniffiRustCallStatus) -> Unit{
    // Patch hook checked by PatchProxy before the body runs
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(future: Long, continuation: UniffiRustCallStatus) {
        // A supported PatchProxy result returns before the native completion, so the status object
        // is left untouched.
        if (PatchProxy.proxy(arrayOf(future, continuation), this, changeQuickRedirect, false, 307018626, arrayOf(Long::class.javaPrimitiveType, UniffiRustCallStatus::class.java), Void.TYPE).isSupported) {
            return
        }
        // This is a void completion, so the status object carries the whole outcome.
        return UniffiLib.ffi_livenet_rust_future_complete_void(future, continuation)
    }
}
