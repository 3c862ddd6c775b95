/*
 * Runs a suspend block in a new coroutine and reports its result or any thrown error, cancellation
 * included, to the callback. Errors thrown by the callback itself are only logged.
 */
package com.prilania.livenet.mobile

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private const val TAG = "LivenetSDK"

/** Receives the outcome of an SDK call made in callback form. */
interface LiMeshCallback<T> {
    fun onSuccess(result: T)
    fun onFailure(error: Throwable)
}

typealias Callback2<T> = LiMeshCallback<T>

fun <T> CoroutineScope.launchCallback(
    callback: LiMeshCallback<T>,
    block: suspend () -> T
): Job = launch {
    try {
        val result = block()
        // Wrapping the call means an exception from onSuccess is logged here and never reaches the
        // outer catch, so onFailure is not also invoked.
        runCatching { callback.onSuccess(result) }
            .onFailure { Log.e(TAG, "LiMeshCallback.onSuccess threw", it) }
    } catch (error: Throwable) {
        runCatching { callback.onFailure(error) }
            .onFailure { Log.e(TAG, "LiMeshCallback.onFailure threw", it) }
    }
}
