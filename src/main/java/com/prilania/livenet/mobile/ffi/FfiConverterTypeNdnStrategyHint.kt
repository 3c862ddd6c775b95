/*
 * Serializes NdnStrategyHint to and from a byte buffer as a 4-byte int equal to the constant's
 * ordinal plus one.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

object FfiConverterTypeNdnStrategyHint : FfiConverterRustBuffer<NdnStrategyHint> {
    override fun read(buffer: ByteBuffer) = try {
        // Subtracting 1 undoes the write offset, so 1 maps to the first constant; 0 or a too-large
        // value throws.
        NdnStrategyHint.values()[buffer.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: NdnStrategyHint) = 4UL

    override fun write(value: NdnStrategyHint, buffer: ByteBuffer) {
        buffer.putInt(value.ordinal + 1)
    }
}
