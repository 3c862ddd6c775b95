/*
 * Holds a lazily created singleton map of string settings; setConfig replaces the map as a whole
 * and getConfig reads it by key.
 */
package com.prilania.android.util.android

import kotlin.LazyThreadSafetyMode

/**
 * @Description 环境配置管理
 */
class LXEnvConfigManager {

    /**
     * 环境配置信息
     */
    private var envConfig: Map<String, String> = emptyMap()

    /**
     * 获取配置，key为空时返回null
     */
    fun getConfig(key: String?): String? {
        // A missing key also gives null, so callers cannot tell it from an empty key.
        if (key.isNullOrEmpty()) {
            return null
        }
        return envConfig[key]
    }

    /**
     * 设置配置信息
     */
    fun setConfig(map: Map<String, String>) {
        // The given map reference is stored as is, and all earlier entries are dropped.
        envConfig = map
    }

    /**
     * 单例类实现
     */
    companion object {
        private val instance: Lazy<LXEnvConfigManager> =
            lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { LXEnvConfigManager() }

        @JvmStatic
        fun getInstance(): LXEnvConfigManager = instance.value

    }

}
