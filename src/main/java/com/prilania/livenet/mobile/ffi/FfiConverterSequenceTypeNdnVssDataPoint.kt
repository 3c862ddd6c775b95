/*
 * Converts a list of NdnVssDataPoint records to and from a ByteBuffer. The layout is a 4-byte Int
 * count followed by each record in order, with FfiConverterTypeNdnVssDataPoint encoding and
 * decoding every element. write and allocationSize walk the list the same way, and read rebuilds
 * it by calling the element converter count times on the shared buffer. Every method checks
 * PatchProxy.proxy first and returns its result when isSupported. Otherwise it runs the body
 * below, or the FfiConverterRustBuffer default for the lift and lower family.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import java.nio.ByteBuffer

object FfiConverterSequenceTypeNdnVssDataPoint : FfiConverterRustBuffer<List<NdnVssDataPoint>> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun read(buffer: ByteBuffer): List<NdnVssDataPoint> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(buffer), this, changeQuickRedirect, false, 307018166, arrayOf<Class<*>>(ByteBuffer::class.java), List::class.java)
        if (result.isSupported) {
            return (result.result as List<NdnVssDataPoint>)
        }
        // The list is sized from this count. List(len) throws IllegalArgumentException when len is
        // negative, and gives an empty list when len is zero.
        val len = buffer.getInt()
        return List<NdnVssDataPoint>(len) {
            // The init lambda runs once per index from 0 to len - 1 in order. Each call consumes
            // one record's bytes, so the records line up with the order write used.
            FfiConverterTypeNdnVssDataPoint.read(buffer)
        }
    }

    override fun allocationSize(value: List<NdnVssDataPoint>): ULong {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 307018167, arrayOf<Class<*>>(List::class.java), Long::class.java)
        if (result.isSupported) {
            return (result.result as Long).toULong()
        }
        // Covers the 4 bytes for the count that write emits with putInt. For three data points,
        // the total is 4 plus the three sizes reported by FfiConverterTypeNdnVssDataPoint.
        val sizeForLength = 4UL
        val sizeForItems = value.map {
            FfiConverterTypeNdnVssDataPoint.allocationSize(it)
        }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<NdnVssDataPoint>, buffer: ByteBuffer) {
        if (PatchProxy.proxy(arrayOf<Any>(value, buffer), this, changeQuickRedirect, false, 307018168, arrayOf<Class<*>>(List::class.java, ByteBuffer::class.java), Void.TYPE).isSupported) {
            return
        }
        // The count has to come before the records because read needs it to know how many to
        // decode.
        buffer.putInt(value.size)
        value.forEach {
            FfiConverterTypeNdnVssDataPoint.write(it, buffer)
        }
    }

    override fun lift(value: RustBuffer.ByValue): List<NdnVssDataPoint> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 307018169, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), List::class.java)
        if (result.isSupported) {
            return (result.result as List<NdnVssDataPoint>)
        }
        return super.lift(value)
    }

    override fun lower(value: List<NdnVssDataPoint>): RustBuffer.ByValue {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 307018170, arrayOf<Class<*>>(List::class.java), RustBuffer.ByValue::class.java)
        if (result.isSupported) {
            return (result.result as RustBuffer.ByValue)
        }
        return super.lower(value)
    }

    override fun liftFromRustBuffer(value: RustBuffer.ByValue): List<NdnVssDataPoint> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 307018172, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), List::class.java)
        if (result.isSupported) {
            return (result.result as List<NdnVssDataPoint>)
        }
        return super.liftFromRustBuffer(value)
    }

    override fun lowerIntoRustBuffer(value: List<NdnVssDataPoint>): RustBuffer.ByValue {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 307018171, arrayOf<Class<*>>(List::class.java), RustBuffer.ByValue::class.java)
        if (result.isSupported) {
            return (result.result as RustBuffer.ByValue)
        }
        // Used only when the proxy does not take the call.
        return super.lowerIntoRustBuffer(value)
    }
}
