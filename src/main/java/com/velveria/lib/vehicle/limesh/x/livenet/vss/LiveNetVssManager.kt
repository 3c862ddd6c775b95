/*
 * Manages VSS subscriptions over a LiveNet client, keyed by a caller-chosen subscribeId. Each
 * subscription is registered as a VehicleMapObject in a shared map. Its paths are queried once
 * locally, then subscribed natively, and pushed data points flow through handleVssDataChanged into
 * a value cache and the business dispatcher. Template paths use the template APIs with key
 * variables built from keyVars, while other paths use plain get/set/subscribe. Native calls run on
 * Dispatchers.IO inside lifecycleScope, and clear() resets all local state at once while native
 * unsubscribes finish in the background.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.vss

import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.limesh.x.common.model.VehicleMapObject
import com.velveria.lib.vehicle.limesh.x.livenet.client.LiveNetClient
import com.velveria.lib.vehicle.limesh.x.logging.MeshLogEvent
import com.velveria.lib.vehicle.limesh.x.logging.MeshLogger
import com.velveria.lib.vehicle.limesh.x.logging.MeshTraceContext
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVssValue
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.google.gson.JsonPrimitive
import com.prilania.livenet.mobile.DataPoint
import com.prilania.livenet.mobile.LiMeshVssMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

/**
 * traceProvider receives a subscribeId, or null for work not tied to one subscription, and
 * supplies the trace context for every log line.
 */
