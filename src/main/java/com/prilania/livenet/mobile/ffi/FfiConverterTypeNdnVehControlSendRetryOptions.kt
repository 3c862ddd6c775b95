/*
 * Serializes NdnVehControlSendRetryOptions as two unsigned longs, maxRetryTimeMs then intervalMs,
 * the same layout used for the query options type. read and write fix the byte order of the
 * fields, and allocationSize reports how many bytes write will need. The RustBuffer lift and lower
 * methods defer to the inherited converter. Each method is wrapped in a PatchProxy.proxy check
 * against changeQuickRedirect and runs its own body only when the proxy is not supported.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

import java.nio.ByteBuffer

object FfiConverterTypeNdnVehControlSendRetryOptions: FfiConverterRustBuffer<NdnVehControlSendRetryOptions> {
    /**
     * The proxied result is cast without a check, so a supported proxy must return an instance of
     * this exact type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun lift(value: RustBuffer.ByValue): NdnVehControlSendRetryOptions {
        val proxy = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 307018436, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), NdnVehControlSendRetryOptions::class.java)
        return if (proxy.isSupported) {
            proxy.result as NdnVehControlSendRetryOptions
        } else {
            super.lift(value)
        }
    }

    override fun liftFromRustBuffer(value: RustBuffer.ByValue): NdnVehControlSendRetryOptions {
        val proxy = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 307018439, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), NdnVehControlSendRetryOptions::class.java)
        return if (proxy.isSupported) {
            proxy.result as NdnVehControlSendRetryOptions
        } else {
            super.liftFromRustBuffer(value)
        }
    }

    override fun lower(value: NdnVehControlSendRetryOptions): RustBuffer.ByValue {
        val proxy = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 307018437, arrayOf<Class<*>>(NdnVehControlSendRetryOptions::class.java), RustBuffer.ByValue::class.java)
        return if (proxy.isSupported) {
            proxy.result as RustBuffer.ByValue
        } else {
            super.lower(value)
        }
    }

    override fun lowerIntoRustBuffer(value: NdnVehControlSendRetryOptions): RustBuffer.ByValue {
        val proxy = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 307018438, arrayOf<Class<*>>(NdnVehControlSendRetryOptions::class.java), RustBuffer.ByValue::class.java)
        return if (proxy.isSupported) {
            proxy.result as RustBuffer.ByValue
        } else {
            super.lowerIntoRustBuffer(value)
        }
    }

    /**
     * The two ULong reads run in constructor order. Because both fields share a type, a mismatch
     * with write would not fail; it would swap the meanings of the two values.
     */
    @Suppress("UNCHECKED_CAST")
    override fun read(buf: ByteBuffer): NdnVehControlSendRetryOptions {
        val proxy = PatchProxy.proxy(arrayOf(buf), this, changeQuickRedirect, false, 307018433, arrayOf<Class<*>>(ByteBuffer::class.java), NdnVehControlSendRetryOptions::class.java)
        return if (proxy.isSupported) {
            proxy.result as NdnVehControlSendRetryOptions
        } else {
            NdnVehControlSendRetryOptions(
                FfiConverterULong.read(buf),
                FfiConverterULong.read(buf),
            )
        }
    }

    /**
     * Returns the two field sizes added together. A proxied result arrives as a boxed Long and is
     * turned into a ULong.
     */
    override fun allocationSize(value: NdnVehControlSendRetryOptions): ULong {
        val proxy = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 307018434, arrayOf<Class<*>>(NdnVehControlSendRetryOptions::class.java), Long::class.javaPrimitiveType!!)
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
    override fun write(value: NdnVehControlSendRetryOptions, buf: ByteBuffer) {
        val proxy = PatchProxy.proxy(arrayOf(value, buf), this, changeQuickRedirect, false, 307018435, arrayOf<Class<*>>(NdnVehControlSendRetryOptions::class.java, ByteBuffer::class.java), Void.TYPE)
        // When the proxy handles the call, the method returns without writing either field.
        if (proxy.isSupported) {
            return
        } else {
            FfiConverterULong.write(value.maxRetryTimeMs, buf)
            FfiConverterULong.write(value.intervalMs, buf)
        }
    }

    /**
     * All methods here share this field and pass it unchanged into each PatchProxy.proxy call.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
