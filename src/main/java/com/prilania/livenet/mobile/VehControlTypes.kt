/*
 * Values of the vehicle control API: the command sent to the car, how long sending is retried and
 * how long the result is polled, the result of a request with its state, and the conversion of
 * the native errors into the SDK's exceptions.
 */
package com.prilania.livenet.mobile

import com.prilania.livenet.mobile.ffi.NdnVehControlCommand
import com.prilania.livenet.mobile.ffi.NdnVehControlException
import com.prilania.livenet.mobile.ffi.NdnVehControlQueryOptions
import com.prilania.livenet.mobile.ffi.NdnVehControlResult
import com.prilania.livenet.mobile.ffi.NdnVehControlSendRetryOptions

typealias AsyncCallback<T> = LiMeshCallback<T>

data class VehControlCommand(
    val cmdKey: String,
    val cmdDataJson: String,
    val cmdToken: String,
    val sign: String? = null,
    val payloadJson: String? = null,
    val expireSeconds: Int = 0,
    val jobExpireSeconds: Int = 0,
) {
    fun toFfi() = NdnVehControlCommand(null, cmdKey, cmdDataJson, cmdToken, sign, payloadJson, expireSeconds, jobExpireSeconds)
}

data class SendRetryOptions(val maxRetryTimeMs: Long = 10_000, val intervalMs: Long = 100) {
    fun toFfi() = NdnVehControlSendRetryOptions(maxRetryTimeMs.toULong(), intervalMs.toULong())
}

data class QueryOptions(val maxRetryTimeMs: Long = 45_000, val intervalMs: Long = 100) {
    fun toFfi() = NdnVehControlQueryOptions(maxRetryTimeMs.toULong(), intervalMs.toULong())
}

enum class LiMeshVehControlState { PENDING, SENT, EXECUTING, SUCCESS, FAILED, TIMEOUT }

/** The result of a control request as the car and cloud report it. */
class VehControlResult(private val result: NdnVehControlResult) {
    val code: String? get() = result.resultCode

    fun requestId(): String = result.requestId

    fun state(): LiMeshVehControlState = LiMeshVehControlState.valueOf(result.state.name)

    fun reason(): String? = result.failReason ?: result.resultMsg

    override fun toString() = "VehControlResult(requestId=${requestId()}, state=${state()}, code=$code)"
}

internal fun NdnVehControlResult.toPublic() = VehControlResult(this)

internal fun Throwable.toLiMeshException(): Throwable = when (this) {
    is NdnVehControlException.HttpStatus -> LiMeshVehControlHttpException(statusCode.toInt(), body)
    is NdnVehControlException.SendTimeout -> LiMeshVehControlSendTimeoutException(maxRetryTimeMs.toLong(), this)
    is NdnVehControlException.QueryTimeout -> LiMeshVehControlTimeoutException(requestId, null, this)
    else -> this
}
