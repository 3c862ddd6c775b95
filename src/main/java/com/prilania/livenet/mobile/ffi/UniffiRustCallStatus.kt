/*
 * Mirrors the status record a native UniFFI call fills in: a one-byte outcome code and a
 * RustBuffer holding error data. JNA lays the fields out in the order FieldOrder gives. The
 * predicates read the code, and create builds a by-value instance from a code and a buffer.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.sun.jna.Structure

/**
 * JNA reads this list to lay out memory, so it must name both fields exactly and keep the native
 * struct's order.
 */
@Structure.FieldOrder("code", "error_buf")
open class UniffiRustCallStatus : Structure() {
    @JvmField

    var code: Byte = 0

    @JvmField

    var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    /**
     * Each predicate tests one exact code, so a code other than 0, 1 or 2 makes all three return
     * false.
     */
    fun isSuccess(): Boolean =
        code == 0.toByte()

    fun isError(): Boolean =
        code == 1.toByte()

    fun isPanic(): Boolean =
        code == 2.toByte()

    class ByValue: UniffiRustCallStatus(), Structure.ByValue

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun create(code: Byte, errorBuf: RustBuffer.ByValue): UniffiRustCallStatus.ByValue {
            val proxy = PatchProxy.proxy(
                arrayOf(code, errorBuf),
                this,
                changeQuickRedirect,
                false,
                307018944,
                arrayOf(java.lang.Byte.TYPE, RustBuffer.ByValue::class.java),
                UniffiRustCallStatus.ByValue::class.java
            )
            // When PatchProxy reports the call as supported, its result is returned and no new
            // structure is built.
            if (proxy.isSupported) return proxy.result as UniffiRustCallStatus.ByValue
            return UniffiRustCallStatus.ByValue().also {
                it.code = code
                it.error_buf = errorBuf
            }
        }
    }
}
