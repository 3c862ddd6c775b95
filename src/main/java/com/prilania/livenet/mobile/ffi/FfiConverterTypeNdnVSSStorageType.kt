/*
 * Encodes NdnVssStorageType as a four-byte integer holding its ordinal plus one, and decodes it by
 * subtracting one.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

public object FfiConverterTypeNdnVSSStorageType: FfiConverterRustBuffer<NdnVssStorageType> {
    // Enum values are written as 1-based ordinals
    override fun read(buf: ByteBuffer) = try {
        NdnVssStorageType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        // A stored 0, or a number above the count of constants, indexes outside values() and is
        // rethrown as a RuntimeException.
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: NdnVssStorageType) = 4uL

    override fun write(value: NdnVssStorageType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
