/*
 * Converts a list of strings to and from a ByteBuffer as a 4-byte Int count followed by each
 * string in list order, with FfiConverterString handling each element. read consumes exactly what
 * write produces, and allocationSize adds up the same pieces, so a layout change must be made in
 * all three. The RustBuffer entry points defer to the FfiConverterRustBuffer defaults. Each method
 * first lets PatchProxy.proxy answer and returns its result whenever isSupported is true.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import java.nio.ByteBuffer

object FfiConverterSequenceString : FfiConverterRustBuffer<List<String>> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun read(buffer: ByteBuffer): List<String> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(buffer), this, changeQuickRedirect, false, 307018159, arrayOf<Class<*>>(ByteBuffer::class.java), List::class.java)
        if (result.isSupported) {
            return (result.result as List<String>)
        }
        // The count is read first and used to size the ArrayList up front. A negative count makes
        // the ArrayList constructor throw IllegalArgumentException. A count of zero gives an empty
        // list and reads no further bytes.
        val len = buffer.getInt()
        return ArrayList<String>(len)
            .apply {
                for (i in 0 until len) {
                    // Each FfiConverterString.read advances the buffer, so the strings come back
                    // in the same order write emitted them.
                    add(FfiConverterString.read(buffer))
                }
            }
    }

    override fun allocationSize(value: List<String>): ULong {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 307018160, arrayOf<Class<*>>(List::class.java), Long::class.java)
        if (result.isSupported) {
            return (result.result as Long).toULong()
        }
        // Covers the 4 bytes that putInt writes for the count. For ["a", "bc"], the total is 4
        // plus FfiConverterString's size for each string. An empty list sums to 0UL, giving 4.
        val sizeForLength = 4UL
        val sizeForItems =
            value.map { FfiConverterString.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<String>, buffer: ByteBuffer) {
        if (PatchProxy.proxy(arrayOf<Any>(value, buffer), this, changeQuickRedirect, false, 307018161, arrayOf<Class<*>>(List::class.java, ByteBuffer::class.java), Void.TYPE).isSupported) {
            return
        }
        // The count goes first so read knows how many strings follow.
        buffer.putInt(value.size)
        value.forEach {
            FfiConverterString.write(it, buffer)
        }
    }

    override fun lift(value: RustBuffer.ByValue): List<String> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 307018162, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), List::class.java)
        if (result.isSupported) {
            return (result.result as List<String>)
        }
        return super.lift(value)
    }

    override fun lower(value: List<String>): RustBuffer.ByValue {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 307018163, arrayOf<Class<*>>(List::class.java), RustBuffer.ByValue::class.java)
        if (result.isSupported) {
            return (result.result as RustBuffer.ByValue)
        }
        return super.lower(value)
    }

    override fun liftFromRustBuffer(value: RustBuffer.ByValue): List<String> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 307018165, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), List::class.java)
        if (result.isSupported) {
            return (result.result as List<String>)
        }
        // Reached only when the proxy declines, leaving the FfiConverterRustBuffer default to do
        // the conversion.
        return super.liftFromRustBuffer(value)
    }

    override fun lowerIntoRustBuffer(value: List<String>): RustBuffer.ByValue {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 307018164, arrayOf<Class<*>>(List::class.java), RustBuffer.ByValue::class.java)
        if (result.isSupported) {
            return (result.result as RustBuffer.ByValue)
        }
        return super.lowerIntoRustBuffer(value)
    }
}
