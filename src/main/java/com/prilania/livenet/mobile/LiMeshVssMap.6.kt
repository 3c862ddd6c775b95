/*
 * Wraps an NdnVssMap so template reads and template subscriptions can be used either as suspend
 * functions or through callback variants that return a Job. Subscription events from the native
 * map arrive on a VssSubscriptionCallback, where each NdnVssDataPoint is converted to a DataPoint.
 * The user handlers are then queued on a shared LiMeshCallbackQueue rather than called directly.
 * Each subscription's callback object and tag are kept in subscriptions under the id the native
 * map returns.
 */
package com.prilania.livenet.mobile

import com.prilania.livenet.mobile.ffi.NdnVssDataPoint
import com.prilania.livenet.mobile.ffi.NdnVssMap
import com.prilania.livenet.mobile.ffi.VssRecoveryReadyCallback
import com.prilania.livenet.mobile.ffi.VssSubscriptionCallback
import kotlinx.coroutines.Job
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

public class LiMeshVssMap private constructor(
    private val ndnVssMap: NdnVssMap
) {
    /**
     * Maps each subscription id to the callback object and queue tag registered for it.
     */
    private val subscriptions = ConcurrentHashMap<String, CacheEntry>()
    private val counter = AtomicLong(0)
    /** Queue through which user callbacks are dispatched. */
    private val callbackQueue = LiMeshCallbackQueue()

    public suspend fun getTemplate(path: String, keyVars: Map<String, String>): List<DataPoint> {
        return ndnVssMap.getTemplate(path, keyVars).map { Converters.toDataPoint(it) }
    }

    public fun getTemplate(path: String, keyVars: Map<String, String>, callback: Callback2<List<DataPoint>>): Job {
        return launchWithCallback(callback) { getTemplate(path, keyVars) }
    }

    public suspend fun subscribeTemplate(
        paths: List<String>,
        keyVars: Map<String, String>,
        withLatestValue: Boolean,
        onDataChanged: (DataPoint, String) -> Unit
    ): String {
        // Passes a no-op error handler, so errors for this subscription are still queued but
        // discarded.
        return subscribeTemplate(paths, keyVars, withLatestValue, onDataChanged, { _, _ -> })
    }

    public suspend fun subscribeTemplate(
        paths: List<String>,
        keyVars: Map<String, String>,
        withLatestValue: Boolean,
        onDataChanged: (DataPoint, String) -> Unit,
        onError: (Throwable, String) -> Unit
    ): String {
        val tag = nextCallbackName()
        val cb = object : VssSubscriptionCallback {
            override fun onDataChanged(dataPoint: NdnVssDataPoint, subscriptionId: String) {
                 val ep = Converters.toDataPoint(dataPoint)
                 // Data and error callbacks of this subscription are queued under the same tag.
                 callbackQueue.enqueue(tag) { onDataChanged.invoke(ep, subscriptionId) }
            }
            override fun onError(message: String, subscriptionId: String) {
                // The native error message is wrapped in LiMeshVssInternalException before it is
                // queued for the user handler.
                val t = LiMeshVssInternalException(message)
                callbackQueue.enqueue(tag) { onError.invoke(t, subscriptionId) }
            }
        }
        val subId = ndnVssMap.subscribeTemplateWithCallback(paths, keyVars, withLatestValue, cb)
        // The entry is stored only after the native call has returned an id, so if that call
        // throws, nothing is recorded.
        subscriptions[subId] = CacheEntry(cb, tag)
        return subId
    }

    public fun subscribeTemplate(
        paths: List<String>,
        keyVars: Map<String, String>,
        withLatestValue: Boolean,
        onDataChanged: (DataPoint, String) -> Unit,
        callback: Callback2<String>
    ): Job {
        return launchWithCallback(callback) {
            // This variant always passes a no-op error handler, and the Callback2 receives the
            // subscription id.
            subscribeTemplate(paths, keyVars, withLatestValue, onDataChanged, { _, _ -> })
        }
    }

    public fun onRecoveryReady(callback: RecoveryCallback) {
        ndnVssMap.registerRecoveryReadyCallback(object : VssRecoveryReadyCallback {
            override fun onReady() {
                // Queued without a tag, unlike the subscription callbacks.
                callbackQueue.enqueue { callback() }
            }
        })
    }

}
