/*
 * Immutable routing decision for one control request, consumed by the router.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.control

internal data class LiveNetControlRequest(
    val key: String?,
    val params: LinkedHashMap<String, Any>,
    val destinationURI: String?,
    val route: LiveNetControlRoute,
)
