/*
 * Bridges a vehicle app layer to a mesh vehicle-data SDK: it sends vehicle-control and MCP JSON
 * jobs, and it keeps vehicle-state subscriptions keyed by subscription id. initBasicData must run
 * first. It binds the vin, module code and TerminalCapable, creates a fresh native delegate and
 * control implementation, and registers one VSS listener and one job listener under TAG. Outgoing
 * jobs get a token refresh, and their callbacks are stored by returned job id under jobLock. Later
 * job events look up that id, answer on the UI thread and drop the entry. forward and suspend with
 * HOME fill and empty a loop-reason list, and modifyInitStatus uses it to choose between first
 * mesh initialisation and a later reconnect and resync.
 */
package com.velveria.lib.vehicle.limesh.x

import com.velveria.lib.vehicle.constant.LoopReasonConst
import com.velveria.lib.vehicle.constant.XInvokeLocalError
import com.velveria.lib.vehicle.delegate.LXVehicleControlDelegate
import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.ktexpand.GsonExtraMsgUpdater
import com.velveria.lib.vehicle.limesh.x.common.impl.IMeshProxyBridgeImpl
import com.velveria.lib.vehicle.limesh.x.common.model.VehicleMapObject
import com.velveria.lib.vehicle.limesh.x.constant.XInvokeError
import com.velveria.lib.vehicle.limesh.x.helper.XVehicleJobHelper
import com.velveria.lib.vehicle.limesh.x.manger.XVehicleGnsManger
import com.velveria.lib.vehicle.limesh.x.manger.XVehicleCALLALIAManager
import com.velveria.lib.vehicle.limesh.x.manger.XVehicleWakeupManager
import com.velveria.lib.vehicle.limesh.x.manger.XVssDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.IBasicsMeshDelegate
import com.velveria.lib.vehicle.limesh.x.sdk.LXMeshNativeDelegate
import com.velveria.lib.vehicle.limesh.x.sdk.common.event.LXVehicleJobEvent
import com.velveria.lib.vehicle.limesh.x.sdk.common.event.LXVehicleVssEvent
import com.velveria.lib.vehicle.limesh.x.sdk.common.service.LXVehicleJobService
import com.velveria.lib.vehicle.limesh.x.sdk.common.service.LXVehicleVssService
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVehicleBasicsModel
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVehicleTrack
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVssValue
import com.velveria.lib.vehicle.limesh.x.sdk.model.TrackEvent
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil
import com.velveria.lib.vehicle.limesh.x.utils.StringUtils
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.model.MCPInvokeResult
import com.velveria.lib.vehicle.model.interfaces.MCPCallback
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import java.util.concurrent.ConcurrentHashMap
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Used as a process-wide singleton through the companion instance; several methods read
 * instance.vin and instance.terminalCapable, which are this object's own fields when it is reached
 * that way.
 */
class XLiMeshDataManager {
    /**
     * Result of validateParams: when isValid is true, resultMap holds the parsed JSON; when it is
     * false, error holds the failure and resultMap stays null, which the !! in
     * sendVehicleControlMCPJson relies on.
     */
    data class ValidationResult(
        val isValid: Boolean,
        val resultMap: Map<String, Any>? = null,
        val error: MCPInvokeResult? = null
    )

    /**
     * destinationURI picks the job service in executeJob, and jobParams is the body sent with the
     * job.
     */
    data class JobParams(
        val destinationURI: String?,
        val jobParams: HashMap<String, Any>
    )

    val TAG: String = "XLiMeshDataManager"
    /**
     * Maps job id to a vehicle-control callback from sendControlWithKey; it is read and written
     * under jobLock because job events and the senders can run on different threads.
     */
    val jobHashMap: LinkedHashMap<String, CallbackFunParams2<Boolean, InvokeError>> = linkedMapOf()
    /**
     * Maps job id to the reportAgain value from that job's last progress event (0 when absent); on
     * success a value of 1 drops the job silently, and on failure it routes the result to
     * onReport.
     */
    private val jobReportHashMap: LinkedHashMap<String, Int> = linkedMapOf()
    /**
     * Maps job id to the MCP callback stored by executeJob; entries stay through progress events
     * and go on success, on failure or in clear.
     */
    private val mcpJobHashMap: LinkedHashMap<String, MCPCallback> = linkedMapOf()
    /**
     * Shared monitor for the three job maps.
     */
    internal val jobLock = Any()
    /**
     * Subscription id to VSS paths; refreshVehicleState reads it on Dispatchers.Default to request
     * every subscription's paths again.
     */
    private val vssPathMap = ConcurrentHashMap<String, ArrayList<String>>()
    /**
     * Set to false by forward(HOME) and back to true by suspend(HOME); dataChangedCallback
     * delivers changes only while it is false.
     */
    var isAppForeground = true
        private set
    lateinit var vin: String
    private lateinit var moduleCode: String
    /**
     * True after initBasicData until initLiMesh runs, so the first loop reason starts the mesh and
     * later ones only reconnect and resync.
     */
    private var isInitReason = true
    lateinit var terminalCapable: TerminalCapable
    private val coroutineScope = CoroutineScopeUtil.getMainScope()

