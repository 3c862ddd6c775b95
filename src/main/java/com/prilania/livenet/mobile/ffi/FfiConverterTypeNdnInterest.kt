/*
 * Converts NdnInterest to and from a byte buffer field by field: name, two flags, lifetime,
 * optional application parameters, then strategy hint. read, allocationSize and write share this
 * order. Fields are read by position, not by name, so reordering one method shifts every later
 * field.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

public object FfiConverterTypeNdnInterest: FfiConverterRustBuffer<NdnInterest> {
    override fun read(buffer: ByteBuffer): NdnInterest {
        return NdnInterest(
            name = FfiConverterString.read(buffer),
            canBePrefix = FfiConverterBoolean.read(buffer),
            mustBeFresh = FfiConverterBoolean.read(buffer),
            interestLifetime = FfiConverterULong.read(buffer),
            applicationParameters = FfiConverterOptionalByteArray.read(buffer),
            strategyHint = FfiConverterTypeNdnStrategyHint.read(buffer),
        )
    }

    /**
     * Total is the sum of the six per-field sizes, computed with the same converters write uses.
     */
    override fun allocationSize(value: NdnInterest) = (
            FfiConverterString.allocationSize(value.name) +
            FfiConverterBoolean.allocationSize(value.canBePrefix) +
            FfiConverterBoolean.allocationSize(value.mustBeFresh) +
            FfiConverterULong.allocationSize(value.interestLifetime) +
            FfiConverterOptionalByteArray.allocationSize(value.applicationParameters) +
            FfiConverterTypeNdnStrategyHint.allocationSize(value.strategyHint)
    )

    override fun write(value: NdnInterest, buffer: ByteBuffer) {
            FfiConverterString.write(value.name, buffer)
            FfiConverterBoolean.write(value.canBePrefix, buffer)
            FfiConverterBoolean.write(value.mustBeFresh, buffer)
            FfiConverterULong.write(value.interestLifetime, buffer)
            FfiConverterOptionalByteArray.write(value.applicationParameters, buffer)
            // Strategy hint goes last to match read, which decodes it after the application
            // parameters.
            FfiConverterTypeNdnStrategyHint.write(value.strategyHint, buffer)
    }
}
