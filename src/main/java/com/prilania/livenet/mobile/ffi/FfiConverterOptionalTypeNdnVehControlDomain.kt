/*
 * Adds null support to the NdnVehControlDomain converter: write emits a lone 0 for null, or 1 then
 * the domain's bytes, and read reverses this by testing the first byte.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

object FfiConverterOptionalTypeNdnVehControlDomain : FfiConverterRustBuffer<NdnVehControlDomain?> {
    override fun read(buffer: ByteBuffer): NdnVehControlDomain? {
        return if (buffer.get().toInt() == 0) null else FfiConverterTypeNdnVehControlDomain.read(
            buffer
        )
    }

    override fun allocationSize(domain: NdnVehControlDomain?): ULong {
        if (domain == null) {
            return 1UL
        } else {
            // Must match write, which adds exactly one byte ahead of the domain's own bytes.
            return 1UL + FfiConverterTypeNdnVehControlDomain.allocationSize(domain)
        }
    }

    override fun write(domain: NdnVehControlDomain?, buffer: ByteBuffer) {
        if (domain == null) {
            buffer.put(0)
        } else {
            buffer.put(1)
            FfiConverterTypeNdnVehControlDomain.write(domain, buffer)
        }
    }
}
