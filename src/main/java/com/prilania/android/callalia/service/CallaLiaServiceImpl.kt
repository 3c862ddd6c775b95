/*
 * Implements IIDaasService by passing token, scope and revocation calls to AuthFacade and id-token
 * checks to CallaLiaApiUtil. Each RefreshTokenRes answer is turned into an
 * IIDaasService.TokenResult for the caller's TokenCallback. User info is built only after the
 * login flag and a validity check pass, from the stored id token's decoded payload plus the
 * nickname and avatar kept in AccountDataStorePreferences. The class keeps no state of its own:
 * tokens, config and login state live in the stores and managers it calls.
 */
package com.prilania.android.callalia.service

import callback.Callback
import com.jalsania.apigetway.security.CryptoHolder
import com.jalsania.apigetway.utils.CredentialStore
import com.prilania.android.datastore.AccountDataStorePreferences
import com.prilania.android.callalia.CallaLiaDataStorePreferences
import com.prilania.android.callalia.bean.RefreshTokenRes
import com.prilania.android.callalia.constant.CallaLiaConfig
import com.prilania.android.callalia.im.ImIdFetcher
import com.prilania.android.callalia.manager.AuthFacade
import com.prilania.android.callalia.manager.LXIDAASManager
import com.prilania.android.callalia.manager.TokenResultListener
import com.prilania.android.callalia.util.DeviceIdHelper
import com.prilania.android.callalia.util.CallaLiaApiUtil
import com.prilania.android.callalia.util.JwtDecoder
import com.prilania.android.util.java.JsonUtils2
import logging3.AppLogger
import okhttp3.HttpUrl.Companion.toHttpUrl

class CallaLiaServiceImpl : IIDaasService {

    override fun onInit() {}

    override fun initSession() {
        // Starts an id-token refresh whose Boolean outcome is dropped by NoopCallback, so the
        // caller of initSession gets no success or failure signal.
        CallaLiaApiUtil.refreshIdToken(NoopCallback())
    }

    override fun onClear() {
    }

    override fun clearAll() {
        AuthFacade.clearAll()
    }

    override fun reset() {
        AuthFacade.reset()
    }

    override fun getUrlList(url: String): List<String>? {
        return AuthFacade.getScopeByUrl(url)
    }
    
    override fun getUserInfo(callback: Callback<Map<String, Any>>) {
        // The same map is filled here or by UserInfoCallback and given to the callback once. It
        // holds success=false with msg when not logged in; after the validity check it holds
        // success plus either data or msg.
        val map = mutableMapOf<String, Any>()
        if (!AccountDataStorePreferences.getInstance().isLoggedIn) {
            map["success"] = false
            map["msg"] = "Not Login"
            callback.apply(map)
            return
        }
        CallaLiaApiUtil.checkIdTokenValid(UserInfoCallback(map, callback))
    }

    override fun fetchToken(url: String, listener: IIDaasService.TokenCallback?) {
        // Each answer from AuthFacade is converted with toTokenResult; with a null listener the
        // result is converted and then discarded.
        AuthFacade.fetchByUrl(url, object : TokenResultListener {
            override fun onResult(res: RefreshTokenRes) {
                val result = res.toTokenResult()
                listener?.onResult(result)
            }
        })
    }

    override fun requestToken(url: String, scopes: List<String>?, listener: IIDaasService.TokenCallback?) {

        AppLogger.error("CallaLiaServiceImpl getToken" + Thread.currentThread().name)
        // A missing head token is passed on as an empty string, and force is always false for this
        // call.
        val s = CredentialStore.getInstance().getHeadToken() ?: ""
        val force = false
        AuthFacade.resolveToken(
            s,
            url,
            scopes,
            force,
            object : TokenResultListener {
                override fun onResult(res: RefreshTokenRes) {
                    val result = res.toTokenResult()
                    listener?.onResult(result)
                }
            })

    }

    override fun requestTokenForAudience(audience: String, listener: IIDaasService.TokenCallback?) {
        AuthFacade.fetchByAudience(audience, object : TokenResultListener {
            override fun onResult(res: RefreshTokenRes) {
                val result = res.toTokenResult()
                listener?.onResult(result)
            }

        })
    }

