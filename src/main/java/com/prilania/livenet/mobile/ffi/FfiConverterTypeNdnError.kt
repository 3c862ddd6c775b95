/*
 * Encodes and decodes NdnException values as a 4-byte Int variant tag followed by that variant's
 * fields, so they can cross the RustBuffer boundary. write emits the tag (1 InvalidParameter, 2
 * NoRoute, 3 Generic) and hands the fields to FfiConverterString or FfiConverterTypeAnyhowError.
 * read reverses this, and allocationSize predicts the byte count write will use. Every method
 * first offers its call to PatchProxy.proxy with changeQuickRedirect and returns the proxied
 * result when it reports isSupported, running its own body only otherwise.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import java.nio.ByteBuffer

// This template implements the serialization & deserialization using instance methods.
public object FfiConverterTypeNdnError : FfiConverterRustBuffer<NdnException> {

    override fun lift(value: RustBuffer.ByValue): NdnException {
        // When changeQuickRedirect yields a supported result, that result is returned as is and
        // the inherited lift is skipped entirely.
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018289, arrayOf(RustBuffer.ByValue::class.java),NdnException::class.java)
        if(result.isSupported) return result.result as NdnException
        return super.lift(value)
    }

    override fun liftFromRustBuffer(value: RustBuffer.ByValue): NdnException {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018292, arrayOf(RustBuffer.ByValue::class.java),NdnException::class.java)
        if(result.isSupported) return result.result as NdnException
        return super.liftFromRustBuffer(value)
    }

    override fun lower(value: NdnException): RustBuffer.ByValue {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018290, arrayOf(NdnException::class.java),RustBuffer.ByValue::class.java)
        if(result.isSupported) return result.result as RustBuffer.ByValue
        return super.lower(value)
    }

    override fun lowerIntoRustBuffer(value: NdnException): RustBuffer.ByValue {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018291, arrayOf(NdnException::class.java),RustBuffer.ByValue::class.java)
        if(result.isSupported) return result.result as RustBuffer.ByValue
        return super.lowerIntoRustBuffer(value)
    }

    override fun read(buffer: ByteBuffer): NdnException {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(buffer), this, changeQuickRedirect, false, 307018286, arrayOf(ByteBuffer::class.java),NdnException::class.java)
        if(result.isSupported) return result.result as NdnException
        // The tag must be read before any field because it decides which field reader consumes the
        // following bytes; any tag outside 1..3, such as 0 or 4, throws.
        return when(buffer.getInt()) {
            1 -> NdnException.InvalidParameter(FfiConverterString.read(buffer))
            // NoRoute carries no payload, so only the 4 tag bytes are consumed.
            2 -> NdnException.NoRoute()
            3 -> NdnException.Generic(FfiConverterTypeAnyhowError.read(buffer))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: NdnException): ULong {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018287, arrayOf(NdnException::class.java),Long::class.javaPrimitiveType)
        // The proxied size comes back as a boxed Long and is converted to ULong, matching the Long
        // primitive type passed as the expected return class.
        if(result.isSupported) return (result.result as Long).toULong()
        // Must stay in step with write: each branch counts the 4-byte tag plus exactly the fields
        // write emits. For example, NoRoute totals 4 bytes, while InvalidParameter is 4 plus the
        // encoded string size.
        return when(value) {
            is NdnException.InvalidParameter -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is NdnException.NoRoute -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            is NdnException.Generic -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeAnyhowError.allocationSize(value.v1)
            )
        }
    }

    override fun write(value: NdnException, buffer: ByteBuffer) {
            var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value,buffer), this, changeQuickRedirect, false, 307018288, arrayOf(NdnException::class.java,ByteBuffer::class.java),Void.TYPE)
        if(result.isSupported) return
        when(value) {
            is NdnException.InvalidParameter -> {
                // These tag values must equal the ones matched in read, or a round trip would
                // decode a different variant.
                buffer.putInt(1)
                FfiConverterString.write(value.v1, buffer)
                Unit
            }
            is NdnException.NoRoute -> {
                buffer.putInt(2)
                Unit
            }
            is NdnException.Generic -> {
                buffer.putInt(3)
                FfiConverterTypeAnyhowError.write(value.v1, buffer)
                Unit
            }
        }.let { /* this makes the `when` an expression which must be exhaustive */ }
    }
    @JvmField
    public var changeQuickRedirect: ChangeQuickRedirect? = null
}
