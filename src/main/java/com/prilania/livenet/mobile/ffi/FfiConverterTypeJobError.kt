/*
 * Serializes JobException values into a buffer and back, as a 4-byte variant tag followed by the
 * variant's single field v1. Tag 1 is Generic, whose field is an AnyhowError handle written by
 * FfiConverterTypeAnyhowError. Tags 2 to 6 are ConfigException, InvalidRequest, SqliteException,
 * StoreLimitExceeded and IoException, each carrying a string written by FfiConverterString. read,
 * write and allocationSize must keep the same tag-to-variant mapping, because read relies only on
 * the tag to choose which converter consumes the bytes that follow. Each method first yields to a
 * supported PatchProxy result.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import java.nio.ByteBuffer

public object FfiConverterTypeJobError : FfiConverterRustBuffer<JobException> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun read(buf: ByteBuffer): JobException {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(buf), this, changeQuickRedirect, false, 307018195, arrayOf<Class<*>>(ByteBuffer::class.java), JobException::class.java)
        if (result.isSupported) {
            return result.result as JobException
        }
        // The tag is consumed first, and the chosen branch reads exactly the field write put after
        // it. For example, a tag of 3 followed by a 3-byte string "bad" gives
        // InvalidRequest("bad"). Any tag outside 1 to 6 throws a RuntimeException, and the field
        // bytes are left unread.
        return when(buf.getInt()) {
            1 -> JobException.Generic(
                FfiConverterTypeAnyhowError.read(buf),
            )
            2 -> JobException.ConfigException(
                FfiConverterString.read(buf),
            )
            3 -> JobException.InvalidRequest(
                FfiConverterString.read(buf),
            )
            4 -> JobException.SqliteException(
                FfiConverterString.read(buf),
            )
            5 -> JobException.StoreLimitExceeded(
                FfiConverterString.read(buf),
            )
            6 -> JobException.IoException(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: JobException): ULong {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018196, arrayOf<Class<*>>(JobException::class.java), java.lang.Long.TYPE)
        if (result.isSupported) {
            return (result.result as Long).toULong()
        }
        // With no else branch, a new JobException variant needs its own branch here, in write and
        // in read. Generic is exact at 4 + 8 = 12 bytes. String variants use the string upper
        // bound, so InvalidRequest("bad") reserves 4 + (4 + 9) = 17 bytes while write uses 4 + 4 +
        // 3 = 11.
        return when(value) {
            is JobException.Generic -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4uL
                + FfiConverterTypeAnyhowError.allocationSize(value.v1)
                )
            is JobException.ConfigException -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4uL
                + FfiConverterString.allocationSize(value.v1)
                )
            is JobException.InvalidRequest -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4uL
                + FfiConverterString.allocationSize(value.v1)
                )
            is JobException.SqliteException -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4uL
                + FfiConverterString.allocationSize(value.v1)
                )
            is JobException.StoreLimitExceeded -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4uL
                + FfiConverterString.allocationSize(value.v1)
                )
            is JobException.IoException -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4uL
                + FfiConverterString.allocationSize(value.v1)
                )
        }
    }

    override fun write(value: JobException, buf: ByteBuffer) {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value, buf), this, changeQuickRedirect, false, 307018197, arrayOf<Class<*>>(JobException::class.java, ByteBuffer::class.java), java.lang.Void.TYPE)
        if (result.isSupported) {
            return
        }
        // Each branch writes its tag before its field, and these numbers must stay the same as the
        // ones read switches on.
        when(value) {
            is JobException.Generic -> {
                // Generic's field is an 8-byte handle obtained through
                // FfiConverterTypeAnyhowError.lower, which makes 12 bytes in total.
                buf.putInt(1)
                FfiConverterTypeAnyhowError.write(value.v1, buf)
            }
            is JobException.ConfigException -> {
                buf.putInt(2)
                // After the tag, string variants write a 4-byte byte count followed by the UTF-8
                // bytes.
                FfiConverterString.write(value.v1, buf)
            }
            is JobException.InvalidRequest -> {
                buf.putInt(3)
                FfiConverterString.write(value.v1, buf)
            }
            is JobException.SqliteException -> {
                buf.putInt(4)
                FfiConverterString.write(value.v1, buf)
            }
            is JobException.StoreLimitExceeded -> {
                buf.putInt(5)
                FfiConverterString.write(value.v1, buf)
            }
            is JobException.IoException -> {
                buf.putInt(6)
                FfiConverterString.write(value.v1, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): JobException {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018198, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), JobException::class.java)
        if (result.isSupported) {
            return result.result as JobException
        }
        // This conversion and the three below it fall back to the inherited implementation when
        // the proxy supplies no result.
        return super.lift(value)
    }

    override fun lower(value: JobException): RustBuffer.ByValue {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018199, arrayOf<Class<*>>(JobException::class.java), RustBuffer.ByValue::class.java)
        if (result.isSupported) {
            return result.result as RustBuffer.ByValue
        }
        return super.lower(value)
    }


    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): JobException {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(rbuf), this, changeQuickRedirect, false, 307018201, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), JobException::class.java)
        if (result.isSupported) {
            return result.result as JobException
        }
        return super.liftFromRustBuffer(rbuf)
    }


    override fun lowerIntoRustBuffer(value: JobException): RustBuffer.ByValue {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018200, arrayOf<Class<*>>(JobException::class.java), RustBuffer.ByValue::class.java)
        if (result.isSupported) {
            return result.result as RustBuffer.ByValue
        }
        return super.lowerIntoRustBuffer(value)
    }

}
