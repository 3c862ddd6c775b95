/*
 * Forwards legacy user and account calls from React Native to the app and account bridges that
 * BridgeHelper supplies on each call. Most methods hand the JS promise straight to the bridge, or
 * a new ResultCallback when the promise is null. When the bridge is missing, they resolve a
 * fallback value. getSettingInfo merges the synchronous app info with the asynchronous cache info
 * into one map. tokenInvalid reports a session failure and returns nothing to JS.
 */
package com.prilania.android.rn.module.deprecated

import android.util.Log
import com.facebook.fbreact.specs.NativeLXUserRNModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.prilania.shell.react.module.ResultCallback
import java.math.BigDecimal
import java.math.RoundingMode
import logging.Logger
import math.MathUtils
import org.json.JSONException

/**
 * 旧版用户相关兼容转发模块。
 */
@Deprecated("旧版转发接口，请直接使用 lx-react-native 对应的 Bridge 方法。")
@ReactModule(name = "LXUserRNModule")
open class LXUserRNModule(context: ReactApplicationContext?) : NativeLXUserRNModuleSpec(context) {

    private val TAG = "LXUserRNModule"

    /**
     * The promise resolves with the same success text whether the clear succeeds, fails or has no
     * bridge, so JS never sees a rejection here.
     */
    override fun clearCache(promise: Promise?) {
        Logger.log(TAG, "[RNBridage] clearCache")
        val bridge = BridgeHelper.instance.appBridge(reactApplicationContext)
        if (bridge != null) {
            val params = Arguments.createMap().apply {
                putString("scope", "legacy-user-settings")
            }
            bridge.clearCache(params, ResultCallback({
                promise?.resolve("清除缓存成功")
            }, { _, _ ->
                promise?.resolve("清除缓存成功")
            }))
        } else {
            promise?.resolve("清除缓存成功")
        }
    }

    override fun getAuthTokenWithAudience(audience: String?, promise: Promise?) {
        Logger.log(TAG, "[RNBridage] getAuthTokenWithAudience")
        // A missing account bridge resolves the promise rather than rejecting it, with a map
        // holding success false and a message. getAuthUser and removeAuthTokenWithAudience behave
        // the same way.
        BridgeHelper.instance.accountBridge(reactApplicationContext)?.getAuthTokenWithAudience(
            audience ?: "",
            promise ?: ResultCallback()
        ) ?: promise?.resolve(Arguments.createMap().apply {
            putBoolean("success", false)
            putString("msg", "account bridge unavailable")
        })
    }

    override fun getAuthUser(promise: Promise?) {
        Logger.log(TAG, "[RNBridage] getAuthUser")
        BridgeHelper.instance.accountBridge(reactApplicationContext)?.getAuthUser(
            promise ?: ResultCallback()
        ) ?: promise?.resolve(Arguments.createMap().apply {
            putBoolean("success", false)
            putString("msg", "account bridge unavailable")
        })
    }

