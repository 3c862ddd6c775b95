/*
 * Wraps a single unsubscribe of one subscription id on the VSS map as a suspendable call.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.vss

import com.prilania.livenet.mobile.LiMeshVssMap

internal class UnsubscribeCall(
    private val vssMap: LiMeshVssMap,
    private val subId: String
) {
    suspend operator fun invoke() {
        vssMap.unsubscribe(subId)
    }
}
