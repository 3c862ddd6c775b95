/*
 * Bridges the mesh data-manager interface to the LiveNet backend as a process-wide singleton.
 * initBasicData must run first: it builds a fresh coroutine scope and logger, then wires the
 * LiveNet client into a vehicle-control executor, a job executor, a control router over both, and
 * a VSS manager that all share that scope. Control requests go through the router, and
 * subscription, refresh and value calls go through the VSS manager. Data-change and sync-completed
 * events come back through callbacks registered on XVssDataManager and the client. HOME-reason
 * lifecycle events flip isAppForeground, which decides whether data-change callbacks reach
 * subscribers.
 */
package com.velveria.lib.vehicle.limesh.x

import com.velveria.lib.vehicle.constant.LoopReasonConst
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.limesh.x.livenet.client.LiveNetClient
import com.velveria.lib.vehicle.limesh.x.livenet.control.LiveNetControlRouter
import com.velveria.lib.vehicle.limesh.x.livenet.control.LiveNetVehControlExecutor
import com.velveria.lib.vehicle.limesh.x.livenet.job.LiveNetJobExecutor
import com.velveria.lib.vehicle.limesh.x.livenet.vss.LiveNetVssManager
import com.velveria.lib.vehicle.limesh.x.logging.MeshLogEvent
import com.velveria.lib.vehicle.limesh.x.logging.MeshLogger
import com.velveria.lib.vehicle.limesh.x.logging.MeshTraceContext
import com.velveria.lib.vehicle.limesh.x.manger.XVssDataManager
import com.velveria.lib.vehicle.limesh.x.router.IMeshDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVssValue
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.model.interfaces.MCPCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Singleton reached only through getInstance, so every caller shares one set of components and one
 * current vin.
 */
class XLiveNetDataManager private constructor() : IMeshDataManager {

    companion object {
        /**
         * SYNCHRONIZED lazy init builds the instance exactly once, even when the first getInstance
         * calls race on several threads.
         */
        private val instance: XLiveNetDataManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            XLiveNetDataManager()
        }

