/*
 * Holds one lazily created shared instance with two key-indexed registries: job models, and job
 * event listeners. Callers register a listener under a key; each send method then passes a fail,
 * progress, success or track notification to every registered listener in insertion order. Job
 * models are only stored, looked up and removed, and the send methods never read them. Empty keys
 * are rejected with a log entry, and only creating the instance is synchronized, since the maps
 * themselves are plain LinkedHashMaps.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.common.service

import com.velveria.lib.vehicle.limesh.x.sdk.common.event.LXVehicleJobEvent
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXJobModel
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVehicleBasicsModel
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVehicleTrack
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXVehicleUtils
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LiMeshLog
import kotlin.jvm.JvmStatic

/**
 * Description: 交流类的事件接收分发中心
 * @property mVehicleEventMap LinkedHashMap<String, LXVehicleJobEvent>
 */
class LXVehicleJobService private constructor() {


    //存储事件的集合
    private val mVehicleEventMap = LinkedHashMap<String, LXVehicleJobEvent>()

    //存储当前任务的集合
    private val mVehicleModelMap = LinkedHashMap<String, LXJobModel>()


    //单例模式
    companion object {

        /**
         * 单例
         * @return LXVehicleJobService
         */
        @JvmStatic
        val instance: LXVehicleJobService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            // Runs once, on the first read of instance, under the lazy delegate's lock; later
            // reads return the same object.
            LXVehicleJobService()
        }
    }

    /**
     * 添加任务
     * @param key String?
     * @param lxJobMode LXJobModel
     */
    fun addLXJobTask(key: String?, lxJobMode: LXJobModel) {
        if (LXVehicleUtils.isEmpty(key)) {
            LiMeshLog.error("addJobTask  error ")
            return
        }
        // A second put under the same key replaces the earlier model but keeps the key's original
        // iteration position.
        mVehicleModelMap.put(key as String, lxJobMode)

    }

    /**
     * 获取任务
     * @param key String?
     * @return LXJobModel?
     */
    fun getLXJobTask(key: String?): LXJobModel? {
        if (LXVehicleUtils.isEmpty(key) || key == null) {
            LiMeshLog.error("getLXJobModel key is empty")
            return null
        }
        // Yields null both for a rejected key and for a key that has no stored model.
        return mVehicleModelMap[key]
    }

    /**
     * 注册事件监听
     * @param key String?
     * @param lxVehicleJobEvent LXVehicleJobEvent
     */
    fun registerJobEvent(key: String?, lxVehicleJobEvent: LXVehicleJobEvent) {
        if (LXVehicleUtils.isEmpty(key) || key == null) {
            LiMeshLog.error("registerJobEvent key is empty")
            return
        }
        // Only one listener is kept per key; registering again under that key replaces the
        // previous listener.
        mVehicleEventMap[key] = lxVehicleJobEvent
    }

    /**
     * 移除任务
     * @param key String?
     */
    fun removeLXJobTask(key: String?) {
        if (LXVehicleUtils.isEmpty(key)) {
            LiMeshLog.error("addJobTask  error ")
            return
        }
        // Removing a key that was never added leaves the map unchanged.
        mVehicleModelMap.remove(key)
    }


    /**
     * 发送jobFail方法
     * @param lxVehicleBasicsModel LXVehicleBasicsModel?
     */
    fun sendJobFail(lxVehicleBasicsModel: LXVehicleBasicsModel?) {
        // With no listeners the notification is dropped and not kept for listeners registered
        // later.
        if (mVehicleEventMap.isEmpty()) {
            LiMeshLog.error("sendJob sendJobFail error ")
            return
        }
        // Listeners under "a" then "b" get jobFail("a", model) then jobFail("b", model); a null
        // model is passed on as null. A callback that registers or unregisters here changes the
        // map mid-iteration, so the iterator throws ConcurrentModificationException.
        mVehicleEventMap.entries.iterator().forEachRemaining {
            val key = it.key
            val value = it.value
            value.jobFail(key, lxVehicleBasicsModel)
        }
    }

    /**
     * 发送jobProgress方法
     * @param lxVehicleBasicsModel LXVehicleBasicsModel
     */
    fun sendJobProgress(lxVehicleBasicsModel: LXVehicleBasicsModel) {
        if (mVehicleEventMap.isEmpty()) {
            LiMeshLog.error("sendJob sendJobProgress error ")
            return
        }
        mVehicleEventMap.entries.iterator().forEachRemaining {
            val key = it.key
            val value = it.value
            value.jobProgress(key, lxVehicleBasicsModel)
        }
    }

    /**
     * 发送jobSuccess方法
     * @param lxVehicleBasicsModel LXVehicleBasicsModel
     */
    fun sendJobSuccess(lxVehicleBasicsModel: LXVehicleBasicsModel) {
        if (mVehicleEventMap.isEmpty()) {
            LiMeshLog.error("sendJob sendJobSuccess error ")
            return
        }
        mVehicleEventMap.entries.iterator().forEachRemaining {
            val key = it.key
            val value = it.value
            value.jobSuccess(key, lxVehicleBasicsModel)
        }
    }

    /**
     * 发送jobTrack方法
     * @param lxVehicleTrack LXVehicleTrack
     */
    fun sendJobTrack(lxVehicleTrack: LXVehicleTrack) {
        if (mVehicleEventMap.isEmpty()) {
            LiMeshLog.error("sendJob sendJobTrack error ")
            return
        }
        mVehicleEventMap.entries.iterator().forEachRemaining {
            // Unlike the other send methods, the listener's key is not passed.
            it.value.jobTrack(lxVehicleTrack)
        }
    }

    /**
     * 反注册事件监听
     * @param key String
     */
    fun unregisterJobEvent(key: String) {
        // No empty-key check here; an absent key changes nothing.
        mVehicleEventMap.remove(key)
    }


}
