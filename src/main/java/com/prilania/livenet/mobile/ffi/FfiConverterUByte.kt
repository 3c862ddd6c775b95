/*
 * Converts between Kotlin's UByte and the signed Byte used across the FFI by reinterpreting the
 * same eight bits, with no range check. lift and lower handle single values, while read and write
 * move one byte through a ByteBuffer, sized by allocationSize. Every method first consults
 * PatchProxy with the shared changeQuickRedirect field and its own id, returning the proxy's
 * result whenever isSupported is true.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterUByte: FfiConverter<UByte, Byte> {
    @JvmField var changeQuickRedirect: com.prilania.shield.ChangeQuickRedirect? = null;
    /**
     * Pure bit reinterpretation: Byte -1 lifts to UByte 255, and 127 stays 127.
     */
    override fun lift(value: Byte): UByte {
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018475, arrayOf(Byte::class.java), Byte::class.java)
        // A proxied result arrives as a signed Byte and is reinterpreted the same way as the
        // normal path.
        if (_patchProxy.isSupported) return (_patchProxy.result as Byte).toUByte()
        return value.toUByte()
    }

    override fun liftFromRustBuffer(value: RustBuffer.ByValue): UByte {
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018480, arrayOf(RustBuffer.ByValue::class.java), Byte::class.java)
        if (_patchProxy.isSupported) return (_patchProxy.result as Byte).toUByte()
        return super.liftFromRustBuffer(value)
    }

    override fun read(buf: ByteBuffer): UByte {
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(buf), this, changeQuickRedirect, false, 307018476, arrayOf(ByteBuffer::class.java), Byte::class.java)
        if (_patchProxy.isSupported) return (_patchProxy.result as Byte).toUByte()
        // Consumes exactly one byte at the buffer's position and then reuses lift, so both entry
        // points share one conversion.
        return lift(buf.get())
    }

    override fun lower(value: UByte): Byte {
        // The proxy is handed the signed form, so UByte 255 shows up there as -1.
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(value.toByte()), this, changeQuickRedirect, false, 307018477, arrayOf(Byte::class.java), Byte::class.javaObjectType)
        if (_patchProxy.isSupported) return _patchProxy.result as Byte
        return value.toByte()
    }

    override fun lowerIntoRustBuffer(value: UByte): RustBuffer.ByValue {
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(value.toByte()), this, changeQuickRedirect, false, 307018479, arrayOf(Byte::class.java), RustBuffer.ByValue::class.java)
        if (_patchProxy.isSupported) return _patchProxy.result as RustBuffer.ByValue
        return super.lowerIntoRustBuffer(value)
    }

    /**
     * Matches the single byte that write puts and read consumes.
     */
    override fun allocationSize(value: UByte) = 1UL

    override fun write(value: UByte, buf: ByteBuffer) {
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(value.toByte(),buf), this, changeQuickRedirect, false, 307018478, arrayOf(Byte::class.java,ByteBuffer::class.java), Void.TYPE)
        if (_patchProxy.isSupported) return
        buf.put(value.toByte())
    }
}
