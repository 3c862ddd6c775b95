/*
 * Converts NdnVssPubSubInfo to and from a ByteBuffer as four optional string lists placed back to
 * back. The lists are vehPubList, vehSubList, cloudPubList and cloudSubList, in that order. Each
 * list has its own optional encoding, so any one of them can be absent while the others are
 * present.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

public object FfiConverterTypeNdnVssPubSubInfo: FfiConverterRustBuffer<NdnVssPubSubInfo> {
    override fun read(`buffer`: ByteBuffer): NdnVssPubSubInfo {
        // The four reads are positional, so their order must match write exactly; a swap would
        // quietly put one list into another's slot.
        return NdnVssPubSubInfo(
            FfiConverterOptionalSequenceString.read(`buffer`),
            FfiConverterOptionalSequenceString.read(`buffer`),
            FfiConverterOptionalSequenceString.read(`buffer`),
            FfiConverterOptionalSequenceString.read(`buffer`),
        )
    }

    /**
     * The buffer size is just the sum of the four optional-list sizes, with no extra header.
     */
    override fun allocationSize(`value`: NdnVssPubSubInfo): ULong {
        return (
            FfiConverterOptionalSequenceString.allocationSize(`value`.`vehPubList`) +
            FfiConverterOptionalSequenceString.allocationSize(`value`.`vehSubList`) +
            FfiConverterOptionalSequenceString.allocationSize(`value`.`cloudPubList`) +
            FfiConverterOptionalSequenceString.allocationSize(`value`.`cloudSubList`)
        )
    }

    override fun write(`value`: NdnVssPubSubInfo, `buffer`: ByteBuffer) {
        FfiConverterOptionalSequenceString.write(`value`.`vehPubList`, `buffer`)
        FfiConverterOptionalSequenceString.write(`value`.`vehSubList`, `buffer`)
        FfiConverterOptionalSequenceString.write(`value`.`cloudPubList`, `buffer`)
        FfiConverterOptionalSequenceString.write(`value`.`cloudSubList`, `buffer`)
    }
}
