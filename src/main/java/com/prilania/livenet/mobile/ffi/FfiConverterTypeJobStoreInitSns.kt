/*
 * Serializes a JobStoreInitSns record to and from a ByteBuffer as two doubles followed by an
 * optional double. allocationSize gives the byte count needed before calling write.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeJobStoreInitSns : FfiConverterRustBuffer<JobStoreInitSns> {
    override fun read(buf: ByteBuffer): JobStoreInitSns {

        // Arguments are read positionally in the same order write emits them, so reordering either
        // side breaks decoding.
        return JobStoreInitSns(
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterOptionalDouble.read(buf),
        )
    }

    override fun allocationSize(value: JobStoreInitSns): ULong = (
            FfiConverterDouble.allocationSize(value.`mSn`) +
                    FfiConverterDouble.allocationSize(value.`snSent`) +
                    FfiConverterOptionalDouble.allocationSize(value.`snRecvedPeer`)
            )

    override fun write(value: JobStoreInitSns, buf: ByteBuffer) {
        FfiConverterDouble.write(value.`mSn`, buf)
        FfiConverterDouble.write(value.`snSent`, buf)
        FfiConverterOptionalDouble.write(value.`snRecvedPeer`, buf)
    }
}
