/*
 * Turns vehicle command track events into analytics reports, using a JSON schema read through
 * GetJsonUtils at construction to decide which commands get send reports. onVehicleTrack is the
 * entry point, and dispatchTrack looks up the command's schema and routes each TrackEvent to one
 * report method. A send report records the send time, marks the job as open and binds status paths
 * to the job id. Later finish, done, success and fail reports consume that shared state. reset and
 * markResetTime clear or stamp this state, and the fail report reads it to classify the cause.
 */
package com.velveria.oc.m01.vehicle.li.manger

import android.text.TextUtils
import android.util.ArrayMap
import com.jalsania.base.base.BaseApplication
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.ktexpand.toJson
import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVehicleTrack
import com.velveria.lib.vehicle.limesh.x.sdk.model.TrackEvent
import com.velveria.oc.m01.common.manager.CommonManager
import com.velveria.oc.m01.vehicle.li.bean.VehicleTrackBean
import com.google.gson.reflect.TypeToken
import com.prilania.android.util.android.GetJsonUtils
import com.prilania.android.util.java.JsonUtil
import logging.Logger
import tracking.EventTracker

class LXVehicleTrackManger {

    private val logTag = "LXVehicleTrackManager"
    private val statisticsFileName = "release_LXVehicleStatisticsList.json"

    /**
     * Command key to schema entry; empty until the init callback assigns it.
     */
    private var trackDataMap = mapOf<String, String>()

    /**
     * Send time per job key, where the key is the command key up to its first underscore: cmdKey
     * "door_lock" is stored under "door". Keys are Any? because reportJobSend writes
     * base["job_key"] into it.
     */
    private val lastSendTimes = ArrayMap<Any?, Long>()
    /**
     * Zero means no reset has been stamped; isSwitchBack compares it with the send times.
     */
    private var resetTimeMillis: Long = 0L

    /**
     * Status path mapped to the job id that last bound it; insertion order decides which entry
     * reportJobFinish finds first.
     */
    private val pathJobIds = LinkedHashMap<String, String>()
    /**
     * Job ids whose send report is still open; only these can produce a fail report. Only the keys
     * matter, since every stored value is true.
     */
    private val sentJobs = LinkedHashMap<String, Boolean>()

    /**
     * The callback fills trackDataMap. If the JSON does not parse to a map, the map stays empty
     * and dispatchTrack drops every track.
     */
    init {
        GetJsonUtils.getJson(
            BaseApplication.getInstance(), statisticsFileName
        ) { trackJson ->
            trackDataMap = JsonUtil.fromJson<Map<String, Any>>(
                trackJson,
                object : TypeToken<Map<String, Any>>() {}.type
            ) as? Map<String, String> ?: emptyMap()
        }
    }

    /**
     * Clears all per-job state but keeps the loaded schema.
     */
    fun reset() {
        pathJobIds.clear()
        lastSendTimes.clear()
        resetTimeMillis = 0L
        sentJobs.clear()
    }

    /**
     * Any job sent before this instant that later fails is reported as switch_back.
     */
    fun markResetTime() {
        resetTimeMillis = System.currentTimeMillis()
    }

