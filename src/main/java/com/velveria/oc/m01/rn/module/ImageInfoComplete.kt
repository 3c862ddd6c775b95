package com.velveria.oc.m01.rn.module

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.WritableMap

import kotlinx.coroutines.CoroutineScope

// Coroutine block that passes the collected image info to the JS callback.
fun resolveImageInfo(onComplete: Callback?, map: WritableMap): suspend CoroutineScope.() -> Unit = {
    onComplete?.invoke(map)
}