class LiveNetVssManager(
    private val terminalCapable: TerminalCapable,
    private val liveNetClient: LiveNetClient,
    private val lifecycleScope: CoroutineScope,
    private val currentVin: String,
    internal val logger: MeshLogger,
    internal val traceProvider: (String?) -> MeshTraceContext
) {
    /**
     * An entry exists from the moment obtainAndSubscribeVssList accepts an id until subscribe
     * fails, unsubscribe runs or clear() empties it. A second request with the same id is refused
     * while the entry exists.
     */
    private val vehicleStateCallbackMap = ConcurrentHashMap<String, VehicleMapObject>()

    // subscribeId -> subscription id returned by the native SDK
    private val vssSubscribeIdMap = ConcurrentHashMap<String, String>()

    /**
     * Holds each value under both the raw path and its normalized form, so obtainVssValue finds it
     * with either spelling.
     */
    private val vssValueCache = ConcurrentHashMap<String, LXVssValue>()

    internal val pathNormalizer = LiveNetVssPathNormalizer(terminalCapable)

    /**
     * Computed once at construction and passed to every native subscribe; computing it also
     * rewrites the stored version code.
     */
    internal val subscribeWithLatestValue: Boolean = resolveSubscribeWithLatestValue()

    /**
     * Receives the same map instance, not a copy, so registrations made here are immediately
     * visible to the dispatcher.
     */
    private val vssBusinessDispatcher = LiveNetVssBusinessDispatcher(
        terminalCapable,
        currentVin,
        vehicleStateCallbackMap,
        pathNormalizer,
        logger,
        traceProvider
    )

    // True only when the app was upgraded since the stored version; stores the current version code.
    private fun resolveSubscribeWithLatestValue(): Boolean {
        // Scoped per VIN, so each vehicle tracks its own last-seen version.
        val cacheKey = currentVin + "appVersion"
        val oldVersion = terminalCapable.cacheCapable.getInt(cacheKey)
        val newVersion = terminalCapable.meshBasicCapable.appVersionCode()
        // With stored 3 and current 5 this is true; with 0 (nothing stored), 5 vs 5, or 6 vs 5 it
        // is false.
        val isUpdateApp = oldVersion in 1 until newVersion
        // Writes whenever the versions differ or nothing valid was stored, so after one run the
        // next call compares equal values and returns false.
        if (oldVersion <= 0 || newVersion != oldVersion) {
            terminalCapable.cacheCapable.storeCache(cacheKey, newVersion)
        }
        logger.info(
            MeshLogEvent.VSS_SUBSCRIBE_START,
            traceProvider(null),
            "stage=latestValuePolicy isUpdateApp=$isUpdateApp oldVersion=$oldVersion newVersion=$newVersion thread=${threadInfo()}"
        )
        return isUpdateApp
    }

    private fun buildLocalDataPoint(path: String, value: Any, ts: Double): DataPoint {
        // Falls back to the plain string form when JSON conversion yields null.
        val json = LXJsonUtil.toJson(value) ?: value.toString()
        val type = value.javaClass.simpleName
        // A ts of zero or less means "now", in epoch milliseconds.
        val time = if (ts > 0.0) ts else System.currentTimeMillis().toDouble()
        return DataPoint(path, json, type, time, emptyMap())
    }

    private fun toLxVssValue(dataPoint: DataPoint, cachePath: String = dataPoint.path): LXVssValue {
        return LXVssValue().apply {
            key = cachePath
            ts = dataPoint.ts
            // Parses the stored JSON text back into a primitive; if parsing yields null, the raw
            // string itself is wrapped.
            value = LXJsonUtil.fromJson<JsonPrimitive>(dataPoint.getValue(), JsonPrimitive::class.java) ?: JsonPrimitive(dataPoint.getValue())
        }
    }

    fun obtainVssValue(key: String?): LXVssValue? {
        if (key.isNullOrBlank()) return null
        val normalizedKey = normalizeCachePath(key)
        // The exact key is tried first, then its normalized form; null or blank keys return null
        // without touching the cache.
        return vssValueCache[key] ?: vssValueCache[normalizedKey]
    }

    fun obtainAndSubscribeVssList(
        subscribeId: String,
        keys: List<String>,
        vssPaths: ArrayList<String>,
        keyVars: LinkedHashMap<String, Any>,
        callback: CallbackFunParams1<List<String>>
    ) {
        logger.info(
            MeshLogEvent.VSS_SUBSCRIBE_START,
            traceProvider(subscribeId),
            "keyCount=${keys.size} pathCount=${vssPaths.size} hasTemplate=${vssPaths.any { pathNormalizer.isTemplatePath(it) }} thread=${threadInfo()}"
        )
        // Duplicate ids get an immediate empty-list callback, and the existing registration is
        // left untouched.
        if (vehicleStateCallbackMap.containsKey(subscribeId)) {
            logger.warn(MeshLogEvent.VSS_SUBSCRIBE_START, traceProvider(subscribeId), "duplicate subscribeId thread=${threadInfo()}")
            callback.callback(arrayListOf())
            return
        }
        val vehicleMapObject = VehicleMapObject()
        vehicleMapObject.keys = keys
        vehicleMapObject.paths = vssPaths
        vehicleMapObject.keyVars = keyVars
        vehicleMapObject.callback = callback
        // Registered before the coroutine starts, so refresh, notify and duplicate checks see the
        // subscription while it is still being set up.
        vehicleStateCallbackMap[subscribeId] = vehicleMapObject
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val vssMap = liveNetClient.getVssMap()
                // Local values are cached and dispatched before the native subscribe, so the
                // caller gets current state before any pushes arrive.
                queryLocalVssValues(subscribeId, vssMap, vssPaths, keyVars)
                val sdkSubId: String = if (vssPaths.any { pathNormalizer.isTemplatePath(it) }) {
                    // Only the first template path supplies key variables, but all paths, template
                    // or not, are passed to subscribeTemplate.
                    val templatePath = vssPaths.first { pathNormalizer.isTemplatePath(it) }
                    val templateKeyVars = pathNormalizer.buildTemplateKeyVars(templatePath, keyVars)
                    val hasAccountId = !templateKeyVars["AccountId"].isNullOrBlank()
                    logger.info(MeshLogEvent.VSS_SUBSCRIBE_START, traceProvider(subscribeId), "stage=templateKeyVars accountPresent=$hasAccountId thread=${threadInfo()}")
                    runVssApi("subscribe.template pathCount=${vssPaths.size}", subscribeId) {
                        vssMap.subscribeTemplate(vssPaths, templateKeyVars, subscribeWithLatestValue) { dataPoint ->
                            handleVssDataChanged(subscribeId, dataPoint)
                        }
                    }
                } else {
                    runVssApi("subscribe.normal pathCount=${vssPaths.size}", subscribeId) {
                        vssMap.subscribe(vssPaths, subscribeWithLatestValue) { dataPoint ->
                            handleVssDataChanged(subscribeId, dataPoint)
                        }
                    }
                }
                // The native id is recorded only after subscribe returns; if an unsubscribe or clear
                // dropped the registration meanwhile, the native subscription is released here.
                vssSubscribeIdMap[subscribeId] = sdkSubId
                if (vehicleStateCallbackMap[subscribeId] !== vehicleMapObject && vssSubscribeIdMap.remove(subscribeId, sdkSubId)) {
                    runVssApi("unsubscribe subId=$sdkSubId", subscribeId) { vssMap.unSubscribe(sdkSubId) }
                }
                logger.debug(MeshLogEvent.VSS_SUBSCRIBE_SUCCESS, traceProvider(subscribeId), "sdkSubId=$sdkSubId pathCount=${vssPaths.size}")
            } catch (throwable: Throwable) {
                // On any failure the registration is dropped so the id can be reused; the caller's
                // callback receives an empty list.
                vehicleStateCallbackMap.remove(subscribeId)
                logger.nativeError("[VSS] error stage=subscribe subId=$subscribeId reason=${throwable.message}")
                callback.callback(arrayListOf())
            }
        }
    }

    internal fun handleVssDataChanged(subscribeId: String, dataPoint: DataPoint) {
        try {
            // The cache is written before dispatch, so listeners reacting to this point already
            // see it through obtainVssValue.
            cacheVssValue(dataPoint.path, dataPoint)
            logger.debug(MeshLogEvent.VSS_SUBSCRIBE_CALLBACK, traceProvider(subscribeId), "path=${dataPoint.path} ts=${dataPoint.ts} thread=${threadInfo()}")
            vssBusinessDispatcher.dispatchSubscribe(subscribeId, dataPoint)
        } catch (throwable: Throwable) {
            // Failures are logged and swallowed so nothing is thrown back into the native callback
            // that delivered the point.
            logger.error(
                MeshLogEvent.VSS_SUBSCRIBE_CALLBACK,
                traceProvider(subscribeId),
                "stage=failed path=${dataPoint.path} error=${throwable.javaClass.simpleName} msg=${throwable.message} thread=${threadInfo()}"
            )
        }
    }

    private suspend fun queryLocalVssValues(
        subscribeId: String,
        vssMap: LiMeshVssMap,
        vssPaths: ArrayList<String>,
        keyVars: LinkedHashMap<String, Any>
    ) {
        var hitCount = 0
        var missCount = 0
        // Splits paths by kind because template paths each need their own key variables and cannot
        // share the batch query.
        val templatePaths = vssPaths.filter { pathNormalizer.isTemplatePath(it) }
        val normalPaths = vssPaths.filter { !pathNormalizer.isTemplatePath(it) }
        val batchDataPoints: Map<String, List<DataPoint>> = if (normalPaths.isEmpty()) {
            emptyMap()
        } else {
            // All normal paths are fetched in one batch call, skipped entirely when there are
            // none.
            runVssApi("localQuery.getBatch count=${normalPaths.size}", subscribeId) {
                vssMap.getBatch(normalPaths)
            }
        }
        for (path in normalPaths) {
            // Only the first point per path is used; a path absent from the batch result counts as
            // a miss.
            val point = batchDataPoints[path]?.firstOrNull()
            if (point != null) {
                hitCount++
                cacheVssValue(path, point)
                vssBusinessDispatcher.updateQueryData(path, point)
            } else {
                missCount++
            }
        }
        for (path in templatePaths) {
            val point = runVssApi("localQuery.getTemplate path=$path", subscribeId) {
                // Each template path is queried separately with key variables built for that path.
                vssMap.getTemplate(path, pathNormalizer.buildTemplateKeyVars(path, keyVars))
            }.firstOrNull()
            if (point != null) {
                hitCount++
                cacheVssValue(path, point)
                vssBusinessDispatcher.updateQueryData(path, point)
            } else {
                missCount++
            }
        }
        logger.debug(MeshLogEvent.VSS_SUBSCRIBE_START, traceProvider(subscribeId), "stage=localQueryFinished hit=$hitCount miss=$missCount thread=${threadInfo()}")
        // One obtain dispatch is made after every path has been cached, hit or miss.
        vssBusinessDispatcher.dispatchObtain(subscribeId)
    }

    /**
     * Re-queries every registered subscription and re-dispatches its values; it runs
     * asynchronously and returns at once.
     */
    fun refreshVehicleState() {
        logger.debug(MeshLogEvent.VSS_REFRESH, traceProvider(null), "stage=start callbackCount=${vehicleStateCallbackMap.size} thread=${threadInfo()}")
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val vssMap = liveNetClient.getVssMap()
                for ((subscribeId, vehicleMapObject) in vehicleStateCallbackMap) {
                    var hitCount = 0
                    var missCount = 0
                    // When a subscription has no paths, its keys are queried as paths instead.
                    val paths = vehicleMapObject.paths.ifEmpty { vehicleMapObject.keys }
                    for (path in paths) {
                        val dataPoint = if (pathNormalizer.isTemplatePath(path)) {
                            runVssApi("refresh.getTemplate path=$path", subscribeId) { vssMap.getTemplate(path, pathNormalizer.buildTemplateKeyVars(path, vehicleMapObject.keyVars)) }.firstOrNull()
                        } else {
                            // Unlike the initial query, normal paths are fetched one by one here.
                            runVssApi("refresh.get path=$path", subscribeId) { vssMap.get(path) }.firstOrNull()
                        }
                        if (dataPoint != null) {
                            hitCount++
                            cacheVssValue(path, dataPoint)
                            vssBusinessDispatcher.updateQueryData(path, dataPoint)
                        } else {
                            missCount++
                        }
                    }
                    logger.debug(MeshLogEvent.VSS_REFRESH, traceProvider(subscribeId), "stage=queryFinished hit=$hitCount miss=$missCount thread=${threadInfo()}")
                    vssBusinessDispatcher.dispatchObtain(subscribeId)
                }
            } catch (throwable: Throwable) {
                // One exception ends the whole loop, so subscriptions after the failing one are
                // not refreshed.
                logger.error(MeshLogEvent.VSS_REFRESH, traceProvider(null), "failed=${throwable.message} thread=${threadInfo()}")
            }
        }
    }

    fun notifyAllVehicleStateCallbacks(reason: String) {
        // Snapshots the ids, then re-dispatches cached state for each without querying the native
        // side.
        val subscribeIds = vehicleStateCallbackMap.keys.toList()
        logger.info(MeshLogEvent.VSS_REFRESH, traceProvider(null), "notify reason=$reason size=${subscribeIds.size} thread=${threadInfo()}")
        subscribeIds.forEach { subscribeId -> vssBusinessDispatcher.dispatchObtain(subscribeId) }
    }

    fun setVssValue(path: String?, value: Any?, ts: Double) {
        // Validation happens synchronously; invalid input is logged and never reaches the native
        // layer.
        if (path.isNullOrBlank() || value == null) {
            logger.warn(MeshLogEvent.VSS_SET, traceProvider(null), "stage=skip reason=invalidParams path=$path valueNull=${value == null} thread=${threadInfo()}")
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val vssMap = liveNetClient.getVssMap()
                if (pathNormalizer.isTemplatePath(path)) {
                    runVssApi("set.template path=$path") {
                        if (value is Map<*, *>) {
                            // Map keys and values are converted with toString, dropping nulls, and
                            // passed as parallel arrays.
                            val keys = value.keys.mapNotNull { it?.toString() }.toTypedArray<String>() as? Array<String> ?: emptyArray()
                            val values = value.values.mapNotNull { it?.toString() }.toTypedArray<String>() as? Array<String> ?: emptyArray()
                            vssMap.setTemplate(path, keys, values)
                        } else {
                            vssMap.setTemplate(path, value.toString())
                        }
                    }
                } else {
                    runVssApi("set.local path=$path") { vssMap.set(path, value.toString()) }
                }
                // The cache and local listeners are updated only after the native set returns
                // without throwing; ts falls back to now when not positive.
                val dataPoint = buildLocalDataPoint(path, value, ts)
                cacheVssValue(path, dataPoint)
                // Pushes the new value straight to matching subscriptions instead of waiting for a
                // native change callback.
                dispatchLocalSet(path, dataPoint)
                logger.info(MeshLogEvent.VSS_SET, traceProvider(null), "stage=success path=$path ts=${dataPoint.ts} thread=${threadInfo()}")
            } catch (throwable: Throwable) {
                logger.error(MeshLogEvent.VSS_SET, traceProvider(null), "stage=failed path=$path error=${throwable.javaClass.name} msg=${throwable.message} thread=${threadInfo()}")
            }
        }
    }

    fun unSubscribeVssCallback(subscribeId: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The callback registration is dropped first; without a recorded native id, the
                // subscribe coroutine releases the native subscription once it returns.
                vehicleStateCallbackMap.remove(subscribeId)
                val subId = vssSubscribeIdMap.remove(subscribeId) ?: return@launch
                // If the VSS map is not ready, the native unsubscribe is skipped but local state
                // is still dropped.
                liveNetClient.getVssMapIfReady()?.let { vssMap -> runVssApi("unsubscribe subId=$subId", subscribeId) { vssMap.unSubscribe(subId) } }
                logger.debug(MeshLogEvent.VSS_UNSUBSCRIBE, traceProvider(subscribeId), "sdkSubId=$subId")
            } catch (throwable: Throwable) {
                logger.nativeError("[VSS] error stage=unsubscribe subId=$subscribeId reason=${throwable.message}")
            }
        }
    }

    fun clear() {
        // Snapshot taken before the maps are cleared below, so the background coroutine still has
        // the ids to unsubscribe.
        val activeSubscriptions = vssSubscribeIdMap.toMap()
        logger.info(MeshLogEvent.VSS_UNSUBSCRIBE, traceProvider(null), "stage=clear activeCount=${activeSubscriptions.size} cacheCount=${vssValueCache.size} thread=${threadInfo()}")
        // When no VSS map is ready, no native unsubscribe is attempted at all.
        liveNetClient.getVssMapIfReady()?.let { vssMap ->
            lifecycleScope.launch(Dispatchers.IO) {
                // Each unsubscribe has its own try, so one failure does not stop the rest.
                activeSubscriptions.forEach { (subscribeId, subId) ->
                    try {
                        runVssApi("clear.unsubscribe subId=$subId", subscribeId) { vssMap.unSubscribe(subId) }
                    } catch (throwable: Throwable) {
                        logger.nativeError("[VSS] error stage=clear.unsubscribe subId=$subscribeId reason=${throwable.message}")
                    }
                }
            }
        }
        // Local state is cleared synchronously, usually before the background unsubscribes have
        // run.
        vehicleStateCallbackMap.clear()
        vssSubscribeIdMap.clear()
        vssValueCache.clear()
        vssBusinessDispatcher.clear()
    }

    /**
     * Returns the live map, so callers see and can change the same entries this class uses.
     */
    fun vehicleStateCallbackMap(): ConcurrentHashMap<String, VehicleMapObject> = vehicleStateCallbackMap

    private fun cacheVssValue(path: String, dataPoint: DataPoint) {
        // A path p whose normalized form n differs is stored twice, under p and under n, each with
        // its own key field.
        vssValueCache[path] = toLxVssValue(dataPoint, path)
        val normalizedPath = normalizeCachePath(path)
        if (normalizedPath != path) {
            vssValueCache[normalizedPath] = toLxVssValue(dataPoint, normalizedPath)
        }
    }

    // Forwards a locally set value to every subscription watching the same (or equivalent) path.
    private fun dispatchLocalSet(path: String, dataPoint: DataPoint) {
        val normalizedPath = normalizeCachePath(path)
        for ((subscribeId, vehicleMapObject) in vehicleStateCallbackMap) {
            // A subscription matches when one of its paths equals the raw path or normalizes to
            // the same value.
            if (vehicleMapObject.paths.any { it == path || normalizeCachePath(it) == normalizedPath }) {
                vssBusinessDispatcher.dispatchSubscribe(subscribeId, dataPoint)
            }
        }
    }

    private fun normalizeCachePath(path: String): String = pathNormalizer.normalize(path)

    /**
     * Always switches to Dispatchers.IO, logging both caller and executing thread; exceptions from
     * block propagate to the caller.
     */
    internal suspend fun <T> runVssApi(action: String, subscribeId: String? = null, block: suspend () -> T): T {
        val callerThread = threadInfo()
        return withContext(Dispatchers.IO) {
            logger.debug(MeshLogEvent.VSS_API_THREAD, traceProvider(subscribeId), "action=$action callerThread=$callerThread apiThread=${threadInfo()}")
            block()
        }
    }

    /**
     * Formats the current thread as name#id for log lines.
     */
    internal fun threadInfo(): String = Thread.currentThread().let { "${it.name}#${it.id}" }
}
