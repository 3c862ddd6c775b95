/*
 * Fetches data points for a path template again, taking key variables from a vehicle map object
 * rather than from the caller.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.vss

import com.velveria.lib.vehicle.limesh.x.common.model.VehicleMapObject
import com.prilania.livenet.mobile.DataPoint
import com.prilania.livenet.mobile.LiMeshVssMap

internal suspend fun fetchRefreshDataPoints(
    vssMap: LiMeshVssMap,
    path: String,
    manager: LiveNetVssManager,
    vehicleMapObject: VehicleMapObject,
): List<DataPoint> {
    // This is the same normalizer step as fetchLocalDataPoints, fed by the object's keyVars.
    val templateKeyVars = manager.pathNormalizer.buildTemplateKeyVars(path, vehicleMapObject.keyVars)
    return vssMap.fetchTemplate(path, templateKeyVars)
}
