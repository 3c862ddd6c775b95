/*
 * One set entry: a path, a JSON value and optional JSON metadata.
 */
package com.prilania.livenet.mobile.ffi

data class NdnVssSetItem (
    var `path`: kotlin.String, 
    var `valueJson`: kotlin.String, 
    var `metaJson`: kotlin.String? 
) {
    companion object
}
