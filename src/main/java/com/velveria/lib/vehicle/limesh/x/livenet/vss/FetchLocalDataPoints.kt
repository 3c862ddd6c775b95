/*
 * Fetches data points for a path template, passing the caller's key variables through the
 * manager's path normalizer first.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.vss

import com.prilania.livenet.mobile.DataPoint
import com.prilania.livenet.mobile.LiMeshVssMap

internal suspend fun fetchLocalDataPoints(
    vssMap: LiMeshVssMap,
    path: String,
    manager: LiveNetVssManager,
    keyVars: LinkedHashMap<String, Any>,
): List<DataPoint> {
    // The normalizer takes both the path and the caller's keyVars.
    val templateKeyVars = manager.pathNormalizer.buildTemplateKeyVars(path, keyVars)
    return vssMap.fetchTemplate(path, templateKeyVars)
}
