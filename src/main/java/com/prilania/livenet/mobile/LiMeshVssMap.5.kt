/*
 * Wraps an NdnVssMap so that values can be read by a single path or by a list of paths, with each
 * result converted through toDataPoint. The batch read keeps the map's path keys and converts only
 * the lists. Each callback variant runs its suspend counterpart through launchWithCallback and
 * returns that Job, so callers can cancel the work.
 */
package com.prilania.livenet.mobile

import com.prilania.livenet.mobile.ffi.NdnVssMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Job

/**
 * The constructor is internal, so only code in the same module can build this wrapper around an
 * NdnVssMap.
 */
class LiMeshVssMap internal constructor(
    private val ndnVssMap: NdnVssMap
) {
    /**
     * ConcurrentHashMap lets several threads read and write entries without an outer lock.
     */
    private val subscriptions = ConcurrentHashMap<String, CacheEntry>()
    /**
     * Starts at zero, and its atomic updates never hand two threads the same value.
     */
    private val counter = AtomicLong()
    private val callbackQueue = LiMeshCallbackQueue()

    // ==================== Read ====================

    /**
     * Read a value by path.
     */
    suspend fun get(path: String): List<DataPoint> =
        ndnVssMap.get(path).getMap() { it.toDataPoint() }

    /**
     * Read a value by path (async / callback).
     *
     * @param callback [Callback2] receiving the result list.
     * @return [Job] running the read.
     */
    fun getAsync(path: String, callback: Callback2<List<DataPoint>>): Job =
        launchWithCallback(callback) { get(path) }

    /**
     * Read values by multiple paths, keyed by path.
     */
    suspend fun getBatch(paths: List<String>): Map<String, List<DataPoint>> =
        ndnVssMap.getBatch(paths).mapValues { entry -> entry.value.map { it.toDataPoint() } }

    /**
     * Read values by multiple paths (async / callback).
     */
    fun getBatchAsync(paths: List<String>, callback: Callback2<Map<String, List<DataPoint>>>): Job =
        launchWithCallback(callback) { getBatch(paths) }

    /**
     * Subscribe to value changes (async / callback).
     * The subscription id is handed to [callback].
     *
     * @return Job running the subscription setup.
     */
    fun subscribe(
        paths: List<String>,
        withLatestValue: Boolean,
        onDataChanged: (DataPoint, String) -> Unit,
        onError: (Throwable, String) -> Unit,
        callback: Callback2<String>,
    ): Job = launchWithCallback(callback) {
        // The String returned here is what launchWithCallback passes to callback as the
        // subscription id.
        subscribeWithErrorHandler(paths, withLatestValue, onDataChanged, onError)
    }

}
