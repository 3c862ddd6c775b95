/*
 * Passes AnyhowError objects across the boundary as 64-bit handles instead of serialized contents.
 * lower and lift translate between an object and its handle, while read and write store that
 * handle as 8 bytes inside a buffer. A write followed by a read at the same position gives a new
 * AnyhowError wrapping the handle that lower produced. Each method first yields to a supported
 * PatchProxy result.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import java.nio.ByteBuffer

public object FfiConverterTypeAnyhowError: FfiConverter<AnyhowError, Long> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun lower(value: AnyhowError): Long {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018188, arrayOf<Class<*>>(AnyhowError::class.java), Long::class.javaObjectType)
        if (result.isSupported) {
            return result.result as Long
        }
        // The handle comes from uniffiCloneHandle on every call, so each lower, including each
        // write, asks the object for a handle again rather than reusing an earlier one.
        return value.uniffiCloneHandle()
    }

    override fun lift(handle: Long): AnyhowError {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(handle), this, changeQuickRedirect, false, 307018189, arrayOf<Class<*>>(java.lang.Long.TYPE), AnyhowError::class.java)
        if (result.isSupported) {
            return result.result as AnyhowError
        }
        // Each call builds a new wrapper around the given handle, so lifting the same handle twice
        // gives two distinct objects.
        return AnyhowError(UniffiWithHandle.INSTANCE, handle)
    }

    override fun read(buf: ByteBuffer): AnyhowError {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(buf), this, changeQuickRedirect, false, 307018190, arrayOf<Class<*>>(ByteBuffer::class.java), AnyhowError::class.java)
        if (result.isSupported) {
            return result.result as AnyhowError
        }
        // Consumes exactly 8 bytes, which matches putLong in write and the size from
        // allocationSize.
        return lift(buf.getLong())
    }

    // Handles are written as 8 bytes.
    override fun allocationSize(value: AnyhowError): ULong {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018191, arrayOf<Class<*>>(AnyhowError::class.java), java.lang.Long.TYPE)
        if (result.isSupported) {
            return (result.result as Long).toULong()
        }
        return 8uL
    }

    override fun write(value: AnyhowError, buf: ByteBuffer) {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value, buf), this, changeQuickRedirect, false, 307018192, arrayOf<Class<*>>(AnyhowError::class.java, ByteBuffer::class.java), java.lang.Void.TYPE)
        if (result.isSupported) {
            return
        }
        // Goes through lower, so the written handle is obtained the same way lower hands one out
        // directly.
        buf.putLong(lower(value))
    }


    override fun lowerIntoRustBuffer(value: AnyhowError): RustBuffer.ByValue {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018193, arrayOf<Class<*>>(AnyhowError::class.java), RustBuffer.ByValue::class.java)
        if (result.isSupported) {
            return result.result as RustBuffer.ByValue
        }
        return super.lowerIntoRustBuffer(value)
    }


    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): AnyhowError {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(rbuf), this, changeQuickRedirect, false, 307018194, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), AnyhowError::class.java)
        if (result.isSupported) {
            return result.result as AnyhowError
        }
        return super.liftFromRustBuffer(rbuf)
    }

}
