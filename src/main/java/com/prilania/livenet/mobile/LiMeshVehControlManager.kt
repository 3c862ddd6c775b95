/*
 * Wraps an FFI vehicle-control manager so callers work only with public types. Each suspend method
 * converts auth, command, retry and query options with toFfi, calls the delegate, converts the
 * reply with toPublic, and rethrows any Throwable after passing it through toLiMeshException. Each
 * Async variant runs the matching suspend method through runOnCallbackQueue, hands the outcome to
 * an AsyncCallback and returns the Job. Only execute reports events, and it sends them all through
 * one callback queue that the manager shares across every call.
 */
package com.prilania.livenet.mobile

import com.prilania.livenet.mobile.ffi.NdnVehControlException
import com.prilania.livenet.mobile.ffi.NdnVehControlExecuteCallback
import com.prilania.livenet.mobile.ffi.NdnVehControlManager
import com.prilania.livenet.mobile.ffi.NdnVehControlResult
import kotlinx.coroutines.Job

class LiMeshVehControlManager internal constructor(
    private val delegate: NdnVehControlManager,
) {
    /**
     * One queue per manager instance, so events from concurrent execute calls all pass through
     * this single queue.
     */
    private val callbackQueue = LiMeshCallbackQueue("LiMeshVehCtrl-cb")

    suspend fun awaitResult(
        auth: LiMeshAuth,
        requestId: String,
        query: QueryOptions = QueryOptions(),
        onDone: ((VehControlResult) -> Unit)? = null,
    ): VehControlResult {
        val result = try {
            delegate.awaitResult(auth.toFfi(), requestId, query.toFfi()).toPublic()
        } catch (error: Throwable) {
            throw error.toLiMeshException()
        }
        // Unlike in execute, onDone runs directly in the calling coroutine, after conversion and
        // before the return. If it throws, the exception leaves awaitResult and the result is
        // never returned.
        onDone?.invoke(result)
        return result
    }

    fun awaitResultAsync(
        auth: LiMeshAuth,
        requestId: String,
        query: QueryOptions = QueryOptions(),
        onDone: ((VehControlResult) -> Unit)? = null,
        callback: AsyncCallback<VehControlResult?>,
    ): Job = runOnCallbackQueue(callback) {
        awaitResult(auth, requestId, query, onDone)
    }

    /**
     * Event callbacks are dispatched on the callback queue.
     */
    suspend fun execute(
        auth: LiMeshAuth,
        command: VehControlCommand,
        sendRetry: SendRetryOptions = SendRetryOptions(),
        query: QueryOptions = QueryOptions(),
        onSent: ((String) -> Unit)? = null,
        onDone: ((VehControlResult) -> Unit)? = null,
        onProgress: ((VehControlResult) -> Unit)? = null,
        onStateChanged: ((VehControlResult) -> Unit)? = null,
        onError: ((String?, Throwable) -> Unit)? = null,
    ) {
        // Each FFI event converts its payload on the thread that delivered it, then enqueues only
        // the user lambda. A null lambda still enqueues a task that does nothing.
        val callback = object : NdnVehControlExecuteCallback {
            override fun onSent(requestId: String) {
                callbackQueue.enqueue { onSent?.invoke(requestId) }
            }

            override fun onDone(data: NdnVehControlResult) {
                val converted = data.toPublic()
                callbackQueue.enqueue { onDone?.invoke(converted) }
            }

            override fun onProgress(data: NdnVehControlResult) {
                val converted = data.toPublic()
                callbackQueue.enqueue { onProgress?.invoke(converted) }
            }

            override fun onStateChanged(data: NdnVehControlResult) {
                val converted = data.toPublic()
                callbackQueue.enqueue { onStateChanged?.invoke(converted) }
            }

            override fun onError(requestId: String?, error: NdnVehControlException) {
                val converted = error.toLiMeshException()
                callbackQueue.enqueue { onError?.invoke(requestId, converted) }
            }
        }
        // Only failures thrown by delegate.execute itself are converted here. Failures reported
        // through onError reach the caller through the queue instead.
        try {
            delegate.execute(auth.toFfi(), command.toFfi(), sendRetry.toFfi(), query.toFfi(), callback)
        } catch (error: Throwable) {
            throw error.toLiMeshException()
        }
    }

    fun executeAsync(
        auth: LiMeshAuth,
        command: VehControlCommand,
        sendRetry: SendRetryOptions = SendRetryOptions(),
        query: QueryOptions = QueryOptions(),
        onSent: ((String) -> Unit)? = null,
        onDone: ((VehControlResult) -> Unit)? = null,
        onProgress: ((VehControlResult) -> Unit)? = null,
        onStateChanged: ((VehControlResult) -> Unit)? = null,
        onError: ((String?, Throwable) -> Unit)? = null,
        callback: AsyncCallback<Unit>,
    ): Job = runOnCallbackQueue(callback) {
        // The AsyncCallback is typed Unit, so it reports only whether execute returned or threw.
        // Events reach the caller only through the lambdas.
        execute(auth, command, sendRetry, query, onSent, onDone, onProgress, onStateChanged, onError)
    }

    /**
     * Takes no QueryOptions, unlike awaitResult, so the delegate receives only auth and the
     * requestId.
     */
    suspend fun getResult(auth: LiMeshAuth, requestId: String): VehControlResult {
        return try {
            delegate.getResult(auth.toFfi(), requestId).toPublic()
        } catch (error: Throwable) {
            throw error.toLiMeshException()
        }
    }

    fun getResultAsync(
        auth: LiMeshAuth,
        requestId: String,
        callback: AsyncCallback<VehControlResult?>,
    ): Job = runOnCallbackQueue(callback) {
        getResult(auth, requestId)
    }

    suspend fun send(
        auth: LiMeshAuth,
        command: VehControlCommand,
        retry: SendRetryOptions = SendRetryOptions(),
    ): String {
        return try {
            delegate.send(auth.toFfi(), command.toFfi(), retry.toFfi())
        } catch (error: Throwable) {
            throw error.toLiMeshException()
        }
    }

    fun sendAsync(
        auth: LiMeshAuth,
        command: VehControlCommand,
        retry: SendRetryOptions = SendRetryOptions(),
        callback: AsyncCallback<String>,
    ): Job = runOnCallbackQueue(callback) {
        send(auth, command, retry)
    }

    /**
     * The block is started by launchCallback in LivenetSDK.mainScope rather than on callbackQueue.
     * The outcome of the block, or the exception it throws, is handed to the given callback.
     */
    private fun <T> runOnCallbackQueue(
        callback: AsyncCallback<T>,
        block: suspend () -> T,
    ): Job {
        return LivenetSDK.getScope().launchCallback(callback, block)
    }
}
