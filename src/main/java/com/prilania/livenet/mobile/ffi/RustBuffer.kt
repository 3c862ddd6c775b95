/*
 * Mirrors a native byte buffer as a JNA structure, with helpers that allocate, wrap and free it
 * through UniffiLib.
 */
package com.prilania.livenet.mobile.ffi

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * JNA lays the fields out in this order, so it must match the native struct; reordering them would
 * misread every buffer.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var `capacity`: Long = 0
    @JvmField var `len`: Long = 0
    @JvmField var `data`: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue
    class ByReference : RustBuffer(), Structure.ByReference

    /**
     * Copies only the pointer, so both structures then refer to the same native memory.
     */
    internal fun setValue(other: RustBuffer) {
        `capacity` = other.`capacity`
        `len` = other.`len`
        `data` = other.`data`
    }

    /**
     * Returns null when data is null; otherwise returns a view of the first len bytes, read in
     * big-endian order.
     */
    fun asByteBuffer() =
        this.`data`?.getByteBuffer(0, this.`len`.toLong())?.also {
            it.order(ByteOrder.BIG_ENDIAN)
        }

    companion object {
        internal fun alloc( size: ULong = 0UL): RustBuffer.ByValue {
            val status = UniffiRustCallStatus()
            // Note: need to convert the size to a `Long` value to make this work with JVM.
            val buffer = UniffiLib.ffi_livenet_rustbuffer_alloc(size.toLong(), status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            // A failed status has already thrown above; this check also rejects a successful call
            // that yields no memory, whatever the size.
            if(buffer.data == null) {
                throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=${size})")
            }
            return buffer
        }

        /**
         * Wraps an existing pointer without allocating or copying.
         */
        internal fun create( capacity: ULong, len: ULong, data: Pointer?): RustBuffer.ByValue {
            return RustBuffer.ByValue().also {
                it.`capacity` = capacity.toLong()
                it.`len` = len.toLong()
                it.`data` = data
            }
        }

        internal fun free(buf: RustBuffer.ByValue) {
            val status = UniffiRustCallStatus()
            UniffiLib.ffi_livenet_rustbuffer_free(buf, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }
}
