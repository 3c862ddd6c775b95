/*
 * Turns vehicle job events into analytics events, using a rules file read into dataMap at
 * construction. Callers go through handleTrack, which hands each event to dispatchTrack, and
 * dispatchTrack routes it by trackEvent to one report method. A send records the job's send time,
 * marks the job as sent and maps its configured paths to the job id. A later finish whose path
 * contains one of those paths recovers that job id and also reports success. A fail is reported
 * only for jobs still marked as sent, and its detail is chosen from the send time, resetTime and
 * the connection state.
 */
package unnamed

import android.util.ArrayMap
import com.jalsania.base.base.BaseApplication
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.ktexpand.toJson
import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVehicleTrack
import com.velveria.lib.vehicle.limesh.x.sdk.model.TrackEvent
import com.velveria.lib.vehicle.limesh.x.utils.JsonUtils
import com.velveria.oc.m01.common.manager.ServiceManager
import com.velveria.oc.m01.vehicle.li.bean.VehicleTrackBean
import com.google.gson.reflect.TypeToken
import com.prilania.android.util.android.GetJsonUtils
import com.prilania.android.util.java.JsonUtils2
import tracking.EventTracker
import kotlin.LazyThreadSafetyMode
import logging3.AppLogger

class LXVehicleTrackManger {
    private val tag = "LXVehicleTrackManager"
    private val fileName = "release_LXVehicleStatisticsList.json"
    /**
     * Stays empty until the asynchronous load in init delivers the file, and dispatchTrack drops
     * every event while it is empty.
     */
    private var dataMap = mapOf<String, Any>()
    /**
     * Keyed by the cmdKey part before the first underscore and holding the last send time in
     * milliseconds; isBeforeReset and isRecentlySent both read it.
     */
    private val sendTimeMap = ArrayMap<Any?, Long>()
    /**
     * Maps a configured path to the job that sent it; it is a LinkedHashMap, so reportJobFinish
     * matches paths in the order they were inserted.
     */
    private val pathToJobId = mutableMapOf<String, String>()
    /**
     * Only the keys matter: a job is present from its send until its done, finish or success
     * report, and reportVehicleFail ignores jobs that are absent.
     */
    private val jobSentFlags = mutableMapOf<String, Boolean>()
    /**
     * Zero means no reset is marked, and isBeforeReset is then false for every stored send time.
     */
    private var resetTime: Long = 0

