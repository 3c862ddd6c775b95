/*
 * Exposes a VSS map as suspend setters plus callback variants that run the same suspend call on
 * the SDK scope and report the result through a Callback2. Local writes check the path, convert
 * the value and any metadata, then pass them to the delegate. Instance state holds subscriptions
 * by key, a counter for callback names and a callback queue.
 */
package com.prilania.livenet.mobile

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import com.prilania.livenet.mobile.ffi.NdnVssMap
import kotlinx.coroutines.Job

/**
 * High-level wrapper around [NdnVssMap] with callback-based and
 * suspend APIs.
 */
class LiMeshVssMap internal constructor(
    private val delegate: NdnVssMap,
) {
    data class CacheEntry(
        val handle: LiMeshVssMapSubscription,
        val callback: Callback2<VssChange>,
    )

    private val subscriptions = ConcurrentHashMap<String, CacheEntry>()
    private val counter = AtomicLong(0)
    private val callbackQueue = LiMeshCallbackQueue("LiMeshVss-cb", 1000, 1000L, 5000, 5000L)

    // region helpers

    private fun <T> launchSuspend(callback: Callback2<T>, block: suspend () -> T?): Job =
        launchCallback(LivenetSDK.getScope(), callback, block)

    /**
     * The atomic increment gives distinct names under concurrent calls; the first call yields
     * "vss-callback-1".
     */
    private fun nextCallbackName(): String = "vss-callback-${counter.incrementAndGet()}"

    // endregion

    // region command surface

    /**
     * Local write: stores [value] at [path] through the delegate.
     * [meta] is optional metadata passed along with the value.
     */
    suspend fun setByLocal(path: String, value: Any, meta: Map<String, String>? = null) {
        // A blank path throws IllegalArgumentException before the delegate is reached.
        require(path.isNotBlank()) { "path must not be blank" }
        // Metadata becomes JSON only when supplied; otherwise the delegate receives null.
        val metaHint = meta?.let { Converters.kotlinMapToJson(it) }
        getDelegate().setByLocal(path, Converters.toVssValue(value), metaHint)
    }

    /**
     * Always writes without metadata; setByLocalWithMetaAsync carries it.
     */
    fun setByLocalAsync(path: String, value: Any, callback: Callback2<Unit>): Job =
        launchSuspend(callback) { setByLocal(path, value) }

    fun setByLocalWithMetaAsync(path: String, value: Any, meta: Map<String, String>?, callback: Callback2<Unit>): Job =
        launchSuspend(callback) { setByLocal(path, value, meta) }

    // Sets the subscription universe on the delegate.
    suspend fun setSubscriptionUniverse(list: List<String>) {
        getDelegate().setSubscriptionUniverse(list)
    }

    // endregion
}
