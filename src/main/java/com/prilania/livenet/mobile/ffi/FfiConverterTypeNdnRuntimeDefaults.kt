/*
 * Converts NdnRuntimeDefaults to and from a byte buffer as four optional strings in a fixed order:
 * deviceType, deviceId, appId, vin. read, allocationSize and write follow the same order.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

public object FfiConverterTypeNdnRuntimeDefaults: FfiConverterRustBuffer<NdnRuntimeDefaults> {
    override fun read(buffer: ByteBuffer): NdnRuntimeDefaults {
        return NdnRuntimeDefaults(
            deviceType = FfiConverterOptionalString.read(buffer),
            deviceId = FfiConverterOptionalString.read(buffer),
            appId = FfiConverterOptionalString.read(buffer),
            vin = FfiConverterOptionalString.read(buffer),
        )
    }

    override fun allocationSize(value: NdnRuntimeDefaults) = (
            FfiConverterOptionalString.allocationSize(value.deviceType) +
            FfiConverterOptionalString.allocationSize(value.deviceId) +
            FfiConverterOptionalString.allocationSize(value.appId) +
            FfiConverterOptionalString.allocationSize(value.vin)
    )

    /**
     * Order must match read. All four fields share one converter and type, so swapping two lines
     * would not be caught. For example, the device id would come back in deviceType and the device
     * type in deviceId.
     */
    override fun write(value: NdnRuntimeDefaults, buffer: ByteBuffer) {
            FfiConverterOptionalString.write(value.deviceType, buffer)
            FfiConverterOptionalString.write(value.deviceId, buffer)
            FfiConverterOptionalString.write(value.appId, buffer)
            FfiConverterOptionalString.write(value.vin, buffer)
    }
}
