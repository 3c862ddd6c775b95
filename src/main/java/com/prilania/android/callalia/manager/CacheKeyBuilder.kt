/*
 * Builds a cache key string that encodes the main token together with each AreaConfig field that
 * distinguishes one token request from another.
 */
package com.prilania.android.callalia.manager

import com.prilania.android.callalia.bean.AreaConfig

// 缓存键构建工具
object CacheKeyBuilder {
    fun buildCacheKey(mainToken: String, areaConfig: AreaConfig): String {

        // Fields are joined as name:value pairs separated by "|", so a null field appears in the
        // key as the text "null".
        return "mainToken:$mainToken|type:${areaConfig.type}|client:${areaConfig.client}|audience:${areaConfig.audience}|disableIAM:${areaConfig.disableIAM}|enableAnonymous:${areaConfig.enableAnonymous}"
    }
}
