/*
 * Obtains and refreshes sub-account tokens for one main token and area, and pushes each outcome
 * into an RxJava ObservableEmitter. Companion functions either start a fresh fetch through
 * CallaLiaApiUtil or refresh with an existing refresh token. A refresh falls back to a full fetch
 * through a manager instance when the refresh token is empty, the grant is rejected or the scope
 * is incremental. Each callback written here emits one RefreshTokenRes and then completes,
 * reporting failures as a result carrying code and error rather than through onError. Each
 * instance keeps its latest token in memory and persists it as JSON through SubTokenStorage under
 * the main token and area type.
 */
package com.prilania.android.callalia.manager

import android.text.TextUtils
import com.prilania.android.callalia.bean.AreaConfig
import com.prilania.android.callalia.bean.RefreshTokenRes
import com.prilania.android.callalia.util.CallaLiaApiUtil
import com.prilania.android.callalia.util.SubTokenStorage
import com.prilania.android.util.java.JsonUtils2
import com.security.inner.apk0000.x_2
import io.reactivex.ObservableEmitter
import logging3.AppLogger
import java.util.concurrent.atomic.AtomicInteger

/**
 * 子token管理类，负责刷新token，子token验证、保存，刷新token
 */
class SubAccountTokenManager(
    var mainToken: String,
    var areaConfig: AreaConfig
) {
    /**
     * In-memory copy of the token. It is a single slot rather than one per area type, so it holds
     * whatever was loaded or saved last.
     */
    private var cachedToken: RefreshTokenRes? = null
    private val lock = Any()
    /**
     * Starts at STATE_IDLE; STATE_ACTIVE is the only other state defined here.
     */
    private val fetchState = AtomicInteger(STATE_IDLE)

    companion object {
        const val TAG = "CallaLiaClient"

        // 状态常量
        const val STATE_IDLE = 0x0
        const val STATE_ACTIVE = 0x1

        // Fetches a brand-new token without any manager, so the result is neither cached nor
        // persisted here.
        fun requestSubAccountToken(areaConfig: AreaConfig, emitter: ObservableEmitter<RefreshTokenRes>) {
            fetchAndEmitToken(areaConfig, emitter)
        }

        /**
         * 异步获取子账号token
         */
        fun refreshSubAccountToken(
            refreshTokenRes: RefreshTokenRes,
            subAccountTokenManager: SubAccountTokenManager,
            areaConfig: AreaConfig,
            emitter: ObservableEmitter<RefreshTokenRes>
        ) {
            // The emitter is handed on to whichever path ends up producing the result; the caller
            // must not complete it itself.
            doRefreshSubAccountToken(refreshTokenRes, subAccountTokenManager, areaConfig, emitter)
        }

        fun fetchSubAccountTokenAsync(
            subAccountTokenManager: SubAccountTokenManager,
            areaConfig: AreaConfig,
            emitter: ObservableEmitter<RefreshTokenRes>
        ) {
            // Gives companion code a way to reach the instance's private fetch.
            subAccountTokenManager.asyncFetchSubAccountToken(areaConfig, emitter)
        }

        // Fetch and emit token asynchronously
        private fun fetchAndEmitToken(areaConfig: AreaConfig, emitter: ObservableEmitter<RefreshTokenRes>) {
            CallaLiaApiUtil.fetchAccessToken(areaConfig, null, object : CallaLiaApiUtil.TokenCallback {
                override fun onSuccess(tokenRes: RefreshTokenRes) {
                    // expires_time is an absolute time in seconds. For example, a clock of 1000 s
                    // and expires_in of 3600 give 4600.
                    if (tokenRes.isSuccess) {
                        tokenRes.expires_time =
                            System.currentTimeMillis() / 1000 + tokenRes.expires_in
                    }
                    emitter.onNext(tokenRes)
                    emitter.onComplete()
                }

                override fun onError(code: Int, error: String) {
                    // A failure becomes a normal emitted value, so subscribers check code and
                    // error instead of handling onError.
                    val resp = RefreshTokenRes()
                    resp.code = code
                    resp.error = error
                    emitter.onNext(resp)
                    emitter.onComplete()
                }
            })
        }

        // 异步刷新token
        private fun doRefreshSubAccountToken(
            refreshTokenRes: RefreshTokenRes,
            subAccountTokenManager: SubAccountTokenManager,
            areaConfig: AreaConfig,
            emitter: ObservableEmitter<RefreshTokenRes>
        ) {
            if (TextUtils.isEmpty(refreshTokenRes.refresh_token)) {
                // With no refresh token the only option is a full fetch, which is started before
                // the failure is reported for tracking.
                subAccountTokenManager.asyncFetchSubAccountToken(areaConfig, emitter)
                CallaLiaApiUtil.trackAuthFailure(
                    "AccessTokenErrorTypeRefreshFail",
                    "Null refresh token" + "-" + areaConfig.type + "-" + areaConfig.audience + "-" + "${refreshTokenRes.refresh_token}" + "-" + refreshTokenRes.expires_time,
                    areaConfig.type, areaConfig.audience
                )
                return
            }

            CallaLiaApiUtil.refreshAccessToken(
                refreshTokenRes.refresh_token, areaConfig.client, areaConfig.responseType,
                areaConfig.type, areaConfig.audience, object : CallaLiaApiUtil.TokenCallback {
                    override fun onSuccess(_tokenRes: RefreshTokenRes) {
                        // An "invalid_grant" error means the refresh token was rejected, so a full
                        // fetch replaces it.
                        if (_tokenRes.error != null && _tokenRes.error?.equals("invalid_grant") == true) {
                            fetchSubAccountTokenAsync(
                                subAccountTokenManager, areaConfig, emitter
                            )
                        } else if (_tokenRes.incremental_scope) {
                            // A response flagged incremental_scope is not emitted; a full fetch is
                            // made instead.
                            fetchSubAccountTokenAsync(
                                subAccountTokenManager, areaConfig, emitter
                            )
                        } else {
                            // Unlike the other success paths, expires_time is set here without
                            // checking isSuccess.
                            _tokenRes.expires_time =
                                System.currentTimeMillis() / 1000 + _tokenRes.expires_in
                            emitter.onNext(_tokenRes)
                            emitter.onComplete()
                        }
                    }

                    override fun onError(code: Int, error: String) {
                        val resp = RefreshTokenRes()
                        resp.error = error
                        resp.code = code
                        emitter.onNext(resp)
                        emitter.onComplete()
                    }
                })
        }
    }


    // --------------------------
    // 缓存读取（支持多区域）
    // --------------------------
    private fun loadCachedToken(areaConfig: AreaConfig): Pair<RefreshTokenRes?, TokenStatus?> {
        // 先从内存缓存读取
        if (cachedToken == null) {
            // The token is read from storage only when memory is empty. type!! throws if the area
            // has no type.
            cachedToken = SubTokenStorage.getRefreshTokenByType(
                mainToken,
                areaConfig.type!!
            )
        }

        // Pairs the token with the status TokenValidator reports for it. When nothing is stored in
        // memory or storage, the result is (null, null).
        cachedToken?.let {
            val status = TokenValidator.getStatus(it)
            return Pair(it, status)
        }
        return Pair(null, null)
    }

    private fun updateCachedToken(areaConfig: AreaConfig, token: RefreshTokenRes) {
        AppLogger.info(TAG, "updateLocationToken type:${areaConfig.type}")
        // Memory is updated before storage, so later reads on this instance see the new token even
        // if persisting fails.
        cachedToken = token
        SubTokenStorage.saveTokenByType(
            mainToken,
            areaConfig.type!!,
            JsonUtils2.toJsonString(token)
        )
    }

    fun removeStoredToken() {
        // Uses the constructor's areaConfig, not a per-call one, and clears both storage and
        // memory.
        SubTokenStorage.clearTokenByType(mainToken, areaConfig.type!!)
        cachedToken = null
    }

    /**
     * 获取子账号token的回调：记录日志并将结果发送给emitter
     */
    class TokenFetchCallback(
        private val areaConfig: AreaConfig,
        private val emitter: ObservableEmitter<RefreshTokenRes>
    ) :
        CallaLiaApiUtil.TokenCallback {
        /**
         * Behaves like the companion's fetch callback but also logs, using the area type for
         * context.
         */
        override fun onSuccess(tokenRes: RefreshTokenRes) {
            AppLogger.info(
                TAG,
                "asyncFetchSubAccountToken: newTokenRes:${tokenRes.expires_in}, areaConfig:${areaConfig.type}"
            )
            // Failed responses are emitted with expires_time left unset.
            if (tokenRes.isSuccess) {
                tokenRes.expires_time =
                    System.currentTimeMillis() / 1000 + tokenRes.expires_in
            }
            emitter.onNext(tokenRes)
            emitter.onComplete()
        }

        override fun onError(code: Int, error: String) {
            AppLogger.info(
                TAG,
                "asyncFetchSubAccountToken: refreshFailed:$error, code:$code, areaConfig:${areaConfig.type}"
            )
            // Builds a result that carries only code and error.
            val resp = RefreshTokenRes()
            resp.code = code
            resp.error = error
            emitter.onNext(resp)
            emitter.onComplete()
        }
    }

    /**
     * 异步获取新Token
     */
    private fun asyncFetchSubAccountToken(
        areaConfig: AreaConfig,
        emitter: ObservableEmitter<RefreshTokenRes>
    ) {
        // 实现由 x_2 按编号分派执行
        x_2.v(2, this, areaConfig, emitter)
    }


    @androidx.annotation.Keep
    private fun doFetchSubAccountToken(areaConfig: AreaConfig): RefreshTokenRes? {
        // The result may be null and is passed straight back to the caller.
        return x_2.l(3, this, areaConfig) as RefreshTokenRes?
    }

    @androidx.annotation.Keep
    private fun fetchRefreshSubAccountToken(
        areaConfig: AreaConfig,
        refreshTokenRes: RefreshTokenRes
    ): RefreshTokenRes? {
        return x_2.l(4, this, areaConfig, refreshTokenRes) as RefreshTokenRes?
    }

    /**
     * A synchronous, possibly null token result for this instance.
     */
    fun fetchSubAccountToken(): RefreshTokenRes? {
        return x_2.l(5, this) as RefreshTokenRes?
    }

    /**
     * 清除内存中的缓存token
     */
    fun clearToken() {
        // Clears memory only, so the next load reads the persisted token again.
        cachedToken = null
    }
}
