/*
 * Closes the given VSS map by calling its close method.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.client

import com.prilania.livenet.mobile.LiMeshVssMap

internal suspend fun closeCurrentVssMap(
    currentVssMap: LiMeshVssMap
) {
    currentVssMap.close()
}
