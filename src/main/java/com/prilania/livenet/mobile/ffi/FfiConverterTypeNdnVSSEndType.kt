/*
 * Encodes NdnVssEndType as a 4-byte int holding ordinal plus one, and decodes it by indexing
 * values().
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

object FfiConverterTypeNdnVSSEndType : FfiConverterRustBuffer<NdnVssEndType> {
    override fun read(buffer: ByteBuffer) = try {
        // An int outside 1 to the constant count becomes a RuntimeException.
        NdnVssEndType.values()[buffer.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: NdnVssEndType) = 4UL

    override fun write(value: NdnVssEndType, buffer: ByteBuffer) {
        buffer.putInt(value.ordinal + 1)
    }
}
