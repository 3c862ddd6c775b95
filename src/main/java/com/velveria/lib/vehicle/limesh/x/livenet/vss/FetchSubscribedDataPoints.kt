/*
 * Reads data points for one plain path, with no key variables and no normalizing step.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.vss

import com.prilania.livenet.mobile.DataPoint
import com.prilania.livenet.mobile.LiMeshVssMap

internal suspend fun fetchSubscribedDataPoints(
    vssMap: LiMeshVssMap,
    path: String,
): List<DataPoint> {
    return vssMap.get(path)
}
