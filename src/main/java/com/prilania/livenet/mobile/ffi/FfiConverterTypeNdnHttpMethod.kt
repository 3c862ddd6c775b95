/*
 * Maps the NdnHttpMethod enum to a single 4-byte Int on the wire, using the constant's ordinal
 * plus one, and back again by indexing values(). Because the wire value is positional, reordering
 * or inserting constants in NdnHttpMethod changes what every encoded value means across the
 * boundary. Each method first consults PatchProxy.proxy and runs its own body only when the
 * proxied result is unsupported.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import java.nio.ByteBuffer

public object FfiConverterTypeNdnHttpMethod: FfiConverterRustBuffer<NdnHttpMethod> {

    override fun lift(value: RustBuffer.ByValue): NdnHttpMethod {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018303, arrayOf(RustBuffer.ByValue::class.java),NdnHttpMethod::class.java)
        if(result.isSupported) return result.result as NdnHttpMethod
        return super.lift(value)
    }

    override fun liftFromRustBuffer(value: RustBuffer.ByValue): NdnHttpMethod {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018306, arrayOf(RustBuffer.ByValue::class.java),NdnHttpMethod::class.java)
        if(result.isSupported) return result.result as NdnHttpMethod
        return super.liftFromRustBuffer(value)
    }

    override fun lower(value: NdnHttpMethod): RustBuffer.ByValue {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018304, arrayOf(NdnHttpMethod::class.java),RustBuffer.ByValue::class.java)
        if(result.isSupported) return result.result as RustBuffer.ByValue
        return super.lower(value)
    }

    override fun lowerIntoRustBuffer(value: NdnHttpMethod): RustBuffer.ByValue {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018305, arrayOf(NdnHttpMethod::class.java),RustBuffer.ByValue::class.java)
        if(result.isSupported) return result.result as RustBuffer.ByValue
        return super.lowerIntoRustBuffer(value)
    }

    override fun read(buffer: ByteBuffer): NdnHttpMethod {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(buffer), this, changeQuickRedirect, false, 307018300, arrayOf(ByteBuffer::class.java),NdnHttpMethod::class.java)
        if(result.isSupported) return result.result as NdnHttpMethod
        return try {
            // Subtracting 1 undoes the offset from write: wire value 1 maps to index 0, the first
            // constant. Wire value 0 gives index -1, and a value past the last constant gives an
            // out-of-range index; both are caught below.
            NdnHttpMethod.values()[buffer.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            // The index failure is rewrapped so callers see a RuntimeException carrying the
            // original exception as its cause.
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: NdnHttpMethod): ULong {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018301, arrayOf(NdnHttpMethod::class.java),Long::class.javaPrimitiveType)
        if(result.isSupported) return (result.result as Long).toULong()
        // Every constant encodes to the same fixed 4 bytes, the width of the Int that write puts.
        return 4UL
    }

    override fun write(value: NdnHttpMethod, buffer: ByteBuffer) {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value,buffer), this, changeQuickRedirect, false, 307018302, arrayOf(NdnHttpMethod::class.java,ByteBuffer::class.java),Void.TYPE)
        if(result.isSupported) return
        // The ordinal is offset by one, so the first constant is written as 1 and never as 0,
        // matching the minus one in read.
        buffer.putInt(value.ordinal + 1)
    }
    @JvmField
    public var changeQuickRedirect: ChangeQuickRedirect? = null
}
