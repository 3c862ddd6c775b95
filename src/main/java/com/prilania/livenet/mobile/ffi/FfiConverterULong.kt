/*
 * Translates between Kotlin's ULong and the signed Long passed over the FFI, reinterpreting all 64
 * bits without checks. lift and lower cover single values, and read and write move eight bytes
 * through a ByteBuffer, the same count allocationSize reports. Before doing its own work, each
 * method asks PatchProxy with the shared changeQuickRedirect and its own id, and returns the
 * proxy's value when isSupported.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterULong: FfiConverter<ULong, Long> {
    @JvmField var changeQuickRedirect: com.prilania.shield.ChangeQuickRedirect? = null;
    /**
     * Long -1 lifts to 18446744073709551615 and Long.MIN_VALUE lifts to 9223372036854775808, since
     * only the sign interpretation changes.
     */
    override fun lift(value: Long): ULong {
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018487, arrayOf(Long::class.java), Long::class.java)
        if (_patchProxy.isSupported) return (_patchProxy.result as Long).toULong()
        return value.toULong()
    }

    override fun liftFromRustBuffer(value: RustBuffer.ByValue): ULong {
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018492, arrayOf(RustBuffer.ByValue::class.java), Long::class.java)
        if (_patchProxy.isSupported) return (_patchProxy.result as Long).toULong()
        return super.liftFromRustBuffer(value)
    }

    override fun read(buf: ByteBuffer): ULong {
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(buf), this, changeQuickRedirect, false, 307018488, arrayOf(ByteBuffer::class.java), Long::class.java)
        if (_patchProxy.isSupported) return (_patchProxy.result as Long).toULong()
        // Takes eight bytes in the buffer's byte order, advancing the position by eight, and then
        // routes them through lift.
        return lift(buf.getLong())
    }

    override fun lower(value: ULong): Long {
        // The proxy gets the signed Long, so ULong.MAX_VALUE is passed to it as -1.
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(value.toLong()), this, changeQuickRedirect, false, 307018489, arrayOf(Long::class.java), Long::class.javaObjectType)
        if (_patchProxy.isSupported) return _patchProxy.result as Long
        return value.toLong()
    }

    override fun lowerIntoRustBuffer(value: ULong): RustBuffer.ByValue {
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(value.toLong()), this, changeQuickRedirect, false, 307018491, arrayOf(Long::class.java), RustBuffer.ByValue::class.java)
        if (_patchProxy.isSupported) return _patchProxy.result as RustBuffer.ByValue
        return super.lowerIntoRustBuffer(value)
    }

    /**
     * Eight bytes, kept in step with putLong in write.
     */
    override fun allocationSize(value: ULong) = 8UL

    override fun write(value: ULong, buf: ByteBuffer) {
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(value.toLong(),buf), this, changeQuickRedirect, false, 307018490, arrayOf(Long::class.java,ByteBuffer::class.java), Void.TYPE)
        if (_patchProxy.isSupported) return
        buf.putLong(value.toLong())
    }
}
