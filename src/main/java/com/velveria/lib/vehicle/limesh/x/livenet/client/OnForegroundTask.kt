/*
 * Suspending wrapper that calls LiNdn.onForeground and keeps no state.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.client

import com.prilania.livenet.mobile.LiNdn

/**
 * LiveNetClient 内部协程任务：OnForegroundTask.kt。
 */
internal class OnForegroundTask {
    suspend fun run() {
        LiNdn.onForeground()
    }

}
