/*
 * Holds a path, a text value and type name, timestamp and string metadata.
 */
package com.prilania.livenet.mobile.ffi

data class NdnVssDataPoint (
    var `path`: kotlin.String, 
    var `value`: kotlin.String, 
    var `valueType`: kotlin.String, 
    var `timestamp`: kotlin.Double, 
    var `meta`: Map<kotlin.String, kotlin.String>
) {
    companion object
}
