package com.velveria.lib.vehicle.limesh.x.sdk.common.service

import com.velveria.lib.vehicle.limesh.x.sdk.common.event.LXVehicleVssEvent
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXVehicleUtils
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LiMeshLog
import kotlin.jvm.JvmStatic

/**
 * Description: 车辆属性转发服务中心
 * @property mVehicleEventMap LinkedHashMap<String, LXVehicleVssEvent>
 */
class LXVehicleVssService private constructor() {

    //存放属性集合事件
    private val mVehicleEventMap = LinkedHashMap<String, LXVehicleVssEvent>()

    //单例模式
    companion object {
        /**
         * 单例模式
         * @return LXVehicleVssService
         */
        @JvmStatic
        val instance: LXVehicleVssService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LXVehicleVssService()
        }
    }

    /**
     * 客户端发送获取属性接口，微服务扫描key存在就调用
     * @param key String?
     * @param subscribeId String
     */
    fun obtainEvent(key: String?, subscribeId: String) {
        if (key == null) {
            LiMeshLog.error("obtain tag  error")
            return
        }
        // An unknown key is only logged. Only the one listener stored under this key is called,
        // not every listener.
        if (mVehicleEventMap.isEmpty() || !mVehicleEventMap.containsKey(key)) {
            LiMeshLog.error("obtain service list error ")
        } else {
            // The key is passed back, so a listener registered under several tags can tell which
            // one was asked.
            mVehicleEventMap[key]?.obtainVssPath(key, subscribeId)
        }
    }

    /**
     * 注册服务集合唯一tag
     * @param key String
     * @param lxVehicleVssEvent LXVehicleVssEvent
     */
    fun registerVssEvent(key: String, lxVehicleVssEvent: LXVehicleVssEvent) {
        // Keys that fail the check are dropped without a log entry. Registering an existing key
        // replaces its listener.
        if (LXVehicleUtils.isEmpty(key)) {
            return
        }
        mVehicleEventMap[key] = lxVehicleVssEvent
    }

    /**
     * 客户端发送订阅属性接口，微服务扫描key存在就调用
     * @param tag String?
     * @param subscribeId String
     * @param path String
     * @param v Double
     * @param value Any
     */
    fun subscribeEvent(tag: String?, subscribeId: String, path: String, v: Double, value: Any) {
        if (tag == null) {
            LiMeshLog.error("subscribe tag error")
            return
        }
        if (mVehicleEventMap.isEmpty() || !mVehicleEventMap.containsKey(tag)) {
            LiMeshLog.error("subscribe service list error ")
        } else {
            mVehicleEventMap[tag]?.subscribeVssPath(tag, subscribeId, path, v, value)
        }
    }

    /**
     * 反注册服务，从集合中移除
     * @param tag String
     */
    fun unregisterVssEvent(tag: String) {
        // Removing a tag that is not registered does nothing.
        mVehicleEventMap.remove(tag)
    }

}
