/*
 * Drives the LiveNet SDK as a process-wide singleton: init picks a JWT (cached first, then a
 * remote proxy JWT), initializes or reuses the SDK on an IO scope, registers the connection
 * listener and vehicle route, then builds a vehicle-control manager, a job manager and a
 * SQLite-backed VSS map stored per VIN. A generation counter, bumped by init, destroy and clear,
 * lets every asynchronous step drop its result once a newer lifecycle call has started. The state
 * field and the modulesReady deferred decide whether getters wait, return or throw. init must run
 * before switchVehicle, onForeground or onBackground can act. The SDK listeners feed the
 * registered callbacks, and destroy and clear drop those callbacks.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.client

import android.content.Context
import android.util.Log
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.limesh.x.logging.MeshLogEvent
import com.velveria.lib.vehicle.limesh.x.logging.MeshLogger
import com.velveria.lib.vehicle.limesh.x.logging.MeshTraceContext
import com.velveria.lib.vehicle.limesh.x.sdk.helper.XVehicleMeshBasicHelper
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXUriUtils
import com.prilania.livenet.mobile.LiMeshJob
import com.prilania.livenet.mobile.LiMeshJobManager
import com.prilania.livenet.mobile.LiMeshVehControlManager
import com.prilania.livenet.mobile.LiMeshVss
import com.prilania.livenet.mobile.LiMeshVssMap
import com.prilania.livenet.mobile.LiMeshVssStorageType
import com.prilania.livenet.mobile.LiNdn
import com.prilania.livenet.mobile.LiNdnCloudConnectionStatus
import com.prilania.livenet.mobile.LivenetSDK
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * LiveNet客户端单例类
 * 统一管理LiveNet的初始化、连接、VehControlManager和JobManager
 */
class LiveNetClient private constructor() {

    companion object {
        private const val APP_ID = "YOUR_APP_ID"

        /**
         * The legacy prefix is only read, to migrate old entries; all writes use the LiveNet
         * prefix below.
         */
        private const val LEGACY_JWT_CACHE_PREFIX = "jwt_"

        private const val LIVE_NET_JWT_CACHE_PREFIX = "livenet_jwt_"

        private const val TAG = "LiveNetClient"

        /**
         * Volatile so the unlocked first read in getInstance sees an instance that another thread
         * has fully published.
         */
        @Volatile
        private var instance: LiveNetClient? = null

        /**
         * These module names are passed as varargs to setLogModules in setupLogger.
         */
        private val SDK_LOG_MODULES = arrayOf("nfx_sdk", "mesh_nfd", "p3_ndn_transport")

        /**
         * Matches the token after "debug_jwt_token:" up to whitespace, a comma or a closing brace,
         * so "debug_jwt_token:abc,x" becomes "debug_jwt_token:***,x".
         */
        private val DEBUG_JWT_LOG_REGEX = Regex(
            pattern = "debug_jwt_token:[^\\s,}]+",
            option = RegexOption.IGNORE_CASE
        )

        /**
         * Matches the JSON pair form, e.g. "x-chj-kms-jwt": "abc" with the key in quotes, and
         * replaces the whole pair.
         */
        private val JSON_JWT_HEADER_REGEX = Regex(
            pattern = "\"x-chj-kms-jwt\"\\s*:\\s*\"[^\"]*\"",
            option = RegexOption.IGNORE_CASE
        )

        /**
         * The lookbehind skips a key that starts with a quote, which is the JSON form already
         * masked above. It catches forms such as x-chj-kms-jwt=abc or x-chj-kms-jwt: 'abc',
         * cutting the value at a quote, comma, brace or whitespace.
         */
        private val PLAIN_JWT_HEADER_REGEX = Regex(
            pattern = "(?<!\")x-chj-kms-jwt[\"']?\\s*[:=]\\s*[\"']?[^\"',}\\s]+",
            option = RegexOption.IGNORE_CASE
        )

        /**
         * Shared by every init in the process, so setLogger is attempted only once unless an
         * earlier attempt failed and reset it.
         */
        private val LOGGER_INSTALLED = AtomicBoolean(false)

        /**
         * Double-checked locking: the lock is taken only while instance is still null, and the
         * second null check stops two threads from each creating a client.
         */
        fun getInstance(): LiveNetClient = instance ?: synchronized(this) {
            instance ?: LiveNetClient().also { instance = it }
        }
    }

    // Application Context
    private lateinit var context: Context

