/*
 * Turns the 64-bit handle returned by NdnVssMapNew3 into an NdnVssMap through
 * FfiConverterTypeNdnVSSMap, which ends the async call.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * Lifts the map handle returned by the async ndnVssMapNew call into an NdnVssMap.
 */
internal object NdnVssMapNew5 : (Long) -> NdnVssMap{
    // Patch hook checked by PatchProxy before the body runs
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(future: Long): NdnVssMap {
        // The PatchProxy return type is NdnVssMap, so an intercepting result must already be a
        // lifted map.
        val result = PatchProxy.proxy(arrayOf(future), this, changeQuickRedirect, false, 307018636, arrayOf(Long::class.javaPrimitiveType), NdnVssMap::class.java) 
        if (result.isSupported) { 
            // A null or non-NdnVssMap intercepted value makes this cast throw.
            return result.result as NdnVssMap
        }
        // Despite its name, the future parameter holds the completed map handle, which lift wraps
        // into an NdnVssMap.
        return FfiConverterTypeNdnVSSMap.lift(future)
    }
}
