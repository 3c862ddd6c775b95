/*
 * Turns the raw byte from a completed is-job-finished future into a Kotlin Boolean, unless a
 * supported proxy result supplies the Boolean directly.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

object JobManagerIsJobFinished6 : (Byte) -> kotlin.Boolean {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(value: Byte): kotlin.Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 307018529, arrayOf<Class<*>>(Byte::class.javaPrimitiveType!!), kotlin.Boolean::class.javaObjectType)
        if (result.isSupported) {
            return result.result as kotlin.Boolean
        }
        // The byte is the value JobManagerIsJobFinished4 returned, and FfiConverterBoolean decides
        // what it means.
        return FfiConverterBoolean.lift(value)
    }
}
