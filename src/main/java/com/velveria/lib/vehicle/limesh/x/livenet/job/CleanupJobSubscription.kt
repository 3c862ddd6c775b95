/*
 * Unsubscribes a tracked subscription using the job list and subscription id it stores.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.job

import com.prilania.livenet.mobile.LiMeshJobManager

internal suspend fun cleanupJobSubscription(
    manager: LiMeshJobManager,
    subscriptionToCleanup: LiveNetJobExecutor.JobSubscription
) {
    manager.unsubscribe(subscriptionToCleanup.jobList, subscriptionToCleanup.subscriptionId)
}
