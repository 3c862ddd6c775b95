/*
 * Serializes a list of NdnVssSetItem into a byte buffer and back, as a 4-byte element count
 * followed by each element's own encoding. Every element is handled by
 * FfiConverterTypeNdnVssSetItem. read and write walk the same layout in the same order, and
 * allocationSize adds the 4-byte count to the per-element sizes so a buffer can be sized before
 * write. Each method first passes its arguments and changeQuickRedirect to PatchProxy.proxy; when
 * the returned result is supported, that result is used and the normal body is skipped.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import java.nio.ByteBuffer

public object FfiConverterSequenceTypeNdnVssSetItem: FfiConverterRustBuffer<List<NdnVssSetItem>> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun read(buf: ByteBuffer): List<NdnVssSetItem> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(buf), this, changeQuickRedirect, false, 307018173, arrayOf<Class<*>>(ByteBuffer::class.java), List::class.java)
        if (result.isSupported) {
            return result.result as List<NdnVssSetItem>
        }
        // The count comes first, so the buffer must sit at the start of an encoded list; each
        // element read then moves the buffer past that element's bytes.
        val len = buf.getInt()
        // Elements are read in index order, which matches the order write produced them; an
        // encoded count of 0 gives an empty list and consumes only the 4 count bytes.
        return List(len) {
            FfiConverterTypeNdnVssSetItem.read(
                buf
            )
        }
    }

    override fun allocationSize(value: List<NdnVssSetItem>): ULong {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018174, arrayOf<Class<*>>(List::class.java), java.lang.Long.TYPE)
        if (result.isSupported) {
            return (result.result as Long).toULong()
        }
        val sizeForLength = 4uL
        // Each element reports its own size, so three items of 10, 12 and 10 bytes give 4 + 32 =
        // 36 bytes.
        val sizeForItems = value.map { FfiConverterTypeNdnVssSetItem.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<NdnVssSetItem>, buf: ByteBuffer) {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value, buf), this, changeQuickRedirect, false, 307018175, arrayOf<Class<*>>(List::class.java, ByteBuffer::class.java), java.lang.Void.TYPE)
        // The body runs only when the proxy declines, which is the inverted form of the early
        // return used elsewhere.
        if (!result.isSupported) {
            // value.size becomes the 4-byte count that read expects ahead of the elements.
            buf.putInt(value.size)
            value.forEach {
                FfiConverterTypeNdnVssSetItem.write(it, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): List<NdnVssSetItem> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018176, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), List::class.java)
        if (result.isSupported) {
            return result.result as List<NdnVssSetItem>
        }
        // When the proxy gives no result, conversion falls back to the inherited implementation;
        // lower, liftFromRustBuffer and lowerIntoRustBuffer below do the same.
        return super.lift(value)
    }

    override fun lower(value: List<NdnVssSetItem>): RustBuffer.ByValue {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018177, arrayOf<Class<*>>(List::class.java), RustBuffer.ByValue::class.java)
        if (result.isSupported) {
            return result.result as RustBuffer.ByValue
        }
        return super.lower(value)
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): List<NdnVssSetItem> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(rbuf), this, changeQuickRedirect, false, 307018179, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), List::class.java)
        if (result.isSupported) {
            return result.result as List<NdnVssSetItem>
        }
        return super.liftFromRustBuffer(rbuf)
    }

    override fun lowerIntoRustBuffer(value: List<NdnVssSetItem>): RustBuffer.ByValue {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018178, arrayOf<Class<*>>(List::class.java), RustBuffer.ByValue::class.java)
        if (result.isSupported) {
            return result.result as RustBuffer.ByValue
        }
        return super.lowerIntoRustBuffer(value)
    }

}
