/*
 * Decodes the RustBuffer taken by NdnExpressComplete into an NdnData object, which is the typed
 * result the caller receives from the async call.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

internal object NdnExpressLift : Function1<RustBuffer.ByValue, NdnData> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(v: RustBuffer.ByValue): NdnData {
        // Hotfix hook: an installed patch may supply the result instead.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 307018604, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), NdnData::class.java)
        if (result.isSupported) {
            return result.result as NdnData
        }
        // Decoding is left entirely to FfiConverterTypeNdnData, which reads the buffer's bytes
        // into the Kotlin value.
        return FfiConverterTypeNdnData.lift(v)
    }
}