    /**
     * Subscription id to the keys, paths and callback of one subscription; VSS events for ids not
     * in this map are ignored.
     */
    val vehicleStateCallbackMap: MutableMap<String, VehicleMapObject> = linkedMapOf()
    /**
     * Holds each LoopReasonConst at most once, because forward adds HOME only when it is absent.
     */
    private val vehicleLoopReasonList: MutableList<LoopReasonConst> = arrayListOf()

    var mLXMeshDelegate: IBasicsMeshDelegate? = null
    lateinit var mLxX01ControlImpl: LxX01ControlImpl

    var meshProxyBridgeImpl: IMeshProxyBridgeImpl? = null


    /**
     * Fails for empty text, text that does not parse to a map, or a map whose destinationURI is
     * missing, not a String, or empty. Example: {"a":1} fails at the destinationURI check, and
     * {"destinationURI":"x"} passes.
     */
    private fun validateParams(params: String): ValidationResult {
        if (StringUtils.isEmpty(params)) {
            return ValidationResult(
                isValid = false,
                error = createError(XInvokeLocalError.nonParsingJson())
            )
        }
        val resultMap = LXJsonUtil.parseToMap(params) ?: run {
            return ValidationResult(
                isValid = false,
                error = createError(XInvokeLocalError.nonParsingJson())
            )
        }

        val destParamsStr = resultMap["destinationURI"] as? String
        if (StringUtils.isEmpty(destParamsStr)) {
            return ValidationResult(
                isValid = false,
                error = createError(XInvokeLocalError.nonParsingJson())
            )
        }

        return ValidationResult(isValid = true, resultMap = resultMap)
    }

    /**
     * Copies the map, adds expireAt as now plus 30000 ms and removes destinationURI. Example:
     * {"destinationURI":"x","a":1} at time T gives JobParams("x", {a=1, expireAt=T+30000}).
     */
    private fun parseJobParams(resultMap: Map<String, Any>): JobParams {
        val destinationURIName = "destinationURI"
        val destParamsStr = resultMap[destinationURIName] as? String

        // The copy keeps the caller's resultMap unchanged.
        val paramsMap = HashMap(resultMap).apply {
            this["expireAt"] = System.currentTimeMillis() + 30000
            remove(destinationURIName)
        }

        return JobParams(destParamsStr, paramsMap)
    }

