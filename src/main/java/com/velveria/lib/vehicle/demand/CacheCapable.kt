/*
 * Cache host that serves a shared cache and hands out private caches keyed per sub-business; the
 * no-key overload picks its key by scanning the current thread's call stack.
 */
package com.velveria.lib.vehicle.demand

/**
 * 缓存需求接入者.
 */
interface CacheCapable : CacheDemand {

    /**
     * 获取私有需求，每个[key]对应一个子业务.
     */
    fun getPrivateCapable(key: String, multiProcess: Boolean = false): CacheDemand

    /**
     * 获取当前模块的私有接入，key为调用栈中首个匹配的[PRIVATE_CACHE_KEY]，未匹配时为空串.
     */
    fun getPrivateCapable(multiProcess: Boolean = false): CacheDemand {
        val stackTrace = Thread.currentThread().stackTrace
        // Keys are tried in list order, and a key wins if any stack frame's class name contains
        // it, so an earlier entry beats a later one even when both appear.
        val key = PRIVATE_CACHE_KEY.firstOrNull { cacheKey ->
            stackTrace.firstOrNull { stackTraceElement ->
                stackTraceElement.className.contains(cacheKey)
            } != null
        }
        return getPrivateCapable(key ?: "", multiProcess)
    }

    companion object {
        /**
         * Matching uses contains, so "com.velveria.lib.vehicle.m" also matches classes in any
         * package whose name starts with that text.
         */
        val PRIVATE_CACHE_KEY = listOf(
            "com.velveria.lib.vehicle.ble",
            "com.velveria.lib.vehicle.m",
            "com.velveria.lib.vehicle.http.x",
            "com.velveria.lib.vehicle.limesh.x",
        )
    }
}
