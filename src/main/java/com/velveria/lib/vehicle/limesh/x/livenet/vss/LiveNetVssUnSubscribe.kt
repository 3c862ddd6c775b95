/*
 * Suspending helper that hands a subscription id to the given LiMeshVssMap.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.vss

import com.prilania.livenet.mobile.LiMeshVssMap

/**
 * 取消 LiveNet VSS 订阅。
 */
suspend fun unSubscribeVss(vssMap: LiMeshVssMap, subId: String) {
    vssMap.o0(subId)
}
