/*
 * Converts NdnVssSetItem to and from a ByteBuffer as path, valueJson and then metaJson. read,
 * write and allocationSize all follow that same sequence.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

public object FfiConverterTypeNdnVssSetItem: FfiConverterRustBuffer<NdnVssSetItem> {
    override fun read(`buffer`: ByteBuffer): NdnVssSetItem {
        return NdnVssSetItem(
            FfiConverterString.read(`buffer`),
            FfiConverterString.read(`buffer`),
            FfiConverterOptionalString.read(`buffer`),
        )
    }

    override fun allocationSize(`value`: NdnVssSetItem): ULong {
        return (
            FfiConverterString.allocationSize(`value`.`path`) +
            FfiConverterString.allocationSize(`value`.`valueJson`) +
            FfiConverterOptionalString.allocationSize(`value`.`metaJson`)
        )
    }

    override fun write(`value`: NdnVssSetItem, `buffer`: ByteBuffer) {
        FfiConverterString.write(`value`.`path`, `buffer`)
        FfiConverterString.write(`value`.`valueJson`, `buffer`)
        // metaJson uses the optional string converter, while path and valueJson use the plain one,
        // and read must use the matching converter for each position.
        FfiConverterOptionalString.write(`value`.`metaJson`, `buffer`)
    }
}
