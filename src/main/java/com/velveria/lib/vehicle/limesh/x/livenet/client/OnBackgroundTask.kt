/*
 * Suspending wrapper that calls LiNdn.onBackground and keeps no state.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.client

import com.prilania.livenet.mobile.LiNdn

/**
 * LiveNetClient 内部协程任务：OnBackgroundTask.kt。
 */
internal class OnBackgroundTask {
    suspend fun run() {
        LiNdn.onBackground()
    }

}
