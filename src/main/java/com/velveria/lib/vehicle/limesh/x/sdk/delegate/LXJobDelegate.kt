/*
 * Sends vehicle commands as jobs over mesh job lists and turns each job's progress and completion
 * callbacks into responses and track events for LXVehicleJobService. A basic job list is built at
 * construction from the vin and account ID. metaJobService and metaMCPJobService build further
 * lists on demand and cache them by destination parameter. Every list that createJobService builds
 * is ported and recorded in three concurrent maps, which disconnect, reconnect and the clearing
 * methods read and empty. Jobs created by vehJobSend are registered with the job service under the
 * current account, and callbacks are acted on only when that registration matches.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.delegate

import com.velveria.lib.vehicle.constant.XInvokeLocalError
import com.velveria.lib.vehicle.ktexpand.GsonExtraMsgUpdater
import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.common.JobEvent
import com.velveria.lib.vehicle.limesh.x.sdk.common.service.LXVehicleJobService
import com.velveria.lib.vehicle.limesh.x.sdk.helper.XVehicleMeshBasicHelper
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXJobModel
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXJobResult
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVehicleBasicsModel
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVehicleTrack
import com.velveria.lib.vehicle.limesh.x.sdk.model.TrackEvent
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXUriUtils
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXVehicleUtils
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LiMeshLog
import com.velveria.lib.vehicle.model.InvokeError
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.prilania.limesh.nativelib.sb.PortStreamOptions
import com.prilania.limesh.nativelib.sb.job.JobInfo
import com.prilania.limesh.nativelib.sb.job.JobOptions
import com.prilania.limesh.nativelib.sb.job.RMetaJobList
import com.prilania.limesh.nativelib.sb.job.RMetaJobListDelegate
import com.prilania.limesh.nativelib.sb.job.RMetaJobListOptions
import com.prilania.limesh.nativelib.utils.Pair

import java.util.HashMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class LXJobDelegate {
    var TAG: String = "LXJobDelegate"

    /**
     * Set in init and nulled by release. After release, vehJobService returns null because
     * vehJobSend rejects a null list.
     */
    private var mRMetaJobListBasic: RMetaJobList?

    private val mMetaJobListHashMap = ConcurrentHashMap<String, RMetaJobList>()
    /**
     * Maps the port id returned by port() to its list. disconnect unports every entry and then
     * empties this map, and reconnect refills it with fresh port ids.
     */
    private val mMetaPortHashMap = ConcurrentHashMap<String, RMetaJobList>()
    /**
     * Holds the source and destination URIs each list was ported with. disconnect keeps this map
     * so that reconnect can port the same lists again; clearLiMeshAll and release empty it.
     */
    private val mMetaUriHashMap = ConcurrentHashMap<RMetaJobList, Pair<String, String>>()

    /**
     * createJobService runs during construction, so XLiMeshDataManager must already hold the vin
     * and account ID before this class is instantiated.
     */
    init {
        mRMetaJobListBasic = createJobService(
            LXUriUtils.jobSourceUri(
                XLiMeshDataManager.instance.vin,
                XLiMeshDataManager.instance.terminalCapable.otherCapable.accountID
            ),
            LXUriUtils.jobDestUri(XLiMeshDataManager.instance.vin)
        )
    }

    /**
     * The table names and database file come from the converted destination URI, so each
     * destination gets its own storage. For example, a converted id "abc" gives tables
     * "abc_job_list" and "abc_meta" and the file name "abcjob.db". The delegate is attached before
     * port() is called.
     */
    private fun createJobService(sourceJobUri: String, destJobUri: String): RMetaJobList {
        val options = RMetaJobListOptions()
        options.sourceId = sourceJobUri
        val destId = LXVehicleUtils.convertUri(destJobUri)
        options.jobListTableName = destId + "_" + "job_list"
        options.metaTableName = destId + "_" + "meta"
        options.databaseFileName = XVehicleMeshBasicHelper.getInstance().getMeshDb(destId + "job.db")
        val rMetaJobList = RMetaJobList(options)
        rMetaJobList.setDelegate(object : RMetaJobListDelegate {
            // Returns default stream options unchanged.
            override fun willCreatePortStream(): PortStreamOptions {
                val portStreamOptions = PortStreamOptions()
                return portStreamOptions
            }

            override fun onPortStreamConnected(info: MutableMap<String, out Any?>?) {
                LiMeshLog.info("job onPortStreamConnected, info: $info")
            }

            override fun onPortStreamDisconnected(info: MutableMap<String, out Any?>?) {
                LiMeshLog.info("job onPortStreamDisconnected, info: $info")
            }

            override fun onSynced(info: MutableMap<String, out Any?>?) {
                LiMeshLog.info("job onSynced，info:${info?.get("portId")}")
            }

            override fun onJobCreated(jobInfo: JobInfo?) {
                LiMeshLog.info("onJobCreated, jobInfo = ${jobInfo?.jobId}")
            }

            // Progress reaches handleJob only when the application is "livis"; for any other
            // application it is only logged.
            override fun onJobProgress(jobInfo: JobInfo?) {
                //进度结果  job_progress
                LiMeshLog.info("onJobProgress, jobInfo = ${LXJsonUtil.toJson(jobInfo)}")
                LiMeshLog.debug("onJobProgress, jobInfo debug = ${jobInfo?.result}")
                if (XLiMeshDataManager.instance.terminalCapable.basicCapable.application == "livis") {
                    handleJob(jobInfo, JobEvent.jobProgress)
                }
            }

            // Completion goes to handleJob for every application.
            override fun onJobDone(jobInfo: JobInfo?) {
                //最终结果  job_done
                LiMeshLog.info("onJobDone, jobInfo = ${LXJsonUtil.toJson(jobInfo)}")
                LiMeshLog.debug("onJobDone, jobInfo debug = ${jobInfo?.result}")
                handleJob(jobInfo, JobEvent.jobDone)
            }
        })
        // The port id is the key disconnect later unports with.
        val portId = rMetaJobList.port(sourceJobUri, destJobUri)
        LiMeshLog.info("portId:$portId")
        mMetaPortHashMap[portId] = rMetaJobList
        // Replaces any list already cached for the same destination URI.
        mMetaJobListHashMap[destJobUri] = rMetaJobList
        mMetaUriHashMap[rMetaJobList] = Pair(sourceJobUri, destJobUri)
        return rMetaJobList
    }

    /**
     * Takes the first two hex characters of a random UUID with the dashes removed, such as "3f".
     * vehJobSend appends them to livis job ids so that two jobs with the same cmdKey in the same
     * millisecond get different ids. Returns an empty string if anything throws.
     */
    private fun getShortUuid(): String {
        return try {
            UUID.randomUUID().toString().replace("-".toRegex(), "").substring(0, 2)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * A null jobInfo is dropped. A done event produces a success or fail response plus track
     * events. A progress event decodes the first progress entry and forwards it.
     */
    private fun handleJob(jobInfo: JobInfo?, event: JobEvent) {
        if (jobInfo == null) {
            LiMeshLog.error("$event==>handleJob error")
            return
        }
        if (event == JobEvent.jobDone) {
            val vehicleTrackModel = LXVehicleBasicsModel()
            vehicleTrackModel.jobId = jobInfo.jobId
            // A job with an empty id cannot be matched to a task, so it is dropped before
            // filtering.
            if (vehicleTrackModel.jobId == "") {
                LiMeshLog.error("$event==>jobId handleJob error")
                return
            }
            // Drops watch jobs, jobs this process never registered, and jobs registered under a
            // different account.
            if (!isHandleJob(jobInfo, event)) {
                LiMeshLog.info("$event==>isHandleJob false")
                return
            }
            // The result pair is read as follows: first is searched for "EXPIRED", and second is
            // parsed as JSON.
            val pair = jobInfo.result
            val obj = pair?.second
            val json = LXJsonUtil.fromJson<Any>(obj, Any::class.java)
            val responseData = LXVehicleBasicsModel.ResponseData()
            // An expired job gets the fixed timeout error. For livis, data also carries the extra
            // message built from the local non-control timeout error.
            val isTimeout = pair?.first?.contains("EXPIRED") ?: false
            if (isTimeout) {
                responseData.code = InvokeError.TIME_OUT_ERROR.code!!
                responseData.msg = InvokeError.TIME_OUT_ERROR.msg!!
                responseData.success = false
                if (XLiMeshDataManager.instance.terminalCapable.basicCapable.application == "livis") {
                    val extraMsg = GsonExtraMsgUpdater.updateExtraMsg(
                        XInvokeLocalError.nonControlTimeout().codeId,
                        XInvokeLocalError.nonControlTimeout().code,
                        XInvokeLocalError.nonControlTimeout().msg
                    )
                    vehicleTrackModel.data = extraMsg ?: ""
                }
                vehicleTrackModel.responseData = responseData
            } else {
                // The parsed value is turned back into text through the string template and read
                // as LXJobResult. Each missing field takes a default: code 5004, success false,
                // reportAgain 0, msg empty. A null parse therefore ends on the fail path.
                val error = LXJsonUtil.fromJson<LXJobResult>("$json", LXJobResult::class.java)
                responseData.code = error?.code ?: 5004
                responseData.failReason = error?.failReason
                responseData.msg = error?.msg ?: ""
                responseData.reportAgain = error?.reportAgain ?: 0
                responseData.success = error?.success ?: false
                vehicleTrackModel.responseData = responseData
                LiMeshLog.debug("onJobDone, jobInfo extraMsg= ${error?.extraMsg}")
                if (XLiMeshDataManager.instance.terminalCapable.basicCapable.application == "livis") {
                    vehicleTrackModel.data = error?.extraMsg ?: ""
                }
                vehicleTrackModel.error = error?.failReason
            }
            LiMeshLog.info("onJobDone, jobInfo result= ${pair?.first}:${pair?.second}")
            vehicleTrackModel.jobId = jobInfo.jobId
            var vehicleTrack: LXVehicleTrack? = null
            val status = vehicleTrackModel.responseData?.code
            // Only codes 0, -15 and -8 count as success. Any other code, including the 5004
            // default, goes to sendJobFail.
            if (status == 0 || status == -15 || status == -8) {
                // Search jobs are recognised by id prefix. vehJobSend starts every id with the
                // cmdKey followed by "_", so cmdKey "remoteVehSearch" yields
                // "remoteVehSearch_<millis>".
                if (vehicleTrackModel.cmdKey == "remoteVehSearch" || jobInfo.jobId?.startsWith("remoteVehSearch_") == true) {
                    // 车辆寻车定位轨迹
                    vehicleTrack = LXVehicleTrack(
                        vehicleTrackModel.jobId,
                        vehicleTrackModel.jobId,
                        0,
                        TrackEvent.VehicleSuccess
                    )
                }
                LXVehicleJobService.instance.sendJobSuccess(vehicleTrackModel)
            } else {
                LXVehicleJobService.instance.sendJobFail(vehicleTrackModel)
                // Every failure gets a VehicleFail track carrying its code, while success gets a
                // track only for search jobs.
                vehicleTrack = LXVehicleTrack(
                    vehicleTrackModel.jobId,
                    vehicleTrackModel.jobId,
                    vehicleTrackModel.responseData!!.code,
                    TrackEvent.VehicleFail
                )
            }
            if (vehicleTrack != null) {
                LXVehicleJobService.instance.sendJobTrack(vehicleTrack)
            }
            // Takes the "id" entry from resultUpdate, or an empty string when the map is null,
            // empty or has no such key.
            val id = if (jobInfo.resultUpdate.isNullOrEmpty() || !jobInfo.resultUpdate.containsKey("id")) {
                ""
            } else {
                jobInfo.resultUpdate["id"]
            }
            // Every done job that passes the filters ends with a VehicleDone track holding the
            // full model.
            val track = LXVehicleTrack(
                vehicleTrackModel.jobId,
                vehicleTrackModel.jobId,
                id ?: "",
                vehicleTrackModel,
                TrackEvent.VehicleDone
            )
            LXVehicleJobService.instance.sendJobTrack(track)
        } else if (event == JobEvent.jobProgress) {
            // Progress goes through the same task and account filter as completion.
            if (!isHandleJob(jobInfo, event)) {
                //判断正常的才处理
                return
            }
            // Only the first progress entry is read.
            if (jobInfo.progress.isEmpty()) {
                LiMeshLog.info("jobInfo.progress is empty")
                return
            }
            try {
                LiMeshLog.debug("jobInfo.progress start")
                val vehicleTrackModel = LXVehicleBasicsModel()
                val responseData = LXVehicleBasicsModel.ResponseData()
                vehicleTrackModel.jobId = jobInfo.jobId
                val progressString = jobInfo.progress[0]
                LiMeshLog.debug("jobInfo.progressString :$progressString")
                // The entry is JSON text that holds a JSON string, so it is decoded twice: first
                // as a JsonPrimitive to unwrap the string, then as a JsonObject. For example,
                // "\"{\\\"code\\\":0}\"" becomes {"code":0}.
                val jsonString = LXJsonUtil.gson.fromJson(progressString, JsonPrimitive::class.java).asString
                LiMeshLog.debug("jobInfo.jsonString :$jsonString")
                val jsonObject = LXJsonUtil.gson.fromJson(jsonString, JsonObject::class.java)
                LiMeshLog.debug("jobInfo.jsonObject :$jsonObject")
                // extraMsg is required. If it is absent, .asString throws, the catch below takes
                // over, and no progress is sent. The other fields fall back to their defaults.
                val extraMsg = jsonObject.get("extraMsg").asString
                val code = jsonObject.get("code")?.asInt
                val msg = jsonObject.get("msg")?.asString
                val stateMsg = jsonObject.get("failReason")?.asString
                val reportAgain = jsonObject.get("reportAgain")?.asInt
                // A progress report is always marked successful, whatever its code.
                responseData.success = true
                responseData.code = code ?: 0
                responseData.failReason = stateMsg ?: ""
                responseData.msg = msg ?: ""
                responseData.reportAgain = reportAgain ?: 0
                LiMeshLog.debug("jobInfo.responseData :${LXJsonUtil.toJson(responseData)}")
                LiMeshLog.debug("jobInfo.extraMsg :$extraMsg")
                vehicleTrackModel.responseData = responseData
                vehicleTrackModel.data = extraMsg
                LXVehicleJobService.instance.sendJobProgress(vehicleTrackModel)
            } catch (e: Exception) {
                // Parse errors are only logged, so a malformed entry is skipped silently for the
                // caller.
                LiMeshLog.error("jobInfo.progress error:$e")
            }
        }
    }

    /**
     * 判断是否是当前账户的jobId处理
     * 判断本地jobTask是否存在accountID 和 进度回调
     */
    private fun isHandleJob(jobInfo: JobInfo?, event: JobEvent): Boolean {
        val jobId = jobInfo?.jobId
        val jobTask = LXVehicleJobService.instance.getLXJobTask(jobId)
        if (jobId?.contains("watch_") == true || jobTask == null) {
            LiMeshLog.error("$event==>watch handleJob")
            return false
        }
        if (jobTask.currentAccountId != XLiMeshDataManager.instance.terminalCapable.otherCapable.accountID) {
            LiMeshLog.error("$event==>currentAccountId handleJob error")
            return false
        }
        return true
    }

    /**
     * Returns null when params has no cmdKey or no list is given. A timeout of zero or less
     * becomes 40000. The id is cmdKey plus "_" and the current millis; livis also appends the
     * short UUID and "_livis". For example, "unlock" gives "unlock_<millis>" or
     * "unlock_<millis>3f_livis".
     */
    private fun vehJobSend(params: HashMap<String, Any?>, jobTimeOut: Long, rMetaJobList: RMetaJobList?): String? {
        if (!params.containsKey("cmdKey") || rMetaJobList == null) {
            LiMeshLog.error("created vehCtrlService error==$params")
            return null
        }
        var id = ""
        var timeOut = jobTimeOut
        if (timeOut <= 0) timeOut = 40000L
        val method = "${params["cmdKey"]}"
        var jobId = "$id$method"
        val application = XLiMeshDataManager.instance.terminalCapable.basicCapable.application

        when (application) {
            "livis" -> {
                jobId = "${jobId}_${System.currentTimeMillis()}${getShortUuid()}_${application}"
            }

            else -> {
                jobId = "${jobId}_${System.currentTimeMillis()}"
            }
        }
        val option = JobOptions()
        option.jobId = jobId
        option.expiresIn = timeOut
        // The whole params map is serialized as the job's initial payload.
        val initial = LXJsonUtil.toJson(params)
        option.initial = initial
        val jobInfo = rMetaJobList.createJob(option)
        val jobModel =
            LXJobModel(method, System.currentTimeMillis(), XLiMeshDataManager.instance.terminalCapable.otherCapable.accountID)
        // This registration, keyed by the id the list returns, is what isHandleJob looks up when
        // callbacks arrive. It stores the method, the send time and the current account.
        LXVehicleJobService.instance.addLXJobTask(jobInfo?.jobId, jobModel)
        id = jobInfo?.jobId ?: ""
        val track = LXVehicleTrack(id, method, params as HashMap<String, Any>, TrackEvent.VehicleSend)
        LXVehicleJobService.instance.sendJobTrack(track)
        // Returns the id that was requested, not the one read back from jobInfo.
        return option.jobId
    }

    /**
     * Sends on the basic list built in init.
     */
    fun vehJobService(params: HashMap<String, Any?>, jobTimeOut: Long): String? {
        return vehJobSend(params, jobTimeOut, mRMetaJobListBasic)
    }

    /**
     * Reuses the list cached for destParams, or builds one whose destination comes from the vin
     * and destParams and whose source comes from the vin, account and that destination. A null
     * destParams that misses the cache throws at the put.
     */
    fun metaJobService(params: HashMap<String, Any?>, destParams: String?, jobTimeOut: Long): String? {
        var mRMetaJobList = if (mMetaJobListHashMap.containsKey(destParams) && mMetaJobListHashMap[destParams] != null) {
            mMetaJobListHashMap[destParams]
        } else {
            val destUri = LXUriUtils.jobOtherDestUri(XLiMeshDataManager.instance.vin ?: "", destParams)
            val sourceJobUri = LXUriUtils.destJobSourceUri(
                XLiMeshDataManager.instance.vin,
                XLiMeshDataManager.instance.terminalCapable.otherCapable.accountID,
                destUri
            )
            val rMetaJobList = createJobService(sourceJobUri, destUri)
            LiMeshLog.debug("destUri==$destUri")
            // The list is cached under destParams here and under its destination URI inside
            // createJobService.
            mMetaJobListHashMap[destParams!!] = rMetaJobList
            rMetaJobList
        }
        return vehJobSend(params, jobTimeOut, mRMetaJobList)
    }

    /**
     * Works like metaJobService, except the destination URI comes from buildParameterDestUri. Both
     * methods share one cache, so the same destParams returns whichever list was built first.
     */
    fun metaMCPJobService(params: HashMap<String, Any?>, destParams: String?, jobTimeOut: Long): String? {
        var mRMetaJobList = if (mMetaJobListHashMap.containsKey(destParams) && mMetaJobListHashMap[destParams] != null) {
            mMetaJobListHashMap[destParams]
        } else {
            val destUri = LXUriUtils.buildParameterDestUri(XLiMeshDataManager.instance.vin, destParams)
            val sourceJobUri = LXUriUtils.destJobSourceUri(
                XLiMeshDataManager.instance.vin,
                XLiMeshDataManager.instance.terminalCapable.otherCapable.accountID,
                destUri
            )
            val rMetaJobList = createJobService(sourceJobUri, destUri)
            LiMeshLog.debug("destUri==$destUri")
            LiMeshLog.debug("sourceUri==$sourceJobUri")
            mMetaJobListHashMap[destParams!!] = rMetaJobList
            rMetaJobList
        }
        return vehJobSend(params, jobTimeOut, mRMetaJobList)
    }

    /**
     * Iterates over a copy so that unport runs over a fixed set. The URI map is kept so that
     * reconnect can port the lists again.
     */
    fun disconnect() {
        val data = mMetaPortHashMap.toMap()
        if (data.isEmpty()) {
            LiMeshLog.info("job unPort empty")
            return
        }
        data.forEach { (key, value) ->
            LiMeshLog.info("job disconnect id:$key")
            value.unport(key)
        }
        mMetaPortHashMap.clear()
    }

    /**
     * Ports every list recorded in the URI map again and stores each new port id. Entries already
     * in the port map stay in place.
     */
    fun reconnect() {
        if (mMetaUriHashMap.isEmpty()) {
            LiMeshLog.error("job reconnect empty")
            return
        }
        val data = mMetaUriHashMap.toMap()
        if (data.isEmpty()) {
            LiMeshLog.info("job reconnect empty")
            return
        }
        data.forEach { (key, value) ->
            if (value == null) return@forEach
            val portId = key.port(value.first, value.second)
            LiMeshLog.info("job reconnect portId:$portId")
            mMetaPortHashMap[portId] = key
        }
    }

    /**
     * 清除内存数据 不清除数据库
     * 解绑，部分状态恢复成初始态
     */
    fun clearLiMeshAll() {
        // disconnect must run before the maps are cleared, because it reads the port map to
        // unport. Once all maps are cleared, reconnect has nothing to restore.
        disconnect()
        mMetaUriHashMap.clear()
        mMetaPortHashMap.clear()
        mMetaJobListHashMap.clear()
    }

    fun release() {
        mMetaUriHashMap.clear()
        mMetaPortHashMap.clear()
        mMetaJobListHashMap.clear()
        // Replaces the delegate with one whose lambda returns null, so callbacks no longer reach
        // handleJob. Ports are not touched here; disconnect is what unports them.
        mRMetaJobListBasic?.setDelegate { null }
        mRMetaJobListBasic = null
    }
}
