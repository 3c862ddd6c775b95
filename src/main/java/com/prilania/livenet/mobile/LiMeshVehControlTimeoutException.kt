package com.prilania.livenet.mobile

/**
 * Thrown when the result of the vehicle control request [requestId] does not arrive in time;
 * [lastResult] is the last result seen, if any.
 */
class LiMeshVehControlTimeoutException(
    val requestId: String,
    val lastResult: VehControlResult?,
    cause: Throwable? = null
) : RuntimeException(
    "veh control timeout requestId=$requestId lastState=${lastResult?.state()}",
    cause
)
