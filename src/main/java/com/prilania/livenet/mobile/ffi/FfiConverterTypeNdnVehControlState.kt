/*
 * Maps NdnVehControlState enum constants to and from a single 4-byte integer that holds the
 * constant's ordinal plus one. write stores ordinal + 1, and read subtracts one and indexes
 * values(). allocationSize reports the fixed 4 bytes that putInt uses. As in the other converters,
 * each method first calls PatchProxy.proxy with changeQuickRedirect and uses its own body only
 * when the proxy is not supported.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

import java.nio.ByteBuffer

object FfiConverterTypeNdnVehControlState: FfiConverterRustBuffer<NdnVehControlState> {
    @Suppress("UNCHECKED_CAST")
    override fun lift(value: RustBuffer.ByValue): NdnVehControlState {
        val proxy = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 307018443, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), NdnVehControlState::class.java)
        return if (proxy.isSupported) {
            proxy.result as NdnVehControlState
        } else {
            super.lift(value)
        }
    }

    override fun liftFromRustBuffer(value: RustBuffer.ByValue): NdnVehControlState {
        val proxy = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 307018446, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), NdnVehControlState::class.java)
        return if (proxy.isSupported) {
            proxy.result as NdnVehControlState
        } else {
            super.liftFromRustBuffer(value)
        }
    }

    override fun lower(value: NdnVehControlState): RustBuffer.ByValue {
        val proxy = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 307018444, arrayOf<Class<*>>(NdnVehControlState::class.java), RustBuffer.ByValue::class.java)
        return if (proxy.isSupported) {
            proxy.result as RustBuffer.ByValue
        } else {
            super.lower(value)
        }
    }

    override fun lowerIntoRustBuffer(value: NdnVehControlState): RustBuffer.ByValue {
        val proxy = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 307018445, arrayOf<Class<*>>(NdnVehControlState::class.java), RustBuffer.ByValue::class.java)
        return if (proxy.isSupported) {
            proxy.result as RustBuffer.ByValue
        } else {
            super.lowerIntoRustBuffer(value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun read(buf: ByteBuffer): NdnVehControlState {
        val proxy = PatchProxy.proxy(arrayOf(buf), this, changeQuickRedirect, false, 307018440, arrayOf<Class<*>>(ByteBuffer::class.java), NdnVehControlState::class.java)
        return if (proxy.isSupported) {
            proxy.result as NdnVehControlState
        } else {
            // Enum values are encoded as 1-based ordinals
            try {
                // buf.int consumes four bytes. A stored 1 gives values()[0]. A stored 0 gives
                // index -1, and a value past the last constant overruns the array; both throw an
                // IndexOutOfBoundsException subclass that is caught below.
                NdnVehControlState.values()[buf.int - 1]
            } catch (e: IndexOutOfBoundsException) {
                // Rethrows as a RuntimeException with the original exception as its cause, so
                // callers see one exception type for any out-of-range number.
                throw RuntimeException("invalid enum value, something is very wrong!!", e)
            }
        }
    }

    override fun allocationSize(value: NdnVehControlState): ULong {
        val proxy = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 307018441, arrayOf<Class<*>>(NdnVehControlState::class.java), Long::class.javaPrimitiveType!!)
        return if (proxy.isSupported) {
            (proxy.result as Long).toULong()
        } else {
            // On the unproxied path this is always 4, because write emits exactly one int through
            // putInt.
            4UL
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun write(value: NdnVehControlState, buf: ByteBuffer) {
        val proxy = PatchProxy.proxy(arrayOf(value, buf), this, changeQuickRedirect, false, 307018442, arrayOf<Class<*>>(NdnVehControlState::class.java, ByteBuffer::class.java), Void.TYPE)
        if (proxy.isSupported) {
            return
        } else {
            // Adding one makes the first constant encode as 1 rather than 0. Reordering or
            // inserting enum constants changes the stored number of every constant after the
            // change.
            buf.putInt(value.ordinal + 1)
        }
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
