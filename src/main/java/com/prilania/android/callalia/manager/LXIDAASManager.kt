/*
 * Keeps one token record per area type, with area settings read from the "app.subTokenData" config
 * entry and saved tokens read from SubTokenStorage. Callers ask through requestToken, which
 * answers by callback, or through getToken, which returns at once and may only queue work. A
 * cached token is checked with TokenValidator.getStatus: NORMAL is handed back, while UNSAFE or
 * EXPIRED queue a refresh, and a missing token queues a fresh request. All queued work goes
 * through tokenStore, keyed by area type. Replies come back through RefreshCallback or
 * RetryCallback into handleTokenResult, which sets the absolute expiry, passes the result to
 * tokenStore and keeps successes in both areaConfigs-keyed memory and storage.
 */
package com.prilania.android.callalia.manager

import com.jalsania.apigetway.utils.MmkvCredentialStore
import com.google.gson.reflect.TypeToken
import com.prilania.android.apigateway.R
import com.prilania.android.config.ConfigManager
import com.prilania.android.callalia.bean.AreaConfig
import com.prilania.android.callalia.bean.RefreshTokenRes
import com.prilania.android.callalia.util.SubTokenStorage
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.util.java.JsonUtils2
import logging3.AppLogger
import kotlin.LazyThreadSafetyMode

/**
 * 认证管理类,管理各区域的token
 */
class LXIDAASManager {
    private val tag: String = LXIDAASManager::class.java.simpleName
    /**
     * Valid area configs by type; loadConfig adds or replaces entries but nothing shown removes
     * them.
     */
    private val areaConfigs: MutableMap<String, AreaConfig> = mutableMapOf()
    /**
     * A null value, or no entry, makes requestToken and getToken queue a fresh fetch instead of a
     * status check.
     */
    private val tokenResults: MutableMap<String, RefreshTokenRes?> = mutableMapOf()
    /**
     * Only access_token is used, as the login marker read by checkLogin; it is copied from
     * MmkvCredentialStore's headToken.
     */
    private val tokenState: RefreshTokenRes = RefreshTokenRes()
    private val tokenStore: TokenQueueManager = TokenQueueManager()
    /**
     * Ignores every result, so fetches queued by getToken still run and the caller reads the
     * stored token on a later call.
     */
    private val defaultCallback: TokenResultListener = DefaultTokenCallback()

    init {
        // A failed first load is printed and swallowed, so the singleton is still built, possibly
        // with empty maps.
        try {
            loadConfig()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Reloads the areas on each config change.
        ConfigManager.getInstance().addOnChangeListener {
            onConfigChanged(this)
        }
    }

    companion object {
        @JvmStatic
        val instance: LXIDAASManager
            get() = instanceHolder.value

        /**
         * Reload errors are logged, so a bad config entry never breaks the change listener.
         */
        private fun onConfigChanged(manager: LXIDAASManager) {
            try {
                manager.loadConfig()
            } catch (ex: Exception) {
                AppLogger.error(manager.tag, "updateConfig error: $ex")
                ex.printStackTrace()
            }
        }

        /**
         * Routes a reply from either callback class into handleTokenResult.
         */
        private fun forwardTokenResult(
            manager: LXIDAASManager,
            res: RefreshTokenRes,
            config: AreaConfig
        ) = manager.handleTokenResult(res, config)

        /**
         * Fresh request path; its RefreshCallback clears all tokens when asked to clear.
         */
        private fun fetchTokenForArea(
            config: AreaConfig,
            list: List<String>?,
            manager: LXIDAASManager
        ) {
            TokenValidator
                .requestToken(config, list, RefreshCallback(manager))
        }

        /**
         * Refresh path; its RetryCallback ignores clear requests, so stored tokens stay in place.
         */
        private fun doRefresh(
            res: RefreshTokenRes,
            config: AreaConfig,
            list: List<String>?,
            manager: LXIDAASManager
        ) {
            TokenValidator
                .refreshToken(res, config, list, RetryCallback(manager))
        }

        /**
         * Built once on first access; construction also loads config and registers the listener,
         * so both happen once.
         */
        private val instanceHolder: Lazy<LXIDAASManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LXIDAASManager()
        }
    }

    private fun dispatchTokenStatus(
        res: RefreshTokenRes,
        config: AreaConfig,
        list: List<String>?,
        callback: TokenResultListener?
    ) {
        // UNSAFE and EXPIRED both refresh; in those cases the callback only hears back through
        // tokenStore.
        when (TokenValidator.getStatus(res)) {
            TokenStatus.NORMAL -> callback?.onResult(res)
            TokenStatus.UNSAFE -> refreshToken(res, config, list, callback)
            TokenStatus.EXPIRED -> refreshToken(res, config, list, callback)
        }
    }

