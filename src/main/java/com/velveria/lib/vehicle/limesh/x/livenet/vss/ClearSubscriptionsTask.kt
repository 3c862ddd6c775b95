/*
 * Walks a map of keys to subscription ids and unsubscribes each id through the manager's runVssApi
 * wrapper, with the key used to look up the log trace. Each outcome is logged under
 * VSS_UNSUBSCRIBE.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.vss

import com.velveria.lib.vehicle.limesh.x.logging.MeshLogEvent
import com.prilania.livenet.mobile.LiMeshVssMap

internal class ClearSubscriptionsTask(
    private val manager: LiveNetVssManager,
    private val vssMap: LiMeshVssMap,
    private val activeSubscriptions: Map<String, String>
) {
    suspend operator fun invoke() {
        // Each entry gets its own try block, so a failed unsubscribe is logged as an error and the
        // loop goes on to the remaining ids.
        for ((key, subId) in activeSubscriptions) {
            try {
                manager.runVssApi("clear.unsubscribe subId=$subId", key) { UnsubscribeCall(vssMap, subId).invoke() }
                manager.logger.info(
                    MeshLogEvent.VSS_UNSUBSCRIBE,
                    manager.traceProvider.invoke(key),
                    "clear subId=$subId thread=${manager.threadInfo()}"
                )
            } catch (error: Throwable) {
                manager.logger.error(
                    MeshLogEvent.VSS_UNSUBSCRIBE,
                    manager.traceProvider.invoke(key),
                    "clear failed subId=$subId msg=${error.message} thread=${manager.threadInfo()}"
                )
            }
        }
    }

}
