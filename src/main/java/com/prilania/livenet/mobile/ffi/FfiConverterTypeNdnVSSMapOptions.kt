/*
 * Serializes NdnVssMapOptions to and from a byte buffer one field at a time. read, allocationSize
 * and write must visit the same twenty fields in the same order. allocationSize adds up each field
 * converter's size, so a caller can size the buffer before write fills it. read rebuilds the
 * object by position from the same sequence. Reordering, adding or dropping a field in one method
 * but not the others shifts every later field and breaks decoding.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

public object FfiConverterTypeNdnVSSMapOptions: FfiConverterRustBuffer<NdnVssMapOptions> {
    override fun read(buf: ByteBuffer): NdnVssMapOptions {
        // The arguments are positional, and each read consumes bytes from buf's current position.
        // The constructor order must therefore match the order in write exactly, with endType
        // tenth and storageType nineteenth.
        return NdnVssMapOptions(
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterTypeNdnVSSEndType.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalUInt.read(buf),
            FfiConverterOptionalUInt.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterTypeNdnVSSStorageType.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * The sum is meant to equal the bytes write produces. Each optional field is sized by its own
     * converter whether or not it holds a value. storageType adds four bytes, as its converter
     * shows.
     */
    override fun allocationSize(value: NdnVssMapOptions) = (
            FfiConverterOptionalString.allocationSize(value.`deviceId`)
                    + FfiConverterOptionalString.allocationSize(value.`uuid`)
                    + FfiConverterOptionalString.allocationSize(value.`deviceType`)
                    + FfiConverterOptionalString.allocationSize(value.`domain`)
                    + FfiConverterOptionalString.allocationSize(value.`appId`)
                    + FfiConverterOptionalString.allocationSize(value.`timeZone`)
                    + FfiConverterOptionalString.allocationSize(value.`specPath`)
                    + FfiConverterOptionalString.allocationSize(value.`specJson`)
                    + FfiConverterOptionalString.allocationSize(value.`sourceId`)
                    + FfiConverterTypeNdnVSSEndType.allocationSize(value.`endType`)
                    + FfiConverterOptionalString.allocationSize(value.`cloudUrl`)
                    + FfiConverterOptionalString.allocationSize(value.`cloudNotifyUrl`)
                    + FfiConverterOptionalUInt.allocationSize(value.`heartbeatIntervalMs`)
                    + FfiConverterOptionalUInt.allocationSize(value.`timeoutMs`)
                    + FfiConverterOptionalString.allocationSize(value.`nfdDomain`)
                    + FfiConverterOptionalString.allocationSize(value.`nfdIp`)
                    + FfiConverterOptionalString.allocationSize(value.`nfdPort`)
                    + FfiConverterOptionalString.allocationSize(value.`vehGroupName`)
                    + FfiConverterTypeNdnVSSStorageType.allocationSize(value.`storageType`)
                    + FfiConverterOptionalString.allocationSize(value.`storagePath`)
            )

    /**
     * Fields are written in the same order read consumes them. heartbeatIntervalMs and timeoutMs
     * go through FfiConverterOptionalUInt rather than the string converter, so changing either
     * type means changing read and allocationSize as well.
     */
    override fun write(value: NdnVssMapOptions, buf: ByteBuffer) {
            FfiConverterOptionalString.write(value.`deviceId`, buf)
            FfiConverterOptionalString.write(value.`uuid`, buf)
            FfiConverterOptionalString.write(value.`deviceType`, buf)
            FfiConverterOptionalString.write(value.`domain`, buf)
            FfiConverterOptionalString.write(value.`appId`, buf)
            FfiConverterOptionalString.write(value.`timeZone`, buf)
            FfiConverterOptionalString.write(value.`specPath`, buf)
            FfiConverterOptionalString.write(value.`specJson`, buf)
            FfiConverterOptionalString.write(value.`sourceId`, buf)
            // endType is not optional and sits between sourceId and cloudUrl. It is written
            // whatever the other fields hold.
            FfiConverterTypeNdnVSSEndType.write(value.`endType`, buf)
            FfiConverterOptionalString.write(value.`cloudUrl`, buf)
            FfiConverterOptionalString.write(value.`cloudNotifyUrl`, buf)
            FfiConverterOptionalUInt.write(value.`heartbeatIntervalMs`, buf)
            FfiConverterOptionalUInt.write(value.`timeoutMs`, buf)
            FfiConverterOptionalString.write(value.`nfdDomain`, buf)
            FfiConverterOptionalString.write(value.`nfdIp`, buf)
            FfiConverterOptionalString.write(value.`nfdPort`, buf)
            FfiConverterOptionalString.write(value.`vehGroupName`, buf)
            // storageType is written as its ordinal plus one in four bytes, so the first enum
            // constant becomes 1.
            FfiConverterTypeNdnVSSStorageType.write(value.`storageType`, buf)
            FfiConverterOptionalString.write(value.`storagePath`, buf)
    }
}
