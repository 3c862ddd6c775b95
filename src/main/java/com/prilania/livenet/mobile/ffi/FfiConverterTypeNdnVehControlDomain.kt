/*
 * Maps NdnVehControlDomain to a four-byte int equal to its ordinal plus one, and back again.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

public object FfiConverterTypeNdnVehControlDomain: FfiConverterRustBuffer<NdnVehControlDomain> {
    // Enum values are written as 1-based ordinals
    override fun read(buf: ByteBuffer) = try {
        // For example, a read value of 2 selects values()[1], the second constant. A value of 0
        // gives index -1 and ends in the catch.
        NdnVehControlDomain.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: NdnVehControlDomain) = 4uL

    override fun write(value: NdnVehControlDomain, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
