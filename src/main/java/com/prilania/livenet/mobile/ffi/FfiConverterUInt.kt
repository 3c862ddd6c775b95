/*
 * Maps Kotlin's UInt to and from the signed Int carried over the FFI, keeping all 32 bits
 * unchanged. lift and lower convert single values, and read and write move four bytes through a
 * ByteBuffer, matching allocationSize. Each method first calls PatchProxy.proxy with
 * changeQuickRedirect and a per-method id, and returns that result instead when isSupported is
 * set.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterUInt: FfiConverter<UInt, Int> {
    @JvmField var changeQuickRedirect: com.prilania.shield.ChangeQuickRedirect? = null;
    /**
     * Negative Ints become large unsigned values: -1 lifts to 4294967295, and Int.MIN_VALUE lifts
     * to 2147483648.
     */
    override fun lift(value: Int): UInt {
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018481, arrayOf(Int::class.java), Int::class.java)
        if (_patchProxy.isSupported) return (_patchProxy.result as Int).toUInt()
        return value.toUInt()
    }

    override fun liftFromRustBuffer(value: RustBuffer.ByValue): UInt {
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018486, arrayOf(RustBuffer.ByValue::class.java), Int::class.java)
        if (_patchProxy.isSupported) return (_patchProxy.result as Int).toUInt()
        return super.liftFromRustBuffer(value)
    }

    override fun read(buf: ByteBuffer): UInt {
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(buf), this, changeQuickRedirect, false, 307018482, arrayOf(ByteBuffer::class.java), Int::class.java)
        if (_patchProxy.isSupported) return (_patchProxy.result as Int).toUInt()
        // getInt reads four bytes in the buffer's configured byte order and advances the position
        // by four.
        return lift(buf.getInt())
    }

    override fun lower(value: UInt): Int {
        // The proxy sees the signed Int, so UInt 4294967295 appears there as -1.
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(value.toInt()), this, changeQuickRedirect, false, 307018483, arrayOf(Int::class.java), Int::class.javaObjectType)
        if (_patchProxy.isSupported) return _patchProxy.result as Int
        return value.toInt()
    }

    override fun lowerIntoRustBuffer(value: UInt): RustBuffer.ByValue {
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(value.toInt()), this, changeQuickRedirect, false, 307018485, arrayOf(Int::class.java), RustBuffer.ByValue::class.java)
        if (_patchProxy.isSupported) return _patchProxy.result as RustBuffer.ByValue
        return super.lowerIntoRustBuffer(value)
    }

    /**
     * Fixed width, and it must stay equal to what putInt writes.
     */
    override fun allocationSize(value: UInt) = 4UL

    override fun write(value: UInt, buf: ByteBuffer) {
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(value.toInt(),buf), this, changeQuickRedirect, false, 307018484, arrayOf(Int::class.java,ByteBuffer::class.java), Void.TYPE)
        if (_patchProxy.isSupported) return
        buf.putInt(value.toInt())
    }
}
