/*
 * Suspending wrapper that holds one jwt string and passes it to LiNdn.updateJwt when run.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.client

import com.prilania.livenet.mobile.LiNdn

/**
 * LiveNetClient 内部协程任务：PrepareSdkRuntimeJwtTask.kt。
 */
internal class PrepareSdkRuntimeJwtTask(
    private val jwt: String
) {
    suspend fun run() {
        // 将 jwt 交给 SDK
        LiNdn.updateJwt(jwt)
    }

}
