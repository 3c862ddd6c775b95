/*
 * Converts NdnHttpResponse to and from a byte buffer as three fields in a fixed order: status
 * code, body bytes, then the header map. read, allocationSize and write all follow that order.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

public object FfiConverterTypeNdnHttpResponse: FfiConverterRustBuffer<NdnHttpResponse> {
    override fun read(buffer: ByteBuffer): NdnHttpResponse {
        return NdnHttpResponse(
            statusCode = FfiConverterUShort.read(buffer),
            body = FfiConverterByteArray.read(buffer),
            headers = FfiConverterMapStringString.read(buffer),
        )
    }

    /**
     * Sums each field's size using the same converter write uses for it, so the total matches what
     * write emits.
     */
    override fun allocationSize(value: NdnHttpResponse) = (
            FfiConverterUShort.allocationSize(value.statusCode) +
            FfiConverterByteArray.allocationSize(value.body) +
            FfiConverterMapStringString.allocationSize(value.headers)
    )

    override fun write(value: NdnHttpResponse, buffer: ByteBuffer) {
            FfiConverterUShort.write(value.statusCode, buffer)
            FfiConverterByteArray.write(value.body, buffer)
            FfiConverterMapStringString.write(value.headers, buffer)
    }
}
