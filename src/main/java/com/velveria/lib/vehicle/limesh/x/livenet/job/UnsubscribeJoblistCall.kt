/*
 * Hands the job list and subscription id straight to the manager, suspending until the call
 * completes.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.job

import com.prilania.livenet.mobile.LiMeshJobManager

/**
 * 尝试取消已注册的作业通知。
 */
suspend fun unsubscribeJoblistCall(jobManager: LiMeshJobManager, jobList: String, subscriptionId: String) {
    jobManager.unsubscribeJoblist(jobList, subscriptionId)
}
