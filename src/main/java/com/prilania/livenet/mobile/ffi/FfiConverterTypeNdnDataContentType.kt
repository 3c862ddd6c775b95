/*
 * Maps NdnDataContentType enum constants to a 4-byte integer and back. write stores ordinal + 1,
 * and read subtracts one to index values(), so the encoded numbers follow the order in which the
 * constants are declared. Reordering or inserting constants therefore changes what existing
 * numbers decode to. allocationSize is a constant 4 to match the single putInt. Each method first
 * consults PatchProxy, and lift and lower otherwise use the FfiConverterRustBuffer defaults.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import java.nio.ByteBuffer

object FfiConverterTypeNdnDataContentType: FfiConverterRustBuffer<NdnDataContentType>{

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null


    override fun allocationSize(value: NdnDataContentType): ULong {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(value), this,
            changeQuickRedirect, false, 307018273, arrayOf<Class<*>>(NdnDataContentType::class.java),
            Long::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return (result.result as Long).toULong()
        }
        // The size is fixed because write always emits exactly one Int, whatever the constant.
        return 4UL
    }

    override fun lift(value: RustBuffer.ByValue): NdnDataContentType {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(value), this,
            changeQuickRedirect, false, 307018275, arrayOf<Class<*>>(
                RustBuffer.ByValue::class.java),
            NdnDataContentType::class.java
        )
        if (result.isSupported) {
            return result.result as NdnDataContentType
        }
        return super.lift(value)
    }


    override fun read(buffer: ByteBuffer): NdnDataContentType {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(buffer), this,
            changeQuickRedirect, false, 307018272, arrayOf<Class<*>>(ByteBuffer::class.java),
            NdnDataContentType::class.java
        )
        if (result.isSupported) {
            return result.result as NdnDataContentType
        }
        // Enum variants are encoded 1-based on the wire
        return try{
                // For example, a stored 1 yields values()[0], the first constant. A stored 0 gives
                // index -1, and any number above the constant count also falls out of range.
                NdnDataContentType.values()[buffer.getInt() - 1]
        }catch(e: IndexOutOfBoundsException) {
            // An out-of-range index surfaces as a RuntimeException that wraps the original
            // exception; no default constant is substituted.
            throw RuntimeException(
                "invalid enum value, something is very wrong!!",
                e
            )
        }
    }

    override fun liftFromRustBuffer(value: RustBuffer.ByValue): NdnDataContentType {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(value), this,
            changeQuickRedirect, false, 307018278, arrayOf<Class<*>>(
                RustBuffer.ByValue::class.java),
            NdnDataContentType::class.java
        )
        if (result.isSupported) {
            return result.result as NdnDataContentType
        }
        return super.liftFromRustBuffer(value)
    }


    override fun lower(value: NdnDataContentType): RustBuffer.ByValue {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(value), this,
            changeQuickRedirect, false, 307018276, arrayOf<Class<*>>(NdnDataContentType::class.java),
            RustBuffer.ByValue::class.java
        )
        if (result.isSupported) {
            return result.result as RustBuffer.ByValue
        }
        return super.lower(value)
    }

    /**
     * Like the other lift and lower overrides, a supported proxy result is returned as it is;
     * otherwise the inherited conversion runs.
     */
    override fun lowerIntoRustBuffer(value: NdnDataContentType): RustBuffer.ByValue {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(value), this,
            changeQuickRedirect, false, 307018277, arrayOf<Class<*>>(
                NdnDataContentType::class.java),
            RustBuffer.ByValue::class.java
        )
        if (result.isSupported) {
            return result.result as RustBuffer.ByValue
        }
        return super.lowerIntoRustBuffer(value)
    }

    override fun write(value: NdnDataContentType, buffer: ByteBuffer) {
        if (PatchProxy.proxy(
            arrayOf<Any?>(value, buffer), this,
            changeQuickRedirect, false, 307018274, arrayOf<Class<*>>(NdnDataContentType::class.java, ByteBuffer::class.java),
            Void.TYPE
        ).isSupported) {
            return
        }
        // The first constant, ordinal 0, is written as 1, and read maps that back to index 0.
        buffer.putInt(value.ordinal + 1)
    }

}
