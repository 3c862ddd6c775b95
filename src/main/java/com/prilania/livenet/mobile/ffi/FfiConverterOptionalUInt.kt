/*
 * Encodes a nullable UInt as a presence byte and, if non-null, the UInt converter's bytes, so a
 * null takes one byte.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

object FfiConverterOptionalUInt : FfiConverterRustBuffer<UInt?> {
    override fun read(buffer: ByteBuffer): UInt? {
        return if (buffer.get().toInt() == 0) null else FfiConverterUInt.read(buffer)
    }

    override fun allocationSize(uInt: UInt?): ULong {
        if (uInt == null) {
            return 1UL
        } else {
            // The size is one more than what the UInt converter reserves for the bare value.
            return 1UL + FfiConverterUInt.allocationSize(uInt)
        }
    }

    override fun write(uInt: UInt?, buffer: ByteBuffer) {
        if (uInt == null) {
            buffer.put(0)
        } else {
            buffer.put(1)
            FfiConverterUInt.write(uInt, buffer)
        }
    }
}
