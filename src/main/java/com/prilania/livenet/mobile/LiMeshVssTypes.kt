/*
 * Values of the VSS API: the caller's auth, the options a VSS map is created with, an item of a
 * batch write, the recovery-ready listener and the error a failed write is reported with.
 */
package com.prilania.livenet.mobile

import com.prilania.livenet.mobile.ffi.NdnMeshAuth

/** The authorization a cloud write is sent with. */
data class LiMeshAuth(val authorization: String) {
    fun toFfi(): NdnMeshAuth = NdnMeshAuth(authorization)
}

enum class LiMeshVssStorageType { SQLITE, MEMORY }

data class LiMeshVssOptions(
    val vssStorageType: LiMeshVssStorageType = LiMeshVssStorageType.SQLITE,
    val vssStoragePath: String? = null,
    val specPath: String? = null,
    val specJson: String? = null,
    val timeZone: String? = null,
)

/** One path and value of a batch write, with optional metadata. */
data class VssSetItem(val path: String, val value: Any, val meta: Map<String, String>? = null)

/** Called when a VSS map has recovered its subscriptions after a reconnect. */
fun interface RecoveryCallback {
    fun onReady()
}

/** A write that failed, with the operation, the endpoint it went to and the HTTP status if any. */
class LiMeshVssSetException(
    message: String?,
    cause: Throwable?,
    val op: Op,
    val endpoint: String,
    val statusCode: Int? = null,
) : Exception(message, cause) {
    enum class Op { SET, SET_BY_TEMPLATE, SET_BATCH }
}

/** Whether LivenetSDK.init has prepared the native runtime. */
internal object SdkRuntime {
    @Volatile
    private var ready = false

    fun isReady(): Boolean = ready

    fun markReady() {
        ready = true
    }
}
