/*
 * Holds an HTTP reply from the native layer: its status code, raw body bytes and headers.
 */
package com.prilania.livenet.mobile.ffi

public data class NdnHttpResponse (
    public var `statusCode`: kotlin.UShort, 
    public var `body`: kotlin.ByteArray, 
    public var `headers`: Map<kotlin.String, kotlin.String>
) {
    public companion object
}