    // LiveNet Manager实例
    private var vehControlManager: LiMeshVehControlManager? = null
    /**
     * All three managers stay null until initModules publishes them together; resetManagers nulls
     * them again.
     */
    private var jobManager: LiMeshJobManager? = null
    private var vssMap: LiMeshVssMap? = null

    // 当前连接的VIN（用于判断VIN是否改变）
    private var currentVin: String = ""

    /**
     * Set by init. logState, shouldSkipCloudLifecycleAction and switchVehicle check isInitialized
     * first, because those can run before init.
     */
    internal lateinit var terminalCapable: TerminalCapable

    internal var meshLogger: MeshLogger? = null

    /**
     * Volatile because IO coroutines, SDK callbacks and caller threads all read it.
     */
    @Volatile
    internal var state: LiveNetClientState = LiveNetClientState.IDLE

    /**
     * Each async step captures this value when it starts and compares it later. A mismatch means
     * init, destroy or clear ran in between, so the result is stale.
     */
    @Volatile
    internal var generation: Long = 0L

    /**
     * The SupervisorJob keeps one failed launch from cancelling its siblings. A cancelled scope
     * cannot launch again, so resetLifecycleScope replaces it instead of reusing it.
     */
    private var lifecycleScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Completed with Unit when modules become READY, or completed exceptionally on failure; it is
     * replaced on each init, clear and destroy.
     */
    private var modulesReady: CompletableDeferred<Unit> = CompletableDeferred()

    private var connectionStatusCallback: ((LiNdnCloudConnectionStatus) -> Unit)? = null

    private var syncCompletedCallback: ((String) -> Unit)? = null

    private fun liveNetJwtKey(vin: String): String = "$LIVE_NET_JWT_CACHE_PREFIX$vin"

    private fun legacyJwtKey(vin: String): String = "$LEGACY_JWT_CACHE_PREFIX$vin"

    /**
     * Every mesh log event is tagged with the VIN current at log time.
     */
    internal fun traceContext(): MeshTraceContext {
        return MeshTraceContext("LiveNet", currentVin)
    }

    private fun threadInfo(): String {
        val thread = Thread.currentThread()
        return "${thread.name}#${thread.id}"
    }

    private fun nextGeneration(): Long = synchronized(this) {
        generation += 1
        generation
    }

    private fun updateState(targetState: LiveNetClientState, reason: String) {
        state = targetState
        logState(reason)
    }

    private fun logState(reason: String) {
        // Before init there is no logger or terminal capability, so state changes are not logged.
        if (!::terminalCapable.isInitialized) return
        meshLogger?.info(
            MeshLogEvent.CLIENT_STATE_CHANGE,
            traceContext(),
            "state=$state generation=$generation reason=$reason",
            false
        )
        terminalCapable.logCapable.i(
            TAG,
            "state change vin=$currentVin state=$state generation=$generation reason=$reason",
            false
        )
    }

