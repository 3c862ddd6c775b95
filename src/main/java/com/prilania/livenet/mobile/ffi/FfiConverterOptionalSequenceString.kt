/*
 * Carries a nullable list of strings as a tag byte followed by the list encoding when the tag is
 * 1, so a null list costs exactly one byte.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

object FfiConverterOptionalSequenceString : FfiConverterRustBuffer<List<String>?> {
    override fun read(buffer: ByteBuffer): List<String>? {
        return if (buffer.get().toInt() == 0) null else FfiConverterSequenceString.read(buffer)
    }

    override fun allocationSize(list: List<String>?): ULong {
        if (list == null) {
            return 1UL
        } else {
            // The extra byte is the tag: a list sized at 10 bytes reserves 11.
            return 1UL + FfiConverterSequenceString.allocationSize(list)
        }
    }

    override fun write(list: List<String>?, buffer: ByteBuffer) {
        if (list == null) {
            buffer.put(0)
        } else {
            buffer.put(1)
            FfiConverterSequenceString.write(list, buffer)
        }
    }
}
