/*
 * Serialises NdnHttpException for the RustBuffer boundary: a 4-byte Int tag selects Timeout (1),
 * NoRoute (2), Congestion (3) or Generic (4), followed by that variant's payload. Timeout carries
 * its timeoutMs through FfiConverterULong and Generic carries its inner error through
 * FfiConverterTypeAnyhowError, while NoRoute and Congestion are tag only. read, write and
 * allocationSize must agree on tags and field order. Each method defers to PatchProxy.proxy first
 * and runs its own body only when the proxy result is not supported.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import java.nio.ByteBuffer

// This template implements the serialization & deserialization using instance methods.
public object FfiConverterTypeNdnHttpError : FfiConverterRustBuffer<NdnHttpException> {

    override fun lift(value: RustBuffer.ByValue): NdnHttpException {
        // A supported proxy result replaces the inherited lift completely; the cast requires the
        // proxied value to be an NdnHttpException.
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018296, arrayOf(RustBuffer.ByValue::class.java),NdnHttpException::class.java)
        if(result.isSupported) return result.result as NdnHttpException
        return super.lift(value)
    }

    override fun liftFromRustBuffer(value: RustBuffer.ByValue): NdnHttpException {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018299, arrayOf(RustBuffer.ByValue::class.java),NdnHttpException::class.java)
        if(result.isSupported) return result.result as NdnHttpException
        return super.liftFromRustBuffer(value)
    }

    override fun lower(value: NdnHttpException): RustBuffer.ByValue {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018297, arrayOf(NdnHttpException::class.java),RustBuffer.ByValue::class.java)
        if(result.isSupported) return result.result as RustBuffer.ByValue
        return super.lower(value)
    }

    override fun lowerIntoRustBuffer(value: NdnHttpException): RustBuffer.ByValue {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018298, arrayOf(NdnHttpException::class.java),RustBuffer.ByValue::class.java)
        if(result.isSupported) return result.result as RustBuffer.ByValue
        return super.lowerIntoRustBuffer(value)
    }

    override fun read(buffer: ByteBuffer): NdnHttpException {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(buffer), this, changeQuickRedirect, false, 307018293, arrayOf(ByteBuffer::class.java),NdnHttpException::class.java)
        if(result.isSupported) return result.result as NdnHttpException
        // Reading the tag first decides how many further bytes are consumed; tags outside 1..4
        // abort with a RuntimeException rather than producing a variant.
        return when(buffer.getInt()) {
            // The ULong read here is the timeoutMs that write stores after tag 1, consumed with
            // the same converter so the widths match.
            1 -> NdnHttpException.Timeout(FfiConverterULong.read(buffer))
            2 -> NdnHttpException.NoRoute()
            3 -> NdnHttpException.Congestion()
            4 -> NdnHttpException.Generic(FfiConverterTypeAnyhowError.read(buffer))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: NdnHttpException): ULong {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018294, arrayOf(NdnHttpException::class.java),Long::class.javaPrimitiveType)
        if(result.isSupported) return (result.result as Long).toULong()
        // Each branch adds the 4 bytes of the Int tag to the size of the fields write emits. For
        // example, Congestion needs exactly 4 bytes, and Timeout needs 4 plus FfiConverterULong's
        // size for timeoutMs.
        return when(value) {
            is NdnHttpException.Timeout -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterULong.allocationSize(value.timeoutMs)
            )
            is NdnHttpException.NoRoute -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            is NdnHttpException.Congestion -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            is NdnHttpException.Generic -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeAnyhowError.allocationSize(value.v1)
            )
        }
    }

    override fun write(value: NdnHttpException, buffer: ByteBuffer) {
            // When the proxy result is supported, this body returns before writing anything to
            // buffer.
            var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value,buffer), this, changeQuickRedirect, false, 307018295, arrayOf(NdnHttpException::class.java,ByteBuffer::class.java),Void.TYPE)
        if(result.isSupported) return
        when(value) {
            is NdnHttpException.Timeout -> {
                buffer.putInt(1)
                FfiConverterULong.write(value.timeoutMs, buffer)
                Unit
            }
            is NdnHttpException.NoRoute -> {
                buffer.putInt(2)
                Unit
            }
            is NdnHttpException.Congestion -> {
                // Congestion and NoRoute write only their tag, so their encoded form is the bare
                // 4-byte Int.
                buffer.putInt(3)
                Unit
            }
            is NdnHttpException.Generic -> {
                // Tag 4 is followed directly by the anyhow error bytes, which read passes to
                // FfiConverterTypeAnyhowError in the same order.
                buffer.putInt(4)
                FfiConverterTypeAnyhowError.write(value.v1, buffer)
                Unit
            }
        }.let { /* this makes the `when` an expression which must be exhaustive */ }
    }
    @JvmField
    public var changeQuickRedirect: ChangeQuickRedirect? = null
}
