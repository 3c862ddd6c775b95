/*
 * Reads many paths in one call to the VSS map and returns the resulting map of data point lists.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.vss

import com.prilania.livenet.mobile.DataPoint
import com.prilania.livenet.mobile.LiMeshVssMap

internal suspend fun fetchBatchDataPoints(
    vssMap: LiMeshVssMap,
    normalPaths: List<String>,
): Map<String, List<DataPoint>> {
    return vssMap.getBatch(normalPaths)
}
