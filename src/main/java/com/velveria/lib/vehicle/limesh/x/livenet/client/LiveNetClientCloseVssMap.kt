/*
 * Closes the VSS map passed in by calling its close method.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.client

import com.prilania.livenet.mobile.LiMeshVssMap

internal suspend fun LiveNetClient.closeVssMap(
    vssMap: LiMeshVssMap
){
    vssMap.close()
}
