/*
 * Converts a JobUpdate record to and from a ByteBuffer by passing each field, in a fixed order, to
 * the string, optional long and optional string converters. allocationSize sums the per-field
 * sizes so a buffer can be sized before write fills it.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeJobUpdate : FfiConverterRustBuffer<JobUpdate> {
    override fun read(buf: ByteBuffer): JobUpdate {

        // Positional arguments are jobId, cmd, expiresAt, data and doneError, matching the order
        // write uses.
        return JobUpdate(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalLong.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: JobUpdate): ULong = (
            FfiConverterString.allocationSize(value.`jobId`) +
                    FfiConverterString.allocationSize(value.`cmd`) +
                    FfiConverterOptionalLong.allocationSize(value.`expiresAt`) +
                    FfiConverterOptionalString.allocationSize(value.`data`) +
                    FfiConverterOptionalString.allocationSize(value.`doneError`)
            )

    override fun write(value: JobUpdate, buf: ByteBuffer) {
        FfiConverterString.write(value.`jobId`, buf)
        FfiConverterString.write(value.`cmd`, buf)
        FfiConverterOptionalLong.write(value.`expiresAt`, buf)
        FfiConverterOptionalString.write(value.`data`, buf)
        FfiConverterOptionalString.write(value.`doneError`, buf)
    }
}
