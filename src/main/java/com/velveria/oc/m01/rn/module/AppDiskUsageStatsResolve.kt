package com.velveria.oc.m01.rn.module

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableMap

import kotlinx.coroutines.CoroutineScope

// Coroutine block that hands the collected disk usage stats back to the promise.
fun resolveAppDiskUsageStats(promise: Promise?, result: WritableMap): suspend CoroutineScope.() -> Unit = {
    promise?.resolve(result)
}
