/*
 * Converts Kotlin's UShort to and from the signed Short used at the FFI boundary, keeping the same
 * 16 bits. lift and lower handle one value each, while read and write transfer two bytes through a
 * ByteBuffer, which is what allocationSize reports. Each method first passes its arguments to
 * PatchProxy along with changeQuickRedirect and a distinct id, and uses the proxy's result when
 * isSupported is true.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterUShort: FfiConverter<UShort, Short> {
    @JvmField var changeQuickRedirect: com.prilania.shield.ChangeQuickRedirect? = null;
    /**
     * Short -1 lifts to 65535, and -32768 lifts to 32768; non-negative values pass through
     * unchanged.
     */
    override fun lift(value: Short): UShort {
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018493, arrayOf(Short::class.java), Short::class.java)
        if (_patchProxy.isSupported) return (_patchProxy.result as Short).toUShort()
        return value.toUShort()
    }

    override fun liftFromRustBuffer(value: RustBuffer.ByValue): UShort {
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018498, arrayOf(RustBuffer.ByValue::class.java), Short::class.java)
        if (_patchProxy.isSupported) return (_patchProxy.result as Short).toUShort()
        return super.liftFromRustBuffer(value)
    }

    override fun read(buf: ByteBuffer): UShort {
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(buf), this, changeQuickRedirect, false, 307018494, arrayOf(ByteBuffer::class.java), Short::class.java)
        if (_patchProxy.isSupported) return (_patchProxy.result as Short).toUShort()
        // getShort reads two bytes in the buffer's byte order and moves the position forward by
        // two.
        return lift(buf.getShort())
    }

    override fun lower(value: UShort): Short {
        // The proxy is given the signed Short, so UShort 65535 arrives there as -1.
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(value.toShort()), this, changeQuickRedirect, false, 307018495, arrayOf(Short::class.java), Short::class.javaObjectType)
        if (_patchProxy.isSupported) return _patchProxy.result as Short
        return value.toShort()
    }

    override fun lowerIntoRustBuffer(value: UShort): RustBuffer.ByValue {
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(value.toShort()), this, changeQuickRedirect, false, 307018497, arrayOf(Short::class.java), RustBuffer.ByValue::class.java)
        if (_patchProxy.isSupported) return _patchProxy.result as RustBuffer.ByValue
        return super.lowerIntoRustBuffer(value)
    }

    /**
     * Two bytes, matching putShort in write and getShort in read.
     */
    override fun allocationSize(value: UShort) = 2UL

    override fun write(value: UShort, buf: ByteBuffer) {
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(value.toShort(),buf), this, changeQuickRedirect, false, 307018496, arrayOf(Short::class.java,ByteBuffer::class.java), Void.TYPE)
        if (_patchProxy.isSupported) return
        buf.putShort(value.toShort())
    }
}
