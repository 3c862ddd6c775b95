/*
 * Exposes a VSS map as suspend setters plus callback variants that run the same suspend call on
 * the SDK scope and report the result through a Callback2. Local writes check the path, convert
 * the value and any metadata, then pass them to the delegate. Instance state holds subscriptions
 * by key, a counter for callback names and a callback queue.
 */
package com.prilania.livenet.mobile

import com.prilania.livenet.mobile.ffi.NdnVssDataPoint
import com.prilania.livenet.mobile.ffi.NdnVssSetItem
import com.prilania.livenet.mobile.ffi.VssRecoveryReadyCallback
import com.prilania.livenet.mobile.ffi.VssSubscriptionCallback
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import com.prilania.livenet.mobile.ffi.NdnVssMap
import kotlinx.coroutines.Job

/**
 * High-level wrapper around [NdnVssMap] with callback-based and
 * suspend APIs.
 */
class LiMeshVssMap internal constructor(
    private val ndnVssMap: NdnVssMap,
) {
    /** A subscription callback together with its queue tag. */
    data class CacheEntry(
        val callback: VssSubscriptionCallback,
        val tag: String,
    )

    private val subscriptions = ConcurrentHashMap<String, CacheEntry>()
    private val counter = AtomicLong(0)
    private val callbackQueue = LiMeshCallbackQueue("LiMeshVss-cb", 1000, 1000L, 5000, 5000L)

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

    // region helpers

    private fun <T> launchWithCallback(callback: Callback2<T>, block: suspend () -> T): Job =
        LivenetSDK.getScope().launchCallback(callback, block)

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
        val metaHint = meta?.let { Converters.encodeMeta(it) }
        ndnVssMap.setByLocal(path, Converters.encodeValue(value), metaHint)
    }

    /**
     * Always writes without metadata; setByLocalWithMetaAsync carries it.
     */
    fun setByLocalAsync(path: String, value: Any, callback: Callback2<Unit>): Job =
        launchWithCallback(callback) { setByLocal(path, value) }

    fun setByLocalWithMetaAsync(path: String, value: Any, meta: Map<String, String>?, callback: Callback2<Unit>): Job =
        launchWithCallback(callback) { setByLocal(path, value, meta) }

    // Sets the subscription universe on the delegate.
    suspend fun setSubscriptionUniverse(list: List<String>) {
        ndnVssMap.setSubscriptionUniverse(list)
    }

    // endregion

    /**
     * Callback variant of the suspending [setSubscriptionUniverse]; the result is delivered to [callback].
     */
    @Suppress("UNCHECKED_CAST")
    fun setSubscriptionUniverse(paths: List<String>, callback: Callback2<Unit>): Job {
        // The arguments and their declared classes go in as two parallel arrays in the same order,
        // so a new parameter must be added to both arrays at the same position.
        val _patchProxy = PatchProxy.proxy(arrayOf<Any?>(paths, callback), this, changeQuickRedirect, false, 307017845, arrayOf<Class<*>>(List::class.java, Callback2::class.java), Job::class.java)
        if (_patchProxy.isSupported) {
            return _patchProxy.result as Job
        }
        return launchWithCallback(callback) {
            setSubscriptionUniverse(paths)
        }
    }

    /**
     * Callback variant of the suspending [setTemplate] without meta data and with the default timeout.
     */
    @Suppress("UNCHECKED_CAST")
    fun setTemplate(
        auth: LiMeshAuth,
        templatePath: String,
        keyVars: Map<String, String>,
        value: Any,
        callback: Callback2<Unit>,
    ): Job {
        val _patchProxy = PatchProxy.proxy(arrayOf<Any?>(auth, templatePath, keyVars, value, callback), this, changeQuickRedirect, false, 307017870, arrayOf<Class<*>>(LiMeshAuth::class.java, String::class.java, Map::class.java, Any::class.java, Callback2::class.java), Job::class.java)
        if (_patchProxy.isSupported) {
            return _patchProxy.result as Job
        }
        return launchWithCallback(callback) {
            // Passing null for meta leaves it out, and timeoutMs keeps its default of 0L, so this
            // overload acts like the meta overload called with a null meta.
            setTemplate(auth, templatePath, keyVars, value, null)
        }
    }

    /**
     * Callback variant of the suspending [setTemplate] with optional meta data and the default timeout.
     */
    @Suppress("UNCHECKED_CAST")
    fun setTemplate(
        auth: LiMeshAuth,
        templatePath: String,
        keyVars: Map<String, String>,
        value: Any,
        meta: Map<String, String>?,
        callback: Callback2<Unit>,
    ): Job {
        val _patchProxy = PatchProxy.proxy(arrayOf<Any?>(auth, templatePath, keyVars, value, meta, callback), this, changeQuickRedirect, false, 307017875, arrayOf<Class<*>>(LiMeshAuth::class.java, String::class.java, Map::class.java, Any::class.java, Map::class.java, Callback2::class.java), Job::class.java)
        if (_patchProxy.isSupported) {
            return _patchProxy.result as Job
        }
        return launchWithCallback(callback) {
            setTemplate(auth, templatePath, keyVars, value, meta)
        }
    }

    /**
     * Writes [value] to the node addressed by [templatePath] with its key variables filled from [keyVars].
     *
     * @throws IllegalArgumentException if [templatePath] is blank or [keyVars] is empty
     */
    suspend fun setTemplate(
        auth: LiMeshAuth,
        templatePath: String,
        keyVars: Map<String, String>,
        value: Any,
        meta: Map<String, String>?,
        timeoutMs: Long = 0L,
    ) {
        // Both checks run before any conversion. A blank path such as "  " or an empty keyVars map
        // throws IllegalArgumentException, and nothing reaches ndnVssMap.
        if (templatePath.isBlank()) {
            throw IllegalArgumentException("templatePath must not be blank")
        }
        if (keyVars.isEmpty()) {
            throw IllegalArgumentException("keyVars must not be empty")
        }
        // meta stays null when it is absent instead of becoming an empty map. timeoutMs is
        // reinterpreted as unsigned, so the default 0L becomes 0u and 5000L becomes 5000u.
        ndnVssMap.setByTemplatePath(
            auth.toFfi(),
            templatePath,
            keyVars,
            Converters.encodeValue(value),
            meta?.let(Converters::encodeMeta),
            timeoutMs.toULong()
        )
    }

    /**
     * Callback variant of the suspending [setTemplate] with optional meta data and an explicit timeout.
     */
    @Suppress("UNCHECKED_CAST")
    fun setTemplate(
        auth: LiMeshAuth,
        templatePath: String,
        keyVars: Map<String, String>,
        value: Any,
        meta: Map<String, String>?,
        timeoutMs: Long,
        callback: Callback2<Unit>,
    ): Job {
        val _patchProxy = PatchProxy.proxy(arrayOf<Any?>(auth, templatePath, keyVars, value, meta, timeoutMs, callback), this, changeQuickRedirect, false, 307017869, arrayOf<Class<*>>(LiMeshAuth::class.java, String::class.java, Map::class.java, Any::class.java, Map::class.java, Long::class.java, Callback2::class.java), Job::class.java)
        if (_patchProxy.isSupported) {
            return _patchProxy.result as Job
        }
        return launchWithCallback(callback) {
            // This is the only callback overload that forwards the caller's timeoutMs; the others
            // leave the 0L default in place.
            setTemplate(auth, templatePath, keyVars, value, meta, timeoutMs)
        }
    }


    // ---------- Template setters ----------

    fun setTemplateByCloudAsync(
        auth: LiMeshAuth,
        templatePath: String,
        keyVars: Map<String, String>,
        value: Any,
        callback: Callback2<Unit>,
    ): Job = launchWithCallback(callback) {
        // Passes null meta, so no metadata is encoded, and leaves timeoutMs at its default of 0uL.
        setTemplateByCloud(auth, templatePath, keyVars, value, null)
    }

    fun setTemplateByCloudWithMetaAsync(
        auth: LiMeshAuth,
        templatePath: String,
        keyVars: Map<String, String>,
        value: Any,
        meta: Map<String, String>?,
        callback: Callback2<Unit>,
    ): Job = launchWithCallback(callback) {
        setTemplateByCloud(auth, templatePath, keyVars, value, meta)
    }

    /**
     * Set a VSS entry by template **path** in the cloud.
     */
    suspend fun setTemplateByCloud(
        auth: LiMeshAuth,
        templatePath: String,
        keyVars: Map<String, String>,
        value: Any,
        meta: Map<String, String>?,
        timeoutMs: ULong = 0uL,
    ) {
        // Both checks sit outside the try, so a blank path or empty keyVars throws
        // IllegalArgumentException directly rather than being wrapped by toSetException.
        if (templatePath.isBlank()) throw IllegalArgumentException("templatePath must not be blank")
        if (keyVars.isEmpty()) throw IllegalArgumentException("keyVars must not be empty")
        try {
            val ndnAuth = auth.toFfi()
            val v = Converters.encodeValue(value)
            // A null meta stays null instead of being encoded as an empty map.
            val m = meta?.let { Converters.encodeMeta(it) }
            ndnVssMap.setByTemplatePathByCloud(
                ndnAuth,
                templatePath,
                keyVars,
                v,
                m,
                timeoutMs,
            )
        } catch (t: Throwable) {
            // Any Throwable from conversion or the native call is rethrown as a set exception
            // tagged SET_BY_TEMPLATE.
            throw Converters.toSetException(
                t,
                LiMeshVssSetException.Op.SET_BY_TEMPLATE,
                "http://backend.example/v2/vss/set-by-template-path",
            )
        }
    }

    fun setTemplateByCloudWithTimeoutAsync(
        auth: LiMeshAuth,
        templatePath: String,
        keyVars: Map<String, String>,
        value: Any,
        meta: Map<String, String>?,
        timeoutMs: ULong,
        callback: Callback2<Unit>,
    ): Job = launchWithCallback(callback) {
        // The only async wrapper that forwards a caller-chosen timeoutMs instead of the 0uL
        // default.
        setTemplateByCloud(auth, templatePath, keyVars, value, meta, timeoutMs)
    }



    /** Set a template VSS value locally. */
    suspend fun setTemplateByLocal(
        templatePath: String,
        keyVars: Map<String, String>,
        value: Any,
        meta: Map<String, String>?,
    ) {
        if (templatePath.isBlank()) throw IllegalArgumentException("templatePath must not be blank")
        if (keyVars.isEmpty()) throw IllegalArgumentException("keyVars must not be empty")
        // No try here, so errors from encoding or the native call reach the caller as thrown.
        ndnVssMap.setTemplateByLocal(
            templatePath,
            keyVars,
            Converters.encodeValue(value),
            meta?.let { Converters.encodeMeta(it) },
        )
    }

    fun setTemplateByLocalAsync(templatePath: String, keyVars: Map<String, String>, value: Any, callback: Callback2<Unit>): Job {
        return launchWithCallback(callback) { setTemplateByLocal(templatePath, keyVars, value, null) }
    }

    fun setTemplateByLocalAsync(templatePath: String, keyVars: Map<String, String>, value: Any, meta: Map<String, String>?, callback: Callback2<Unit>): Job {
        return launchWithCallback(callback) { setTemplateByLocal(templatePath, keyVars, value,meta) }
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
                val dataPoint = Converters.toDataPoint(point)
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
        callback: Callback2<String>
    ):Job{
        // Uses the default error handler, so subscription errors go to the uncaught handler.
        return launchWithCallback(callback) {
            subscribeWithErrorHandler(
                paths,
                withLatestValue,
                onDataChanged,
                subscribeErrorHandlerStub
            )
        }
    }

    // ==================== Read ====================

    /**
     * Read a value by path.
     */
    suspend fun get(path: String): List<DataPoint> =
        ndnVssMap.get(path).map { Converters.toDataPoint(it) }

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
        ndnVssMap.getBatch(paths).mapValues { entry -> entry.value.map { Converters.toDataPoint(it) } }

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
                callbackQueue.enqueue { callback.onReady() }
            }
        })
    }



    fun subscribeTemplate(
        paths: List<String>,
        keyVars: Map<String, String>,
        withLatestValue: Boolean,
        onDataChanged: (DataPoint, String) -> Unit,
        onError: (Throwable, String) -> Unit,
        callback: Callback2<String>
    ): Job = launchWithCallback(callback) {
        subscribeTemplate(
            paths,
            keyVars,
            withLatestValue,
            onDataChanged,
            onError
        )
    }

    fun setValue(
        auth: LiMeshAuth,
        path: String,
        value: Any,
        callback: Callback2<Unit>
    ): Job = launchWithCallback(callback) {
        // Passes null meta and leaves the timeout at its default of 0.
        setValueAwait(auth, path, value, null)
    }

    fun setValueWithMeta(
        auth: LiMeshAuth,
        path: String,
        value: Any,
        meta: Map<String, String>?,
        callback: Callback2<Unit>
    ): Job = launchWithCallback(callback) {
        setValueAwait(auth, path, value, meta)
    }

    suspend fun setValueAwait(
        auth: LiMeshAuth,
        path: String,
        value: Any,
        meta: Map<String, String>? = null,
        timeoutMs: Long = 0
    ) {
        // A blank path such as "  " throws IllegalArgumentException before any FFI call is made.
        require(path.isNotBlank()) { "path must not be blank" }
        // A null meta stays null through the safe call instead of being converted.
        ndnVssMap.set(
            auth.toFfi(),
            path,
            Converters.encodeValue(value),
            meta?.let(Converters::encodeMeta),
            timeoutMs.toULong()
        )
    }

    fun setValueWithTimeout(
        auth: LiMeshAuth,
        path: String,
        value: Any,
        meta: Map<String, String>?,
        timeoutMs: Long,
        callback: Callback2<Unit>
    ): Job = launchWithCallback(callback) {
        // Unlike setValueWithMeta, this forwards the caller's timeout instead of the default 0.
        setValueAwait(auth, path, value, meta, timeoutMs)
    }



    suspend fun unsubscribe(subscriptionId: String) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(subscriptionId),
                this,
                changeQuickRedirect,
                false,
                307017886,
                arrayOf<Class<*>>(String::class.java),
                Any::class.java
            ).isSupported
        ) return
        try {
            ndnVssMap.unsubscribe(subscriptionId)
        } finally {
            // The local entry and its queued callbacks are dropped even when the native call fails.
            subscriptions.remove(subscriptionId)?.let { callbackQueue.cancelTag(it.tag) }
        }
    }

    /**
     * The suspending unsubscribe runs as the block given to h together with the caller's callback.
     */
    fun unsubscribeAsync(subscriptionId: String, callback: Callback2<Unit>): Job {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(subscriptionId, callback),
            this,
            changeQuickRedirect,
            false,
            307017887,
            arrayOf<Class<*>>(String::class.java, Callback2::class.java),
            Job::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as Job
        }

        return launchWithCallback(callback) { unsubscribe(subscriptionId) }
    }

    fun setBatchByCloudAsync(auth: LiMeshAuth, items: List<VssSetItem>, callback: Callback2<Unit>): Job {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(auth, items, callback),
            this,
            changeQuickRedirect,
            false,
            307017864,
            arrayOf<Class<*>>(LiMeshAuth::class.java, List::class.java, Callback2::class.java),
            Job::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as Job
        }

        return launchWithCallback(callback) { setBatchByCloud(auth, items) }
    }

    /**
     * The default timeout of 0 goes to the native call unchanged. The proxy receives the value as
     * a primitive long because its signature lists Long's primitive class.
     */
    suspend fun setBatchByCloud(auth: LiMeshAuth, items: List<VssSetItem>, timeoutMs: ULong = 0uL) {


        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(auth, items, timeoutMs.toLong()),
            this,
            changeQuickRedirect,
            false,
            307017862,
            arrayOf<Class<*>>(LiMeshAuth::class.java, List::class.java, Long::class.javaPrimitiveType!!),
            Any::class.java
        )
        if (!proxy.isSupported) {
            // This check sits outside the try, so an empty list surfaces as a plain
            // IllegalArgumentException and not as a converted set exception.
            require(items.isNotEmpty()) { "items must not be empty" }
            try {
                ndnVssMap.setBatchByCloud(
                    auth = auth.toFfi(),
                    items = items.map {
                        // The check runs while the argument list is being built inside the try.
                        // Because map finishes before the native call starts, one blank path means
                        // no item is sent, and the catch below converts the error.
                        require(it.path.isNotBlank()) { "item.path must not be blank" }
                        NdnVssSetItem(
                            path = it.path,
                            valueJson = Converters.encodeValue(it.value),
                            metaJson = it.meta?.let(Converters::encodeMeta),
                        )
                    },
                    timeoutMs = timeoutMs,
                )
            } catch (thrown: Throwable) {
                // Every failure, including the blank-path check, is rethrown as the converted
                // exception tagged SET_BATCH with a fixed endpoint string.
                throw Converters.toSetException(thrown, LiMeshVssSetException.Op.SET_BATCH, "http://service.example/v2/vss/set-batch")
            }
        }
    }

    /**
     * This overload takes an explicit signed timeout and converts it with toULong before the
     * suspending call. The shorter overload relies on the default of 0 instead.
     */
    fun setBatchByCloudAsync(
        auth: LiMeshAuth,
        items: List<VssSetItem>,
        timeoutMs: Long,
        callback: Callback2<Unit>,
    ): Job {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(auth, items, timeoutMs, callback),
            this,
            changeQuickRedirect,
            false,
            307017863,
            arrayOf<Class<*>>(
                LiMeshAuth::class.java,
                List::class.java,
                Long::class.javaPrimitiveType!!,
                Callback2::class.java
            ),
            Job::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as Job
        }

        return launchWithCallback(callback) { setBatchByCloud(auth, items, timeoutMs.toULong()) }
    }


    /**
     * Cloud set; the outcome is delivered to [callback].
     */
    fun setByCloud(
        auth: LiMeshAuth,
        path: String,
        value: Any,
        callback: LiMeshCallback<Unit>,
    ): Job {
        return launchWithCallback(callback) {
            // Sends null meta and leaves timeoutMs at its default of 0L.
            setByCloudSuspend(auth, path, value, null)
        }
    }

    /**
     * Cloud set with metadata — same as [setByCloud] plus key-value `meta`.
     *
     * Pass `null` for `meta` to omit it (equivalent to [setByCloud]).
     */
    fun setByCloudWithMeta(
        auth: LiMeshAuth,
        path: String,
        value: Any,
        meta: Map<String, String>?,
        callback: LiMeshCallback<Unit>,
    ): Job {
        return launchWithCallback(callback) {
            // A null meta here makes this call behave exactly like setByCloud.
            setByCloudSuspend(auth, path, value, meta)
        }
    }

    /**
     * cloud set 带超时 [timeoutMs]。
     *
     * [meta] 可 null 省略。
     */
    fun setByCloudWithTimeout(
        auth: LiMeshAuth,
        path: String,
        value: Any,
        meta: Map<String, String>?,
        timeoutMs: Long = 0L,
        callback: LiMeshCallback<Unit>,
    ): Job {
        return launchWithCallback(callback) {
            setByCloudSuspend(auth, path, value, meta, timeoutMs)
        }
    }

    suspend fun setByCloudSuspend(
        auth: LiMeshAuth,
        path: String,
        value: Any,
        meta: Map<String, String>?,
        timeoutMs: Long = 0L,
    ) {
        // This check runs outside the try below, so a blank path throws IllegalArgumentException
        // as it is and is not wrapped by toSetException.
        require(path.isNotBlank()) { "path must not be blank" }

        try {
            // The encoding calls run inside the try, so a failure while encoding the value or meta
            // is wrapped just like a native failure.
            ndnVssMap.setByCloud(
                auth.toFfi(),
                path,
                Converters.encodeValue(value),
                if (meta != null) Converters.encodeMeta(meta) else null,
                timeoutMs.toULong(),
            )
        } catch (e: Throwable) {
            // Every Throwable is rethrown as the exception Converters.toSetException builds,
            // tagged with LiMeshVssSetException.Op.SET.
            throw Converters.toSetException(e, LiMeshVssSetException.Op.SET, "http://cloud-store.example/v2/vss/set")
        }
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
