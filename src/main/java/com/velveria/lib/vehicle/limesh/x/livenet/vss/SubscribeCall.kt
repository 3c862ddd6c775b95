/*
 * Subscribes a list of VSS paths without template variables and returns the id string produced by
 * subscribeWithErrorHandler.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.vss

import com.velveria.lib.vehicle.limesh.x.logging.MeshLogEvent
import com.prilania.livenet.mobile.LiMeshVssMap

internal class SubscribeCall(
    private val manager: LiveNetVssManager,
    private val vssMap: LiMeshVssMap,
    private val subscribeId: String,
    private val vssPaths: ArrayList<String>
) {
    /**
     * Data points are routed to the manager by the constructor's subscribeId, not by the
     * callback's subId. Errors are only logged with stage=error.
     */
    suspend operator fun invoke(): String = vssMap.subscribeWithErrorHandler(
        vssPaths,
        manager.subscribeWithLatestValue,
        { dataPoint, subId ->
            manager.handleVssDataChanged(subscribeId, dataPoint)
        }
    ) { error, subId ->
        manager.logger.error(
            MeshLogEvent.VSS_SUBSCRIBE_CALLBACK,
            manager.traceProvider.invoke(subscribeId),
            "stage=error msg=${error.message} thread=${manager.threadInfo()}"
        )
    }
}
