/*
 * Wraps an NdnVssMap so callers can set templated values and subscribe to paths from Kotlin. Each
 * subscription gets a callback object that converts native data points and errors. It then hands
 * the user lambdas to a shared LiMeshCallbackQueue under a tag unique to that subscription. The
 * subscriptions map keys each callback by the id the native side returns. close stops the native
 * map, then drops all entries and shuts the queue down. The Async variants run the same work
 * through runWithCallback and return its Job.
 */
package com.prilania.livenet.mobile

import com.prilania.livenet.mobile.ffi.NdnVssDataPoint
import com.prilania.livenet.mobile.ffi.NdnVssMap
import com.prilania.livenet.mobile.ffi.VssSubscriptionCallback
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Job

class LiMeshVssMap private constructor(
    private val ndnVssMap: NdnVssMap
) {

    /**
     * Maps native subscription id to its callback and queue tag; entries are added only after a
     * successful subscribeWithCallback and removed only by close.
     */
    private val subscriptions = ConcurrentHashMap<String, CacheEntry>()
    private val counter = AtomicLong()
    private val callbackQueue = LiMeshCallbackQueue()

    /**
     * Default error handler: passes the exception to the process-wide uncaught handler on the
     * current thread, ignores the subscription id, and drops the error when no default handler is
     * set.
     */
    private val subscribeErrorHandlerStub: ((Throwable, String) -> Unit) =
        { exception, _ ->
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(
                Thread.currentThread(),
                exception
            )
        }

    fun setTemplateByLocalAsync(templatePath: String, keyVars: Map<String, String>, value: Any, callback: Callback2<Unit>): Job {
        return runWithCallback(callback) { setTemplateByLocal(templatePath, keyVars, value, null) }
    }

    fun setTemplateByLocalAsync(templatePath: String, keyVars: Map<String, String>, value: Any, meta: Map<String, String>?, callback: Callback2<Unit>): Job {
        return runWithCallback(callback) { setTemplateByLocal(templatePath, keyVars, value,meta) }
    }

    fun close() {
        try {
            ndnVssMap.stop()
        } finally {
            subscriptions.clear()
            callbackQueue.shutdown()
        }
    }

    /**
     * Subscribe to paths with a data changed callback using default error handling.
     * Returns the subscription ID.
     *
     * @param paths List of paths to subscribe to
     * @param withLatestValue Whether to receive the latest value immediately
     * @param onDataChanged Callback when data point changes
     * @return Subscription ID
     */
    suspend fun subscribe(
        paths: List<String>,
        withLatestValue: Boolean,
        onDataChanged: (DataPoint, String) -> Unit
    ): String {
        return subscribeWithErrorHandler(
            paths = paths,
            withLatestValue = withLatestValue,
            onDataChanged = onDataChanged,
            onError = subscribeErrorHandlerStub
        )
    }

    suspend fun subscribeWithErrorHandler(
        paths: List<String>,
        withLatestValue: Boolean,
        onDataChanged: (DataPoint, String) -> Unit,
        onError: (Throwable, String) -> Unit
    ): String {
        // A fresh tag per subscription keeps its queued deliveries grouped apart from other
        // subscriptions.
        val callbackName = nextCallbackName()
        // Events are converted on the calling thread and delivered through the callback queue under this tag.
        val callback = object : VssSubscriptionCallback {
            override fun onDataChanged(point: NdnVssDataPoint, subscriptionId: String) {
                // Converting before enqueueing means the queued lambda captures only the Kotlin
                // DataPoint.
                val dataPoint = point.toDataPoint()
                callbackQueue.enqueue(callbackName) {
                    onDataChanged(dataPoint, subscriptionId)
                }
            }

            override fun onError(message: String, subscriptionId: String) {
                // The native error string is wrapped as an exception before queuing, matching the
                // onError signature.
                val exception = LiMeshVssInternalException(message)
                callbackQueue.enqueue(callbackName) {
                    onError(
                        exception,
                        subscriptionId
                    )
                }
            }
        }

        // The id is known only after the native call, so the cache entry is written afterwards;
        // events arriving earlier still work because the callback captures callbackName directly.
        val subscriptionId = ndnVssMap.subscribeWithCallback(paths, withLatestValue, callback)
        subscriptions[subscriptionId] = CacheEntry(callback, callbackName)
        return subscriptionId
    }

    fun subscribeAsync(
        paths: List<String>,
        withLatestValue: Boolean,
        onDataChanged: (DataPoint, String) -> Unit,
        callback2: Callback2<String>
    ):Job{
        // Uses the default error handler, so subscription errors go to the uncaught handler.
        return runWithCallback(callback2) {
            subscribeWithErrorHandler(
                paths,
                withLatestValue,
                onDataChanged,
                subscribeErrorHandlerStub
            )
        }
    }
}
