/*
 * Converts NdnVehControlQueryOptions to and from a byte encoding of two unsigned longs, with
 * maxRetryTimeMs first and intervalMs second. read, write and allocationSize define that encoding
 * field by field. lift, lower and their RustBuffer variants are left to the inherited
 * FfiConverterRustBuffer code. Every method first hands its arguments and signature to
 * PatchProxy.proxy along with the shared changeQuickRedirect field, and runs its own body only
 * when the returned proxy reports isSupported as false.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

import java.nio.ByteBuffer

object FfiConverterTypeNdnVehControlQueryOptions: FfiConverterRustBuffer<NdnVehControlQueryOptions> {
    /**
     * When the proxy reports support, its result is cast straight to the declared return type, so
     * it must be an NdnVehControlQueryOptions or the cast throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun lift(value: RustBuffer.ByValue): NdnVehControlQueryOptions {
        val proxy = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 307018422, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), NdnVehControlQueryOptions::class.java)
        return if (proxy.isSupported) {
            proxy.result as NdnVehControlQueryOptions
        } else {
            super.lift(value)
        }
    }

    override fun liftFromRustBuffer(value: RustBuffer.ByValue): NdnVehControlQueryOptions {
        val proxy = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 307018425, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), NdnVehControlQueryOptions::class.java)
        return if (proxy.isSupported) {
            proxy.result as NdnVehControlQueryOptions
        } else {
            super.liftFromRustBuffer(value)
        }
    }

    override fun lower(value: NdnVehControlQueryOptions): RustBuffer.ByValue {
        val proxy = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 307018423, arrayOf<Class<*>>(NdnVehControlQueryOptions::class.java), RustBuffer.ByValue::class.java)
        return if (proxy.isSupported) {
            proxy.result as RustBuffer.ByValue
        } else {
            super.lower(value)
        }
    }

    override fun lowerIntoRustBuffer(value: NdnVehControlQueryOptions): RustBuffer.ByValue {
        val proxy = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 307018424, arrayOf<Class<*>>(NdnVehControlQueryOptions::class.java), RustBuffer.ByValue::class.java)
        return if (proxy.isSupported) {
            proxy.result as RustBuffer.ByValue
        } else {
            super.lowerIntoRustBuffer(value)
        }
    }

    /**
     * Reads the two fields in the same order that write emits them. Both fields are ULong, so
     * swapping the order on either side would not fail; it would silently exchange the retry time
     * and the interval.
     */
    @Suppress("UNCHECKED_CAST")
    override fun read(buf: ByteBuffer): NdnVehControlQueryOptions {
        val proxy = PatchProxy.proxy(arrayOf(buf), this, changeQuickRedirect, false, 307018419, arrayOf<Class<*>>(ByteBuffer::class.java), NdnVehControlQueryOptions::class.java)
        return if (proxy.isSupported) {
            proxy.result as NdnVehControlQueryOptions
        } else {
            NdnVehControlQueryOptions(
                FfiConverterULong.read(buf),
                FfiConverterULong.read(buf),
            )
        }
    }

    /**
     * The size is the sum of the two field sizes and must equal what write puts into the buffer.
     * The proxy path declares a primitive long return type, so its boxed Long result is converted
     * with toULong.
     */
    override fun allocationSize(value: NdnVehControlQueryOptions): ULong {
        val proxy = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 307018420, arrayOf<Class<*>>(NdnVehControlQueryOptions::class.java), Long::class.javaPrimitiveType!!)
        return if (proxy.isSupported) {
            (proxy.result as Long).toULong()
        } else {
            (
                FfiConverterULong.allocationSize(value.maxRetryTimeMs) +
                FfiConverterULong.allocationSize(value.intervalMs)
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun write(value: NdnVehControlQueryOptions, buf: ByteBuffer) {
        val proxy = PatchProxy.proxy(arrayOf(value, buf), this, changeQuickRedirect, false, 307018421, arrayOf<Class<*>>(NdnVehControlQueryOptions::class.java, ByteBuffer::class.java), Void.TYPE)
        // A supported proxy returns before anything is written, which leaves the buffer position
        // unchanged by this method.
        if (proxy.isSupported) {
            return
        } else {
            FfiConverterULong.write(value.maxRetryTimeMs, buf)
            FfiConverterULong.write(value.intervalMs, buf)
        }
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
