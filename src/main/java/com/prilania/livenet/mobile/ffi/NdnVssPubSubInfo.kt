/*
 * Carries nullable vehicle and cloud publish and subscribe string lists.
 */
package com.prilania.livenet.mobile.ffi

data class NdnVssPubSubInfo (
    var `vehPubList`: List<String>?, 
    var `vehSubList`: List<String>?, 
    var `cloudPubList`: List<String>?, 
    var `cloudSubList`: List<String>? 
) {
    companion object
}
