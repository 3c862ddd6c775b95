/*
 * Converts NdnMeshAuth, whose only field is the authorization string, to and from a byte buffer,
 * with every method delegating to the string converter.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

public object FfiConverterTypeNdnMeshAuth: FfiConverterRustBuffer<NdnMeshAuth> {
    override fun read(buffer: ByteBuffer): NdnMeshAuth {
        return NdnMeshAuth(
            authorization = FfiConverterString.read(buffer),
        )
    }

    override fun allocationSize(value: NdnMeshAuth) = (
            FfiConverterString.allocationSize(value.authorization)
    )

    override fun write(value: NdnMeshAuth, buffer: ByteBuffer) {
            FfiConverterString.write(value.authorization, buffer)
    }
}
