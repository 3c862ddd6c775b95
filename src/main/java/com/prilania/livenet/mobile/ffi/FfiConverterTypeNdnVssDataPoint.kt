/*
 * Converts an NdnVssDataPoint to and from a ByteBuffer by laying out its five fields one after
 * another: three strings, a double and a string-to-string map. The fields carry no names or tags,
 * only their position, so read, write and allocationSize must all walk them in the same
 * order.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

public object FfiConverterTypeNdnVssDataPoint: FfiConverterRustBuffer<NdnVssDataPoint> {
    override fun read(`buffer`: ByteBuffer): NdnVssDataPoint {
        // Constructor arguments are read in the order write emits them: path, value, valueType,
        // timestamp, meta.
        return NdnVssDataPoint(
            FfiConverterString.read(`buffer`),
            FfiConverterString.read(`buffer`),
            FfiConverterString.read(`buffer`),
            FfiConverterDouble.read(`buffer`),
            FfiConverterMapStringString.read(`buffer`),
        )
    }

    /**
     * The total is the sum of each field's converter size, so a caller can size a buffer before
     * calling write; a field added to write must be added here too.
     */
    override fun allocationSize(`value`: NdnVssDataPoint): ULong {
        return (
            FfiConverterString.allocationSize(`value`.`path`) +
            FfiConverterString.allocationSize(`value`.`value`) +
            FfiConverterString.allocationSize(`value`.`valueType`) +
            FfiConverterDouble.allocationSize(`value`.`timestamp`) +
            FfiConverterMapStringString.allocationSize(`value`.`meta`)
        )
    }

    override fun write(`value`: NdnVssDataPoint, `buffer`: ByteBuffer) {
        FfiConverterString.write(`value`.`path`, `buffer`)
        FfiConverterString.write(`value`.`value`, `buffer`)
        FfiConverterString.write(`value`.`valueType`, `buffer`)
        FfiConverterDouble.write(`value`.`timestamp`, `buffer`)
        FfiConverterMapStringString.write(`value`.`meta`, `buffer`)
    }
}
