/*
 * Exposes account and sign-in operations to React Native JavaScript by forwarding each call to the
 * client config from ActivationHelper, or to LXAuthManager for login and logout. Methods marked as
 * blocking synchronous return their value directly. The others take a Promise and settle it inside
 * the callback. The module keeps no state of its own and looks up the client config again on every
 * call. When the config is absent, each method falls back to an empty value, a failure map or a
 * rejection, and the choice differs from method to method.
 */
package com.prilania.shell.react.module

import ak.toJsonObject
import ak.toWritableMap
import com.facebook.fbreact.specs.NativeLXAccountBridgeModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.prilania.shell.react.auth.LXAuthManager
import org.json.JSONObject
import logging.Logger
import rj.ActivationHelper
import java.util.Locale

/**
 * NAME is the key JavaScript uses to find this module, so the annotation and the companion
 * constant must stay identical.
 */
@ReactModule(name = LXAccountBridgeModule.NAME)
class LXAccountBridgeModule(reactContext: ReactApplicationContext) :
    NativeLXAccountBridgeModuleSpec(reactContext) {

    companion object {
        const val NAME = "LXAccountBridgeModule"
        private const val TAG = "LXAccountBridgeModule"
    }

    /**
     * JavaScript waits on this call, so the resolver runs on the calling thread; a null url, a
     * missing resolver or a null resolution all return an empty string.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    override fun audienceForURL(url: String?): String {
        Logger.log(TAG, "[RNBridage] audienceForURL")
        return url?.let { ActivationHelper.networkDelegate()?.resolve(it) } ?: ""
    }

    @ReactMethod
    override fun cacheUserData(data: ReadableMap, promise: Promise) {
        Logger.log(TAG, "[RNBridage] cacheUserData")
        val clientConfig = ActivationHelper.getClientConfig()
        if (clientConfig == null) {
            promise.resolve(false)
            return
        }
        clientConfig.cacheUserData(data.toJsonObject()) { success, error ->
            if (error != null) {
                promise.reject("ACCOUNT_USER_DATA_FAILED", error.message, error)
            } else {
                promise.resolve(success)
            }
        }
    }

    /**
     * Rejects with ACCOUNT_ERROR both when the config is missing and when the callback reports an
     * error, so callers must catch.
     */
    @ReactMethod
    override fun clearAccountData(data: ReadableMap, promise: Promise) {
        Logger.log(TAG, "[RNBridage] clearAccountData")
        val clientConfig = ActivationHelper.getClientConfig()
        if (clientConfig == null) {
            promise.reject("ACCOUNT_ERROR", "account delegate not available")
            return
        }
        clientConfig.clearAccountData(data.toJsonObject()) { success, error ->
            if (error != null) {
                promise.reject("ACCOUNT_ERROR", error.message, error)
            } else {
                promise.resolve(success)
            }
        }
    }

    /**
     * Every field is read at call time; without a config the strings are null and the booleans
     * false, because a null compared with true gives false.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    override fun getAccountInfo(): WritableMap {
        Logger.log(TAG, "[RNBridage] getAccountInfo")
        val localeTag = ActivationHelper.getClientConfig()?.getLocale().orEmpty()
        // Stored tags may use underscores, so "en_US" becomes "en-US", giving language "en",
        // region "US" and an empty script; an empty or unparseable tag yields empty fields, while
        // bcp47 keeps the unconverted string.
        val locale = Locale.forLanguageTag(localeTag.replace('_', '-'))
        return Arguments.createMap().apply {
            putString("accountId", ActivationHelper.getClientConfig()?.getAccountId())
            putMap("accountLocale", Arguments.createMap().apply {
                putString("language", locale.language)
                putString("script", locale.script)
                putString("region", locale.country)
                putString("bcp47", localeTag)
            })
            putString("token", ActivationHelper.getClientConfig()?.getToken())
            putBoolean("hadLogin", ActivationHelper.getClientConfig()?.isLoggedIn() == true)
            putString("phoneNumber", ActivationHelper.getClientConfig()?.getPhoneNumber())
            putString("nickname", ActivationHelper.getClientConfig()?.getNickname())
            putString("avatar", ActivationHelper.getClientConfig()?.getAvatar())
            putString("level", ActivationHelper.getClientConfig()?.getLevel())
            putString("realName", ActivationHelper.getClientConfig()?.getRealName())
            putString("carOwner", ActivationHelper.getClientConfig()?.getCarOwner())
            putString("stid", ActivationHelper.getClientConfig()?.getStid())
            putString("accountMfaStatus", "")
            putBoolean("canFMRD", ActivationHelper.getClientConfig()?.canFmrd() == true)
        }
    }

    /**
     * A missing config resolves rather than rejects, with success false and a message, so
     * JavaScript must test success instead of relying on catch; getAuthUser and
     * removeAuthTokenWithAudience behave the same way.
     */
    @ReactMethod
    override fun getAuthTokenWithAudience(audience: String, promise: Promise) {
        Logger.log(TAG, "[RNBridage] getAuthTokenWithAudience")
        val clientConfig = ActivationHelper.getClientConfig()
        if (clientConfig == null) {
            promise.resolve(Arguments.createMap().apply {
                putBoolean("success", false)
                putString("msg", "account delegate not available")
            })
            return
        }
        clientConfig.getAuthTokenWithAudience(audience) { data, error ->
            resolveAccountResult(data, error, promise)
        }
    }

    @ReactMethod
    override fun getAuthUser(promise: Promise) {
        Logger.log(TAG, "[RNBridage] getAuthUser")
        val clientConfig = ActivationHelper.getClientConfig()
        if (clientConfig == null) {
            promise.resolve(Arguments.createMap().apply {
                putBoolean("success", false)
                putString("msg", "account delegate not available")
            })
            return
        }
        clientConfig.getAuthUser { data, error ->
            resolveAccountResult(data, error, promise)
        }
    }

    /**
     * Without app info there is no app id to pass, so this returns an empty string before the
     * client config is consulted.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    override fun loginClientId(): String {
        Logger.log(TAG, "[RNBridage] loginClientId")
        val appInfo = ActivationHelper.appInfo() ?: return ""
        return ActivationHelper.getClientConfig()?.getClientId(appInfo.getAppId()).orEmpty()
    }

    /**
     * Fire-and-forget with no promise; JavaScript numbers arrive as doubles, so a code of 401.0
     * becomes 401, and an absent code or source falls back to 0 or an empty string.
     */
    @ReactMethod
    override fun notifySessionInvalid(request: ReadableMap) {
        Logger.log(TAG, "[RNBridage] notifySessionInvalid")
        ActivationHelper.getClientConfig()?.notifySessionInvalid(
            if (request.hasKey("code")) request.getDouble("code").toInt() else 0,
            if (request.hasKey("message")) request.getString("message") ?: "" else "",
            if (request.hasKey("source")) request.getString("source") ?: "" else ""
        )
    }

    @ReactMethod
    override fun removeAuthTokenWithAudience(audience: String, promise: Promise) {
        Logger.log(TAG, "[RNBridage] removeAuthTokenWithAudience")
        val clientConfig = ActivationHelper.getClientConfig()
        if (clientConfig == null) {
            promise.resolve(Arguments.createMap().apply {
                putBoolean("success", false)
                putString("msg", "account delegate not available")
            })
            return
        }
        clientConfig.removeAuthTokenWithAudience(audience) { data, error ->
            resolveAccountResult(data, error, promise)
        }
    }

    /**
     * Same failure handling as clearAccountData: rejection with ACCOUNT_ERROR for a missing config
     * and for callback errors.
     */
    @ReactMethod
    override fun saveAccountData(data: ReadableMap, promise: Promise) {
        Logger.log(TAG, "[RNBridage] saveAccountData")
        val clientConfig = ActivationHelper.getClientConfig()
        if (clientConfig == null) {
            promise.reject("ACCOUNT_ERROR", "account delegate not available")
            return
        }
        clientConfig.saveAccountData(data.toJsonObject()) { success, error ->
            if (error != null) {
                promise.reject("ACCOUNT_ERROR", error.message, error)
            } else {
                promise.resolve(success)
            }
        }
    }

    /**
     * Returns false when the config is missing or when its setter does not return true.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    override fun setApiGatewayToken(token: String): Boolean {
        Logger.log(TAG, "[RNBridage] setApiGatewayToken")
        return ActivationHelper.getClientConfig()?.setApiGatewayToken(token) == true
    }

    /**
     * Login bypasses the client config and goes through LXAuthManager with an empty options
     * object; a null result still resolves an empty map rather than null.
     */
    @ReactMethod
    override fun startLoginFlow(promise: Promise) {
        Logger.log(TAG, "[RNBridage] startLoginFlow")
        LXAuthManager.startLogin(JSONObject()) { data, error ->
            if (error != null) {
                promise.reject("ACCOUNT_ERROR", error.message, error)
            } else {
                promise.resolve(data?.toWritableMap() ?: Arguments.createMap())
            }
        }
    }

    /**
     * Mirrors startLoginFlow: rejects on error and otherwise resolves the converted data, or an
     * empty map when the data is null.
     */
    @ReactMethod
    override fun startLogoutFlow(promise: Promise) {
        Logger.log(TAG, "[RNBridage] startLogoutFlow")
        LXAuthManager.startLogout(JSONObject()) { data, error ->
            if (error != null) {
                promise.reject("ACCOUNT_ERROR", error.message, error)
            } else {
                promise.resolve(data?.toWritableMap() ?: Arguments.createMap())
            }
        }
    }

    /**
     * Shared by the token and auth-user calls: an error takes precedence over any data and rejects
     * with ACCOUNT_AUTH_FAILED, and null data resolves as an empty map.
     */
    private fun resolveAccountResult(data: JSONObject?, error: Throwable?, promise: Promise) {
        if (error != null) {
            promise.reject("ACCOUNT_AUTH_FAILED", error.message, error)
            return
        }
        promise.resolve((data ?: JSONObject()).toWritableMap())
    }
}