    override fun getSubject(idToken: String?): String? {
        // Takes the second dot-separated segment, the payload of a header.payload.signature JWT,
        // decodes it with CryptoHolder's URL decoder, parses it as JSON and returns its sub value
        // as a string. For example "h.p.s" uses "p". A token with no dot gives a single segment
        // and returns null, as do a null token and a payload without sub.
        return idToken?.split(".")
            ?.takeIf { it.size > 1 }
            ?.let {
                it[1]
                    .let {
                        JsonUtils2.fromJsonString<Map<*, *>>(
                            CryptoHolder
                                .getUrlDecoder()
                                .decode(it)
                                .toString(Charsets.UTF_8),
                            Map::class.java
                        )?.get("sub")
                            ?.toString()
                    }
            }
    }

    override fun revokeAudience(audience: String) {
        // Revocation stores a null token for the audience; revokeUrl does the same keyed by URL.
        AuthFacade.saveToken(audience, null)
    }

    override fun revokeUrl(url: String) {
        AuthFacade.saveTokenByUrl(url, null)
    }

    override fun buildAuthUrl(typeConfig: String): String? {
        // Returns null when no area config matches typeConfig. Otherwise the client id falls back
        // to CallaLiaConfig.RELEASE_KEY when the config's client is null or empty.
        // setQueryParameter replaces any value already present for the same name.
        return AuthFacade.getAreaConfigByUrl(typeConfig)?.let { areaConfig ->

            val deviceId = DeviceIdHelper.getDeviceId4()
            val clientId = areaConfig.client
                .takeIf { !it.isNullOrEmpty() }
                ?: CallaLiaConfig.RELEASE_KEY

            // toHttpUrl throws IllegalArgumentException if the host plus /app-auth is not a valid
            // http or https URL.
            CallaLiaConfig.WEB_ACCOUNT_HOST
                .plus("/app-auth")
                .toHttpUrl()
                .newBuilder()
                .setQueryParameter("client_id", clientId)
                .setQueryParameter("audience", areaConfig.audience)
                .setQueryParameter("scope", "idproof")
                .setQueryParameter("aal", "2")
                .setQueryParameter("device_id", deviceId)
                .setQueryParameter("transparent", "4")
                .build().toString()
        }
    }

    override fun connectIm(authorization: String, callback: Callback<String>?) {
        ImIdFetcher.fetchImId(authorization, callback)
    }

    override fun getAllTokens(): Map<String, IIDaasService.TokenResult> {
        // toMap copies the stored entries before mapping. Entries whose converted value is null
        // are filtered out first, so the later !! cannot throw.
        return LXIDAASManager.instance.getTokenResults().toMap().mapValues{
            it.value?.toTokenResult()
        }.filter { it.value != null }.mapValues {
            it.value!!
        }
    }

    /**
     * Copies the six fields by position into TokenResult's constructor, so their order here must
     * match the constructor's parameter order. As a member extension it can be called only inside
     * this class.
     */
    fun RefreshTokenRes.toTokenResult(): IIDaasService.TokenResult {
        val res = this
        return IIDaasService.TokenResult(
            res.id_token,
            res.access_token,
            res.refresh_token,
            res.token_type,
            res.error,
            res.code
        )
    }

    /**
     * Receives the Boolean from checkIdTokenValid and completes the map shared with getUserInfo.
     */
    class UserInfoCallback(
        private val map: MutableMap<String, Any>,
        private val callback: Callback<Map<String, Any>>
    ) :
        Callback<Boolean> {
        override fun apply(t: Boolean) {
            val isLoginSuccess = t
            if (isLoginSuccess) {
                // A missing stored token becomes an empty string before decoding; if decodePayload
                // returns null, the result reports Error Id-Token.
                val idToken = CallaLiaDataStorePreferences.getInstance().idToken ?: ""
                val bean = JwtDecoder.decodePayload(idToken)
                if (bean != null) {

                    // legacyid and openid come from the payload's leg and sub claims, while
                    // nickname and picture come from account preferences.
                    val data = mutableMapOf(
                        "idToken" to idToken,
                        "nickname" to AccountDataStorePreferences.getInstance().nickname,
                        "picture" to AccountDataStorePreferences.getInstance().avatar,
                        "legacyid" to bean.leg,
                        "openid" to bean.sub,
                    )
                    map["data"] = data
                    map["success"] = true
                } else {
                    map["success"] = false
                    map["msg"] = "Error Id-Token"
                }
            } else {
                map["success"] = false
                map["msg"] = "Null Id-Token Or Error Id-Token Request"
            }
            callback.apply(map)
        }
    }

    // 忽略刷新结果
    class NoopCallback : Callback<Boolean> {

        override fun apply(t: Boolean) {
        }
    }

}
