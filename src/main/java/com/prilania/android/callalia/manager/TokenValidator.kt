/*
 * Classifies a token's remaining lifetime and obtains new tokens, either by refreshing with the
 * stored refresh token or by a full request. Both request paths call CallaLiaApiUtil with a
 * private adapter. That adapter wraps errors into a RefreshTokenRes and hands every outcome to the
 * ApiCallback together with its area config. A refresh falls back to a full request when no
 * refresh token exists, when the response error is invalid_grant, or when incremental_scope is
 * set.
 */
package com.prilania.android.callalia.manager

import android.text.TextUtils
import com.prilania.android.callalia.bean.AreaConfig
import com.prilania.android.callalia.bean.RefreshTokenRes
import com.prilania.android.callalia.util.CallaLiaApiUtil

object TokenValidator {
    // 不安全时间窗口比例
    val expiryRatio = 0.2

    /**
     * Times are in seconds since the epoch, and the last 20% of expires_in before expires_time
     * counts as unsafe. For example, expires_time 10000 and expires_in 3600 give unsafeTime 9280.
     * So now 9000 is NORMAL, 9500 is UNSAFE and 10000 is EXPIRED.
     */
    fun getStatus(tokenRes: RefreshTokenRes): TokenStatus {
        val unsafeTime =
            tokenRes.expires_time - (expiryRatio * tokenRes.expires_in).toInt()
        val now = System.currentTimeMillis() / 1000

        return when {
            now < unsafeTime -> TokenStatus.NORMAL
            now < tokenRes.expires_time -> TokenStatus.UNSAFE
            else -> TokenStatus.EXPIRED
        }
    }

    /**
     * Same classification as getStatus, but it takes the two values directly instead of a
     * RefreshTokenRes.
     */
    fun getStatusByExpiry(expiresTime: Long, expiresIn: Long): TokenStatus {
        val unsafeTime =
            expiresTime - (expiryRatio * expiresIn).toInt()
        val now = System.currentTimeMillis() / 1000

        return when {
            now < unsafeTime -> TokenStatus.NORMAL
            now < expiresTime -> TokenStatus.UNSAFE
            else -> TokenStatus.EXPIRED
        }
    }

    fun refreshToken(
        curTokenRes: RefreshTokenRes,
        areaConfig: AreaConfig,
        scope: List<String>?,
        apiCallback: ApiCallback
    ) {
        // Besides falling back to a full request, this branch records an auth failure tagged with
        // the area type and audience.
        if (TextUtils.isEmpty(curTokenRes.refresh_token)) {
            requestToken(areaConfig, scope, apiCallback)
            CallaLiaApiUtil.trackAuthFailure("AccessTokenErrorTypeRefreshFail",
                "Null refresh token-${areaConfig.type}-${areaConfig.audience}-${curTokenRes.refresh_token}-${curTokenRes.expires_time}", areaConfig.type, areaConfig.audience
            )
        } else {
            CallaLiaApiUtil.refreshAccessToken(
                curTokenRes.refresh_token,
                areaConfig.client,
                areaConfig.responseType,
                areaConfig.type,
                areaConfig.audience,RefreshCallback(areaConfig, scope, apiCallback)
            )
        }
    }

    fun requestToken(areaConfig: AreaConfig, scope: List<String>?, apiCallback: ApiCallback) {
        val callback = ForwardCallback(apiCallback, areaConfig)
        CallaLiaApiUtil.fetchAccessToken(areaConfig, scope, callback)
    }

    private class RefreshCallback(
        private val config: AreaConfig,
        private val list: List<String>?,
        private val apiCallback: ApiCallback
    ) : CallaLiaApiUtil.TokenCallback {
        /**
         * Errors from the refresh call are not retried. They are forwarded as a result carrying
         * the code and message.
         */
        override fun onError(code: Int, error: String) {
            val refreshTokenRes = RefreshTokenRes()
            refreshTokenRes.error = error
            refreshTokenRes.code = code
            apiCallback.onTokenResult(refreshTokenRes,config)
        }

        override fun onSuccess(res: RefreshTokenRes) {
            if ("invalid_grant" == res.error) {
                requestToken(config, list, apiCallback)
                return
            }
            if (res.incremental_scope) {
                requestToken(config, list, apiCallback)
            } else {
                apiCallback.onTokenResult(res,config)
            }
        }
    }

    private class ForwardCallback(
        private val apiCallback: ApiCallback,
        private val config: AreaConfig
    ) : CallaLiaApiUtil.TokenCallback {
        override fun onError(code: Int, error: String) {
            val res = RefreshTokenRes()
            res.code = code
            res.error = error
            apiCallback.onTokenResult(res,config)
        }

        override fun onSuccess(res: RefreshTokenRes) {
            apiCallback.onTokenResult(res,config)
        }
    }
}
