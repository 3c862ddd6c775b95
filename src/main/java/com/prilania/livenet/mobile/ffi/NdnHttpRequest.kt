/*
 * Holds one HTTP request for the native layer: its URL, method, optional headers and body, and a
 * timeout.
 */
package com.prilania.livenet.mobile.ffi

public data class NdnHttpRequest (
    public var `url`: kotlin.String, 
    public var `method`: NdnHttpMethod, 
    public var `headers`: Map<kotlin.String, kotlin.String>?, 
    public var `body`: kotlin.ByteArray?, 
    public var `timeout`: kotlin.ULong
) {
    public companion object
}
