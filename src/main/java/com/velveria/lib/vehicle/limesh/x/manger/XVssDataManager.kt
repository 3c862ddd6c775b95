/*
 * Keeps an in-memory cache of VSS path values and a path configuration loaded from the
 * LxVssConfig.json asset, whose top-level entries may carry a "subKeys" list of path strings.
 * init() clears both maps and the callback, starts the basic mesh helper, then replaces the config
 * map when the JSON callback delivers it. updateDataMap stores a value and passes the subscribe id
 * to dataChangedCallback, while updateQueryDataMap stores silently. findKeyByPathValue returns a
 * cached value only for items that BasicConfigDataManager accepts as basic keys.
 */
package com.velveria.lib.vehicle.limesh.x.manger

import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.helper.XVehicleMeshBasicHelper
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LiMeshLog
import com.velveria.lib.vehicle.limesh.x.utils.StringUtils
import com.velveria.lib.vehicle.model.BasicConfigDataManager
import com.prilania.android.util.android.GetJsonUtils
import com.google.gson.reflect.TypeToken

/**
 * 缓存数据
 * 1.配置表
 * 2.缓存数据
 * 3.注册监听
 * 4.数据变化监听
 **/
internal class XVssDataManager private constructor() {

    companion object {

        /**
         * Volatile so a thread that skips the lock still sees an instance published by another
         * thread.
         */
        @Volatile
        private var instance: XVssDataManager? = null

        /**
         * Double-checked locking: the outer null check avoids locking once the instance exists,
         * and the inner one stops two threads that both passed the outer check from each creating
         * an instance.
         */
        fun getInstance(): XVssDataManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = XVssDataManager()
                    }
                    return instance!!
                }
            }
            return instance!!
        }
    }

    /**
     * Receives a subscribe id from updateDataMap and dataChangedAllCallback; init() resets it to
     * null, so it must be assigned after init().
     */
    var dataChangedCallback: ((String) -> Unit)? = null
    /**
     * Path-to-value cache; keys written here are always path strings, and the map is not
     * synchronized.
     */
    private val vssDataMap: MutableMap<Any, Any> = mutableMapOf()
    /**
     * Each top-level key maps to an object whose "subKeys" list names VSS paths; init's callback
     * replaces the whole map.
     */
    private var jsonVssData: MutableMap<String, Any?> = mutableMapOf()

    /**
     * 清理
     */
    private fun clear() {
        vssDataMap.clear()
        jsonVssData.clear()
        dataChangedCallback = null
    }

    /**
     * 查询数据
     * 基础数据
     */
    fun findKeyByPathValue(itemKey: String, targetPathKey: String): Any? {
        //如果不是基础请求，则失败
        if (!BasicConfigDataManager.getInstance().itemBasicKey(itemKey)) {
            return null
        }
        // Returns null for an unknown path; a path stored with a null query value comes back as ""
        // (see updateQueryDataMap).
        if (!vssDataMap.containsKey(targetPathKey)) {
            return null
        }
        return vssDataMap[targetPathKey]
    }

    /**
     * 全数据变化 通知
     */
    fun dataChangedAllCallback(subscribeId: String?) {
        // Null or empty ids are dropped, which is why the !! below cannot throw.
        if (StringUtils.isEmpty(subscribeId)) {
            return
        }
        dataChangedCallback?.invoke(subscribeId!!)
    }


    /**
     * A null path or an empty subscribe id skips both the store and the notification, so nothing
     * is cached here without an id.
     */
    fun updateDataMap(path: String?, value: Any, subscribeId: String?) {
        if (path == null) {
            return
        }
        if (StringUtils.isEmpty(subscribeId)) {
            return
        }
        vssDataMap[path] = value
        dataChangedCallback?.invoke(subscribeId!!)
    }

    /**
     * 更新数据
     */
    fun updateQueryDataMap(path: String?, value: Any?) {
        if (path == null) {
            return
        }
        // Null is stored as "" so the path still counts as present; e.g. updateQueryDataMap("a.b",
        // null) makes findKeyByPathValue(basicItem, "a.b") return "".
        if (value == null) {
            vssDataMap[path] = ""
            return
        }
        vssDataMap[path] = value
    }

    /**
     * 获取全部的配置数据
     */
    fun getConfigAllPaths(): ArrayList<String> {
        val result: ArrayList<String> = ArrayList()
        // Non-map entries, entries without "subKeys" and non-string list elements are skipped, and
        // repeats are kept: {"A":{"subKeys":["p1","p2"]},"B":{"subKeys":["p2",3]}} gives [p1, p2,
        // p2].
        jsonVssData.entries.forEach {
            val any = it.value
            if (any != null && any is Map<*, *>) {
                if (any.containsKey("subKeys")) {
                    val subKeys = any["subKeys"]
                    if (subKeys != null && subKeys is List<*>) {
                        result.addAll(subKeys.filterIsInstance<String>())
                    }
                }
            }
        }
        LiMeshLog.info("getConfigAllPaths result:$result")
        return result
    }

    /**
     * 获取指定key的配置数据
     */
    fun getConfigPaths(vararg keys: String): ArrayList<String> {
        // Unknown keys add nothing, and the order of the keys decides the order of the returned
        // paths.
        if (keys.isEmpty()) {
            return ArrayList()
        }
        val result: ArrayList<String> = ArrayList()
        keys.forEach {
            val cache = jsonVssData[it]
            if (cache != null && cache is Map<*, *>) {
                if (cache.containsKey("subKeys")) {
                    val subKeys = cache["subKeys"]
                    if (subKeys != null && subKeys is List<*>) {
                        result.addAll(subKeys.filterIsInstance<String>())
                    }
                }
            }
        }
        return result
    }

    /**
     * clear() runs first so the old cache and callback are gone before the helper starts the
     * connection.
     */
    fun init() {
        clear()
        //初始化连接
        XVehicleMeshBasicHelper.getInstance().init()
        //初始化配置
        GetJsonUtils.getJsonCallback(
            XLiMeshDataManager.instance.terminalCapable.basicCapable.context,
            "LxVssConfig.json"
        ) {
            // A null parse result becomes an empty map, so the getters never see a null config.
            jsonVssData = LXJsonUtil.fromJson<MutableMap<String, Any?>>(it, object : TypeToken<MutableMap<String, Any>>() {}.type)
                ?: mutableMapOf()
        }
    }
}
