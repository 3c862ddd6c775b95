/*
 * Loads stored jobs by calling loadDbJobs on the job manager passed in.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.client

import com.prilania.livenet.mobile.LiMeshJobManager

internal suspend fun LiveNetClient.initModulesJobs(
    jobManager: LiMeshJobManager
){
    jobManager.loadDbJobs()
}