    override fun getSettingInfo(promise: Promise?) {
        Logger.log(TAG, "[RNBridage] getSettingInfo")
        val bridge = BridgeHelper.instance.appBridge(reactApplicationContext)
        if (bridge == null) {
            promise?.resolve(Arguments.createMap())
            return
        }
        // The version is read once before the cache request, so both result branches share it. It
        // falls back to an empty string when the app info or its version is null.
        val version = bridge.getAppInfo()?.getString("version") ?: ""
        bridge.getCacheInfo(ResultCallback({ raw ->
            val map = raw as? ReadableMap
            // payload is used only when the key exists and is not null. Otherwise the flag below
            // is false.
            val payload = if (map?.hasKey("payload") == true && !map.isNull("payload")) map.getMap("payload") else null
            // A missing or negative byte count is clamped to zero before dividing by 1024 to get
            // kilobytes.
            val cacheKb = MathUtils.coerceAtLeast(
                if (map?.hasKey("cacheBytes") == true) map.getDouble("cacheBytes") else 0.0,
                0.0
            ) / 1024.0
            // Each unit step divides by 1024 and rounds half up to two decimals. For example,
            // 1572864 bytes is 1536 KB; 1536/1024 = 1.5 is not below 1, so the text is 1.50MB.
            // Anything under 1 KB shows as 0KB.
            val cacheText = when {
                cacheKb < 1 -> "0KB"
                cacheKb / 1024.0 < 1 -> "${BigDecimal.valueOf(cacheKb).setScale(2, RoundingMode.HALF_UP).toPlainString()}KB"
                cacheKb / 1024.0 / 1024.0 < 1 -> "${BigDecimal.valueOf(cacheKb / 1024.0).setScale(2, RoundingMode.HALF_UP).toPlainString()}MB"
                else -> "${BigDecimal.valueOf(cacheKb / 1024.0 / 1024.0).setScale(2, RoundingMode.HALF_UP).toPlainString()}GB"
            }
            promise?.resolve(Arguments.createMap().apply {
                putString("p1", version)
                putString("p2", cacheText)
                // The flag is true only when payload holds profileRedDot set to true.
                putBoolean("p3", payload?.hasKey("profileRedDot") == true && payload.getBoolean("profileRedDot"))
            })
        }, { _, _ ->
            promise?.resolve(Arguments.createMap().apply {
                // On failure, the map keeps the version but reports 0KB and false. JS therefore
                // receives the same three keys on both paths.
                putString("p1", version)
                putString("p2", "0KB")
                putBoolean("p3", false)
            })
        }))
    }

    override fun logout(promise: Promise?) {
        Logger.log(TAG, "[RNBridage] logout")
        val bridge = BridgeHelper.instance.accountBridge(reactApplicationContext)
        // Unlike the token methods, a missing account bridge rejects with ACCOUNT_ERROR instead of
        // resolving a failure map.
        if (bridge == null) {
            promise?.reject("ACCOUNT_ERROR", "LXAccountBridgeModule not available")
            return
        }
        Log.i(TAG, "🚪 [LXUserRNModule] logout -> LXAccountBridgeModule.startLogoutFlow")
        // A success resolves with an empty string whatever the bridge returns, and a failure
        // rejects with the bridge's code and message. A null promise gets an empty ResultCallback
        // so the flow still starts.
        bridge.startLogoutFlow(promise?.let {
            ResultCallback({ _ ->
                it.resolve("")
            }, { code, message ->
                it.reject(code, message)
            })
        } ?: ResultCallback())
    }

    @Throws(JSONException::class)
    override fun removeAuthTokenWithAudience(audience: String?, promise: Promise?) {
        Logger.log(TAG, "[RNBridage] removeAuthTokenWithAudience")
        BridgeHelper.instance.accountBridge(reactApplicationContext)?.removeAuthTokenWithAudience(
            audience ?: "",
            promise ?: ResultCallback()
        ) ?: promise?.resolve(Arguments.createMap().apply {
            putBoolean("success", false)
            putString("msg", "account bridge unavailable")
        })
    }

    override fun setEventUserVariable(name: String?, value: String?, promise: Promise?) {
        Logger.log(TAG, "[RNBridage] setEventUserVariable")
        // A missing app bridge resolves false.
        BridgeHelper.instance.appBridge(reactApplicationContext)?.setEventUserVariable(
            name ?: "",
            value ?: "",
            promise ?: ResultCallback()
        ) ?: promise?.resolve(false)
    }

    override fun tokenInvalid(code: Double, message: String?) {
        Logger.log(TAG, "[RNBridage] tokenInvalid")
        // The map carries the numeric code, the message (or an empty string) and a fixed source
        // marker. Nothing is returned to JS, and a missing bridge drops the notice.
        BridgeHelper.instance.accountBridge(reactApplicationContext)?.notifySessionInvalid(Arguments.createMap().apply {
            putDouble("code", code)
            putString("message", message ?: "")
            putString("source", "rn")
        })
    }
}
