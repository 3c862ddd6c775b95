/*
 * Converts JobHttpOptions to and from a byte buffer as a flat run of fields: the GET URL string
 * and its three unsigned long settings, then the POST URL string and its three. read,
 * allocationSize and write must walk the fields in the same order, because the buffer carries no
 * field names or tags. Reordering one method without the others misaligns every later field.
 * allocationSize gives the total size first, so a buffer large enough for write can be reserved.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

internal object FfiConverterTypeJobHttpOptions: FfiConverterRustBuffer<JobHttpOptions> {
    override fun read(buf: ByteBuffer): JobHttpOptions {
        // Constructor arguments are evaluated top to bottom, so each read consumes bytes in
        // exactly the order write produced them.
        return JobHttpOptions(
            httpGetUrl = FfiConverterString.read(buf),
            getTimeout = FfiConverterULong.read(buf),
            regetInterval = FfiConverterULong.read(buf),
            getGroupSize = FfiConverterULong.read(buf),
            httpPostUrl = FfiConverterString.read(buf),
            postTimeout = FfiConverterULong.read(buf),
            repostInterval = FfiConverterULong.read(buf),
            postMsgsSize = FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: JobHttpOptions) = (
            FfiConverterString.allocationSize(value.httpGetUrl) +
            FfiConverterULong.allocationSize(value.getTimeout) +
            FfiConverterULong.allocationSize(value.regetInterval) +
            FfiConverterULong.allocationSize(value.getGroupSize) +
            FfiConverterString.allocationSize(value.httpPostUrl) +
            FfiConverterULong.allocationSize(value.postTimeout) +
            FfiConverterULong.allocationSize(value.repostInterval) +
            FfiConverterULong.allocationSize(value.postMsgsSize)
    )

    override fun write(value: JobHttpOptions, buf: ByteBuffer) {
            FfiConverterString.write(value.httpGetUrl, buf)
            FfiConverterULong.write(value.getTimeout, buf)
            FfiConverterULong.write(value.regetInterval, buf)
            FfiConverterULong.write(value.getGroupSize, buf)
            FfiConverterString.write(value.httpPostUrl, buf)
            FfiConverterULong.write(value.postTimeout, buf)
            FfiConverterULong.write(value.repostInterval, buf)
            FfiConverterULong.write(value.postMsgsSize, buf)
    }
}
