/*
 * Converts an optional unsigned 64-bit value to and from a ByteBuffer. The layout is a one-byte
 * presence tag, followed by the bytes FfiConverterULong handles when a value is present. read,
 * write and allocationSize all follow this layout and must stay in step. lift, lower and the
 * RustBuffer methods hand off to the FfiConverterRustBuffer defaults. Every method first offers
 * the call to PatchProxy.proxy and, when the result reports isSupported, returns that result
 * instead of running its own body.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import java.nio.ByteBuffer

object FfiConverterOptionalULong : FfiConverterRustBuffer<kotlin.ULong?> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun read(buffer: ByteBuffer): kotlin.ULong? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(buffer), this, changeQuickRedirect, false, 307018148, arrayOf<Class<*>>(ByteBuffer::class.java), kotlin.ULong::class.java)
        if (result.isSupported) {
            return (result.result as kotlin.ULong?)
        }
        // Any nonzero tag counts as present, so only 0 yields null. The tag byte is consumed
        // either way, which leaves the buffer at the payload or at the next field.
        if (buffer.get().toInt() == 0) {
            return null
        }
        return FfiConverterULong.read(buffer)
    }

    override fun allocationSize(value: kotlin.ULong?): kotlin.ULong {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018149, arrayOf<Class<*>>(kotlin.ULong::class.java), Long::class.java)
        if (result.isSupported) {
            // The proxy call is declared with Long::class.java as its return type, so the proxied
            // size arrives as a Long and is converted to ULong here.
            return (result.result as Long).toULong()
        }
        // A null value takes only the tag byte. A present value adds the inner size: if
        // FfiConverterULong reports 8, the total is 1 + 8 = 9.
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterULong.allocationSize(value)
        }
    }

    override fun write(value: kotlin.ULong?, buffer: ByteBuffer) {
        if (PatchProxy.proxy(arrayOf<Any?>(value, buffer), this, changeQuickRedirect, false, 307018150, arrayOf<Class<*>>(kotlin.ULong::class.java, ByteBuffer::class.java), Void.TYPE).isSupported) {
            return
        }
        if (value == null) {
            // Tag 0 with no payload, which matches read returning null and allocationSize
            // returning 1.
            buffer.put(0)
        } else {
            // The tag must be written before the value because read checks the tag first.
            buffer.put(1)
            FfiConverterULong.write(value, buffer)
        }
    }

    override fun lift(value: RustBuffer.ByValue): kotlin.ULong? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 307018151, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), kotlin.ULong::class.java)
        if (result.isSupported) {
            return (result.result as kotlin.ULong?)
        }
        // The proxy did not handle the call, so the FfiConverterRustBuffer default does the work.
        return super.lift(value)
    }

    override fun lower(value: kotlin.ULong?): RustBuffer.ByValue {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018152, arrayOf<Class<*>>(kotlin.ULong::class.java), RustBuffer.ByValue::class.java)
        if (result.isSupported) {
            return (result.result as RustBuffer.ByValue)
        }
        return super.lower(value)
    }

    override fun liftFromRustBuffer(value: RustBuffer.ByValue): kotlin.ULong? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 307018154, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), kotlin.ULong::class.java)
        if (result.isSupported) {
            return (result.result as kotlin.ULong?)
        }
        return super.liftFromRustBuffer(value)
    }

    override fun lowerIntoRustBuffer(value: kotlin.ULong?): RustBuffer.ByValue {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018153, arrayOf<Class<*>>(kotlin.ULong::class.java), RustBuffer.ByValue::class.java)
        if (result.isSupported) {
            return (result.result as RustBuffer.ByValue)
        }
        return super.lowerIntoRustBuffer(value)
    }
}
