/*
 * Passes an NdnVssMap across the boundary as a 64-bit handle. lower takes the object's cloned
 * handle, lift wraps a received handle in a new NdnVssMap, and read and write carry that handle as
 * 8 bytes.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

/**
 * @suppress
 * */
public object FfiConverterTypeNdnVSSMap: FfiConverter<NdnVssMap, Long> {

    override fun lower(value: NdnVssMap): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(handle: Long): NdnVssMap {
        return NdnVssMap(UniffiWithHandle.INSTANCE, handle)
    }

    override fun read(buffer: ByteBuffer) = lift(buffer.getLong())

    override fun allocationSize(value: NdnVssMap) = 8UL

    override fun write(value: NdnVssMap, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
