package com.prilania.livenet.mobile

/**
 * Thrown when sending a vehicle control request times out after [maxRetryTimeMs].
 */
class LiMeshVehControlSendTimeoutException(
    val maxRetryTimeMs: Long,
    cause: Throwable? = null
) : RuntimeException("veh control send timeout maxRetryTimeMs=$maxRetryTimeMs", cause)