    /**
     * Cancelling the old scope stops in-flight init or JWT-update coroutines from the previous
     * lifecycle.
     */
    private fun resetLifecycleScope() {
        lifecycleScope.cancel()
        lifecycleScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    private fun resetModulesReady() {
        modulesReady = CompletableDeferred()
    }

    private fun clearCallbacks() {
        connectionStatusCallback = null
        syncCompletedCallback = null
    }

    /**
     * Callers wait only while init is in flight or already done. In IDLE, CLEARING or DESTROYED
     * this throws IllegalStateException at once. If init fails, await rethrows the error stored by
     * completeExceptionally.
     */
    private suspend fun awaitModulesReady() {
        if (state == LiveNetClientState.INITIALIZING || isModulesReady()) {
            modulesReady.await()
            return
        }
        error("LiveNetClient state=$state vin=$currentVin not ready")
    }

    /**
     * The old VSS map is stopped before its reference is dropped, so no running map is left
     * without an owner.
     */
    private fun resetManagers() {
        stopCurrentVssMap("resetManagers")
        vehControlManager = null
        jobManager = null
        vssMap = null
    }

    /**
     * 初始化LiveNet客户端
     *
     * @param context Application Context
     * @param vin 连接的车辆VIN
     * @param terminalCapable 终端能力接口，用于获取设备信息
     */
    fun init(context: Context, vin: String, terminalCapable: TerminalCapable) {
        // A repeat init for a VIN that is already fully ready keeps the existing SDK and managers.
        if (state == LiveNetClientState.READY && currentVin == vin && isModulesReady()) {
            logState("skip init because current state is ready")
            return
        }

        // The generation is captured before any async work starts, so every coroutine and callback
        // from this call can detect that it has been superseded.
        val localGeneration = nextGeneration()
        this.context = context
        this.currentVin = vin
        this.terminalCapable = terminalCapable
        this.meshLogger = MeshLogger(terminalCapable, "livenet")
        // Order matters: cancel the old coroutines, stop the old map, create a fresh deferred,
        // then enter INITIALIZING, so awaiters never see INITIALIZING paired with an old,
        // already-completed deferred.
        resetLifecycleScope()
        resetManagers()
        resetModulesReady()
        updateState(LiveNetClientState.INITIALIZING, "init vin=$vin")

        // 1. 初始化日志
        setupLogger()

        // 2. 初始化LivenetSDK
        startInitWithJwtFlow(vin, localGeneration)
    }


    /**
     * A cached JWT starts initialization at once. The remote proxy JWT is always requested as
     * well: with a cache hit it only refreshes the runtime JWT, and with a miss it triggers
     * initialization.
     */
    private fun startInitWithJwtFlow(vin: String, localGeneration: Long) {
        val capable = this.terminalCapable
        val deviceId = capable.basicCapable.deviceID
        val cachedJwt = readCachedJwt(vin, deviceId)
        val hasCachedJwt = !cachedJwt.isNullOrEmpty()
        // On a cache miss this flag makes sure the remote callback starts initialization at most
        // once, even if it fires repeatedly.
        val proxyCancelled = AtomicBoolean(false)

        if (cachedJwt != null) {
            meshLogger?.info(
                MeshLogEvent.CLIENT_JWT_UPDATE,
                traceContext(),
                "source=cache hit=true device=$deviceId",
                false
            )
            capable.logCapable.i(TAG, "init LiveNet with cached jwt deviceId=$deviceId", false)
            initializeWithJwt(vin, cachedJwt, localGeneration, "cache")
        } else {
            meshLogger?.warn(
                MeshLogEvent.CLIENT_JWT_UPDATE,
                traceContext(),
                "source=cache hit=false device=$deviceId"
            )
            capable.logCapable.w(TAG, "no cached LiveNet jwt, wait remote jwt for vin=$vin", false)
        }

        // The callback ignores empty JWTs and any result whose generation is stale. Otherwise it
        // always caches the JWT under the device ID before deciding what to do with it.
        capable.meshBasicCapable.getProxyJwt { jwt ->
            if (proxyCancelled.get() || localGeneration != generation || jwt.isNullOrEmpty()) {
                return@getProxyJwt
            }
            cacheLiveNetJwt(deviceId, jwt)
            // With a cache hit the SDK is already being initialized with the cached JWT, so only
            // the running connection's JWT is swapped.
            if (hasCachedJwt) {
                updateRuntimeJwt(jwt, localGeneration, "remote")
            } else if (proxyCancelled.compareAndSet(false, true)) {
                initializeWithJwt(vin, jwt, localGeneration, "remote")
            }
        }
    }

    /**
     * Entering with state IDLE means an earlier attempt failed. The managers and the deferred are
     * reset first so that awaiters can wait on this attempt.
     */
    internal fun initializeWithJwt(vin: String, jwt: String, localGeneration: Long, source: String) {
        if (state == LiveNetClientState.IDLE) {
            resetManagers()
            resetModulesReady()
            updateState(LiveNetClientState.INITIALIZING, "retry init vin=$vin source=$source")
        }

        // SDK runtime, connection listener and modules are set up in sequence. Any throw,
        // including one rethrown by initModules, goes to failInitialization.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                prepareSdkRuntime(vin, jwt, source)
                setupConnectionListener()
                initModules(localGeneration)
            } catch (error: Throwable) {
                failInitialization(localGeneration, error)
            }
        }
    }

    /**
     * A stale failure is only logged, because a newer lifecycle owns the connection and the
     * fields. A current failure disconnects, drops the managers, returns to IDLE and fails the
     * deferred so waiting getters throw.
     */
    internal fun failInitialization(localGeneration: Long, error: Throwable) {
        if (localGeneration != generation) {
            terminalCapable.logCapable.w(
                TAG,
                "ignore stale init failure generation=$localGeneration current=$generation",
                false
            )
            return
        }
        runLiveNetApiBlocking("init.fail.disconnect") {
            LiNdn.disconnect()
        }
        resetManagers()
        updateState(LiveNetClientState.IDLE, "init failed")
        // initModules may already have completed the deferred exceptionally with the same error; a
        // second completion is skipped.
        if (!modulesReady.isCompleted) {
            modulesReady.completeExceptionally(error)
        }
        terminalCapable.logCapable.e(
            TAG,
            "initModules failed generation=$localGeneration msg=${error.message}",
            true
        )
    }

    /**
     * If the SDK was already initialized in this process, only the JWT is replaced rather than
     * calling init again. The vehicle route is updated on both paths.
     */
    internal suspend fun prepareSdkRuntime(vin: String, jwt: String, source: String) {
        val isInitialized = runLiveNetApi("sdk.hasInitialized.prepare") {
            LivenetSDK.Companion.hasInitialized()
        }
        if (isInitialized) {
            meshLogger?.info(
                MeshLogEvent.CLIENT_SDK_INIT,
                traceContext(),
                "source=$source action=reuse_initialized jwtLength=${jwt.length}",
                false
            )
            terminalCapable.logCapable.i(
                TAG,
                "reuse initialized LiveNet sdk source=$source vin=$vin",
                false
            )
            runLiveNetApi("ndn.setJwt.prepare") {
                LiNdn.Companion.getInstance().setJwt(jwt)
            }
        } else {
            meshLogger?.info(
                MeshLogEvent.CLIENT_SDK_INIT,
                traceContext(),
                "source=$source action=init jwtLength=${jwt.length}"
            )
            initLivenetSDK(vin, jwt)
        }
        updateVehicleRoute(vin)
    }

    /**
     * The lookup order is: the LiveNet key for the device ID, then the legacy key for the device
     * ID, then the legacy key for the VIN. A legacy hit is copied under the LiveNet key, so later
     * reads hit the first lookup. Empty strings count as misses; null is returned only when all
     * three miss.
     */
    private fun readCachedJwt(vin: String, deviceId: String): String? {
        val cacheCapable = terminalCapable.cacheCapable
        cacheCapable.getString(liveNetJwtKey(deviceId))
            .takeIf { it.isNotEmpty() }
            ?.let { return it }

        cacheCapable.getString(legacyJwtKey(deviceId))
            .takeIf { it.isNotEmpty() }
            ?.let {
                cacheLiveNetJwt(deviceId, it)
                terminalCapable.logCapable.i(
                    TAG,
                    "migrate LiveNet jwt from legacy device cache deviceId=$deviceId",
                    false
                )
                return it
            }

        cacheCapable.getString(legacyJwtKey(vin))
            .takeIf { it.isNotEmpty() }
            ?.let {
                cacheLiveNetJwt(deviceId, it)
                terminalCapable.logCapable.i(
                    TAG,
                    "migrate LiveNet jwt from legacy vin cache vin=$vin",
                    false
                )
                return it
            }

        return null
    }

    /**
     * Every caller passes the device ID here, so entries are keyed per device, e.g. the LiveNet
     * prefix followed by the device ID.
     */
    internal fun cacheLiveNetJwt(vin: String, jwt: String) {
        terminalCapable.cacheCapable.storeCache(liveNetJwtKey(vin), jwt)
    }

    private fun setupLogger() {
        // Runs synchronously on the caller thread of init, so level and modules are set before the
        // SDK is initialized. setLogLevel and setLogModules run on every init; only setLogger is
        // guarded.
        runLiveNetApiBlocking("setupLogger") {
            val livenetSDK = LivenetSDK.Companion
            livenetSDK.setLogLevel(4)
            livenetSDK.setLogModules(*SDK_LOG_MODULES)
            // compareAndSet claims the install slot, so only the first init in the process
            // installs the logger.
            if (!LOGGER_INSTALLED.compareAndSet(false, true)) {
                terminalCapable.logCapable.d(
                    TAG,
                    "LiveNet logger already installed, skip setLogger",
                    true
                )
                return@runLiveNetApiBlocking
            }
            try {
                livenetSDK.setLogger { tag, level, nativeMessage ->
                    val message = sanitizeSdkLogMessage(nativeMessage)
                    // Levels map from the top down, e.g. level 5 goes to w and level 3 goes to i
                    // with the flag false; anything below 3 goes to d.
                    when {
                        level >= 6 -> terminalCapable.logCapable.e("livenet_$tag", message, true)
                        level >= 5 -> terminalCapable.logCapable.w("livenet_$tag", message, true)
                        level >= 4 -> terminalCapable.logCapable.i("livenet_$tag", message, true)
                        level >= 3 -> terminalCapable.logCapable.i("livenet_$tag", message, false)
                        else -> terminalCapable.logCapable.d("livenet_$tag", message, false)
                    }
                }
            } catch (throwable: Throwable) {
                // The exception is matched by class name rather than type. An "already installed"
                // error keeps the flag set and init continues.
                if (throwable::class.java.name.contains("SetLoggerException")) {
                    terminalCapable.logCapable.w(
                        TAG,
                        "LiveNet logger already installed by sdk, continue init",
                        true
                    )
                    return@runLiveNetApiBlocking
                }
                // Any other error is swallowed but clears the flag, so the next init tries
                // setLogger again.
                LOGGER_INSTALLED.set(false)
            }
        }
    }

    /**
     * The three masks run in a fixed order: the debug token, then the JSON header pair, then the
     * plain header form that the JSON-excluding lookbehind leaves to the last pass.
     */
    private fun sanitizeSdkLogMessage(message: String): String {
        var sanitized = message.replace(
            DEBUG_JWT_LOG_REGEX,
            "debug_jwt_token:***"
        )
        sanitized = sanitized.replace(
            JSON_JWT_HEADER_REGEX,
            "\"x-chj-kms-jwt\":\"***\""
        )
        sanitized = sanitized.replace(
            PLAIN_JWT_HEADER_REGEX,
            "x-chj-kms-jwt:***"
        )
        return sanitized
    }

    /**
     * 注册 LiNdn 长连接状态监听
     */
    internal suspend fun setupConnectionListener() {
        runLiveNetApi("connection.listener") {
            val liNdn = LiNdn.Companion
            liNdn.getInstance()
            // The callback field is read on each event, so a callback registered after init still
            // receives status changes, and after clear or destroy events are only logged.
            liNdn.setCloudConnectionStatusListener { event ->
                meshLogger?.nativeInfo("[Node] state channel=livenet state=${event.status}")
                connectionStatusCallback?.invoke(event.status)
            }
        }
    }

    /**
     * 初始化LivenetSDK
     */
    private suspend fun initLivenetSDK(vin: String, jwt: String) {
        runLiveNetApi("sdk.init") {
            LivenetSDK.init(context, APP_ID, vin, jwt)
        }
    }

    private suspend fun updateVehicleRoute(vin: String) {
        // The gateway becomes the cloud connection extra, and setFh targets this VIN with type
        // "veh".
        val gateway = LXUriUtils.getGatewayDomain("")
        meshLogger?.info(
            MeshLogEvent.CLIENT_ROUTE_UPDATE,
            traceContext(),
            "action=setCloudConnectionExtra+setFh gateway=$gateway targetType=veh"
        )
        runLiveNetApi("route.setCloudConnection") {
            LiNdn.setCloudConnectionExtra(gateway)
            LiNdn.setFh(vin, "veh")
        }
    }
    /**
     * 初始化LiveNet模块
     */
    internal suspend fun initModules(localGeneration: Long) {
        // All three managers are built before any field is touched. A stale generation then
        // discards the result, and a current one publishes everything at once.
        try {
            meshLogger?.info(
                MeshLogEvent.CLIENT_MODULE_INIT,
                traceContext(),
                "stage=start cacheDir=${context.cacheDir.absolutePath}"
            )
            val newVehControlManager = runLiveNetApi("module.newVehControlManager") {
                LiMeshVehControlManager()
            }
            val newJobManager = runLiveNetApi("module.newJobManager") {
                // The job store lives per VIN under the cache dir, e.g. cacheDir/VIN1/livenet/job;
                // the VSS database goes to cacheDir/VIN1/livenet/vss/vss.db.
                LiMeshJob.newJobManagerForDir(
                    context.cacheDir.resolve("$currentVin/livenet/job").absolutePath
                )
            }
            val vssSpec = XVehicleMeshBasicHelper.getInstance().getVssSpecContent(terminalCapable)
            meshLogger?.info(
                MeshLogEvent.CLIENT_MODULE_INIT,
                traceContext(),
                "stage=vssSpecJson length=${vssSpec.length}"
            )
            // Persisted jobs are reloaded before the VSS map is created and before the manager is
            // published.
            runLiveNetApi("module.loadDbJobs") {
                newJobManager.loadDbJobs()
            }
            val newVssMap = runLiveNetApi("module.newVssMap") {
                LiMeshVss.newVssMapWithStorage(
                    LiMeshVssStorageType.SQLITE,
                    context.cacheDir.resolve("$currentVin/livenet/vss/vss.db").absolutePath,
                    vssSpecJson = vssSpec
                )
            }

            // If init, clear or destroy ran while the modules were being built, the new map is
            // stopped, a stop failure is only logged, and the fields and state are left to the
            // newer lifecycle.
            if (localGeneration != generation) {
                meshLogger?.warn(
                    MeshLogEvent.CLIENT_MODULE_INIT,
                    traceContext(),
                    "stage=stale generation=$localGeneration current=$generation"
                )
                terminalCapable.logCapable.w(
                    TAG,
                    "ignore stale init result generation=$localGeneration current=$generation",
                    false
                )
                runCatching {
                    runLiveNetApi("module.stopStaleVssMap") {
                        newVssMap.stop()
                    }
                }.onFailure { error ->
                    meshLogger?.error(
                        MeshLogEvent.VSS_MAP_STOP,
                        traceContext(),
                        "reason=stale_new_map result=failed msg=${error.message}"
                    )
                    terminalCapable.logCapable.e(
                        TAG,
                        "stop stale vssMap failed msg=${error.message}",
                        true
                    )
                }
                return
            }

            // The recovery listener is attached before the map is published.
            setupVssRecoveryReadyListener(newVssMap)

            // The fields are set before the state becomes READY and before the deferred completes,
            // so a resumed awaiter finds non-null managers and isModulesReady is true.
            val published = synchronized(this) {
                if (localGeneration != generation) {
                    false
                } else {
                    vehControlManager = newVehControlManager
                    jobManager = newJobManager
                    vssMap = newVssMap
                    updateState(LiveNetClientState.READY, "modules ready")
                    if (!modulesReady.isCompleted) {
                        modulesReady.complete(Unit)
                    }
                    true
                }
            }
            if (!published) {
                runCatching {
                    runLiveNetApi("module.stopStaleVssMap") {
                        newVssMap.stop()
                    }
                }.onFailure { error ->
                    terminalCapable.logCapable.e(
                        TAG,
                        "stop stale vssMap failed msg=${error.message}",
                        true
                    )
                }
                return
            }

            meshLogger?.info(
                MeshLogEvent.CLIENT_MODULE_INIT,
                traceContext(),
                "stage=success hasVehControl=true hasJob=true hasVss=true vssSpecJsonLength=${vssSpec.length}"
            )
            terminalCapable.logCapable.i(
                TAG,
                "initModules ready for vin=$currentVin",
                false
            )
        } catch (e: Throwable) {
            // Failing the deferred here wakes awaiters at once; the rethrow sends control to
            // failInitialization in initializeWithJwt.
            if (localGeneration == generation && !modulesReady.isCompleted) {
                modulesReady.completeExceptionally(e)
            }
            meshLogger?.error(
                MeshLogEvent.CLIENT_MODULE_INIT,
                traceContext(),
                "stage=failed reason=${e.message}"
            )
            throw e
        }
    }

    private fun setupVssRecoveryReadyListener(vssMap: LiMeshVssMap) {
        meshLogger?.info(MeshLogEvent.VSS_RECOVERY_READY, traceContext(), "stage=register")
        // Each recovery-ready event from the map counts as a completed sync for the current VIN.
        vssMap.addRecoveryReadyListener {
            meshLogger?.info(MeshLogEvent.VSS_RECOVERY_READY, traceContext(), "stage=callback", false)
            notifySyncCompleted()
        }
    }

    /**
     * The terminal capability is notified before the optional callback, and both receive the VIN
     * current at callback time.
     */
    private fun notifySyncCompleted() {
        terminalCapable.basicCapable.syncCompleted(currentVin)
        meshLogger?.nativeInfo("[VSS] synced channel=livenet source=recovery")
        terminalCapable.logCapable.i(TAG, "syncCompleted vin=$currentVin", false)
        syncCompletedCallback?.invoke(currentVin)
    }

    /**
     * Blocks the calling thread until stop returns. A failure is logged rather than thrown, so
     * resetManagers still clears the references.
     */
    private fun stopCurrentVssMap(reason: String) {
        val map = vssMap ?: return
        runCatching {
            runLiveNetApiBlocking("vssMap.stop.$reason") {
                map.stop()
            }
            meshLogger?.info(MeshLogEvent.VSS_MAP_STOP, traceContext(), "reason=$reason result=success")
            terminalCapable.logCapable.i(TAG, "stop LiveNet vssMap reason=$reason", false)
        }.onFailure { error ->
            meshLogger?.error(
                MeshLogEvent.VSS_MAP_STOP,
                traceContext(),
                "reason=$reason result=failed msg=${error.message}"
            )
            terminalCapable.logCapable.e(
                TAG,
                "stop LiveNet vssMap failed reason=$reason msg=${error.message}",
                true
            )
        }
    }

    /**
     * 更新运行中的LiNdn JWT配置。
     *
     * 非阻塞调用；SDK 未初始化时最多重试 5 次。
     */
    internal fun updateRuntimeJwt(jwt: String, localGeneration: Long, source: String) {
        // Runs asynchronously. It waits for the SDK with five checks and delays of 200, 400, 600,
        // 800 and 1000 ms after each miss, about 3000 ms in all, then sets the JWT or gives up.
        lifecycleScope.launch(Dispatchers.IO) {
            var sdkInitialized = false
            for (attempt in 0 until 5) {
                // The check runs on every attempt, so a newer lifecycle stops the retries at once.
                if (localGeneration != generation) {
                    meshLogger?.warn(
                        MeshLogEvent.CLIENT_JWT_UPDATE,
                        traceContext(),
                        "source=$source ignored=stale generation=$localGeneration current=$generation"
                    )
                    return@launch
                }

                sdkInitialized = runLiveNetApi("sdk.hasInitialized.jwtUpdate") {
                    LivenetSDK.Companion.hasInitialized()
                }
                if (sdkInitialized) {
                    break
                }

                delay((attempt + 1) * 200L)
            }

            if (!sdkInitialized) {
                meshLogger?.warn(
                    MeshLogEvent.CLIENT_JWT_UPDATE,
                    traceContext(),
                    "source=$source result=skip sdkInitialized=false"
                )
                terminalCapable.logCapable.w(
                    TAG,
                    "skip LiveNet jwt update because sdk not initialized source=$source",
                    false
                )
                return@launch
            }

            // A setJwt failure is only logged; the connection keeps its previous JWT.
            runCatching {
                runLiveNetApi("ndn.setJwt.runtime") {
                    LiNdn.Companion.getInstance().setJwt(jwt)
                }
                meshLogger?.info(
                    MeshLogEvent.CLIENT_JWT_UPDATE,
                    traceContext(),
                    "source=$source result=runtime_updated length=${jwt.length}",
                    false
                )
                terminalCapable.logCapable.i(TAG, "update LiveNet jwt source=$source", false)
            }.onFailure { error ->
                meshLogger?.error(
                    MeshLogEvent.CLIENT_JWT_UPDATE,
                    traceContext(),
                    "source=$source result=failed reason=${error.message}"
                )
                terminalCapable.logCapable.e(
                    TAG,
                    "update LiveNet jwt failed msg=${error.message}",
                    true
                )
            }
        }
    }

    /**
     * 获取VehControlManager实例
     */
    suspend fun getVehControlManager(): LiMeshVehControlManager {
        // Suspends until init finishes; throws at once if no init is in progress or the last one
        // failed.
        awaitModulesReady()
        return vehControlManager ?: error("vehControlManager not ready")
    }

    /**
     * 获取JobManager实例
     */
    suspend fun getJobManager(): LiMeshJobManager {
        awaitModulesReady()
        return jobManager ?: error("jobManager not ready")
    }

    /**
     * Non-suspending variant: returns null instead of waiting when the modules are not fully
     * ready.
     */
    fun getJobManagerIfReady(): LiMeshJobManager? {
        return if (isModulesReady()) jobManager else null
    }

    suspend fun getVssMap(): LiMeshVssMap {
        awaitModulesReady()
        return vssMap ?: error("vssMap not ready")
    }

    fun getVssMapIfReady(): LiMeshVssMap? {
        return if (isModulesReady()) vssMap else null
    }

    fun getCurrentVin(): String = currentVin

    /**
     * All five conditions must hold, so null fields during a reset, or READY with a fresh
     * deferred, both count as not ready.
     */
    fun isModulesReady(): Boolean {
        return state == LiveNetClientState.READY &&
                modulesReady.isCompleted &&
                vehControlManager != null &&
                jobManager != null &&
                vssMap != null
    }

    /**
     * 前台恢复 LiveNet 读连接。
     */
    fun onForeground() {
        val event = MeshLogEvent.LIFECYCLE_FORWARD
        // Connects only when fully ready, and blocks the caller until LiNdn.connect returns.
        if (shouldSkipCloudLifecycleAction(event, "LiNdn.connect")) return
        meshLogger?.debug(event, traceContext(), "action=LiNdn.connect")
        runLiveNetApiBlocking("foreground.connect") {
            LiNdn.connect()
        }
    }

    /**
     * 后台断开 LiveNet 长连接，保留 VSS/Job manager。
     */
    fun onBackground() {
        val event = MeshLogEvent.LIFECYCLE_SUSPEND
        // Disconnects only when ready. The managers stay in place, so onForeground can reconnect
        // without init.
        if (shouldSkipCloudLifecycleAction(event, "LiNdn.disconnect")) return
        meshLogger?.debug(event, traceContext(), "action=LiNdn.disconnect")
        runLiveNetApiBlocking("background.disconnect") {
            LiNdn.disconnect()
        }
    }

    /**
     * 注册长连接状态监听。
     */
    fun onConnectionStatusChanged(callback: (LiNdnCloudConnectionStatus) -> Unit) {
        // Holds a single callback; a new registration replaces the previous one.
        connectionStatusCallback = callback
    }

    /**
     * 注册 VSS synced 事件，由 LiveNet recoveryReady listener 驱动。
     */
    fun onSyncCompleted(callback: (String) -> Unit) {
        syncCompletedCallback = callback
    }

    private fun shouldSkipCloudLifecycleAction(
        event: MeshLogEvent,
        action: String
    ): Boolean {
        // The Android Log is used here because the terminal logger and mesh logger do not exist
        // before init.
        if (!::terminalCapable.isInitialized) {
            Log.d(TAG, "skip $action because LiveNetClient not initialized")
            return true
        }
        if (!isModulesReady()) {
            meshLogger?.warn(
                event,
                traceContext(),
                "action=$action skip reason=notReady state=$state modulesReady=${modulesReady.isCompleted}"
            )
            return true
        }
        return false
    }

    /**
     * 切换车辆
     * 当VIN改变时，重新初始化
     *
     * @param newVin 新的车辆VIN
     */
    fun switchVehicle(newVin: String) {
        // Needs the context and terminal capability saved by an earlier init, which are reused for
        // the new VIN.
        if (!::context.isInitialized || !::terminalCapable.isInitialized) {
            error("LiveNetClient not initialized before switchVehicle")
        }
        // The same VIN is skipped only when the state is READY. Any other state re-runs init,
        // which cancels in-flight work and restarts from the JWT flow.
        if (newVin == currentVin && state == LiveNetClientState.READY) {
            logState("skip switchVehicle because target vin already ready")
            return
        }
        init(context, newVin, terminalCapable)
    }

    /**
     * 终端销毁时调用。
     */
    fun destroy() {
        // Bumping the generation first turns every in-flight coroutine and remote JWT callback
        // stale before teardown begins.
        nextGeneration()
        runLiveNetApiBlocking("destroy.disconnect") {
            LiNdn.disconnect()
        }
        clearCallbacks()
        // The scope is cancelled but not recreated; a later init recreates it through
        // resetLifecycleScope.
        lifecycleScope.cancel()
        resetManagers()
        resetModulesReady()
        currentVin = ""
        updateState(LiveNetClientState.DESTROYED, "destroy")
    }

    /**
     * 清理所有资源
     */
    fun clear() {
        // Like destroy but reusable: the state passes through CLEARING to IDLE, a live scope is
        // recreated, and the context and terminal capability are kept.
        nextGeneration()
        updateState(LiveNetClientState.CLEARING, "clear")
        runLiveNetApiBlocking("clear.disconnect") {
            LiNdn.disconnect()
        }
        clearCallbacks()
        resetLifecycleScope()
        resetManagers()
        resetModulesReady()
        updateState(LiveNetClientState.IDLE, "clear finished")
    }

    /**
     * The caller thread is captured before switching to IO, so the debug log shows both the caller
     * thread and the thread that ran the SDK call. The result or exception of block returns to the
     * suspended caller.
     */
    internal suspend fun <T> runLiveNetApi(action: String, block: suspend () -> T): T {
        val callerThread = threadInfo()
        return withContext(Dispatchers.IO) {
            logLiveNetApiThread(action, callerThread)
            block()
        }
    }

    /**
     * Blocks the calling thread until block finishes on IO, and exceptions propagate to the
     * caller. Lifecycle methods use it from non-suspending code.
     */
    private fun runLiveNetApiBlocking(action: String, block: suspend () -> Unit) {
        val callerThread = threadInfo()
        runBlocking(Dispatchers.IO) {
            logLiveNetApiThread(action, callerThread)
            block()
        }
    }

    private fun logLiveNetApiThread(action: String, callerThread: String) {
        meshLogger?.debug(
            MeshLogEvent.CLIENT_API_THREAD,
            traceContext(),
            "action=$action callerThread=$callerThread apiThread=${threadInfo()}"
        )
    }
}
