/*
 * Passes the subscription's job list and subscription id, unchanged, to the job manager's
 * unsubscribe call.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.job

import com.prilania.livenet.mobile.LiMeshJobManager

/**
 * 尝试取消指定订阅。
 */
suspend fun unsubscribeSubscription(jobManager: LiMeshJobManager, subscription: LiveNetJobExecutor.JobSubscription) {
    jobManager.unsubscribeJoblist(subscription.jobList, subscription.subscriptionId)
}
