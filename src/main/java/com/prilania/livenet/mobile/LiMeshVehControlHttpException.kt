package com.prilania.livenet.mobile

/**
 * Thrown when a vehicle control HTTP request fails; keeps the status code and the response body.
 */
class LiMeshVehControlHttpException(
    val statusCode: Int,
    val body: String
) : RuntimeException("veh control http status=$statusCode body=$body")
