/*
 * Turns the RustBuffer produced by NdnHttpRequestComplete into an NdnHttpResponse through
 * FfiConverterTypeNdnHttpResponse, unless the PatchProxy check supplies the response directly.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

internal object NdnHttpRequestLift: Function1<RustBuffer.ByValue,NdnHttpResponse> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(
        it: RustBuffer.ByValue,
    ): NdnHttpResponse {
        // A registered hot patch takes over the call and supplies the result
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(it), this, changeQuickRedirect, false, 307018608,
            arrayOf<Class<*>>(RustBuffer.ByValue::class.java), NdnHttpResponse::class.java
        )
        if (result.isSupported) {
            // A null or wrongly typed proxied value makes this cast throw.
            return result.result as NdnHttpResponse
        }
        // Decoding is left entirely to the converter; this object adds no checks of its own.
        return FfiConverterTypeNdnHttpResponse.lift(it)
    }
}
