package com.velveria.oc.m01.rn.module

import com.facebook.react.bridge.Promise

import kotlinx.coroutines.CoroutineScope

// Coroutine block that rejects the promise when reading disk usage stats failed.
fun resolveAppDiskUsageStatsFailure(promise: Promise?, exception: Exception): suspend CoroutineScope.() -> Unit = {
    promise?.reject("ERROR", "Failed to get app disk usage stats: " + exception.message)
}