    private fun requestAreaToken(
        config: AreaConfig,
        list: List<String>?,
        callback: TokenResultListener?
    ) {
        // The lambda does the network step; the callback is handed to tokenStore with the area
        // type as the key.
        tokenStore.enqueue(
            config.type,
            callback,
        ) {
            fetchTokenForArea(
                config,
                list,
                this
            )
        }
    }

    private fun refreshToken(
        res: RefreshTokenRes,
        config: AreaConfig,
        list: List<String>?,
        callback: TokenResultListener?
    ) {
        tokenStore.enqueue(
            config.type,
            callback
        ) { doRefresh(res, config, list, this) }
    }

    private fun handleTokenResult(
        res: RefreshTokenRes,
        config: AreaConfig
    ) {
        if (res.isSuccess) {
            // expires_in is in seconds and is added to the current epoch seconds: now 1000 and
            // expires_in 3600 give 4600.
            res.expires_time = System.currentTimeMillis() / 1000 + res.expires_in
            // Waiters are notified before the token is stored.
            tokenStore.dispatchToken(config.type, res)
            storeToken(config.type!!, res)
        } else {
            // Failures go to waiters but are not stored, so any older token stays cached.
            tokenStore.dispatchToken(config.type, res)
        }
    }

    /**
     * Writes memory, then storage as JSON, using an empty string when serialization gives null. A
     * null result also drops the queue for that type.
     */
    private fun storeToken(type: String, res: RefreshTokenRes?) {
        tokenResults[type] = res
        val storage: SubTokenStorage = SubTokenStorage
        val tokenJson: String? = JsonUtils2.toJsonString(res)
        storage.saveToken(type, tokenJson ?: "")
        if (res == null) {
            tokenStore.removeQueue(type)
        }
    }

    /**
     * Matches the url by substring; when nothing matches, nothing is stored.
     */
    fun saveTokenForUrl(url: String, res: RefreshTokenRes?) {
        findAreaConfigByUrl(url)?.type?.let {
            storeToken(it, res)
        }
    }

    fun checkLogin(callback: TokenResultListener?): Boolean {
        // Only the in-memory access_token is checked. An empty token sends the callback an error
        // result with the login tip and returns false.
        if (tokenState.access_token.isNullOrEmpty()) {
            val res = RefreshTokenRes().apply {
                this.error =
                    AppContextHolder.getContext()
                        .resources
                        .getString(R.string.callalia_tip_main_login)
            }
            callback?.onResult(res)
            return false
        }
        return true
    }

    fun clearTokens() {
        tokenState.access_token = ""
        // storeToken only sets existing keys to null, which leaves the map's structure unchanged
        // during the loop. The map is emptied afterwards, so every area fetches again.
        for ((type, _) in tokenResults) {
            storeToken(type, null)
        }
        tokenResults.clear()
    }

    /**
     * Clears the area in memory, in the per-type storage slot and in the slot keyed by headToken
     * plus type. It then drops the queue and, for a known area, the cached session.
     */
    fun resetArea(type: String) {
        // Unlike clearTokens, the key stays, with a null value.
        tokenResults[type] = null
        val storage: SubTokenStorage = SubTokenStorage
        storage.saveToken(type, JsonUtils2.toJsonString(null) ?: "")
        val accessToken: String = MmkvCredentialStore.getInstance().headToken ?: ""
        storage.saveTokenByType(accessToken, type, JsonUtils2.toJsonString(null) ?: "")

        tokenStore.removeQueue(type)
        if (!areaConfigs.containsKey(type)) return
        val config = areaConfigs[type] ?: return
        val key: String = CacheKeyBuilder.buildCacheKey(
            accessToken,
            config
        )
        LXIDAASManager2.instance.clearSession(key)
    }

    fun requestToken(
        type: String?,
        list: List<String>?,
        callback: TokenResultListener?
    ) {
        // Unknown or empty types get an immediate error result carrying the area-config message.
        if (type.isNullOrEmpty() || !areaConfigs.containsKey(type)) {
            val res = RefreshTokenRes()
            res.error = AppContextHolder.getContext()
                .resources
                .getString(R.string.callalia_tip_error_area_config)
            callback?.onResult(res)
            return
        }

        val token = tokenResults[type]
        if (token != null) {
            dispatchTokenStatus(token, areaConfigs[type]!!, list, callback)
        } else {
            requestAreaToken(areaConfigs[type]!!, list, callback)
        }
    }

