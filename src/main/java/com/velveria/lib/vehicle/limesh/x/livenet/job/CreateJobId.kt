/*
 * Suspends until the manager's createJobAsync call finishes, then returns the id string it
 * produced unchanged.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.job

import com.prilania.livenet.mobile.LiMeshJobManager

/**
 * 创建 LiveNet 作业并返回 job id。
 */
suspend fun createJobId(jobManager: LiMeshJobManager, joblist: String, dataJson: String, expiresAt: Long): String {
    return jobManager.createJobAsync(joblist, dataJson, expiresAt)
}
