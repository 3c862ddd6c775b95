/*
 * Decodes the RustBuffer from a completed subscribe-joblist future into a Kotlin String, unless a
 * supported proxy result provides the String.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

object JobManagerSubscribeJoblist6 : (RustBuffer.ByValue) -> kotlin.String {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(value: RustBuffer.ByValue): kotlin.String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 307018541, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), kotlin.String::class.java)
        if (result.isSupported) {
            return result.result as kotlin.String
        }
        // FfiConverterString reads the bytes of the buffer that JobManagerSubscribeJoblist4
        // returned.
        return FfiConverterString.lift(value)
    }
}
