/*
 * Holds a configuration map parsed from LxVehicleConfig.json and uses it to gather vehicle state
 * by reflection. init loads the file through GetJsonUtils and replaces the map in its callback.
 * Until that callback has run, the map is empty, so itemBasicKey answers false and
 * getVehicleStateDelegate returns an empty map. getVehicleStateDelegate takes the string keys of
 * the nested object under one top-level key and, for each, calls the public no-argument method of
 * that name on LXVehicleHelper.instance. One lazily created instance is shared through
 * getInstance.
 */
package com.velveria.lib.vehicle.model

import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.prilania.android.util.android.GetJsonUtils
import com.velveria.lib.vehicle.utils.LXJsonUtil
import com.google.gson.reflect.TypeToken
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import java.lang.reflect.Method

class BasicConfigDataManager private constructor() {
    private var basicConfigMap: MutableMap<String, Any> = mutableMapOf()
    fun init(terminalCapable: TerminalCapable) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(terminalCapable), this, changeQuickRedirect, false, 5024545,
                arrayOf<Class<*>>(TerminalCapable::class.java), Void.TYPE
            ).isSupported
        ) return
        GetJsonUtils.getJsonCallback(terminalCapable.basicCapable.context, "LxVehicleConfig.json") {
            // A null parse result is replaced by an empty LinkedHashMap, so later lookups never
            // meet a null map.
            basicConfigMap = (LXJsonUtil.fromJson(
                it,
                object : TypeToken<Map<String, Any>>() {}.type
            ) as MutableMap<String, Any>?) ?: LinkedHashMap()
        }
    }

    /**
     * 判断配置中是否包含itemKey
     */
    fun itemBasicKey(itemKey: String): Boolean {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(itemKey), this, changeQuickRedirect, false, 5024548,
            arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType
        )
        if (proxyResult.isSupported) return proxyResult.result as Boolean;
        return basicConfigMap.containsKey(itemKey)
    }

    private fun findKeyByArray(subItemKey: String) : List<String> {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(subItemKey), this, changeQuickRedirect, false, 5024546,
            arrayOf<Class<*>>(String::class.java), List::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as List<String>;
        // Only a nested JSON object yields keys, and non-string keys are dropped; a missing key, a
        // primitive or an array gives an empty list. For example, {"k": {"a": 1, "b": 2}} yields
        // [a, b] for "k".
        return if (basicConfigMap[subItemKey] is Map<*, *>) {
            (basicConfigMap[subItemKey] as Map<*, *>).keys.mapNotNull { it as? String }
        } else {
            listOf()
        }
    }

    fun getVehicleStateDelegate(key: String): Map<String, Any> {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(key), this, changeQuickRedirect, false, 5024547,
            arrayOf<Class<*>>(String::class.java), Map::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as Map<String, Any>;
        val findKeys = findKeyByArray(key)
        val stateMap = mutableMapOf<String, Any>()
        if (findKeys.isNullOrEmpty()) return stateMap
        val lxVehicleHelper = LXVehicleHelper.instance
        val javaClass: Class<LXVehicleHelper> = lxVehicleHelper.javaClass
        LXVehicleHelper.instance.terminalCapable.logCapable.d(
            "VehicleStateDelegate",
            "getVehicleStateDelegate key=>${key}",
            false
        )
        LXVehicleHelper.instance.terminalCapable.logCapable.d(
            "VehicleStateDelegate",
            "getVehicleStateDelegate=>$findKeys",
            false
        )
        // One try surrounds the whole loop, so a missing method or a throwing getter ends the
        // loop, is logged, and the entries gathered before it are still returned.
        try {
            findKeys.forEach {
                // Class.getMethod finds only public methods, inherited ones included, and here
                // only those taking no arguments.
                val getMethod: Method = javaClass.getMethod(it)
                val value = getMethod.invoke(lxVehicleHelper)
                // Int results are stored as their decimal string, so 3 becomes "3"; other values
                // are stored as returned.
                if (value is Int) {
                    stateMap[it] = getMethod.invoke(lxVehicleHelper).toString()
                } else {
                    stateMap[it] = value
                }
            }
        } catch (exception: Exception) {
            LXVehicleHelper.instance.terminalCapable.logCapable.e(
                "VehicleStateDelegate",
                "getVehicleInfo method exception=$exception",
                true
            )
            exception.printStackTrace()
        }
        return stateMap
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        var companionChangeQuickRedirect: ChangeQuickRedirect? = null

        @Volatile
        private var instance: BasicConfigDataManager? = null

        fun getInstance(): BasicConfigDataManager {
            val proxyResult = PatchProxy.proxy(
                arrayOf<Any?>(), this, companionChangeQuickRedirect, false, 5024543,
                arrayOf<Class<*>>(), BasicConfigDataManager::class.java
            )
            if (proxyResult.isSupported) return proxyResult.result as BasicConfigDataManager;
            // Double-checked locking: the volatile field lets the unsynchronized read see a fully
            // built instance, and the second check inside the lock keeps two threads from each
            // creating one.
            return instance ?: synchronized(this) {
                instance ?: BasicConfigDataManager().also { instance = it }
            }
        }
    }

}