    companion object {
        val instance: LXVehicleTrackManger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LXVehicleTrackManger() }
    }

    init {
        // If the rules file fails to parse, dataMap becomes an empty map, so every later event is
        // logged as an error and dropped.
        GetJsonUtils.getJsonCallback(BaseApplication.getInstance(), fileName) {
            dataMap =
                JsonUtils2.fromJsonString<Map<String, Any>>(
                    it,
                    object : TypeToken<Map<String, Any>>() {}.type
                ) ?: mapOf()
        }
    }


    /**
     * 根据job record 获取关键数据存储
     * 保存用于轨迹的数据：
     * 匹配规则1:cmdData 中的值与 key 相同
     * 匹配规则2:path_v2包含 cmdKey,并且key 相同
     * 匹配规则3:key 相同
     */
    private fun recordPaths(track: LXVehicleTrack, bean: VehicleTrackBean) {
        val existPath = bean.trackValue
        if (existPath.isNullOrEmpty()) return

        val cmdData = track.jobJson?.get("cmdData")
        val map = cmdData as? Map<*, *>

        // The rules are tried in order for each item and the first match wins; all three store the
        // same path-to-job entry, so a later send mapping the same path overwrites the earlier job
        // id.
        for (item in existPath) {
            when {
                // 规则1: cmdData中的值与key匹配
                map?.get("") == item.key -> {
                    item.path?.let { pathToJobId[it] = track.jobId }
                }
                // 规则2: path包含key
                !item.path_v2.isNullOrEmpty() && track.cmdKey == item.key
                        && item.path_v2?.contains(track.cmdKey) == true -> {
                    item.path?.let { pathToJobId[it] = track.jobId }
                }
                // 规则3: key完全匹配
                track.cmdKey == item.key -> {
                    item.path?.let { pathToJobId[it] = track.jobId }
                }
            }
        }
    }

    /**
     * 创建埋点结构
     */
    private fun createTrackMap(vehicleTrack: LXVehicleTrack): ArrayMap<String, Any?> =
        ArrayMap<String, Any?>().apply {
            put("job_id", vehicleTrack.jobId)
            // For example, cmdKey "door_lock" gives job_key "door", the same key that sendTimeMap
            // uses.
            put("job_key", vehicleTrack.cmdKey.split("_").first())
            put("ota_baseline",
                    LXVehicleHelper.instance.getOTACurrentVersion())
            put("account_id", ServiceManager.getInstance().settings.accountId)
            put("", System.currentTimeMillis())
            put("sourceId", vehicleTrack.sourceId)
        }

    private fun dispatchTrack(track: LXVehicleTrack?) {
        if (track == null) {
            AppLogger.error(tag, "vehicleTrack error")
            return
        }
        if (dataMap.isEmpty()) {
            AppLogger.error(tag, "vehicleTrack dataMap error")
            return
        }
        // A cmdKey with no entry in the rules gives a null bean; only VehicleSend needs the bean,
        // so the other events still report.
        val trackBean = if (dataMap.containsKey(track.cmdKey)){
            JsonUtils2.toJsonString(dataMap[track.cmdKey]).run {
                if (this.isNullOrEmpty()) {
                    AppLogger.error(tag, "vehicleTrack trackJson error")
                    return
                }
                JsonUtils2.fromJsonString(this, VehicleTrackBean::class.java)
            }
        }else{
            null
        }
        when (track.trackEvent) {
            // A send with no rules bean is not reported at all, so the job is never marked as sent
            // and a later failure for it is ignored.
            TrackEvent.VehicleSend -> trackBean?.let { reportJobSend(track,it) }?:return
            TrackEvent.VehicleDone -> reportJobDone(track)
            TrackEvent.VehicleFinish -> reportJobFinish(track)
            TrackEvent.VehicleSuccess -> reportVehicleSuccess(track)
            TrackEvent.VehicleFail -> reportVehicleFail(track)
            else -> Unit
        }
    }

    /**
     * job 发送埋点
     */
    private fun reportJobSend(track: LXVehicleTrack, trackBean: VehicleTrackBean) {
        jobSentFlags[track.jobId] = true

        val data = createTrackMap(track)
        // The token is removed from the track's own jobJson in place before serializing, so it
        // never reaches the event and is also gone from the track.
        data["job_json"] = JsonUtils.toJSONString(track.jobJson?.apply {
            remove("token")
        })
        // Stores the time under the job_key value, which matches the prefix key that
        // isRecentlySent and isBeforeReset compute.
        sendTimeMap[data.get("job_key")] = System.currentTimeMillis()

        recordPaths(track,trackBean)
        AppLogger.debug(tag, "jobSendTrack: $data")

        EventTracker.track("", data)
    }

    /**
     * job 做完埋点
     */
    private fun reportJobDone(track: LXVehicleTrack) {
        val data =  createTrackMap(track)
        data["job_json"] = JsonUtils.toJSONString(track.jobJsonDone)
        AppLogger.debug(tag, "jobDoneTrack: $data")
        EventTracker.track("", data)
        jobSentFlags.remove(track.jobId)
    }

    /**
     * job 完成埋点
     */
    private fun reportJobFinish(track: LXVehicleTrack) {
        // 查找路径包含的记录
        val entry = pathToJobId.entries.firstOrNull { track.path.contains(it.key) }
            ?: return // 未命中直接返回
        // 清理已完成记录
        val key = entry.key
        // The matched entry is the first path, in insertion order, that the finish path contains;
        // once it is removed, a later finish on the same path finds nothing and returns.
        val jobId = pathToJobId.remove(key) ?: return
        AppLogger.debug(tag, "jobFinishTrack jobId:$jobId")

        val data =  createTrackMap(track).apply {
            put("job_id", jobId)
            // Unlike the other events, job_key here is the full cmdKey rather than its prefix
            // before the first underscore.
            put("job_key", track.cmdKey)
            put("", JsonUtils.toJSONString(
                mapOf(
                    "value" to track.value,
                    "path" to track.path,
                    "" to track.ts
                )
            ))
        }
        AppLogger.debug(tag, "jobFinishTrack: $data")
        jobSentFlags.remove(track.jobId)
        EventTracker.track("", data)

        // The cmdKey and jobId are overwritten so that reportVehicleSuccess reports under the
        // matched path and the sending job, and clears that job's paths.
        track.cmdKey = key
        track.jobId = jobId
        reportVehicleSuccess(track)
    }

    /**
     * 车端执行报错
     */
    private fun reportVehicleFail(track: LXVehicleTrack) {
        // This also skips failures that arrive after the job's done or success report has removed
        // its flag.
        if (jobSentFlags.containsKey(track.jobId).not()) {
            AppLogger.debug(tag, "vehicleFailTrack not track:${track.jobId}")
            return
        }
        // 失败后清理
        pathToJobId.values.removeIf { it == track.jobId }
        // 构建失败数据
        val data = createTrackMap(track).apply {
            put("result_code", track.code)
        }

        // 重置前和 未上车上报切换
        val detail = ArrayList<String>()
        // 是否是时钟漂移
        when {
            // The checks run in priority order and exactly one detail is added; a send recorded
            // before the marked reset time outranks a disconnected mesh.
            isBeforeReset(track) -> {
                detail.add("switch_back")
            }

            !XLiMeshDataManager.instance.isConnectLiMesh() -> {
                detail.add("disconnect")
            }

            isRecentlySent(track) -> {
                detail.add("clock_error")
            }

            else -> {
                detail.add("other")
            }
        }
        data.put("result_detail",detail.toTypedArray())

        // 记录日志并发送
        AppLogger.debug(tag, "vehicleFailTrack: ${data.toJson()}")
        EventTracker.track("", data)
    }

    /*
    判断job提交时间在时钟漂移时，进行剔除
     */
    private fun isRecentlySent(vehicleTrack: LXVehicleTrack): Boolean {
        val key = vehicleTrack.cmdKey.split("_").first()
        val currentTime = System.currentTimeMillis()
        // 条件1: 39秒内发送过相同指令
        val isRecent = if (sendTimeMap.isNotEmpty() && sendTimeMap.containsKey(key)) {
            // With a send at 1,000 and a failure at 30,000 the gap is 29,000 ms, which is under
            // 39,000, so this is true.
            currentTime - (sendTimeMap[key] ?:0L) < 39_000L
        } else false
        return isRecent
    }

    /**
     * 重置前后车端执行成功
     * 针对车端SDK重置的上报逻辑
     */
    private fun reportVehicleSuccess(track: LXVehicleTrack) {
        // 成功后清理
        pathToJobId.values.removeIf { it == track.jobId }

        // 构建成功数据
        val data = createTrackMap(track).apply {
            put("result_code", "0")
        }

        //上报数据成功再重置
        EventTracker.track("", data)
        jobSentFlags.remove(track.jobId)

        // 记录日志
        AppLogger.debug(tag, "vehicleSuccessTrack: ${data.toJson()}")
    }

    /**
     * sdk重置后，相关数据需要重置
     */
    fun reset() {
        // resetTime also goes back to zero, so isBeforeReset can be true only for sends recorded
        // before a markResetTime call made after this reset.
        pathToJobId.clear()
        sendTimeMap.clear()
        resetTime = 0
        jobSentFlags.clear()
    }

    /**
     * 重置前标记
     */
    fun markResetTime() {
        resetTime = System.currentTimeMillis()
    }

    /**
     * 判断job提交时间在sdk重置前
     */
    private fun isBeforeReset(vehicleTrack: LXVehicleTrack): Boolean {
        val key = vehicleTrack.cmdKey.split("_").first()
        val number = sendTimeMap[key] ?: return false // 如果 key 不存在，直接返回 false
        val currentResetTime = resetTime // 获取当前的 resetTime 值
        // This is true only when the reset was marked after the job's last send.
        return currentResetTime > number // 判断 resetTime 是否晚于发送时间
    }

    /**
     * 处理车端轨迹埋点
     */
    fun handleTrack(track: LXVehicleTrack?) {
        try {
            // Any exception from routing or reporting is logged here and not rethrown, so a single
            // bad event cannot stop later ones.
            track?.let{dispatchTrack(it)} ?: AppLogger.error(tag, "Vehicle track error")
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.error(tag, "Vehicle track handler error ${e}")
        }
    }
}
