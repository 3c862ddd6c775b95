/*
 * Converts NdnVehControlCommand to and from a byte buffer by chaining per-field converters in a
 * fixed order that read, allocationSize and write share. The command holds an optional domain
 * enum, three required strings, two optional strings and two Int expiry values. Bytes only
 * round-trip while all three methods stay aligned.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

public object FfiConverterTypeNdnVehControlCommand: FfiConverterRustBuffer<NdnVehControlCommand> {
    override fun read(buf: ByteBuffer): NdnVehControlCommand {
        // Fields are consumed by position: domain, cmdKey, cmdDataJson, cmdToken, sign,
        // payloadJson, expireSeconds, jobExpireSeconds.
        return NdnVehControlCommand(
            FfiConverterOptionalTypeNdnVehControlDomain.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterInt.read(buf),
            FfiConverterInt.read(buf),
        )
    }

    /**
     * cmdKey, cmdDataJson and cmdToken go through the non-optional string converter, so they
     * cannot be null. sign and payloadJson use the optional converter and may be null.
     */
    override fun allocationSize(value: NdnVehControlCommand) = (
            FfiConverterOptionalTypeNdnVehControlDomain.allocationSize(value.`domain`)
                    + FfiConverterString.allocationSize(value.`cmdKey`)
                    + FfiConverterString.allocationSize(value.`cmdDataJson`)
                    + FfiConverterString.allocationSize(value.`cmdToken`)
                    + FfiConverterOptionalString.allocationSize(value.`sign`)
                    + FfiConverterOptionalString.allocationSize(value.`payloadJson`)
                    + FfiConverterInt.allocationSize(value.`expireSeconds`)
                    + FfiConverterInt.allocationSize(value.`jobExpireSeconds`)
            )

    override fun write(value: NdnVehControlCommand, buf: ByteBuffer) {
            FfiConverterOptionalTypeNdnVehControlDomain.write(value.`domain`, buf)
            FfiConverterString.write(value.`cmdKey`, buf)
            FfiConverterString.write(value.`cmdDataJson`, buf)
            FfiConverterString.write(value.`cmdToken`, buf)
            FfiConverterOptionalString.write(value.`sign`, buf)
            FfiConverterOptionalString.write(value.`payloadJson`, buf)
            // expireSeconds and jobExpireSeconds are both written through FfiConverterInt, as
            // signed Int values.
            FfiConverterInt.write(value.`expireSeconds`, buf)
            FfiConverterInt.write(value.`jobExpireSeconds`, buf)
    }
}
