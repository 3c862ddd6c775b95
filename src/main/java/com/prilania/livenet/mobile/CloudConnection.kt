/*
 * The phone's connection to the vehicle cloud as the SDK reports it: its status, the native
 * reason of the last change, and the listener that receives each change.
 */
package com.prilania.livenet.mobile

enum class LiNdnCloudConnectionStatus { Invalid, Stopped, Connecting, Connected }

data class CloudConnectionModel(val status: LiNdnCloudConnectionStatus, val cause: String?)

fun interface CloudConnectionStatusCallback {
    fun onStatusChanged(model: CloudConnectionModel)
}
