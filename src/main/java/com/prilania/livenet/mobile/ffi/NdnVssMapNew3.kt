/*
 * Completes the ndnVssMapNew future and returns the raw 64-bit map handle it produced. Errors
 * arrive through the passed UniffiRustCallStatus, and NdnVssMapNew5 then lifts the handle into an
 * NdnVssMap.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * Completion step of the async ndnVssMapNew call; returns the raw map handle.
 */
internal object NdnVssMapNew3 : (Long, UniffiRustCallStatus) -> Long{
    // Patch hook checked by PatchProxy before the body runs
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(future: Long, continuation: UniffiRustCallStatus): Long {
        // The expected type is the boxed java.lang.Long, because the proxy result is an Object.
        val result = PatchProxy.proxy(arrayOf(future, continuation), this, changeQuickRedirect, false, 307018634, arrayOf(Long::class.javaPrimitiveType, UniffiRustCallStatus::class.java), java.lang.Long::class.java) 
        if (result.isSupported) { 
            // The cast unboxes the intercepted result, and a null or non-Long value makes this
            // cast throw.
            return result.result as Long
        }
        // The u64 result comes back as a Long and is passed on unchanged as an opaque handle.
        return UniffiLib.ffi_livenet_rust_future_complete_u64(future, continuation)
    }
}