    companion object {
        /**
         * SYNCHRONIZED lazy creation makes concurrent first reads get the same object.
         */
        val instance: XLiMeshDataManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            XLiMeshDataManager()
        }
    }


    /**
     * Uses the local error's codeId and msg, with the JSON from GsonExtraMsgUpdater as the fourth
     * field, or "" when it returns null.
     */
    internal fun createError(invokeError: XInvokeLocalError): MCPInvokeResult {
        val jsonString = GsonExtraMsgUpdater.updateExtraMsg(invokeError.codeId, invokeError.code, invokeError.msg)
        return MCPInvokeResult(
            invokeError.codeId,
            "",
            invokeError.msg,
            jsonString ?: "",
            ""
        )
    }

    /**
     * Refreshes the vehicle token first and creates the job only from that callback, so the job is
     * sent after the token refresh reports back; the result string is not used.
     */
    private fun executeWithToken(
        paramsMap: HashMap<String, Any>,
        destParamsStr: String?,
        callback: MCPCallback
    ) {
        XVehicleCALLALIAManager.instance.refreshVehicleTokenState(object : CallbackFunParams1<String>() { override fun callback(result: String) {
            executeJob(paramsMap, destParamsStr, callback)
        } })
    }

    /**
     * Sends the job with a fixed 40-second timeout and stores the callback under the returned job
     * id, where jobSuccess, jobFail and jobProgress look it up.
     */
    internal fun executeJob(
        paramsMap: HashMap<String, Any>,
        destParamsStr: String?,
        callback: MCPCallback
    ) {
        // Vehicle control job lists go through the job service, other destinations through the MCP job service
        val findUrlString = if (destParamsStr.isNullOrEmpty() || destParamsStr.contains("mob.vehCtrlService.vehCtrlJobList")) {
            // The cast only changes the map's value type to nullable for the delegate's signature.
            mLXMeshDelegate?.vehJobService(paramsMap as HashMap<String, Any?>, 40 * 1000L)
        } else {
            mLXMeshDelegate?.metaMCPJobService(paramsMap as HashMap<String, Any?>, destParamsStr, 40 * 1000L)
        }
        // Without a job id nothing is stored, so the callback gets FAILED_CREATE_JOB at once.
        if (findUrlString != null) {
            synchronized(jobLock) { mcpJobHashMap[findUrlString] = callback }
        } else {
            callback.onResult(false, createError(XInvokeLocalError.nonCreateJob()))
        }
    }

    /**
     * Inner class, so its methods use the outer manager's delegate, job maps, jobLock and TAG.
     */
    inner class LxX01ControlImpl(
        override val vin: String,
        override val moduleCode: String,
        override val terminalCapable: TerminalCapable
    ) : LXVehicleControlDelegate {
        override fun init() {
            super.init()

        }

        override fun clear() {
            super.clear()
        }

        override fun executeBleOperation(
            key: String,
            params: LinkedHashMap<String, Any>,
            callback: CallbackFunParams2<Boolean, InvokeError>
        ) {
            // Mesh mode has no BLE path here; the call is handed to LXVehicleDelegate.UN_SUPPORT
            // and the callback is not used.
            LXVehicleDelegate.UN_SUPPORT()
        }


        override fun sendControlWithKey(
            key: String,
            params: LinkedHashMap<String, Any>,
            callback: CallbackFunParams2<Boolean, InvokeError>
        ) {
            // A wake-up request creates no job: it refreshes wake-up state and reports success
            // with code 0 at once, on the calling thread.
            if (key == "LXVehicleControlTypeWakeUp") {
                XVehicleWakeupManager.instance.refreshVehicleWakeup()
                callback.callback(true, InvokeError(0, ""))
                return
            }
            terminalCapable.logCapable.d(TAG,
                "sendControlWithKey:${key}:$params", true
            )
            // The key and params are turned into an optional destination and a job body; an empty
            // destination later selects vehJobService.
            val destParams = XVehicleJobHelper.createJobDestParams(key, params)
            val jobParams = XVehicleJobHelper.createJobParams(key, params)
            terminalCapable.logCapable.d(TAG,
                "sendControlWithKey jobParams:${key}:$jobParams", false)
            if (jobParams.isNullOrEmpty()) {
                return
            }
            // Takes the destination entries out of the job body before it is sent.
            XVehicleJobHelper.removeDestParams(jobParams)
            // With no network the callback gets -77 on the UI thread and no token refresh or job
            // is started.
            if (!terminalCapable.basicCapable.networkConnected) {
                terminalCapable.basicCapable.runOnUIThread {
                    callback.callback(
                        false, InvokeError(
                            -77, XInvokeError.noNetERROR()
                        )
                    )
                }
                return
            }
            XVehicleCALLALIAManager.instance.refreshVehicleTokenState(object : CallbackFunParams1<String>() { override fun callback(result: String) {
                // Reads the timeout before the job is sent, because requestTimeOut strips the
                // inner TimeOut entry from jobParams.
                val timeOut = requestTimeOut(params, jobParams)
                val jobId = if (destParams.isNullOrEmpty()) {
                    mLXMeshDelegate?.vehJobService(jobParams, timeOut)
                } else {
                    mLXMeshDelegate?.metaMCPJobService(jobParams, destParams, timeOut)
                }
                // Only a returned job id lets later job events find this callback; without one it
                // gets failure code -2 on the UI thread.
                if (jobId != null) {
                    synchronized(jobLock) { jobHashMap[jobId] = callback }
                } else {
                    terminalCapable.basicCapable.runOnUIThread { callback.callback(false, InvokeError(-2, XInvokeError.nonIDAASERROR())) }
                }
            } })
        }

        /**
         * Always returns an empty string; every outcome reaches the caller only through the
         * callback.
         */
        override fun sendVehicleControlMCPJson(
            params: String,
            callback: MCPCallback
        ): String {
            // The wake-up refresh runs first, even when validation then fails.
            XVehicleWakeupManager.instance.refreshVehicleWakeup()
            terminalCapable.logCapable.i(TAG,
                "sendVehicleControlMCPJson:$params", true
            )
            val validationResult = validateParams(params)
            if (!validationResult.isValid) {
                // Each validation failure is answered with the nonParsingJson error.
                callback.onResult(false, createError(XInvokeLocalError.nonParsingJson()))
                return ""
            }

            if (!terminalCapable.basicCapable.networkConnected) {
                callback.onResult(
                    false,
                    createError(XInvokeLocalError.nonAPPNetwork())
                )
                return ""
            }
            // The !! holds because resultMap is set whenever isValid is true.
            val (destParamsStr, paramsMap) = parseJobParams(validationResult.resultMap!!)
            if (paramsMap.isEmpty()) {
                callback.onResult(
                    false,
                    createError(XInvokeLocalError.nonParsingJson())
                )
                return ""
            }
            terminalCapable.logCapable.d(TAG,
                "sendVehicleControlMCPJson jobParams:$destParamsStr:$paramsMap", false
            )
            // The token refresh and job creation continue asynchronously after this method
            // returns.
            executeWithToken(
                paramsMap, destParamsStr, callback
            )
            return ""
        }
    }

    /**
     * Rebinds the manager to a vehicle. It must come before any other use, because
     * terminalCapable, vin and mLxX01ControlImpl are lateinit. It can be called again to switch
     * vehicles; subscriptions are dropped and the mesh init flow is armed again.
     */
    fun initBasicData(
        newVin: String,
        newModuleCode: String,
        newTerminalCapable: TerminalCapable
    ) {
        newTerminalCapable.logCapable.d(TAG, "limesh initBasicData===>$newVin", true)
        this.terminalCapable = newTerminalCapable
        this.vin = newVin
        this.vehicleStateCallbackMap.clear()
        isInitReason = true
        // The previous delegate is released before being replaced, so the old mesh session is not
        // left running next to the new one.
        mLXMeshDelegate?.releaseMesh()
        this.moduleCode = newModuleCode
        mLXMeshDelegate = LXMeshNativeDelegate()
        // Cleared here and set again in initLiMesh.
        meshProxyBridgeImpl = null
        mLxX01ControlImpl = LxX01ControlImpl(this.vin, this.moduleCode, this.terminalCapable)
        XVssDataManager.getInstance().init()
        newTerminalCapable.logCapable.d(
            TAG, "limesh isMeshNative:${Thread.currentThread().name}", false
        )
        // Receives a subscription id from XVssDataManager and gives that subscription's configured
        // keys (not the changed values) to its callback, only while isAppForeground is false and
        // both keys and callback exist.
        XVssDataManager.getInstance().dataChangedCallback = {
            // 这里判断是否需要返回app
            val vehicleMapObject = vehicleStateCallbackMap[it]
            if (vehicleMapObject != null && !isAppForeground) {
                val keys = vehicleMapObject.keys
                if (keys.isNotEmpty() && vehicleMapObject.callback != null) {
                    vehicleMapObject.callback?.callback(keys)
                }
            }
        }
        // Unregistering under TAG before registering again keeps one VSS listener and one job
        // listener for this manager, however often initBasicData runs.
        LXVehicleVssService.instance.unregisterVssEvent(TAG)
        LXVehicleJobService.instance.unregisterJobEvent(TAG)
        loopVssEvent()
        loopJobEvent()
        // If forward(HOME) came before this call, the stored reason now starts initLiMesh, because
        // isInitReason was just set to true.
        if (vehicleLoopReasonList.isNotEmpty()) {
            modifyInitStatus()
        }
    }

    /**
     * Every VSS event must carry TAG as its tag and needs the meshSync_<vin> cache flag to be
     * true; otherwise it is dropped.
     */
    private fun loopVssEvent() {
        LXVehicleVssService.instance.registerVssEvent(TAG, object : LXVehicleVssEvent {
            // Asks XVssDataManager to replay all data for a known subscription id.
            override fun obtainVssPath(vssTag: String, subscribeId: String) {
                if (TAG != vssTag) {
                    terminalCapable.logCapable.e(
                        TAG,
                        "limesh obtain tag error===>$TAG:$vssTag:$subscribeId",
                        true
                    )
                    return
                }
                if (!terminalCapable.cacheCapable.getBoolean("meshSync_${instance.vin}")) {
                    return
                }
                if (vehicleStateCallbackMap.containsKey(subscribeId)) {
                    terminalCapable.logCapable.d(
                        TAG, "limesh obtain tag===>$TAG:$subscribeId", false
                    )
                    XVssDataManager.getInstance().dataChangedAllCallback(subscribeId)
                }
            }

            // Stores the new value for a known subscription and sends a VehicleFinish track event
            // with the path, value and version.
            override fun subscribeVssPath(
                vssTag: String,
                subscribeId: String,
                path: String,
                version: Double,
                value: Any
            ) {
                if (TAG != vssTag) {
                    terminalCapable.logCapable.e(
                        TAG,
                        "limesh subscribe tag===>$TAG:$vssTag:$value",
                        true
                    )
                    return
                }
                if (!instance.terminalCapable.cacheCapable.getBoolean("meshSync_${instance.vin}")) {
                    return
                }
                if (vehicleStateCallbackMap.containsKey(subscribeId)) {
                    XVssDataManager.getInstance().updateDataMap(path, value, subscribeId)
                    val trackStr = LXJsonUtil.toJson(
                        LXVehicleTrack(path, value, version, TrackEvent.VehicleFinish)
                    )
                    if (trackStr != null) {
                        terminalCapable.meshBasicCapable.sendVehicleTrack(trackStr)
                    }
                }
            }
        })
    }

    /**
     * Job events are matched by job id against both callback maps, so one event can answer either
     * kind of job.
     */
    private fun loopJobEvent() {
        LXVehicleJobService.instance.registerJobEvent(TAG, object : LXVehicleJobEvent {
            override fun jobSuccess(jobTag: String, job: LXVehicleBasicsModel?) {
                if (TAG != jobTag) {
                    terminalCapable.logCapable.e(
                        TAG,
                        "limesh job success tag===>$TAG:$jobTag",
                        true
                    )
                    return
                }
                synchronized(jobLock) {
                // Control callbacks get true with code 0 on the UI thread, and the entry is
                // removed while the lock is still held.
                if (job != null && jobHashMap.containsKey(job.jobId)) {
                    val params = jobHashMap[job.jobId]
                    terminalCapable.basicCapable.runOnUIThread {
                        params?.callback(true, InvokeError(0, "job success"))
                    }
                    jobHashMap.remove(job.jobId)
                }
                if (job != null && mcpJobHashMap.containsKey(job.jobId)) {
                    terminalCapable.logCapable.d(
                        TAG,
                        "limesh job success isReporting ${job.responseData?.reportAgain}",
                        false
                    )
                    val callback = mcpJobHashMap[job.jobId]
                    val reportJobMap = jobReportHashMap[job.jobId]
                    // A job whose last progress event had reportAgain 1 is removed from both maps
                    // without a success call; any other job gets SUCCESS with job.data and the job
                    // id.
                    if (reportJobMap != null && reportJobMap == 1) {
                        mcpJobHashMap.remove(job.jobId)
                        jobReportHashMap.remove(job.jobId)
                    } else {
                        terminalCapable.basicCapable.runOnUIThread {
                            callback?.onResult(
                                true,
                                MCPInvokeResult(0, "SUCCESS", "", job.data, job.jobId)
                            )
                        }
                        mcpJobHashMap.remove(job.jobId)
                    }

                }
                }
            }

            // Failure codes come from responseData when present; otherwise the default is -2 for
            // control jobs and 5004 for MCP jobs, with an empty message.
            override fun jobFail(jobTag: String, job: LXVehicleBasicsModel?) {
                if (TAG != jobTag) {
                    terminalCapable.logCapable.e(
                        TAG,
                        "limesh job fail tag===>$TAG:$jobTag",
                        true
                    )
                    return
                }
                synchronized(jobLock) {
                if (job != null && jobHashMap.containsKey(job.jobId)) {
                    val params = jobHashMap[job.jobId]
                    var code = -2
                    var msg = ""
                    if (job.responseData != null) {
                        code = job.responseData?.code ?: -2
                        msg = job.responseData?.msg ?: ""
                    }
                    // The entry is removed inside the UI-thread block, so it stays in jobHashMap
                    // until that block runs.
                    terminalCapable.basicCapable.runOnUIThread {
                        params?.callback(false, InvokeError(code, msg))
                        synchronized(jobLock) { jobHashMap.remove(job.jobId) }
                    }
                }

                if (job != null && mcpJobHashMap.containsKey(job.jobId)) {
                    terminalCapable.logCapable.d(
                        TAG,
                        "limesh job fail isReporting ${job.responseData?.reportAgain}",
                        false
                    )
                    val callback = mcpJobHashMap[job.jobId]
                    var code = 5004
                    var msg = ""
                    if (job.responseData != null) {
                        code = job.responseData?.code ?: 5004
                        msg = job.responseData?.msg ?: ""
                    }
                    // The reportAgain lookup and the map removals run later on the UI thread, each
                    // taking jobLock again. A job marked with 1 goes to onReport, and any other
                    // job goes to onResult.
                    terminalCapable.basicCapable.runOnUIThread {
                        val mcpInvokeResult = MCPInvokeResult(code, "FAILED", msg, job.data, job.jobId)
                        val reportJobMap = synchronized(jobLock) { jobReportHashMap[job.jobId] }
                        if (reportJobMap != null && reportJobMap == 1) {
                            callback?.onReport(false, mcpInvokeResult)
                        } else {
                            callback?.onResult(false, mcpInvokeResult)
                        }
                        synchronized(jobLock) { mcpJobHashMap.remove(job.jobId) }
                        synchronized(jobLock) { jobReportHashMap.remove(job.jobId) }
                    }
                }
                }
            }

            // Only MCP jobs get progress. The MCP entry stays in place, so success or failure can
            // still answer, and reportAgain is recorded for them.
            override fun jobProgress(jobTag: String, job: LXVehicleBasicsModel?) {
                if (TAG != jobTag) {
                    terminalCapable.logCapable.e(
                        TAG,
                        "limesh job jobProgress tag===>$TAG:$jobTag",
                        true
                    )
                    return
                }
                synchronized(jobLock) {
                if (job != null && mcpJobHashMap.containsKey(job.jobId)) {
                    terminalCapable.logCapable.d(
                        TAG,
                        "limesh job progress isReporting ${job.responseData?.reportAgain}",
                        false
                    )
                    val callback = mcpJobHashMap[job.jobId]
                    jobReportHashMap[job.jobId] = job.responseData?.reportAgain ?: 0
                    terminalCapable.basicCapable.runOnUIThread {
                        // Progress is delivered through onResult with true, the response code or
                        // 0, and true as the sixth argument.
                        callback?.onResult(
                            true,
                            MCPInvokeResult(
                                job.responseData?.code ?: 0,
                                "SUCCESS",
                                "",
                                job.data,
                                job.jobId,
                                true
                            )
                        )
                    }
                }
                }
            }

            override fun jobTrack(track: LXVehicleTrack?) {
                senTrack(track)
            }
        })
    }

    /**
     * Null tracks are only logged; a track is sent only when it serialises to non-null JSON.
     */
    private fun senTrack(track: LXVehicleTrack?) {
        if (track == null) {
            terminalCapable.logCapable.e(TAG, "limesh vehicleTrack fail", true)
            return
        }
        val sendMsg = LXJsonUtil.toJson(track)
        if (sendMsg != null) {
            terminalCapable.meshBasicCapable.sendVehicleTrack(sendMsg)
        }
    }

    /**
     * With reasons pending it runs initLiMesh once after each initBasicData and
     * refreshVehicleState after that. With none pending it posts a Main-dispatcher step that
     * clears the list when isAppForeground is true, and errors there are only logged.
     */
    private fun modifyInitStatus() {
        if (vehicleLoopReasonList.isNotEmpty()) {
            if (isInitReason) {
                initLiMesh()
            } else {
                refreshVehicleState()
            }
        } else {
            coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
                terminalCapable.logCapable.e(TAG, "limesh modifyInitStatus error:${throwable.message}", true)
            }) {
                withContext(Dispatchers.Main) {
                    if (isAppForeground) {
                        vehicleLoopReasonList.clear()
                    }
                }
            }
        }
    }

    /**
     * Sets isInitReason false first, so later loop reasons take the refresh path even if the JWT
     * fetch below is still pending.
     */
    private fun initLiMesh() {
        isInitReason = false
        val vinJwt = terminalCapable.cacheCapable.getString("jwt_$vin")
        val deviceId = terminalCapable.basicCapable.deviceID
        var jwtCache = terminalCapable.cacheCapable.getString("jwt_$deviceId")
        instance.terminalCapable.logCapable.d(
            TAG, "limesh oldJwt exists:${!StringUtils.isEmpty(vinJwt)}", false
        )
        instance.terminalCapable.logCapable.d(
            TAG, "limesh jwtCache exists:${!StringUtils.isEmpty(jwtCache)}", false
        )
        var isOldMigrate = false
        // A JWT cached under jwt_<vin> moves to jwt_<deviceId>, jwt_<vin> is blanked, and
        // meshSync_<vin> is set true, so the moved token is used for this start.
        if (!StringUtils.isEmpty(vinJwt)) {
            isOldMigrate = true
            instance.terminalCapable.cacheCapable.storeCache(
                "meshSync_${instance.vin}", true
            )
            jwtCache = vinJwt
            terminalCapable.cacheCapable.storeCache("jwt_$deviceId", vinJwt)
            terminalCapable.cacheCapable.storeCache("jwt_${vin}", "")
        }
        // When sync completes, every current subscription has its data replayed if the bridge
        // reports synced or a token was moved above.
        meshProxyBridgeImpl = IMeshProxyBridgeImpl(terminalCapable, object : CallbackFunParams1<Boolean>() {
            override fun callback(isSynced: Boolean) {
                terminalCapable.basicCapable.syncCompleted()
                terminalCapable.logCapable.d(TAG, "syncCompleted:$isSynced", true)
                if (isSynced || isOldMigrate) {
                    vehicleStateCallbackMap.keys.toList().forEach { subscribeId ->
                        XVssDataManager.getInstance().dataChangedAllCallback(subscribeId)
                    }
                }
            }
        })
        // With a cached token the mesh starts at once. The fresh token fetched below is still
        // stored, and it starts the mesh only when no token was cached, so each path calls
        // initMesh once.
        if (!StringUtils.isEmpty(jwtCache)) {
            instance.terminalCapable.logCapable.d(
                TAG, "limesh init jwtCache", false
            )
            initMesh()
        }
        terminalCapable.meshBasicCapable.getProxyJwt(object : CallbackFunParams1<String>() {
            override fun callback(result: String) {
                terminalCapable.logCapable.d(TAG, "limesh init jwt exists:${!StringUtils.isEmpty(result)}", false)
                terminalCapable.cacheCapable.storeCache("jwt_$deviceId", result)
                if (StringUtils.isEmpty(jwtCache)) {
                    terminalCapable.logCapable.d(
                        TAG, "limesh init :$jwtCache", false)
                    initMesh()
                }
            }
        })
        instance.terminalCapable.logCapable.d(TAG, "limesh init end", false)
    }

    /**
     * Runs delegate init and the GNS refresh on Dispatchers.Default so the caller's thread is not
     * blocked.
     */
    private fun initMesh() {
        coroutineScope.launch(Dispatchers.Default) {
            mLXMeshDelegate?.init()
            XVehicleGnsManger.instance.refreshVehicleGnsState()
            terminalCapable.logCapable.d(TAG, "limesh init done", false)
        }
    }

    /**
     * Only HOME has an effect. It sets isAppForeground false and, the first time it is added,
     * calls modifyInitStatus.
     */
    fun forward(reason: LoopReasonConst) {
        terminalCapable.logCapable.d(TAG, "limesh forward() reason step2 = $reason", false)
        if (reason == LoopReasonConst.HOME) {
            terminalCapable.logCapable.d(TAG, "limesh forward() key home", false)
            isAppForeground = false
            if (!vehicleLoopReasonList.contains(reason)) {
                vehicleLoopReasonList.add(reason)
                modifyInitStatus()
            }
        }
    }

    /**
     * Always starts a reconnect to the host and port returned by locationGns. Only when
     * meshSync_<vin> is true does it request every stored path list again, mark sync completed and
     * replay data for every subscription.
     */
    fun refreshVehicleState() {
        val meshSync = instance.terminalCapable.cacheCapable.getBoolean("meshSync_${instance.vin}")
        terminalCapable.logCapable.d(TAG, "limesh forward() meshSync = $meshSync", false)
        coroutineScope.launch(Dispatchers.Default) {
            val gnsInfo = XVehicleGnsManger.instance.locationGns()
            resetConnectLiMesh(true, gnsInfo.host, gnsInfo.port)
        }
        if (!meshSync) {
            return
        }
        // The subscription ids are copied on the calling thread, so the coroutine works on that
        // copy, not on the live map.
        val subscribeIds = vehicleStateCallbackMap.keys.toList()
        coroutineScope.launch(Dispatchers.Default) {
            terminalCapable.logCapable.d(TAG, "limesh forward() toList step start", false)
            vssPathMap.toList().forEach { (key, list) ->
                terminalCapable.logCapable.d(TAG, "limesh forward() key = $key", false)
                terminalCapable.logCapable.d(TAG, "limesh forward() value = $list", false)
                mLXMeshDelegate?.obtainVssList(TAG, key, list)
            }
            terminalCapable.basicCapable.syncCompleted()
            terminalCapable.logCapable.d(TAG, "limesh forward() syncCompleted", true)
            subscribeIds.forEach { subscribeId ->
                terminalCapable.logCapable.d(TAG, "limesh forward() toList = $subscribeId", false)
                XVssDataManager.getInstance().dataChangedAllCallback(subscribeId)
            }
            terminalCapable.logCapable.d(TAG, "limesh forward() toList step end", false)
        }
    }

    /**
     * For HOME it sets isAppForeground true and removes the reason; modifyInitStatus then handles
     * the list, which is usually empty now.
     */
    fun suspend(reason: LoopReasonConst) {
        terminalCapable.logCapable.d(TAG, "limesh suspend() reason step1 = $reason", false)
        if (reason == LoopReasonConst.HOME) {
            isAppForeground = true
            vehicleLoopReasonList.remove(reason)
            modifyInitStatus()
        }
    }

    /**
     * Starts at 40000 ms. A Double or Int TimeOut in params replaces it, and one in jobParams
     * replaces that and is removed from jobParams. Example: params TimeOut 60000 and jobParams
     * TimeOut 15000.0 give 15000; a String value is ignored.
     */
    internal fun requestTimeOut(params: LinkedHashMap<String, Any>, jobParams: LinkedHashMap<String, Any>) : Long{
        val timeOut = params["TimeOut"]
        val innerTimeOut = jobParams["TimeOut"]
        try {
            var timeOutL: Long = 40 * 1000L
            if (timeOut is Double) {
                timeOutL = timeOut.toLong()
            }
            if (timeOut is Int) {
                timeOutL = timeOut.toLong()
            }
            if (innerTimeOut is Double) {
                timeOutL = innerTimeOut.toLong()
                jobParams.remove("TimeOut")
            }
            if (innerTimeOut is Int) {
                timeOutL = innerTimeOut.toLong()
                jobParams.remove("TimeOut")
            }
            return timeOutL
        } catch (_: Exception) {
            terminalCapable.logCapable.d(TAG, "limesh timeOut crash===>$TAG:$timeOut", false)
            return 40 * 1000L
        }

    }


    /**
     * Returns subscribeKeyId when the subscription is made. It returns "" when no configured paths
     * match the keys or the id is already subscribed, and those cases give the callback an empty
     * list.
     */
    fun subscribeVehicleStateWithKey(
        subscribeKeyId: String,
        keys: Array<String>,
        params: LinkedHashMap<String, Any>,
        subVars: LinkedHashMap<String, Any>,
        callback: CallbackFunParams1<List<String>>
    ): String {
        val paths = XVssDataManager.getInstance().getConfigPaths(*keys)
        terminalCapable.logCapable.d(TAG, "paths===$paths", false)
        terminalCapable.logCapable.d(TAG, "subVars===$subVars", false)
        terminalCapable.logCapable.d(TAG, "params===$params", false)
        callback.callback(keys.toList())
        if (paths.isEmpty()) {
            callback.callback(arrayListOf())
            return ""
        }
        if (vehicleStateCallbackMap.containsKey(subscribeKeyId)) {
            callback.callback(arrayListOf())
            return ""
        }

        // Stores the paths and a fresh VehicleMapObject for the id before asking the delegate, so
        // VSS events that follow can find the id.
        vssPathMap[subscribeKeyId] = paths
        vehicleStateCallbackMap.remove(subscribeKeyId)
        val vehicleMapObject = VehicleMapObject()
        vehicleMapObject.keys = keys.toList()
        vehicleMapObject.paths = paths
        vehicleMapObject.callback = callback
        vehicleStateCallbackMap[subscribeKeyId] = vehicleMapObject

        // isQueryData set to true only fetches the current values once; any other value also
        // subscribes to updates.
        if (subVars.containsKey("isQueryData") && subVars["isQueryData"] == true){
            mLXMeshDelegate?.obtainVssList(TAG, subscribeKeyId, paths)
        } else {
            mLXMeshDelegate?.obtainAndSubscribeVssList(TAG, subscribeKeyId, paths)
        }
        return subscribeKeyId
    }

    /**
     * Removes the id from vehicleStateCallbackMap, so later VSS events for it are ignored;
     * vssPathMap keeps its paths.
     */
    fun unSubscribeVehicleWithKeyId(keyId: String) {
        mLXMeshDelegate?.unSubscribeVssCallback(keyId)
        vehicleStateCallbackMap.remove(keyId)
    }

    fun obtainVssValue(paths: String?): LXVssValue? {
        val vssValue = mLXMeshDelegate?.obtainVssValue(paths)
        return vssValue
    }

    fun resetConnectLiMesh(isRequest: Boolean, ip: String?, port: Int) {
        mLXMeshDelegate?.resetConnectLiMesh(isRequest, ip, port)
    }
    /**
     * Reports false when no delegate exists yet.
     */
    fun isSyncVssDone(): Boolean {
        return mLXMeshDelegate?.isSyncVssDone() ?: false
    }
    fun unSubscribeVssCallback(callbackId: String?){
        mLXMeshDelegate?.unSubscribeVssCallback(callbackId)
    }
    fun disconnectLiMeshProxy(){
        mLXMeshDelegate?.disconnectLiMeshProxy()
    }
    fun clearLiMeshAll(){
        mLXMeshDelegate?.clearLiMeshAll()
    }

    fun isConnectLiMesh(): Boolean {
        return mLXMeshDelegate?.isConnectLiMesh() ?: false
    }
    fun setVssValue(value: String?, cmd: Any?, version: Double){
        mLXMeshDelegate?.setVssValue(value, cmd, version)
    }

    /**
     * Disconnects the proxy and drops every subscription and pending job callback; pending
     * callbacks are never called. The delegate itself is not released here.
     */
    fun clear() {
        terminalCapable.logCapable.i(TAG, "limesh clear", true)
        disconnectLiMeshProxy()
        vehicleStateCallbackMap.clear()
        vssPathMap.clear()
        synchronized(jobLock) {
            jobHashMap.clear()
            mcpJobHashMap.clear()
            jobReportHashMap.clear()
        }
    }

    /**
     * Returns null before the first initBasicData, instead of the exception that reading an unset
     * lateinit field would throw.
     */
    fun getBasicTerminalCapable(): TerminalCapable?{
        if (!this@XLiMeshDataManager::terminalCapable.isInitialized) {
            return null
        }
        return terminalCapable
    }

}
