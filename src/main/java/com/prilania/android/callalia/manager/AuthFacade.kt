/*
 * Forwards token storage, lookup and fetching to the LXIDAASManager and LXIDAASManager2
 * singletons. The fetch methods come in pairs: the short form passes a null scope, and each long
 * form first runs checkLogin and stops if it returns false. It then turns its audience, type or
 * URL into a type for requestToken. resolveToken picks between a sub-account token, a synchronous
 * token and an asynchronous fetch, based on the area config found for the URL.
 */
package com.prilania.android.callalia.manager

import com.prilania.android.callalia.bean.AreaConfig
import com.prilania.android.callalia.bean.RefreshTokenRes

object AuthFacade {

    fun isEnabled(): Boolean = false

    fun reset() {
        LXIDAASManager.instance.syncAccessToken()
    }

    fun clearAll() {
        LXIDAASManager.instance.clearTokens()
        LXIDAASManager2.instance.clearSessions()
    }

    fun saveToken(audience: String, res: RefreshTokenRes?) {
        LXIDAASManager.instance.storeTokenForAudience(audience, res)
    }

    fun saveTokenByUrl(url: String, res: RefreshTokenRes?) {
        LXIDAASManager.instance.saveTokenForUrl(url, res)
    }

    fun getScopeByUrl(url: String): List<String>? {
        return LXIDAASManager.instance.getScopeByUrl(url)
    }

    fun getAreaConfigByUrl(url: String): AreaConfig? {
        return LXIDAASManager.instance.findAreaConfigByUrl(url)
    }

    fun fetchByAudience(audience: String, callback: TokenResultListener?) {
        fetchByAudienceScope(audience, null, callback)
    }

    fun fetchByAudienceScope(
        audience: String,
        scope: List<String>?,
        callback: TokenResultListener?
    ) {
        if (!LXIDAASManager.instance.checkLogin(callback)) return
        val type = LXIDAASManager.instance.findAreaConfigByAudience(audience)
        LXIDAASManager.instance.requestToken(type, scope, callback)
    }

    fun fetchByType(type: String, callback: TokenResultListener?) {
        fetchByTypeScope(type, null, callback)
    }

    fun fetchByTypeScope(
        type: String,
        scope: List<String>?,
        callback: TokenResultListener?
    ) {
        if (!LXIDAASManager.instance.checkLogin(callback)) return
        LXIDAASManager.instance.requestToken(type, scope, callback)
    }

    fun fetchByUrl(url: String, callback: TokenResultListener?) {
        fetchByUrlScope(url, null, callback)
    }

    fun fetchByUrlScope(
        url: String,
        scope: List<String>?,
        callback: TokenResultListener?
    ) {
        if (!LXIDAASManager.instance.checkLogin(callback)) return
        val config = LXIDAASManager.instance.findAreaConfigByUrl(url)
        LXIDAASManager.instance.requestToken(config?.type, scope, callback)
    }

    /**
     * Returns a pair only on the sub-account and synchronous paths. Null means either that no area
     * config matched or that the result will arrive through the callback.
     */
    fun resolveToken(
        mainToken: String,
        encodedPath: String,
        scope: List<String>? = null,
        isInterrupt: Boolean = true,
        callback: TokenResultListener? = null
    ): Pair<RefreshTokenRes, AreaConfig>? {
        val areaConfig = LXIDAASManager.instance.findAreaConfigByUrl(encodedPath)
        // When no config matches, a result with code -3 goes to the callback and null is returned.
        if (areaConfig == null) {
            val refreshTokenRes = RefreshTokenRes()
            refreshTokenRes.code = -3
            refreshTokenRes.error = "Null areaConfig"
            callback?.onResult(refreshTokenRes)
            return null
        } else {
            // A disableIAM value of exactly "1" routes to the sub-account token, which is fetched
            // synchronously, passed to the callback and returned.
            if ("1" == areaConfig.disableIAM) {
                val refreshTokenRes = LXIDAASManager2.instance.getSubAccountToken(
                    mainToken,
                    areaConfig
                )
                callback?.onResult(refreshTokenRes)
                return Pair(refreshTokenRes, areaConfig)
            } else {
                // With isInterrupt true the token is read synchronously and returned without
                // invoking the callback. Otherwise the fetch is started, and the result arrives
                // only through the callback.
                if (isInterrupt) {
                    val refreshTokenRes =
                        LXIDAASManager.instance.getToken(areaConfig.type, scope)
                    return Pair(refreshTokenRes, areaConfig)
                } else {
                    fetchByUrlScope(encodedPath,scope,callback)
                    return null
                }
            }
        }
    }

}