    /**
     * Returns at once. While a fetch or refresh is being queued, it returns a new empty
     * RefreshTokenRes rather than the area-config error result.
     */
    fun getToken(type: String?, scope: List<String>?): RefreshTokenRes {
        if (type.isNullOrEmpty() || !areaConfigs.containsKey(type)) {
            val res = RefreshTokenRes()
            res.error = AppContextHolder.getContext()
                .resources.getString(R.string.callalia_tip_error_area_config)
            return res
        }

        val token = tokenResults[type]
        if (token == null) {
            requestAreaToken(
                areaConfigs[type]!!, scope,
                defaultCallback
            )
            return RefreshTokenRes()
        }

        return when (TokenValidator.getStatus(token)) {
            TokenStatus.NORMAL -> token

            TokenStatus.UNSAFE -> {
                refreshToken(
                    token, areaConfigs[type]!!, scope,
                    defaultCallback
                )
                RefreshTokenRes()
            }

            TokenStatus.EXPIRED -> {
                refreshToken(
                    token, areaConfigs[type]!!, scope,
                    defaultCallback
                )
                RefreshTokenRes()
            }
        }
    }

    /**
     * Returns the same map instance, so callers see later changes.
     */
    fun getTokenResults(): Map<String, RefreshTokenRes?> = tokenResults

    fun findAreaConfigByUrl(url: String): AreaConfig? {
        // Map order is insertion order, and the first config with any url fragment contained in
        // the url wins: "api/v2/user" matches a fragment "v2".
        for ((_, config) in areaConfigs) {
            config.urls?.forEach {
                if (url.contains(it)) return config
            }
        }
        return null
    }

    fun getScopeByUrl(url: String): List<String>? {
        val config = findAreaConfigByUrl(url)
        val type = config?.type ?: return null
        val areaConfig = areaConfigs[type] ?: return null
        return areaConfig.scope
    }

    /**
     * Returns the area type key, not the config itself.
     */
    fun findAreaConfigByAudience(audience: String): String? {
        for ((type, config) in areaConfigs) {
            if (config.audience.equals(audience)) {
                return type
            }
        }
        return null
    }

    fun loadConfig() {
        // A missing or unparsable entry leaves the existing areas unchanged.
        val areas = JsonUtils2.fromJsonString<List<AreaConfig>>(
            ConfigManager.getInstance().getStringByKey("app.subTokenData"),
            AreaConfigListType().type
        )
        if (areas != null) {
            AppLogger.info(tag, "updateConfig subTokenData")
            for (config in areas) {
                // Invalid items are skipped with a warning; the other items still load.
                if (!AreaConfig.isValidBean(config)) {
                    AppLogger.warn(tag, "item inValidBean:$config")
                    continue
                }
                areaConfigs[config.type!!] = config
                // Reloading replaces the in-memory token with the stored one for each valid area.
                tokenResults[config.type!!] = SubTokenStorage.getRefreshToken(config.type!!)
            }
        }
        // Runs even when no areas were parsed.
        tokenState.access_token =
            MmkvCredentialStore.getInstance().headToken
    }

    /**
     * Updates the login marker after headToken changes, without reloading areas.
     */
    fun syncAccessToken() {
        tokenState.access_token =
            MmkvCredentialStore.getInstance().headToken
    }

    fun storeTokenForAudience(audience: String, res: RefreshTokenRes?) {
        findAreaConfigByAudience(audience)?.let {
            storeToken(it, res)
        }
    }

    /**
     * Subclassing keeps the generic List<AreaConfig> type available at runtime for JSON parsing.
     */
    private class AreaConfigListType : TypeToken<List<AreaConfig>>()

    private class RefreshCallback(private val manager: LXIDAASManager) : ApiCallback {
        override fun onTokenResult(
            tokenRes: RefreshTokenRes,
            areaConfig: AreaConfig
        ) {
            forwardTokenResult(manager, tokenRes, areaConfig)
        }

        /**
         * A clear request from the fresh-request path wipes every area's token.
         */
        override fun clear() {
            manager.clearTokens()
        }
    }

    private class RetryCallback(private val manager: LXIDAASManager) : ApiCallback {

        override fun onTokenResult(
            tokenRes: RefreshTokenRes, areaConfig: AreaConfig
        ) {
            forwardTokenResult(manager, tokenRes, areaConfig)
        }

        /**
         * A clear request from the refresh path does nothing.
         */
        override fun clear() {
        }
    }

    private class DefaultTokenCallback : TokenResultListener {
        override fun onResult(tokenResult: RefreshTokenRes) {
        }
    }
}