        fun getInstance(): XLiveNetDataManager {
            return instance
        }
    }

    /**
     * Replaced on every initBasicData and handed to the executors and VSS manager, so cancelling
     * it stops all their coroutines at once; SupervisorJob keeps one failed child from cancelling
     * its siblings.
     */
    private var lifecycleScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * These lateinit components are assigned in order inside initBasicData; if a step throws, the
     * ones after it stay unassigned, which is why later methods check isInitialized.
     */
    private lateinit var terminalCapable: TerminalCapable
    private lateinit var logger: MeshLogger
    private lateinit var vehControlExecutor: LiveNetVehControlExecutor
    private lateinit var jobExecutor: LiveNetJobExecutor
    private lateinit var controlRouter: com.velveria.lib.vehicle.limesh.x.livenet.control.LiveNetControlRouter
    private lateinit var vssManager: LiveNetVssManager
    private lateinit var liveNetClient: LiveNetClient
    /**
     * Compared against the vin reported by sync completion, so a sync for another vehicle does not
     * trigger a state broadcast.
     */
    private var currentVin: String = ""
    private var currentModuleCode: String = ""
    /**
     * Readable from outside but changed only by forward and suspend when the reason is HOME.
     */
    var isAppForeground: Boolean = true
        private set

    private fun threadInfo(): String {
        val thread = Thread.currentThread()
        return "${thread.name}#${thread.id}"
    }

    /**
     * Reads currentVin and currentModuleCode at call time, so the provider lambdas given to
     * components always tag logs with the latest initialized vehicle; the three optional arguments
     * fill callId, subscribeId and keyId in that order.
     */
    private fun traceContext(
        vin: String? = null,
        callId: String? = null,
        subscribeId: String? = null
    ): MeshTraceContext {
        return MeshTraceContext(
            route = "LiveNet",
            vin = currentVin,
            moduleCode = currentModuleCode,
            requestId = vin,
            jobId = callId,
            subscribeId = subscribeId
        )
    }

    /**
     * Re-entrant: calling it again for a new vin cancels the old scope and rebuilds every
     * component around the new vin and module code.
     */
    override fun initBasicData(
        newVin: String,
        newModuleCode: String,
        newTerminalCapable: TerminalCapable
    ) {
        // The old scope is cancelled before a new one is created, so coroutines from the previous
        // setup stop and the new components never receive a cancelled scope.
        lifecycleScope.cancel()
        lifecycleScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        this.terminalCapable = newTerminalCapable
        currentVin = newVin
        currentModuleCode = newModuleCode
        // The logger is built outside runCatching so the onFailure branch can always log, even if
        // client setup throws.
        logger = MeshLogger(this.terminalCapable, "livenet")
        logger.info(
            MeshLogEvent.LIFECYCLE_INIT_START,
            traceContext(),
            "init start thread=${threadInfo()}"
        )

        // Any exception during wiring is caught and logged rather than thrown, leaving the manager
        // partly initialized.
        runCatching {
            XVssDataManager.getInstance().init()
            liveNetClient = LiveNetClient.getInstance()
            liveNetClient.init(this.terminalCapable.basicCapable.context, newVin, this.terminalCapable)
            // Both executors share the one client and the fresh scope; the router built after them
            // only delegates to these two.
            vehControlExecutor = LiveNetVehControlExecutor(
                terminalCapable = this.terminalCapable,
                liveNetClient = liveNetClient,
                lifecycleScope = lifecycleScope,
                logger = logger,
                vin = newVin,
                traceProvider = { callId -> traceContext(vin = callId) }
            )
            jobExecutor = LiveNetJobExecutor(
                terminalCapable = this.terminalCapable,
                liveNetClient = liveNetClient,
                lifecycleScope = lifecycleScope,
                logger = logger,
                traceProvider = { cid, sid -> traceContext(callId = cid, subscribeId = sid) }
            )
            controlRouter = LiveNetControlRouter(
                vehControlExecutor = vehControlExecutor,
                jobExecutor = jobExecutor,
                logger = logger,
                traceProvider = { traceContext() }
            )
            // The client is passed as the remote data source, so subscriptions and values read by
            // the VSS manager come from the same connection the executors use.
            vssManager = LiveNetVssManager(
                terminalCapable = this.terminalCapable,
                liveNetClient = liveNetClient,
                lifecycleScope = lifecycleScope,
                currentVin = newVin,
                logger = logger,
                traceProvider = { subscribeId -> traceContext(subscribeId = subscribeId) }
            )
            // Looks up the subscriber by subscribeId in the VSS manager's callback map; an id with
            // no entry is logged and otherwise ignored.
            XVssDataManager.getInstance().dataChangedCallback = { subscribeId ->
                val vehicleObject = vssManager.vehicleStateCallbackMap()[subscribeId]
                logger.debug(
                    MeshLogEvent.VSS_DISPATCH,
                    traceContext(subscribeId = subscribeId),
                    "stage=dataChangedCallback hasCallback=${vehicleObject?.callback != null} " +
                        "appForeground=$isAppForeground thread=${threadInfo()}"
                )
                // Callbacks are only dispatched while the app is not in the foreground
                if (vehicleObject != null && !isAppForeground) {
                    val keys = vehicleObject.keys
                    // A subscriber with no keys or no callback receives nothing; otherwise it gets
                    // its whole key list, not just the keys that changed.
                    if (keys.isNotEmpty() && vehicleObject.callback != null) {
                        vehicleObject.callback?.callback(keys)
                    }
                }
            }
            liveNetClient.onConnectionStatusChanged { status ->
                logger.info(
                    MeshLogEvent.CLIENT_STATE_CHANGE,
                    traceContext(),
                    "status=$status thread=${threadInfo()}",
                    false
                )
            }
            // Only a sync for the current vin, after the VSS manager exists, makes every
            // registered vehicle-state callback fire with reason "syncCompleted".
            liveNetClient.onSyncCompleted { syncVin ->
                logger.info(
                    MeshLogEvent.CLIENT_SYNC_COMPLETED,
                    traceContext(),
                    "stage=received matched=${syncVin == currentVin} syncVin=$syncVin thread=${threadInfo()}",
                    false
                )
                if (syncVin == currentVin && ::vssManager.isInitialized) {
                    vssManager.notifyAllVehicleStateCallbacks("syncCompleted")
                }
            }
            logger.info(
                MeshLogEvent.LIFECYCLE_INIT_SUCCESS,
                traceContext(),
                "init success thread=${threadInfo()}"
            )
        }.onFailure { throwable ->
            logger.error(
                MeshLogEvent.LIFECYCLE_INIT_FAIL,
                traceContext(),
                "init failed=${throwable.javaClass.name} message=${throwable.message} thread=${threadInfo()} " +
                    "stack=${throwable.stackTraceToString()}"
            )
        }
    }

    /**
     * Pure delegation; routing between vehicle control and jobs is decided inside the router.
     */
    override fun sendControlWithKey(
        key: String,
        params: LinkedHashMap<String, Any>,
        callback: CallbackFunParams2<Boolean, InvokeError>
    ) {
        controlRouter.sendControlWithKey(key, params, callback)
    }

    override fun sendVehicleControlMCPJson(params: String, callback: MCPCallback): String {
        return controlRouter.sendVehicleControlMCPJson(params, callback)
    }

    override fun subscribeVehicleStateWithKey(
        subscribeKeyId: String,
        keys: Array<String>,
        params: LinkedHashMap<String, Any>,
        subVars: LinkedHashMap<String, Any>,
        invokeResult: CallbackFunParams1<InvokeError?>,
        callback: CallbackFunParams1<List<String>>
    ): String {
        // Keys are mapped to configured VSS paths first; a key with no configuration adds no path.
        val vssConfig = XVssDataManager.getInstance().getConfigPaths(*keys)
        logger.info(
            MeshLogEvent.VSS_SUBSCRIBE_START,
            traceContext(subscribeId = subscribeKeyId),
            "stage=configResolved keyCount=${keys.size} pathCount=${vssConfig.size} thread=${threadInfo()}"
        )
        // With no paths, invokeResult gets error -1, the state callback gets an empty list, and
        // the empty return string means no subscription was created.
        if (vssConfig.isEmpty()) {
            logger.warn(
                MeshLogEvent.VSS_SUBSCRIBE_START,
                traceContext(subscribeId = subscribeKeyId),
                "stage=skip reason=emptyConfig keyCount=${keys.size} thread=${threadInfo()}"
            )
            invokeResult.callback(InvokeError(-1, "LiveNet VSS config is empty"))
            callback.callback(ArrayList())
            return ""
        }
        if (!::vssManager.isInitialized) {
            logger.warn(
                MeshLogEvent.VSS_SUBSCRIBE_START,
                traceContext(subscribeId = subscribeKeyId),
                "vssManager not ready thread=${threadInfo()}"
            )
            invokeResult.callback(InvokeError(-1, "LiveNet VSS manager is not ready"))
            callback.callback(ArrayList())
            return ""
        }
        // A null error is reported before subscribing, so invokeResult signals acceptance, not
        // delivery of the first values.
        invokeResult.callback(null)
        vssManager.obtainAndSubscribeVssList(
            subscribeId = subscribeKeyId,
            keys = keys.toList(),
            vssPaths = vssConfig,
            keyVars = params,
            callback = callback
        )
        // The caller's own key id is returned as the handle that unSubscribeVehicleWithKeyId later
        // expects.
        return subscribeKeyId
    }

    /**
     * Unsubscribing before the VSS manager exists does nothing except log a warning.
     */
    override fun unSubscribeVehicleWithKeyId(keyId: String) {
        if (::vssManager.isInitialized) {
            vssManager.unSubscribeVssCallback(keyId)
            return
        }
        logger.warn(
            MeshLogEvent.VSS_UNSUBSCRIBE,
            traceContext(subscribeId = keyId),
            "stage=skip reason=vssManagerNotReady thread=${threadInfo()}"
        )
    }

    override fun forward(reason: LoopReasonConst) {
        logger.debug(
            MeshLogEvent.LIFECYCLE_FORWARD,
            traceContext(),
            "reason=$reason thread=${threadInfo()}"
        )
        // Only the HOME reason changes state; other reasons are just logged. The client call runs
        // on the lifecycle scope so the caller does not block, and its failure is logged, not
        // thrown.
        if (reason == LoopReasonConst.HOME) {
            isAppForeground = false
            lifecycleScope.launch(Dispatchers.IO) {
                runCatching {
                    liveNetClient.onForeground()
                }.onFailure { throwable ->
                    logger.error(
                        MeshLogEvent.LIFECYCLE_FORWARD,
                        traceContext(),
                        "action=onForeground failed=${throwable.message} thread=${threadInfo()}"
                    )
                }
            }
        }
    }

    /**
     * Same shape as forward: only HOME sets the foreground flag and notifies the client
     * asynchronously.
     */
    override fun suspend(reason: LoopReasonConst) {
        logger.debug(
            MeshLogEvent.LIFECYCLE_SUSPEND,
            traceContext(),
            "reason=$reason thread=${threadInfo()}"
        )
        if (reason == LoopReasonConst.HOME) {
            isAppForeground = true
            lifecycleScope.launch(Dispatchers.IO) {
                runCatching {
                    liveNetClient.onBackground()
                }.onFailure { throwable ->
                    logger.error(
                        MeshLogEvent.LIFECYCLE_SUSPEND,
                        traceContext(),
                        "action=onBackground failed=${throwable.message} thread=${threadInfo()}"
                    )
                }
            }
        }
    }

    /**
     * Each component is cleared only if it was assigned, so clear is safe after a partial init;
     * the scope and client connection stay alive for reuse.
     */
    override fun clear() {
        logger.debug(
            MeshLogEvent.LIFECYCLE_CLEAR,
            traceContext(),
            "clear thread=${threadInfo()}"
        )
        if (::vehControlExecutor.isInitialized) {
            vehControlExecutor.clear()
        }
        if (::vssManager.isInitialized) {
            vssManager.clear()
        }
        if (::jobExecutor.isInitialized) {
            jobExecutor.clear()
        }
        if (::liveNetClient.isInitialized) {
            liveNetClient.clear()
        }
        // Removing the data-change callback stops any further dispatch to subscribers that were
        // just cleared.
        XVssDataManager.getInstance().dataChangedCallback = null
    }

    /**
     * Clears components first, then cancels the scope and destroys the client; a later
     * initBasicData builds a new scope and can reuse this singleton.
     */
    override fun destroy() {
        clear()
        lifecycleScope.cancel()
        if (::liveNetClient.isInitialized) {
            liveNetClient.destroy()
        }
    }

    /**
     * Refresh is delegated to the VSS manager; before it exists only a warning is logged.
     */
    override fun refreshVehicleState() {
        if (::vssManager.isInitialized) {
            vssManager.refreshVehicleState()
            return
        }
        logger.warn(
            MeshLogEvent.VSS_REFRESH,
            traceContext(),
            "stage=skip reason=vssManagerNotReady thread=${threadInfo()}"
        )
    }

    fun obtainVssValue(vssKey: String?): LXVssValue? {
        // Returns null both when the VSS manager is not ready and when it has no value for the
        // key.
        return if (::vssManager.isInitialized) vssManager.obtainVssValue(vssKey) else null
    }

    /**
     * Writes go through the VSS manager with the caller's timestamp; before initialization the
     * write is dropped and the path is logged.
     */
    override fun setVssValue(vssKey: String?, newValue: Any?, timestamp: Double) {
        if (::vssManager.isInitialized) {
            vssManager.setVssValue(vssKey, newValue, timestamp)
            return
        }
        logger.warn(
            MeshLogEvent.VSS_SET,
            traceContext(),
            "stage=skip reason=vssManagerNotReady path=$vssKey thread=${threadInfo()}"
        )
    }
}
