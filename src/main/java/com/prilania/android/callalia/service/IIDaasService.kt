/*
 * Declares the identity service contract, reached through one lazily created CallaLiaServiceImpl,
 * with token requests answered through TokenCallback carrying a TokenResult.
 */
package com.prilania.android.callalia.service

import callback.Callback
import java.io.Serializable

interface IIDaasService {

    companion object {

        /**
         * Created once on first access; the SYNCHRONIZED lazy makes concurrent first callers share
         * one CallaLiaServiceImpl.
         */
        @JvmStatic
        val instance: IIDaasService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CallaLiaServiceImpl()
        }
    }

    fun onInit()

    fun initSession()

    fun onClear()

    fun clearAll()

    fun reset()

    fun getUrlList(url: String): List<String>?

    fun getUserInfo(callback: Callback<Map<String, Any>>)

    fun fetchToken(url: String, listener: TokenCallback?)

    fun requestToken(url: String, scopes: List<String>?, listener: TokenCallback?)

    fun requestTokenForAudience(audience: String, listener: TokenCallback?)

    fun connectIm(authorization: String, callback: Callback<String>?)

    // 从 JWT token 中获取 subject
    fun getSubject(idToken: String?): String?

    fun revokeAudience(audience: String)

    fun revokeUrl(url: String)

    fun buildAuthUrl(typeConfig: String): String?

    fun getAllTokens(): Map<String, TokenResult>

    /**
     * As a fun interface it can be written as a Kotlin lambda or a Java SAM.
     */
    fun interface TokenCallback {
        fun onResult(result: TokenResult)
    }

    /**
     * Implements Serializable; idToken and token are non-null, while refreshToken, tokenType and
     * error may be null and code is a plain mutable Int.
     */
    class TokenResult(
        idToken: String,
        token: String,
        refreshToken: String?,
        tokenType: String?,
        error: String?,
        var code: Int
    ) :
        Serializable {

        /**
         * The custom setters only assign the backing field, so idToken and token behave like plain
         * mutable properties.
         */
        var idToken = idToken
            set(value) {
                field = value
            }

        var token = token
            set(value) {
                field = value
            }

        var refreshToken: String? = refreshToken
        var tokenType: String? = tokenType
        var error: String? = error

        // 是否成功
        val isSuccess: Boolean
            get() = token.isNotEmpty()
    }

    /**
     * Each constant carries a lowercase string value; for example ERROR_NETWORK.value is
     * error_network.
     */
    enum class TokenStatus(val value: String) {
        ERROR_NETWORK("error_network"),
        ERROR_QUEUE_DATA("error_queue_data")
    }
}
