/*
 * Maps NdnCloudConnectionStatus to a 4-byte integer equal to its ordinal plus one, and back.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeNdnCloudConnectionStatus : FfiConverterRustBuffer<NdnCloudConnectionStatus> {
    override fun read(buf: ByteBuffer) =
        try {
            // Wire value 1 is the first constant. A value of 0 or one that is too large throws,
            // rewrapped as a RuntimeException.
            NdnCloudConnectionStatus.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }

    override fun allocationSize(value: NdnCloudConnectionStatus) = 4UL

    override fun write(value: NdnCloudConnectionStatus, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
