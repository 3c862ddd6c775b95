/*
 * Suspending wrapper that returns LivenetSDK.isReady unchanged, so readiness can be checked inside
 * a coroutine.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.client

import com.prilania.livenet.mobile.LivenetSDK

/**
 * LiveNetClient 内部协程任务：PrepareSdkRuntimeReadyTask.kt。
 */
internal class PrepareSdkRuntimeReadyTask {
    suspend fun run(): Boolean {
        return LivenetSDK.isReady()
    }

}