    companion object {

        /**
         * One process-wide instance, created under a lock on the first call.
         */
        fun getInstance2(): LXVehicleTrackManger {
            return this.lazyInstance.value
        }

        private val lazyInstance: Lazy<LXVehicleTrackManger> = kotlin.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED) {
            LXVehicleTrackManger()
        }
    }

    /**
     * Null tracks are logged and dropped, and exceptions from dispatching are caught and logged so
     * they never reach the caller.
     */
    fun onVehicleTrack(vehicleTrack: LXVehicleTrack?) {
        if (vehicleTrack == null) {
            Logger.warn(logTag, "Vehicle track error")
            return
        }
        try {
            dispatchTrack(vehicleTrack)
        } catch (ex: Exception) {
            ex.printStackTrace()
            Logger.warn(logTag, "Vehicle track handler error $ex")
        }
    }

    private fun dispatchTrack(currentTrack: LXVehicleTrack?) {
        val trackSchema: VehicleTrackBean?
        if (currentTrack == null) {
            Logger.warn(logTag, "vehicleTrack error")
            return
        }
        if (trackDataMap.isEmpty()) {
            Logger.warn(logTag, "vehicleTrack dataMap error")
            return
        }
        val cmdKey = currentTrack.cmdKey
        if (trackDataMap.containsKey(cmdKey)) {
            // Re-serializes the generic map value so it can be parsed into the typed
            // VehicleTrackBean.
            val data = JsonUtil.toJson(trackDataMap[cmdKey])
            if (TextUtils.isEmpty(data)) {
                Logger.warn(logTag, "vehicleTrack trackJson error")
                return
            }

            trackSchema = JsonUtil.fromJson<VehicleTrackBean>(
                data,
                VehicleTrackBean::class.java
            )
        }else{
            trackSchema = null
        }
        // Only the send branch needs a schema; commands absent from the schema still produce done,
        // finish, success and fail reports.
        when (currentTrack.trackEvent) {
            TrackEvent.VehicleSend -> {
                trackSchema?:return
                reportJobSend(currentTrack, trackSchema)
            }

            TrackEvent.VehicleDone -> {
                reportJobDone(currentTrack)
            }

            TrackEvent.VehicleFinish -> {
                reportJobFinish(currentTrack)
            }

            TrackEvent.VehicleSuccess -> {
                reportJobSuccess(currentTrack)
            }

            TrackEvent.VehicleFail -> {
                reportJobFail(currentTrack)
            }
        }
    }

    // Remembers which job last touched each configured status path
    private fun bindTrackPaths(currentTrack: LXVehicleTrack, schema: VehicleTrackBean) {
        if (schema.trackValue.isNullOrEmpty()) {
            return
        }
        val cmdData = currentTrack.jobJson?.get("cmdData") as? Map<Any, Any>

        // Every schema entry matching this command binds its path to the job, so one send can bind
        // several paths, and a later send overwrites the earlier job id for the same path.
        schema.trackValue.forEach { trackValueBean ->
            if (cmdData?.get("") == trackValueBean.key){
                pathJobIds[trackValueBean.path] = currentTrack.jobId
            }else if (!trackValueBean.path_v2.isNullOrEmpty() && currentTrack.cmdKey == trackValueBean.key
                && trackValueBean.path_v2?.contains(currentTrack.cmdKey) == true){
                pathJobIds[trackValueBean.path] = currentTrack.jobId
            }else if (currentTrack.cmdKey == trackValueBean.key){
                pathJobIds[trackValueBean.path] = currentTrack.jobId
            }
        }
    }

    private fun isSwitchBack(track: LXVehicleTrack): Boolean {
        // With no recorded send for the job key the answer is false. If the send was at 1000 and
        // the reset stamp is 5000, then 5000 > 1000 gives true.
        val sendTime = lastSendTimes[track.cmdKey.split("_")[0]] ?: return false
        return resetTimeMillis > sendTime
    }

    private fun isRecentlySent(track: LXVehicleTrack): Boolean {
        val key = track.cmdKey.split("_")[0]
        val now = System.currentTimeMillis()
        if (lastSendTimes.isNotEmpty() && lastSendTimes.containsKey(key)) {
            val lastSendTime = lastSendTimes[key]
            // Times are in milliseconds: a send at 10000 and a failure at 40000 give 30000 <
            // 39000, so the send counts as recent.
            if (lastSendTime != null && now - lastSendTime < 39000) {
                return true
            }
        }
        return false
    }

    /**
     * Fields shared by every report; callers add or overwrite entries after this returns.
     */
    private fun buildBaseParams(track: LXVehicleTrack): ArrayMap<String, Any> {
        return ArrayMap<String, Any>().apply {
            put("job_id", track.jobId)
            put("job_key", track.cmdKey.split("_")[0])
            put("ota_baseline", LXVehicleHelper.instance.getOTACurrentVersion())
            put("account_id", CommonManager.getInstance().getUserInfo().getAccountId())
            put("", System.currentTimeMillis())
            put("sourceId", track.sourceId)
        }
    }

    private fun reportJobSend(currentTrack: LXVehicleTrack, dataSchema: VehicleTrackBean?) {
        dataSchema?:return
        sentJobs[currentTrack.jobId] = true
        val base = buildBaseParams(currentTrack)
        // apply removes the token entry from the track's own job map before it is serialized, so
        // the caller's object loses it too.
        base["job_json"] = JsonUtil.toJson(currentTrack.jobJson?.apply { remove("token") })
        // Stored under the stripped job key, so isSwitchBack and isRecentlySent, which strip the
        // key the same way, find it.
        lastSendTimes[base["job_key"]] = System.currentTimeMillis()
        bindTrackPaths(track = currentTrack, schema = dataSchema)
        Logger.info(logTag, "jobSendTrack: $base")

        EventTracker.track("", base)
    }

    /**
     * Needs no schema or earlier send, and it closes the job in sentJobs so a later fail for it is
     * skipped.
     */
    private fun reportJobDone(currentTrack: LXVehicleTrack) {
        val base = buildBaseParams(currentTrack)
        base["job_json"] = JsonUtil.toJson(currentTrack.jobJsonDone)
        Logger.info(logTag, "jobDoneTrack: $base")
        EventTracker.track("", base)

        sentJobs.remove(currentTrack.jobId)
    }

    private fun reportJobFinish(currentTrack: LXVehicleTrack) {
        if (pathJobIds.isEmpty()) {
            return
        }
        // The first bound path that is a substring of the reported path wins; a bound "a/b"
        // matches a reported "a/b/c".
        val finishedJobEntry = pathJobIds.entries.find { currentTrack.path.contains(it.key ?: "") }
            ?: return
        // Unbinding the path stops a repeated status change from reporting the same job again.
        val matchedJobId = pathJobIds.remove(finishedJobEntry.key)
        if (matchedJobId != null) {
            Logger.info(logTag, "jobFinishTrack jobId:$matchedJobId")
            val base = buildBaseParams(currentTrack)
            // The report carries the job that bound the path, not the id in the incoming track.
            base["job_id"] = matchedJobId
            base["job_key"] = currentTrack.cmdKey
            base[""] = JsonUtil.toJson(
                mapOf(
                    "value" to currentTrack.value,
                    "path" to currentTrack.path,
                    "" to currentTrack.ts
                )
            )
            Logger.info(logTag, "jobFinishTrack: $base")

            sentJobs.remove(currentTrack.jobId)
            EventTracker.track("", base)

            // Rewrites the caller's track with the bound path as cmdKey and the bound job id, so
            // the success report is attributed to the originating job.
            finishedJobEntry.key?.let {
                currentTrack.cmdKey = it
                currentTrack.jobId = matchedJobId
                reportJobSuccess(currentTrack)
            }
        }
    }

    private fun reportJobSuccess(currentTrack: LXVehicleTrack) {
        // Drops every path still bound to this job, so no later finish report fires for it.
        pathJobIds.values.removeIf {
            val matchedJobId = it
            matchedJobId == currentTrack.jobId
        }
        val resultParams = buildBaseParams(currentTrack)
        resultParams["result_code"] = "0"

        EventTracker.track("", resultParams)

        sentJobs.remove(currentTrack.jobId)
        Logger.info(logTag, "vehicleSuccessTrack: ${resultParams.toJson()}")
    }

    private fun reportJobFail(currentTrack: LXVehicleTrack) {
        // Done, finish and success remove the id first, so after any of them this returns early.
        if (!sentJobs.containsKey(currentTrack.jobId)) {
            Logger.info(logTag, "vehicleFailTrack not track:${currentTrack.jobId}")
            return
        }
        pathJobIds.values.removeIf { jobId ->
            jobId == currentTrack.jobId
        }
        val base = buildBaseParams(currentTrack)
        base["result_code"] = currentTrack.code
        val failReason = mutableListOf<String>()
        // Exactly one cause is recorded, checked in this order: a reset after the send, then a
        // lost connection, then a failure within the window after sending, and otherwise other.
        if (isSwitchBack(currentTrack)) {
            failReason.add("switch_back")
        } else if (!XLiMeshDataManager.getInstance().isConnectLiMesh) {
            failReason.add("disconnect")
        } else if (isRecentlySent(currentTrack)){
            failReason.add(
                "clock_error"
            )
        } else {
            failReason.add("other")
        }
        base["result_detail"] = failReason.toTypedArray()
        Logger.info(logTag, "vehicleFailTrack: ${base.toJson()}")

        EventTracker.track("", base)
    }
}
