/*
 * Subscribes a list of VSS paths with template key variables and returns the id string produced by
 * subscribeTemplateCore, passing along the manager's latest-value setting.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.vss

import com.velveria.lib.vehicle.limesh.x.logging.MeshLogEvent
import com.prilania.livenet.mobile.LiMeshVssMap

internal class TemplateSubscribeCall(
    private val manager: LiveNetVssManager,
    private val vssMap: LiMeshVssMap,
    private val subscribeId: String,
    private val vssPaths: ArrayList<String>,
    private val templateKeyVars: Map<String, String>
) {
    /**
     * The data callback ignores the library's subId and forwards each data point to the manager
     * under the subscribeId given at construction. The error callback only logs and does not
     * throw.
     */
    suspend operator fun invoke(): String = vssMap.subscribeTemplateCore(
        vssPaths,
        templateKeyVars,
        manager.subscribeWithLatestValue,
        { dataPoint, subId ->
            manager.handleVssDataChanged(subscribeId, dataPoint)
        }
    ) { error, subId ->
        manager.logger.error(
            MeshLogEvent.VSS_SUBSCRIBE_CALLBACK,
            manager.traceProvider.invoke(subscribeId),
            "stage=templateError msg=${error.message} thread=${manager.threadInfo()}"
        )
    }
}
