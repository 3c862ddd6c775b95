/*
 * Lazily created singleton that keeps one sub-account token manager per key. Every read or write
 * of that map happens inside synchronized(subAccounts), while fetching or clearing on a manager
 * runs after the lock is released.
 */
package com.prilania.android.callalia.manager

import com.prilania.android.callalia.bean.AreaConfig
import com.prilania.android.callalia.bean.RefreshTokenRes
import logging3.AppLogger

class LXIDAASManager2 {

    companion object {
        const val TAG="LXIDAASManager2"
        private val instanceLazy: Lazy<LXIDAASManager2> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LXIDAASManager2() }

        @JvmStatic
        val instance: LXIDAASManager2
            get() = instanceLazy.value
    }

    private var currentType: String? = null
    private var subAccounts = mutableMapOf<String, SubAccountTokenManager>()
    private var ready: Boolean = false

    fun isReady(): Boolean = ready
    fun setReady(value: Boolean) {
        ready = value
    }

    fun clearSession(areaConfigClientId: String) {
        // Only the lookup is locked, and an unknown key returns without doing anything.
        val tokenManager = synchronized(subAccounts) { subAccounts[areaConfigClientId] } ?: return
        tokenManager.clearToken()
    }

    /**
     * Calls removeStoredToken on each manager before dropping it from the map, and resets
     * currentType.
     */
    fun clearSessions() {
        synchronized(subAccounts) {
            currentType = null
            val iterator = subAccounts.iterator()
            while (iterator.hasNext()) {
                iterator.next().value.also {
                    it.removeStoredToken()
                }
                iterator.remove()
            }
        }
    }

    // One token manager per cache key, created on first use
    fun getSubAccountToken(mainToken: String, areaConfig: AreaConfig): RefreshTokenRes {
        val cacheKey = CacheKeyBuilder.buildCacheKey(mainToken, areaConfig)
        // Creation runs under the lock, so concurrent callers with the same key share a single
        // manager. A null from the factory throws NullPointerException here.
        val tokenManager = synchronized(subAccounts) {
            subAccounts.getOrPut(cacheKey) {
                TokenManagerFactory.createTokenManager(mainToken, areaConfig)!!
            }
        }

        var result = tokenManager.fetchSubAccountToken()
        // A null fetch is logged and replaced by an empty RefreshTokenRes.
        if (result == null) {
            result = RefreshTokenRes()
            AppLogger.error(TAG, "getSubAccountTokenByType: fetchSubAccountToken is null, areaConfigClientId: ${areaConfig.type}")
        }

        return result
    }
}
