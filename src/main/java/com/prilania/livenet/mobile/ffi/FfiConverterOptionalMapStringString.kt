/*
 * Carries a nullable string-to-string map as one tag byte, 0 for null and 1 otherwise, followed by
 * the map's own bytes only when present.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

object FfiConverterOptionalMapStringString : FfiConverterRustBuffer<Map<String, String>?> {
    override fun read(buffer: ByteBuffer): Map<String, String>? {
        // Any nonzero tag counts as present, and the tag is consumed before the map reader starts.
        return if (buffer.get().toInt() == 0) null else FfiConverterMapStringString.read(buffer)
    }

    override fun allocationSize(map: Map<String, String>?): ULong {
        if (map == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterMapStringString.allocationSize(map)
        }
    }

    override fun write(map: Map<String, String>?, buffer: ByteBuffer) {
        if (map == null) {
            buffer.put(0)
        } else {
            buffer.put(1)
            FfiConverterMapStringString.write(map, buffer)
        }
    }
}
