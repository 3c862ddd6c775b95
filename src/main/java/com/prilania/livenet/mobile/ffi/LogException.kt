/*
 * Defines the error type raised by the logging calls across the FFI boundary. It is a sealed
 * hierarchy with two cases, plus a companion that turns an error buffer returned by Rust into a
 * LogException.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

sealed class LogException : Exception() {
    class ParseLevelException : LogException() {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override val message
            get() = ""
    }
    class SetLoggerException : LogException() {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override val message
            get() = ""
    }

    /**
     * Because it is the companion, ErrorHandler lets the name LogException itself be passed
     * wherever a UniffiRustCallStatusErrorHandler<LogException> is required.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<LogException> {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun lift(error_buf: RustBuffer.ByValue): LogException {
            val arrayOfObject = arrayOf<Any?>(error_buf)
            val patchRet = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 307018681, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), LogException::class.java)
            if (patchRet.isSupported) {
                return patchRet.result as LogException
            }
            // The returned exception comes entirely from FfiConverterTypeLogError.lift, which
            // reads the buffer.
            return FfiConverterTypeLogError.lift(error_buf)
        }
    }
}
