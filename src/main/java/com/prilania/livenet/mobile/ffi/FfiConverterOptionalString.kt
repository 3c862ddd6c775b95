/*
 * Makes strings nullable in the buffer by putting a presence byte ahead of the plain string
 * encoding.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

object FfiConverterOptionalString : FfiConverterRustBuffer<String?> {
    override fun read(buffer: ByteBuffer): String? {
        return if (buffer.get().toInt() == 0) null else FfiConverterString.read(buffer)
    }

    override fun allocationSize(text: String?): ULong {
        if (text == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterString.allocationSize(text)
        }
    }

    override fun write(text: String?, buffer: ByteBuffer) {
        if (text == null) {
            buffer.put(0)
        } else {
            // The tag must come before the string bytes, because read tests the first byte before
            // handing over to the string reader.
            buffer.put(1)
            FfiConverterString.write(text, buffer)
        }
    }
}
