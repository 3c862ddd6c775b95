/*
 * Turns old-style React Native calls into calls on the newer bridge modules that BridgeHelper
 * returns for the current React context: app, device, network, storage, account, map, media, file
 * and permission. Most methods first look up the bridge they need. If it is missing, they return,
 * or they answer with a neutral default such as an empty string, 0.0, false, an empty array or an
 * empty map. Otherwise they build a WritableMap request and convert the bridge's reply back into
 * the legacy shape that JavaScript expects. The only mutable state is the proximity subscription
 * id, which monitorDeviceProximity sets and stopMonitorDeviceProximity clears. The permission
 * methods chain a check, an optional explanation alert, a system request and an optional settings
 * alert.
 */
package com.prilania.android.rn.module.deprecated

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.jalsania.load.glide.CustomMediaConfirmDialog
import com.facebook.fbreact.specs.NativeLXAPPRNModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.prilania.android.log.logcat.LogWriter
import com.prilania.shell.react.module.LXPermissionBridgeModule
import com.prilania.shell.react.module.ResultCallback
import json.JsonConverter
import logging.Logger
import java.util.Locale

/**
 * 已废弃兼容模块。
 *
 * 方法体直接转发到各 LX*BridgeModule。
 */
@ReactModule(name = "LXAPPRNModule")
@Deprecated("旧版转发接口，请直接使用 lx-react-native 对应的 Bridge 方法。")
open class LXAPPRNModule(var defaultReactContext: ReactApplicationContext) : NativeLXAPPRNModuleSpec(defaultReactContext) {
    /**
     * Holds the id returned by subscribeProximity. Null means this module knows of no active
     * subscription. A second call to monitorDeviceProximity overwrites the id stored by the first.
     */
    private var proximitySubscriptionId: String? = null

    companion object {
        /**
         * These are the values legacy callers put under ANIMATION_PARAM_KEY. closeInNative and
         * routeInNative each map them onto their own direction strings for the app bridge.
         */
        const val ANIMATION_NONE = "none"
        const val ANIMATION_PRESENT = "present"
        const val ANIMATION_EXIT = "exit"
        const val ANIMATION_ENTER = "enter"
        const val ANIMATION_DOWN = "down"
        const val ANIMATION_UP = "up"
        const val ANIMATION_DISMISS = "dismiss"
        /**
         * routeInNative reads this control key from finalData and removes it before forwarding the
         * remaining params.
         */
        const val ANIMATION_PARAM_KEY = "__animated"
        /**
         * The array under this control key is forwarded as "closes" in route and present requests,
         * and is removed from the page params.
         */
        const val CLOSES_PARAM_KEY = "__closes"
        /**
         * Passed to requestPermissions and checked again in the listener, so that results
         * belonging to other requests are ignored.
         */
        private const val REQUEST_CODE_NOTIFICATION_PERMISSION = 1001

        /**
         * logInfo sends these tags straight to Logger.log with the current LogWriter and skips the
         * app bridge. Matching is an exact, case-sensitive set lookup.
         */
        private val AUTO_UPLOAD_TAGS = setOf(
            "ble_bas_dat", "ble_use_act", "ble_pub_api",
            "ble_clo_api", "ad_summon", "LotMap", "PrivateChat"
        )
    }

    private val TAG = "LXAPPRNModule"

    private var mContext: Context = defaultReactContext

    /**
     * Only logs, then hands the lifecycle call to the generated spec base class.
     */
    override fun initialize() {
        Logger.i(TAG, "[RNBridage] initialize")
        super.initialize()
    }

    override fun invalidate() {
        Logger.i(TAG, "[RNBridage] invalidate")
        super.invalidate()
    }

    /**
     * Passes pageLevel unchanged to closePreviousPages. The method has no JavaScript callback, so
     * the outcome is not reported back.
     */
    override fun closePrePage(pageLevel: Double) {
        Logger.i(TAG, "[RNBridage] closePrePage")
        val bridge = BridgeHelper.appModule(reactApplicationContext) ?: return
        bridge.closePreviousPages(pageLevel, ResultCallback())
    }

    /**
     * Only url reaches the device bridge's openURL. A null or empty url returns after a debug log,
     * before any bridge lookup.
     */
    override fun openExternal(url: String?, extra: String?, enabled: Boolean) {
        Logger.i(TAG, "[RNBridage] openExternal")
        if (url.isNullOrEmpty()) {
            Logger.d("openExternal url is empty")
            return
        }
        val bridge = BridgeHelper.deviceModule(reactApplicationContext) ?: return
        bridge.openURL(url, ResultCallback())
    }

    override fun goReactPage(routerPath: String?, statusWhite: Boolean, title: String?, data: String?) {
        Logger.i(TAG, "[RNBridage] goReactPage")
        // JSONObject("") throws on null or empty data, as it does on malformed JSON. runCatching
        // turns any of these into null, so the route then starts from an empty map.
        val routeData = runCatching {
            JsonConverter.toWritableMap(org.json.JSONObject(data.orEmpty()))
        }.getOrNull() ?: Arguments.createMap()
        // title and statusWhite are written after parsing, so they replace any same-named keys
        // that came from data.
        routeData.putString("title", title.orEmpty())
        routeData.putBoolean("statusWhite", statusWhite)
        // A missing or blank "bundle" key falls back to the "main" bundle.
        val bundleName = routeData.getString("bundle")?.takeIf { it.isNotBlank() } ?: "main"
        val appBridge = BridgeHelper.appModule(reactApplicationContext) ?: return
        val routeMap = Arguments.createMap().apply {
            putString("url", "react://$bundleName/${routerPath.orEmpty()}")
            putMap("params", routeData)
        }
        appBridge.route(routeMap, ResultCallback())
    }

    /**
     * Closes a page through the app bridge. A null promise returns before anything is sent,
     * because the bridge settles the promise itself.
     */
    override fun closeInNative(pageId: String?, finalData: ReadableMap?, promise: Promise?) {
        Logger.i(TAG, "[RNBridage] closeInNative")
        val bridge = BridgeHelper.appModule(reactApplicationContext) ?: return
        promise ?: return

        val animationType = finalData?.getString(ANIMATION_PARAM_KEY)

        val params = Arguments.createMap().apply {
            putString("pageId", pageId.orEmpty())
            // __viewName is forwarded as pageName only when finalData has it.
            finalData?.getString("__viewName")?.let { putString("pageName", it) }
            // Maps the legacy animation onto the close direction: enter gives left; exit and
            // present give right; down and dismiss give down; up gives up; none gives none. Any
            // other or missing value falls back to right.
            putString(
                "animated",
                when (animationType) {
                    ANIMATION_NONE -> "none"
                    ANIMATION_ENTER -> "left"
                    ANIMATION_EXIT -> "right"
                    ANIMATION_DOWN -> "down"
                    ANIMATION_UP -> "up"
                    ANIMATION_PRESENT -> "right"
                    ANIMATION_DISMISS -> "down"
                    else -> "right"
                }
            )
        }

        Log.i("LXAPPRNModule", "🚀 [LXAPPRNModule] closeInNative -> LXAppBridgeModule.close, pageId=$pageId")
        bridge.close(params, promise)
    }

    /**
     * Routes by url and resolves the promise with a string built from the bridge result. A
     * ReadableMap becomes its JSON text, null becomes "", and any other value is converted with
     * toString. Bridge errors reject the promise with the bridge's code and message.
     */
    override fun routeToNative(url: String?, promise: Promise?) {
        Logger.i(TAG, "[RNBridage] routeToNative")
        val bridge = BridgeHelper.appModule(reactApplicationContext) ?: return
        promise ?: return

        Log.i("LXAPPRNModule", "🚀 [LXAPPRNModule] routeToNative -> LXAppBridgeModule.route, url=$url")

        val params = Arguments.createMap().apply { putString("url", url.orEmpty()) }
        bridge.route(params, ResultCallback({ result ->
            val jsonString = when (result) {
                is ReadableMap -> JsonConverter.toJsonObject(result).toString()
                null -> ""
                else -> result.toString()
            }
            promise.resolve(jsonString)
        }, { errorCode, errorMessage ->
            promise.reject(errorCode, errorMessage)
        }))
    }

    /**
     * Chooses one of three app-bridge calls. A "present" animation wins first, so present is used
     * even when __replace is also set. A non-empty __replace comes next and calls replace on that
     * page id. Everything else calls route. For example, {"__animated":"present","id":"7"} calls
     * present with params {"id":"7"} and animated "up".
     */
    override fun routeInNative(url: String?, finalData: ReadableMap?, promise: Promise?) {
        Logger.i(TAG, "[RNBridage] routeInNative")
        val bridge = BridgeHelper.appModule(reactApplicationContext) ?: return
        promise ?: return

        val replaceId = finalData?.getString("__replace")
        val animationType = finalData?.getString(ANIMATION_PARAM_KEY)
        // Converts a copy of finalData to JSON, so the control keys can be removed without
        // touching the caller's map.
        val mergedParams = finalData?.let { JsonConverter.toJsonObject(it) } ?: org.json.JSONObject()

        // The control keys steer navigation, so they are stripped here; without this they would
        // also reach the target page as ordinary params.
        mergedParams.remove(ANIMATION_PARAM_KEY)
        mergedParams.remove(CLOSES_PARAM_KEY)
        mergedParams.remove("__replace")
        mergedParams.remove("__superpage")

        val extrasParam = JsonConverter.toWritableMap(mergedParams)

        val params = Arguments.createMap().apply {
            putString("url", url.orEmpty())
            putMap("params", extrasParam)
            // Here a missing or unknown animation defaults to "left", while closeInNative defaults
            // to "right". present and up both give up.
            putString(
                "animated",
                when (animationType) {
                    ANIMATION_PRESENT -> "up"
                    ANIMATION_UP -> "up"
                    ANIMATION_DOWN -> "down"
                    ANIMATION_EXIT -> "right"
                    ANIMATION_NONE -> "none"
                    else -> "left"
                }
            )
            // Only the route and present requests carry the closes array. The replace request
            // below is built without it.
            finalData?.getArray(CLOSES_PARAM_KEY)?.let { putArray("closes", it) }
        }

        if (animationType == ANIMATION_PRESENT) {
            Log.i("LXAPPRNModule", "🚀 [LXAPPRNModule] routeInNative -> LXAppBridgeModule.present, url=$url")
            bridge.present(params, promise)
        } else if (!replaceId.isNullOrEmpty()) {
            Log.i("LXAPPRNModule", "🚀 [LXAPPRNModule] routeInNative -> LXAppBridgeModule.replace, url=$url")
            // The replace request repeats url, params and the same animation mapping, and adds the
            // page id taken from __replace.
            val replaceParams = Arguments.createMap().apply {
                putString("url", url.orEmpty())
                putString("pageId", replaceId)
                putMap("params", extrasParam)
                putString(
                    "animated",
                    when (animationType) {
                        ANIMATION_PRESENT -> "up"
                        ANIMATION_UP -> "up"
                        ANIMATION_DOWN -> "down"
                        ANIMATION_EXIT -> "right"
                        ANIMATION_NONE -> "none"
                        else -> "left"
                    }
                )
            }
            bridge.replace(replaceParams, promise)
        } else {
            Log.i("LXAPPRNModule", "🚀 [LXAPPRNModule] routeInNative -> LXAppBridgeModule.route, url=$url")
            bridge.route(params, promise)
        }
    }

    /**
     * Returns 1.0 only when the network bridge reports isWiFi as true. A missing bridge, missing
     * info or a non-Wi-Fi connection all return 2.0.
     */
    override fun networkState(): Double {
        Logger.i(TAG, "[RNBridage] networkState")
        val bridge = BridgeHelper.networkModule(reactApplicationContext) ?: return 2.0
        val info = bridge.getNetworkInfo() ?: return 2.0
        return if (info.getBoolean("isWiFi")) 1.0 else 2.0
    }

    /**
     * Reads the key synchronously from the "remote" storage namespace. A missing bridge, a null
     * key or an absent value all return "".
     */
    override fun getConfig(key: String?): String {
        Logger.i(TAG, "[RNBridage] getConfig")
        val storage = BridgeHelper.storageModule(reactApplicationContext) ?: return ""
        key ?: return ""
        Log.i("LXAPPRNModule", "🚀 [LXAPPRNModule] getConfig -> BridgeHelper.storage(reactApplicationContext).syncRead, key=$key")
        return storage.syncRead("remote", key) ?: ""
    }

    /**
     * Builds one flat map in layers. Device info comes first, then a forced platform value, then
     * the renamed app fields, then the account info, merged last. A later layer overwrites
     * same-named keys from an earlier one.
     */
    override fun deviceInfo(callback: Callback?) {
        Logger.i(TAG, "[RNBridage] deviceInfo")
        val appBridge = BridgeHelper.appModule(reactApplicationContext) ?: return
        val deviceBridge = BridgeHelper.deviceModule(reactApplicationContext) ?: return

        Log.i("LXAPPRNModule", "📱 [LXAPPRNModule] deviceInfo -> App + Device + Account Domains")

        val map = Arguments.createMap().apply {
            deviceBridge.getDeviceInfo()?.let { merge(it) }
            putString("platform", "Android")

            // 注入 App 信息 (appVersion, buildCode, deviceId)
            appBridge.getAppInfo()?.let { appInfo ->
                putString("appVersion", appInfo.getString("version"))
                // The bridge's version and buildCode fields are renamed to the legacy names
                // appVersion and appVersionCode.
                putString("appVersionCode", appInfo.getString("buildCode"))
                putString("deviceId", appInfo.getString("deviceId"))
            }
            // The account bridge is optional. Without it the account merge is simply skipped,
            // unlike the app and device bridges, which are required.
            val accountBridge = BridgeHelper.accountModule(reactApplicationContext)
            val accountInfo = accountBridge?.getAccountInfo()
            accountInfo?.let { merge(it) }
            // The phone number is read back only so the log line below can record whether it is
            // present and how long it is. The type check makes sure getString is only called on a
            // string value, and the number itself is never logged.
            val phoneNumber = if (hasKey("phoneNumber") && !isNull("phoneNumber") && getType("phoneNumber") == ReadableType.String) {
                getString("phoneNumber")
            } else {
                null
            }
            Logger.i(
                "AccountPhoneCache",
                "event=account_phone_device_info accountBridgePresent=${accountBridge != null} " +
                    "accountInfoPresent=${accountInfo != null} phoneFieldPresent=${hasKey("phoneNumber")} " +
                    "phoneEmpty=${phoneNumber.isNullOrEmpty()} phoneLength=${phoneNumber?.length ?: 0}"
            )
        }
        // When callback is null, the map is built but never delivered.
        callback?.invoke(map)
    }

    /**
     * Fetches the account profile with a GET request and mirrors selected fields into the "user"
     * storage namespace. Resolves true only after every storage write or removal is done. Any
     * missing bridge, failed request or rejected response resolves false.
     */
    override fun refreshAccountInfo(promise: Promise?) {
        Logger.i(TAG, "[RNBridage] refreshAccountInfo")
        val networkBridge = BridgeHelper.networkModule(defaultReactContext)
        val storageBridge = BridgeHelper.storageModule(defaultReactContext)
        // Checked before the null-promise test, so a missing bridge with a null promise just
        // returns.
        if (networkBridge == null || storageBridge == null) {
            promise?.resolve(false)
            return
        }
        promise ?: return

        val fetchParams = Arguments.createMap().apply {
            putString("path", "/aisp-account-api/v1-0/profile")
            putString("method", "GET")
        }

        networkBridge.fetch(fetchParams, ResultCallback({ response ->
            val responseMap = response as? ReadableMap
            // The response body may come as a JSON object or as a string holding JSON. Any other
            // type, or a string that fails to parse, leaves decodedBody null.
            val body = responseMap
                ?.let { JsonConverter.toJsonObject(it) }
                ?.opt("body")
            val decodedBody = when (body) {
                is org.json.JSONObject -> body
                is String -> runCatching { org.json.JSONObject(body) }.getOrNull()
                else -> null
            }
            val data = decodedBody?.optJSONObject("data")
            // statusCode is used only when the key is present and non-null. Without it, the HTTP
            // status check below is skipped.
            val statusCode = if (
                responseMap != null &&
                responseMap.hasKey("statusCode") &&
                !responseMap.isNull("statusCode")
            ) {
                responseMap.getDouble("statusCode")
            } else {
                null
            }

            // && binds tighter than ||, so any one of these rejects the response: a status of 400
            // or more, no decoded body, a code other than 0 (a missing code reads as -1), or no
            // data object. For example, status 200 with {"code":0,"data":{...}} passes, and so
            // does a missing status with the same body.
            if (statusCode != null && statusCode >= 400 || decodedBody == null || decodedBody.optInt("code", -1) != 0 || data == null) {
                promise.resolve(false)
                return@ResultCallback
            }

            // linkedMapOf keeps insertion order, so storage is touched in exactly this order.
            // String fields become null when they are absent or not strings. Boolean flags are
            // stored as "true" or "false" only when present and non-null.
            val storageEntries = linkedMapOf<String, String?>(
                "__LX_APP_USER_STORAGE__ACCOUNT_ID" to data.opt("accountId") as? String,
                "__LX_APP_USER_STORAGE__NICKNAME" to data.opt("nickname") as? String,
                "__LX_APP_USER_STORAGE__AVATAR" to data.opt("avatar") as? String,
                "__LX_APP_USER_STORAGE__REAL_NAME" to data.opt("realName") as? String,
                "__LX_APP_USER_STORAGE__PHONE_NUMBER" to data.opt("mobile") as? String,
                "__LX_APP_USER_STORAGE__IDENTIFIED" to data.takeIf { it.has("identified") && !it.isNull("identified") }?.optBoolean("identified")?.toString(),
                "__LX_APP_USER_STORAGE__CERTIFICATE" to data.takeIf { it.has("certificate") && !it.isNull("certificate") }?.optBoolean("certificate")?.toString(),
                "__LX_APP_USER_STORAGE__HAS_PASSWORD" to data.takeIf { it.has("havingPassword") && !it.isNull("havingPassword") }?.optBoolean("havingPassword")?.toString(),
            )

            // Each labels entry must be a JSON object with an integer labelId. getJSONObject and
            // getInt throw on anything else.
            val labels = data.optJSONArray("labels")
            val labelIds = (0 until (labels?.length() ?: 0)).map { index ->
                labels!!.getJSONObject(index).getInt("labelId")
            }
            // For example, labels [{"labelId":2},{"labelId":5}] give IS_STAFF "false", IS_VIP
            // "true" and LABEL_IDS "2,5". With no labels array, all three become null and are
            // removed.
            storageEntries["__LX_APP_USER_STORAGE__IS_STAFF"] = labels?.let { labelIds.contains(3).toString() }
            storageEntries["__LX_APP_USER_STORAGE__IS_VIP"] = labels?.let { labelIds.contains(2).toString() }
            storageEntries["__LX_APP_USER_STORAGE__LABEL_IDS"] = labels?.let { labelIds.joinToString(",") }

            val accountMfaStatus = data.optJSONObject("accountMfaStatus")
            // The two MFA flags follow the same present-and-non-null rule, read from the nested
            // accountMfaStatus object.
            storageEntries["__LX_APP_USER_STORAGE__HAS_SAFETY_CODE"] = accountMfaStatus?.takeIf { it.has("isSetSafetyCode") && !it.isNull("isSetSafetyCode") }?.optBoolean("isSetSafetyCode")?.toString()
            storageEntries["__LX_APP_USER_STORAGE__HAS_FINGERPRINT"] = accountMfaStatus?.takeIf { it.has("isSetFingerprint") && !it.isNull("isSetFingerprint") }?.optBoolean("isSetFingerprint")?.toString()
            // userInfo keeps the whole data object as JSON text, including fields that have no key
            // of their own above.
            storageEntries["userInfo"] = data.toString()

            // A null value removes the stored key rather than leaving it alone. A field that
            // disappears from the profile therefore clears its old stored value.
            storageEntries.forEach { (key, value) ->
                if (value == null) {
                    storageBridge.syncRemove("user", key)
                } else {
                    storageBridge.syncWrite("user", key, value)
                }
            }
            promise.resolve(true)
        }) { _, _ ->
            promise.resolve(false)
        })
    }

    /**
     * Normalises the device's BCP 47 tag, using its primary language subtag, into the few codes
     * the legacy callers know. "zh_Hant_TW" becomes "zh-Hant-TW", whose prefix "zh" gives "zh-CN".
     * "EN-gb" gives "en-US". Any other language, such as "fr-FR", is returned with dashes as it
     * is. A missing tag returns "".
     */
    override fun getDisplayLanguage(): String {
        val bridge = BridgeHelper.deviceModule(reactApplicationContext) ?: return ""
        val deviceInfo = bridge.getDeviceInfo() ?: return ""
        val deviceLocale = deviceInfo.getMap("deviceLocale")
        val rawTag = deviceLocale?.getString("bcp47").orEmpty().replace('_', '-')
        return when (rawTag.lowercase(Locale.ROOT).substringBefore('-')) {
            "zh" -> "zh-CN"
            "ru" -> "ru"
            "en" -> "en-US"
            "ar" -> "ar"
            else -> rawTag
        }
    }

    override fun getSandBoxFile(fileName: String?, promise: Promise?) {
        promise?.resolve(if (fileName != null && !fileName.startsWith("file://")) "file://$fileName" else fileName)
    }

    /**
     * A true argument asks the device bridge to keep the screen awake; false turns that off.
     */
    override fun setIdleTimerDisabled(disabled: Boolean) {
        Logger.i(TAG, "[RNBridage] setIdleTimerDisabled")
        val bridge = BridgeHelper.deviceModule(reactApplicationContext) ?: return
        bridge.setKeepAwake(disabled)
    }

    /**
     * Resolves the decoded text from the media bridge's result map. A missing bridge, a missing
     * "value" key or a bridge error all resolve "". A null promise stops before the decode request
     * is made.
     */
    override fun decodeQRCodeFromImage(imageURI: String?, promise: Promise?) {
        Logger.i(TAG, "[RNBridage] decodeQRCodeFromImage")
        val bridge = BridgeHelper.mediaModule(reactApplicationContext) ?: run {
            promise?.resolve("")
            return
        }
        val params = Arguments.createMap().apply {
            putString("imageURI", imageURI.orEmpty())
        }
        promise ?: return
        bridge.decodeQRCode(params, ResultCallback({ result ->
            val map = result as? ReadableMap
            val value = map?.getString("value")
            promise.resolve(value.orEmpty())
        }, { _, _ ->
            promise.resolve("")
        }))
    }

    /**
     * Returns 0.0 unless the device info has a statusBarSize map with a height key.
     */
    override fun getStatusBarHeight(): Double {
        Logger.i(TAG, "[RNBridage] getStatusBarHeight")
        val deviceBridge = BridgeHelper.deviceModule(reactApplicationContext) ?: return 0.0
        val deviceInfo = deviceBridge.getDeviceInfo() ?: return 0.0
        val statusBarSize = deviceInfo.getMap("statusBarSize")
        return if (statusBarSize?.hasKey("height") == true) statusBarSize.getDouble("height") else 0.0
    }

    /**
     * Turns the legacy origins/destination request into a driving route search and answers with
     * the first path's polyline as a list of {latitude, longitude} points. Missing or invalid
     * input, a missing map bridge or a search error all answer with an empty array.
     */
    override fun searchRoute(params: ReadableMap?, callback: Callback?) {
        Logger.i(TAG, "[RNBridage] searchRoute")
        // runCatching covers keys that are missing or of the wrong type, and turns them into null.
        val pointsArray = runCatching { params?.getArray("origins") }.getOrNull()
        val end = runCatching { params?.getMap("destination") }.getOrNull()
        val mapModule = BridgeHelper.mapModule(reactApplicationContext)

        if (pointsArray == null || pointsArray.size() == 0 || end == null || mapModule == null) {
            callback?.invoke(Arguments.createArray())
            return
        }

        // 以第一个点为起点，其余点作为 waypoints
        val startPoint = pointsArray.getMap(0) ?: run {
            callback?.invoke(Arguments.createArray())
            return
        }

        val waypointsArray = Arguments.createArray()
        // The first origin is the start and the rest become waypoints in order, with null entries
        // skipped. For example, origins [A, B, C] give origin A and waypoints [B, C].
        for (i in 1 until pointsArray.size()) {
            pointsArray.getMap(i)?.let { waypointsArray.pushMap(it) }
        }

        val routeParams = Arguments.createMap().apply {
            putMap("origin", Arguments.createMap().apply {
                // Each missing or non-numeric coordinate becomes 0.0. Origin and destination both
                // carry the same fixed coordinate system tag.
                putDouble("latitude", runCatching { startPoint.getDouble("latitude") }.getOrDefault(0.0))
                putDouble("longitude", runCatching { startPoint.getDouble("longitude") }.getOrDefault(0.0))
                putString("system", "gcj02")
            })
            putMap("destination", Arguments.createMap().apply {
                putDouble("latitude", runCatching { end.getDouble("latitude") }.getOrDefault(0.0))
                putDouble("longitude", runCatching { end.getDouble("longitude") }.getOrDefault(0.0))
                putString("system", "gcj02")
            })
            putArray("waypoints", waypointsArray)
            putString("mode", "driving")
            putMap("options", Arguments.createMap())
        }

        mapModule.searchRouteWithOptions(routeParams, ResultCallback({ result ->
            val routeResult = result as? ReadableMap
            val payload = runCatching { routeResult?.getMap("payload") }.getOrNull()
            val pathsArray = runCatching { payload?.getArray("paths") }.getOrNull()
            // Only the first returned path is used, and any others are ignored.
            val firstPath = if (pathsArray != null && pathsArray.size() > 0) pathsArray.getMap(0) else null
            val polyline = runCatching { firstPath?.getArray("polyline") }.getOrNull()

            callback?.let { cb ->
                val pointsArray = Arguments.createArray()
                if (polyline != null) {
                    for (i in 0 until polyline.size()) {
                        polyline.getMap(i)?.let { point ->
                            val map = Arguments.createMap().apply {
                                putDouble("latitude", runCatching { point.getDouble("latitude") }.getOrDefault(0.0))
                                putDouble("longitude", runCatching { point.getDouble("longitude") }.getOrDefault(0.0))
                            }
                            pointsArray.pushMap(map)
                        }
                    }
                }
                cb.invoke(pointsArray)
            }
        }, { _, _ ->
            callback?.invoke(Arguments.createArray())
        }))
    }

    /**
     * Runs a nearby keyword search around latlng and converts each result into the legacy flat
     * fields. Without a center or a map bridge, the callback gets an empty array at once.
     */
    override fun searchPOI(params: ReadableMap?, callback: Callback?) {
        Logger.i(TAG, "[RNBridage] searchPOI")
        val center = runCatching { params?.getMap("latlng") }.getOrNull()
        val mapModule = BridgeHelper.mapModule(reactApplicationContext)

        if (center == null || mapModule == null) {
            callback?.invoke(Arguments.createArray())
            return
        }

        val query = runCatching { params?.getString("query") }.getOrNull()
        val searchParams = Arguments.createMap().apply {
            putString("keyword", query.orEmpty())
            putMap("center", Arguments.createMap().apply {
                putDouble("latitude", runCatching { center.getDouble("latitude") }.getOrDefault(0.0))
                putDouble("longitude", runCatching { center.getDouble("longitude") }.getOrDefault(0.0))
                putString("system", "gcj02")
            })
            // pageIndex is truncated to Int. A missing, zero or negative value becomes page 1, so
            // 0 gives 1 and 3.0 gives 3.
            putInt("page", runCatching { params?.getDouble("pageIndex")?.toInt() }.getOrNull()?.takeIf { it > 0 } ?: 1)
            putInt(
                "pageSize",
                (runCatching { params?.getDouble("pageSize")?.toInt() }.getOrNull()?.takeIf { it > 0 } ?: 10).coerceAtMost(50),
            )
            // The search is always limited to nearby results within a fixed 5000 metre radius.
            putMap("filters", Arguments.createMap().apply {
                putBoolean("nearby", true)
                putInt("radiusMeters", 5000)
            })
        }

        mapModule.searchPOIWithOptions(searchParams, ResultCallback({ result ->
            val poiResult = result as? ReadableMap
            val items = runCatching { poiResult?.getArray("items") }.getOrNull()

            callback?.let { cb ->
                val outArray = Arguments.createArray()
                if (items != null) {
                    for (i in 0 until items.size()) {
                        // Entries that are null are skipped, so the output can be shorter than the
                        // items array.
                        val item = items.getMap(i) ?: continue
                        val coordinate = runCatching { item.getMap("coordinate") }.getOrNull()
                        val metadata = runCatching { item.getMap("metadata") }.getOrNull()

                        val mapItem = Arguments.createMap().apply {
                            // Each missing or wrong-typed string field is sent as "" rather than
                            // left out.
                            putString("id", runCatching { item.getString("id") }.getOrNull().orEmpty())
                            putString("name", runCatching { item.getString("name") }.getOrNull().orEmpty())
                            // The location string puts longitude first. A coordinate
                            // {latitude:31.2, longitude:121.4} gives "121.4,31.2".
                            putString(
                                "location",
                                "${runCatching { coordinate?.getDouble("longitude") }.getOrDefault(0.0)},${runCatching { coordinate?.getDouble("latitude") }.getOrDefault(0.0)}",
                            )
                            putString("type", runCatching { metadata?.getString("type") }.getOrNull().orEmpty())
                            putString("typecode", runCatching { metadata?.getString("typecode") }.getOrNull().orEmpty())
                            putString("pname", runCatching { metadata?.getString("province") }.getOrNull().orEmpty())
                            putString("cityname", runCatching { metadata?.getString("city") }.getOrNull().orEmpty())
                            putString("adname", runCatching { metadata?.getString("district") }.getOrNull().orEmpty())
                            putString("address", runCatching { item.getString("address") }.getOrNull().orEmpty())
                            putString("citycode", runCatching { metadata?.getString("cityCode") }.getOrNull().orEmpty())
                            putString("adcode", runCatching { metadata?.getString("adcode") }.getOrNull().orEmpty())
                            putString(
                                "distance",
                                runCatching {
                                    // distance may come as a string or as a number. A number goes
                                    // through Double.toString, so 120 becomes "120.0". Any other
                                    // type becomes "".
                                    when (metadata?.getType("distance")) {
                                        ReadableType.String -> metadata?.getString("distance").orEmpty()
                                        ReadableType.Number -> metadata?.getDouble("distance").toString()
                                        else -> ""
                                    }
                                }.getOrDefault(""),
                            )
                        }
                        outArray.pushMap(mapItem)
                    }
                }
                cb.invoke(outArray)
            }
        }, { _, _ ->
            callback?.invoke(Arguments.createArray())
        }))
    }

    /**
     * Returns the device info's model string, or "" when the bridge or the info is missing.
     */
    override fun getModel(): String {
        Logger.i(TAG, "[RNBridage] getModel")
        val deviceBridge = BridgeHelper.deviceModule(defaultReactContext) ?: return ""
        val deviceInfo = deviceBridge.getDeviceInfo() ?: return ""
        return deviceInfo.getString("model").orEmpty()
    }

    /**
     * Returns the device info's brand string, or "" when the bridge or the info is missing.
     */
    override fun getBrand(): String {
        Logger.i(TAG, "[RNBridage] getBrand")
        val deviceBridge = BridgeHelper.deviceModule(defaultReactContext) ?: return ""
        val deviceInfo = deviceBridge.getDeviceInfo() ?: return ""
        return deviceInfo.getString("brand").orEmpty()
    }

    /**
     * Finds the width and height of a base64 image. It writes the data to a temporary file in the
     * cache directory, then asks the media bridge about that same file location. The callback gets
     * {width, height}, or an empty map if a bridge is missing or getInfo fails.
     */
    override fun getImageInfoWithImageData(imageData: String?, callback: Callback?) {
        Logger.i(TAG, "[RNBridage] getImageInfoWithImageData")
        val fileBridge = BridgeHelper.fileModule(defaultReactContext)
        val mediaBridge = BridgeHelper.mediaModule(defaultReactContext)
        if (fileBridge == null || mediaBridge == null) {
            callback?.invoke(Arguments.createMap())
            return
        }

        // The file name uses the current time in milliseconds. overwrite is true, so two calls in
        // the same millisecond reuse the same file.
        val tempPath = "legacy-image-info-${System.currentTimeMillis()}.jpg"
        val fileLocation = Arguments.createMap().apply {
            putString("directory", "cache")
            putString("path", tempPath)
        }

        val writeParams = Arguments.createMap().apply {
            merge(fileLocation)
            // Drops any data-URI header before "base64,". "data:image/png;base64,iVBOR" becomes
            // "iVBOR", and input without that marker is kept whole because it is its own fallback
            // value.
            putString("content", imageData?.substringAfter("base64,", imageData) ?: "")
            putString("encoding", "base64")
            putBoolean("overwrite", true)
        }

        // 写入结果与错误信息都交给同一个处理函数
        val readImageInfo: (Any?) -> Unit = {
            mediaBridge.getInfo(
                fileLocation,
                ResultCallback({ imageInfo ->
                    val infoMap = imageInfo as? ReadableMap
                    callback?.invoke(Arguments.createMap().apply {
                        // A result that is not a map gives width and height of 0.0.
                        putDouble("width", infoMap?.getDouble("width") ?: 0.0)
                        putDouble("height", infoMap?.getDouble("height") ?: 0.0)
                    })
                }, { _, _ ->
                    callback?.invoke(Arguments.createMap())
                })
            )
        }

        // getInfo runs after the write whether it succeeds or fails. The value handed to
        // readImageInfo is ignored.
        fileBridge.writeFile(writeParams, ResultCallback({ result ->
            readImageInfo(result)
        }, { errorCode, errorMessage ->
            readImageInfo(errorMessage ?: errorCode)
        }))
    }

    /**
     * A null text is written to the clipboard as an empty string.
     */
    override fun copyText(text: String?) {
        Logger.i(TAG, "[RNBridage] copyText")
        val deviceBridge = BridgeHelper.deviceModule(reactApplicationContext) ?: return
        deviceBridge.writeClipboard(text.orEmpty(), ResultCallback())
    }

    /**
     * Only the exact string "1" enables back navigation. Any other value, null included, disables
     * it for the named view.
     */
    override fun enableBack(isEnable: String?, viewName: String?) {
        Logger.i(TAG, "[RNBridage] enableBack")
        val bridge = BridgeHelper.appModule(reactApplicationContext) ?: return
        bridge.setGestureBack(viewName.orEmpty(), isEnable == "1", ResultCallback())
    }

    /**
     * Passes the caller's map unchanged to showAlert. The callback gets 1 only when the result
     * equals "confirm". Any other result, or a bridge error, gives 0.
     */
    override fun dialogConfirm(map: ReadableMap, callback: Callback?) {
        Logger.i(TAG, "[RNBridage] dialogConfirm")
        Logger.i(TAG, "dialogConfirm>>$map,${Thread.currentThread().name}")

        val bridge = BridgeHelper.appModule(reactApplicationContext) ?: return

        bridge.showAlert(map, ResultCallback({ result ->
            callback?.invoke(if (result == "confirm") 1 else 0)
        }, { _, _ ->
            callback?.invoke(0)
        }))
    }

    /**
     * Reads the full screenSize height. getScreenHeight reads windowSize instead, so the two can
     * differ.
     */
    override fun getScreenHeightWithStatusBar(): Double {
        Logger.i(TAG, "[RNBridage] getScreenHeightWithStatusBar")
        val deviceBridge = BridgeHelper.deviceModule(defaultReactContext) ?: return 0.0
        val deviceInfo = deviceBridge.getDeviceInfo() ?: return 0.0
        val screenSize = deviceInfo.getMap("screenSize")
        return screenSize?.getDouble("height") ?: 0.0
    }

    /**
     * Reads the windowSize height, the same map getScreenWidth uses.
     */
    override fun getScreenHeight(): Double {
        Logger.i(TAG, "[RNBridage] getScreenHeight")
        val deviceBridge = BridgeHelper.deviceModule(defaultReactContext) ?: return 0.0
        val deviceInfo = deviceBridge.getDeviceInfo() ?: return 0.0
        val windowSize = deviceInfo.getMap("windowSize")
        return windowSize?.getDouble("height") ?: 0.0
    }

    override fun getScreenWidth(): Double {
        Logger.i(TAG, "[RNBridage] getScreenWidth")
        val deviceBridge = BridgeHelper.deviceModule(defaultReactContext) ?: return 0.0
        val deviceInfo = deviceBridge.getDeviceInfo() ?: return 0.0
        val windowSize = deviceInfo.getMap("windowSize")
        return windowSize?.getDouble("width") ?: 0.0
    }

    /**
     * Passes statusBarStyle as the first argument and type as the second, with nulls turned into
     * empty strings.
     */
    override fun setStatusBarStyle(type: String?, statusBarStyle: String?) {
        Logger.i(TAG, "[RNBridage] setStatusBarStyle")
        val bridge = BridgeHelper.appModule(reactApplicationContext) ?: return
        bridge.setStatusBarStyle(statusBarStyle.orEmpty(), type.orEmpty(), ResultCallback())
    }

    /**
     * A missing device bridge answers "". A successful read that is not a string is also delivered
     * as "".
     */
    override fun getClipboardText(callback: Callback?) {
        val bridge = BridgeHelper.deviceModule(defaultReactContext) ?: run {
            callback?.invoke("")
            return
        }
        // 读取结果与错误信息都交给同一个处理函数
        val requestCallback: (Any?) -> Unit = { text ->
            callback?.invoke((text as? String).orEmpty())
        }
        bridge.readClipboard(ResultCallback({ text ->
            requestCallback(text)
        }, { errorCode, errorMessage ->
            requestCallback(errorMessage ?: errorCode)
        }))
    }

    /**
     * Answers the orientation string from the device info, or "" when the bridge, the info or the
     * key is missing.
     */
    override fun getDeviceOrientation(onComplete: Callback) {
        Logger.i(TAG, "[RNBridage] getDeviceOrientation")
        val deviceBridge = BridgeHelper.deviceModule(defaultReactContext) ?: run {
            onComplete.invoke("")
            return
        }
        val deviceInfo = deviceBridge.getDeviceInfo() ?: run {
            onComplete.invoke("")
            return
        }
        onComplete.invoke(deviceInfo.getString("orientation").orEmpty())
    }

    /**
     * A null promise returns at once. A null or blank url rejects with INVALID_URL. Otherwise the
     * image is loaded on the UI thread and the promise resolves with whatever base64 value the
     * loader passes back.
     */
    override fun getCacheImage(key: String?, url: String?, locationInfo: ReadableMap?, promise: Promise?) {
        promise ?: return
        val imageUrl = url?.takeIf { it.isNotBlank() } ?: run {
            promise.reject("INVALID_URL", "图片地址无效")
            return
        }

        UiThreadUtil.runOnUiThread {
            CustomMediaConfirmDialog.getInstance()
                .loadBitmapBase64(defaultReactContext.applicationContext, imageUrl) { base64 ->
                    promise.resolve(base64)
                }
        }
    }

    /**
     * Forwards the orientation and the page name as one params map to the device bridge.
     */
    override fun setOrientation(componentName: String?, orientation: String?) {
        Logger.i(TAG, "[RNBridage] setOrientation componentName=$componentName orientation=$orientation")
        val bridge = BridgeHelper.deviceModule(reactApplicationContext) ?: return
        val params = Arguments.createMap().apply {
            putString("orientation", orientation.orEmpty())
            putString("pageName", componentName.orEmpty())
        }
        bridge.setScreenOrientation(params, ResultCallback())
    }

    /**
     * Sends a page event when pageName is non-blank and a plain event otherwise. The name sent
     * prefers any non-null pageName over eventName. The callback gets true on success and false on
     * error. It is not called when params or the app bridge is missing.
     */
    override fun statistics(params: ReadableMap?, callback: Callback?) {
        Logger.i(TAG, "[RNBridage] statistics")
        val bridge = BridgeHelper.appModule(reactApplicationContext)
        if (bridge == null || params == null) return

        val eventName = if (params.hasKey("eventName") && !params.isNull("eventName")) params.getString("eventName") else null
        val pageName = if (params.hasKey("pageName") && !params.isNull("pageName")) params.getString("pageName") else null
        val actualEventName = pageName ?: eventName

        val data =
            Arguments.createMap().apply {
                if (!pageName.isNullOrBlank()) {
                    putString("pageName", pageName)
                    // An absent or null pageInfo or eventInfo is replaced with an empty map, so
                    // the bridge always gets a map.
                    putMap("pageInfo", if (params.hasKey("pageInfo") && !params.isNull("pageInfo")) params.getMap("pageInfo") else Arguments.createMap())
                } else {
                    putString("eventName", eventName.orEmpty())
                    putMap("eventInfo", if (params.hasKey("eventInfo") && !params.isNull("eventInfo")) params.getMap("eventInfo") else Arguments.createMap())
                }
            }

        bridge.statistics(
            actualEventName.orEmpty(),
            data,
            ResultCallback(
                { callback?.invoke(true) },
                { _, _ -> callback?.invoke(false) },
            ),
        )
    }

    /**
     * A blank or missing messageName returns without calling the callback. Otherwise the whole
     * map, messageName included, is emitted as the event payload. The callback then runs even when
     * no app bridge was found.
     */
    override fun sendNativeMessage(map: ReadableMap, callback: Callback?) {
        Logger.i(TAG, "[RNBridage] sendNativeMessage")
        val messageNameValue = map.getString("messageName")
        if (messageNameValue.isNullOrBlank()) return
        BridgeHelper.appModule(reactApplicationContext)?.emitEvent(messageNameValue, map)
        callback?.invoke()
    }

    /**
     * Only "FINGER_PRINT" is supported; any other type returns false. Any exception from
     * FingerprintManager is logged and returns false instead of reaching JavaScript.
     */
    override fun checkBiometricEnrolled(biometricType: String?): Boolean {
        if (biometricType != "FINGER_PRINT") return false
        return try {
            val fingerprintManager = reactApplicationContext.getSystemService(FingerprintManager::class.java)
            if (fingerprintManager == null) return false
            fingerprintManager.hasEnrolledFingerprints()
        } catch (e: Exception) {
            Logger.e(TAG, "[RNBridage] checkBiometricEnrolled failed $e")
            false
        }
    }

    /**
     * Resolves true only when the bridge result is a map whose "enabled" key is present, non-null
     * and true. On error the handler gets a string, which is not a map, so it resolves false.
     */
    override fun checkBluetoothState(promise: Promise?) {
        Logger.i(TAG, "[RNBridage] checkBluetoothState")
        val bridge = BridgeHelper.deviceModule(reactApplicationContext)
        if (bridge == null || promise == null) { promise?.resolve(false); return }
        // 查询结果与错误信息都交给同一个处理函数
        val resolveState: (Any?) -> Unit = { state ->
            val stateMap = state as? ReadableMap
            promise.resolve(
                stateMap != null && stateMap.hasKey("enabled") && !stateMap.isNull("enabled") && stateMap.getBoolean("enabled")
            )
        }
        bridge.getBluetoothState(ResultCallback({ state ->
            resolveState(state)
        }, { errorCode, errorMessage ->
            resolveState(errorMessage ?: errorCode)
        }))
    }

    /**
     * The bridge gets the promise directly and settles it itself.
     */
    override fun openBluetooth(promise: Promise?) {
        Logger.i(TAG, "[RNBridage] openBluetooth")
        val bridge = BridgeHelper.deviceModule(reactApplicationContext)
        if (bridge == null || promise == null) { promise?.resolve(false); return }
        bridge.showBluetoothEnablePrompt(promise)
    }

    /**
     * Stores the returned subscription id for the later stop call. A missing bridge or result
     * stores null.
     */
    override fun monitorDeviceProximity() {
        Logger.i(TAG, "[RNBridage] monitorDeviceProximity")
        val bridge = BridgeHelper.deviceModule(reactApplicationContext)
        val result = bridge?.subscribeProximity(Arguments.createMap())
        proximitySubscriptionId = result?.getString("subscriptionId")
    }

    /**
     * Does nothing unless an id is stored. The id is cleared even when no device bridge is found,
     * so a later stop call is a no-op.
     */
    override fun stopMonitorDeviceProximity() {
        Logger.i(TAG, "[RNBridage] stopMonitorDeviceProximity")
        proximitySubscriptionId?.let {
            val bridge = BridgeHelper.deviceModule(reactApplicationContext)
            if (bridge != null) {
                val params = Arguments.createMap().apply { putString("subscriptionId", it) }
                bridge.unsubscribeProximity(params)
            }
            proximitySubscriptionId = null
        }
    }

    /**
     * Hands the call, with the reason, to the permission bridge, which settles the promise. When
     * it cannot, the promise resolves a failure map with an empty biometricID and a fixed code.
     */
    override fun authenticateBiometric(reason: String?, promise: Promise?) {
        Logger.i(TAG, "[RNBridage] authenticateBiometric")
        val permBridge = BridgeHelper.permissionModule(reactApplicationContext)
        if (permBridge != null && promise != null) {
            val params = Arguments.createMap().apply { putString("reason", reason.orEmpty()) }
            permBridge.authenticateBiometric(params, promise)
            return
        }
        promise?.resolve(Arguments.createMap().apply {
            putBoolean("success", false)
            putString("biometricID", "")
            putInt("code", 80011)
        })
    }

    /**
     * Returns the permission bridge's value, or "NONE" when the bridge or its value is missing.
     */
    override fun getBiometricType(): String {
        return BridgeHelper.permissionModule(reactApplicationContext)?.getBiometricType() ?: "NONE"
    }

    /**
     * Resolves the success flag from a synchronous notification access check. A missing bridge or
     * a null result resolves false.
     */
    override fun isNotificationEnabled(promise: Promise?) {
        Logger.i(TAG, "[RNBridage] isNotificationEnabled")
        val permBridge = BridgeHelper.permissionModule(reactApplicationContext)
        if (permBridge == null || promise == null) { promise?.resolve(false); return }
        val params = Arguments.createMap().apply {
            putString("permission", "notification")
            putString("access", "DEFAULT")
            putMap("options", Arguments.createMap())
        }
        val result = permBridge.checkAccess(params)
        if (result != null) {
            promise.resolve(result.getBoolean("success"))
        } else {
            promise.resolve(false)
        }
    }

    /**
     * Falls back to defaultValue when the app bridge is missing or returns null.
     */
    private fun localizedString(key: String, defaultValue: String): String {
        val appBridge = BridgeHelper.appModule(reactApplicationContext)
        return appBridge?.localizedString(key, defaultValue) ?: defaultValue
    }

    /**
     * Shows a system-style alert with an empty title and passes the chosen action string to
     * callback. A missing bridge, a result that is not a string, or an error all pass
     * "unavailable". Callers compare the action to "confirm" or "cancel".
     */
    private fun showLegacyPermissionAlert(message: String, cancelText: String, confirmText: String, callback: (String) -> Unit) {
        val appBridge = BridgeHelper.appModule(reactApplicationContext)
        if (appBridge == null) { callback("unavailable"); return }

        val params = Arguments.createMap().apply {
            putString("title", "")
            putString("message", message)
            putString("cancelText", cancelText)
            putString("confirmText", confirmText)
            putString("style", "system")
        }

        appBridge.showAlert(params, ResultCallback({ result ->
            callback((result as? String) ?: "unavailable")
        }, { _, _ ->
            callback("unavailable")
        }))
    }

    /**
     * Always ends by resolving "denied". Unknown permissions resolve at once with no alert. For
     * the rest, choosing the confirm button first opens the app's settings page, and the promise
     * resolves afterwards.
     */
    internal fun showLegacyPermissionSettings(permission: String, promise: Promise) {
        val message = legacyPermissionMessage(permission, true)
        if (message == null) {
            promise.resolve("denied")
            return
        }

        showLegacyPermissionAlert(
            message = message,
            cancelText = localizedString("know", "知道了"),
            confirmText = localizedString("to_setting", "去设置")
        ) { action ->
            if (action == "confirm") {
                BridgeHelper.deviceModule(reactApplicationContext)?.openSettings("app", ResultCallback())
            }
            promise.resolve("denied")
        }
    }

    /**
     * Expects upper-case permission names. denied chooses the wording that points to system
     * settings, otherwise the wording shown before a request. Unknown permissions return null,
     * which makes callers skip the alert.
     */
    private fun legacyPermissionMessage(permission: String, denied: Boolean): String? {
        return when (permission) {
            "CAMERA" -> localizedString(
                if (denied) "permission_msg_check_camera_denied" else "permission_msg_check_camera",
                if (denied) "无法访问相机，请在系统设置中允许相机权限" else "示例应用需要使用您的相机"
            )

            "MICROPHONE" -> localizedString(
                if (denied) "permission_msg_check_microphone_denied" else "permission_msg_check_microphone",
                if (denied) "无法访问麦克风，请在系统设置中允许麦克风权限" else "示例应用需要使用您的麦克风"
            )

            "PHOTO" -> localizedString(
                if (denied) "permission_msg_check_photo_denied" else "permission_msg_check_photo",
                if (denied) "无法访问照片，请在系统设置中允许照片权限" else "示例应用需要访问您设备上的图片、视频或文件"
            )

            "BLUETOOTH" -> localizedString(
                if (denied) "permission_msg_check_ble_location_and_bluetooth_denied" else "permission_msg_check_ble_forground_location",
                if (denied) "请在应用权限中打开位置信息和附近设备权限" else "手机钥匙、家用充电桩需要获取您的精确距离，请允许访问位置信息"
            )

            else -> null
        }
    }

    /**
     * Builds the check-and-request params. For BLUETOOTH it also asks for location and advertise
     * access.
     */
    private fun legacyPermissionRequest(permission: String): WritableMap {
        return Arguments.createMap().apply {
            putString("permission", permission)
            putString("access", "default")
            putMap("options", Arguments.createMap().apply {
                if (permission == "BLUETOOTH") {
                    putBoolean("includeLocation", true)
                    putBoolean("advertise", true)
                }
            })
        }
    }

    /**
     * A success result resolves "granted". A refused request moves on to the settings alert, which
     * resolves "denied". A bridge error resolves "denied" directly.
     */
    private fun requestLegacyPermission(
        permissionBridge: LXPermissionBridgeModule,
        params: WritableMap,
        permission: String,
        promise: Promise
    ) {
        permissionBridge.requestAccess(params, ResultCallback({ result ->
            val resultMap = result as? ReadableMap
            val granted = resultMap != null && resultMap.hasKey("success") && resultMap.getBoolean("success")
            if (granted) {
                promise.resolve("granted")
            } else {
                showLegacyPermissionSettings(permission, promise)
            }
        }, { _, _ ->
            promise.resolve("denied")
        }))
    }

    /**
     * Opens this package's app-details settings screen, not a notification-specific one.
     */
    private fun openNotificationSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", activity.packageName, null)
        }
        activity.startActivity(intent)
    }

    /**
     * The permission name is upper-cased, so "camera" becomes "CAMERA", and is checked first;
     * access already granted resolves "granted" at once. Known permissions then show an
     * explanation alert before the system request, while unknown ones go straight to the request.
     * A missing bridge or a null promise resolves "" when a promise exists.
     */
    override fun requestPermission(permission: String?, promise: Promise?) {
        Logger.i(TAG, "[RNBridage] requestPermission")
        val permBridge = BridgeHelper.permissionModule(reactApplicationContext)
        if (permBridge == null || promise == null) { promise?.resolve(""); return }

        val normalizedPermission = permission.orEmpty().uppercase(Locale.ROOT)
        val requestParams = legacyPermissionRequest(normalizedPermission)
        if (permBridge.checkAccess(requestParams).getBoolean("success")) {
            promise.resolve("granted")
            return
        }

        val deniedMessage = legacyPermissionMessage(normalizedPermission, false)
        if (deniedMessage == null) {
            requestLegacyPermission(permBridge, requestParams, normalizedPermission, promise)
            return
        }

        // The cancel button carries the "allow" text and the confirm button the "unAllow" text.
        // That is why the "cancel" action goes on to the request and any other action resolves
        // "denied".
        showLegacyPermissionAlert(
            message = deniedMessage,
            cancelText = localizedString("allow", "允许"),
            confirmText = localizedString("unAllow", "不允许")
        ) { action ->
            if (action == "cancel") {
                requestLegacyPermission(permBridge, requestParams, normalizedPermission, promise)
            } else {
                promise.resolve("denied")
            }
        }
    }

    /**
     * Opens the app's settings page through the device bridge, and does nothing when the bridge is
     * missing.
     */
    override fun openPermissionSettingsPage() {
        Logger.i(TAG, "[RNBridage] openPermissionSettingsPage")
        BridgeHelper.deviceModule(reactApplicationContext)?.openSettings("app", ResultCallback())
    }

    /**
     * Maps the bridge's success flag to "granted" or "denied". The permission name is passed
     * through without upper-casing, unlike requestPermission.
     */
    override fun checkPermission(permission: String?, promise: Promise?) {
        Logger.i(TAG, "[RNBridage] checkPermission")
        promise ?: return
        val permBridge = BridgeHelper.permissionModule(reactApplicationContext)
        if (permBridge != null) {
            val params = Arguments.createMap().apply {
                putString("permission", permission.orEmpty())
                putString("access", "default")
                putMap("options", Arguments.createMap())
            }
            val result = permBridge.checkAccess(params)
            if (result != null) {
                promise.resolve(if (result.getBoolean("success")) "granted" else "denied")
                return
            }
        }
        promise.resolve("denied")
    }

    /**
     * Runs on the UI thread because it needs the current activity and may start a permission
     * request or a settings screen. Below Android 13 it always opens the app settings. From
     * Android 13 on, a missing POST_NOTIFICATIONS grant triggers a runtime request. When the grant
     * is already held, settings open only if notifications are turned off.
     */
    override fun openNotificationSetting(param: String?) {
        Logger.i(TAG, "[RNBridage] openNotificationSetting")
        UiThreadUtil.runOnUiThread {
            val activity = currentActivity
            // A missing, finishing or destroyed activity is logged and nothing else happens.
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                Logger.w(TAG, "request notification permission error:$activity")
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                openNotificationSettings(activity)
            } else {
                val permission = Manifest.permission.POST_NOTIFICATIONS
                val permissionGranted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
                if (!permissionGranted) {
                    val permissionAwareActivity = activity as? PermissionAwareActivity
                    // Without a PermissionAwareActivity there is no way to receive the result, so
                    // the settings page opens instead.
                    if (permissionAwareActivity == null) {
                        Logger.w(TAG, "notification permission callback unavailable:$activity")
                        openNotificationSettings(activity)
                        return@runOnUiThread
                    }
                    permissionAwareActivity.requestPermissions(
                        arrayOf(permission),
                        REQUEST_CODE_NOTIFICATION_PERMISSION,
                        PermissionListener { requestCode, permissions, grantResults ->

                            if (requestCode != REQUEST_CODE_NOTIFICATION_PERMISSION) {
                                // Returning false keeps this listener registered. The true
                                // returned below lets React Native drop it once our request code
                                // has been handled.
                                return@PermissionListener false
                            }

                            // The grant results line up with the permissions array by index, so
                            // the result is found by the position of our permission.
                            val resultIndex = permissions.indexOf(permission)
                            if (resultIndex >= 0) {
                                val grantResult = grantResults.getOrNull(resultIndex)
                                // 被拒绝且不再弹出系统申请时，跳转到应用设置页
                                if (grantResult == PackageManager.PERMISSION_DENIED &&
                                    !activity.isFinishing &&
                                    !activity.isDestroyed &&
                                    !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                                ) {
                                    openNotificationSettings(activity)
                                }
                            }
                            true
                        }
                    )
                    return@runOnUiThread
                }

                // The runtime grant is already held, but notifications can still be turned off for
                // the app, which this check catches.
                val enabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
                if (!enabled) {
                    openNotificationSettings(activity)
                }
            }
        }
    }

    /**
     * Sends the options unchanged to searchPOI, so the keys and the reply shape are the same as
     * there.
     */
    override fun routePlanSearch(options: ReadableMap?, callback: Callback?) {
        Logger.i(TAG, "[RNBridage] routePlanSearch")
        searchPOI(options, callback)
    }

    /**
     * Always returns false.
     */
    override fun serviceChat(): Boolean {
        Logger.i(TAG, "[RNBridage] serviceChat")
        return false
    }

    /**
     * Tags in AUTO_UPLOAD_TAGS go to Logger.log with the current LogWriter and never reach the app
     * bridge. Other tags, null included, are logged through the app bridge at "info" level with
     * null turned into "".
     */
    override fun logInfo(tag: String?, content: String?) {
        Logger.i(TAG, "[RNBridage] logInfo")
        if (tag != null && AUTO_UPLOAD_TAGS.contains(tag)) {
            Logger.log(
                tag,
                content.orEmpty(),
                LogWriter.current()
            )
            return
        }
        val bridge = BridgeHelper.appModule(reactApplicationContext) ?: return
        bridge.log("info", tag.orEmpty(), content.orEmpty())
    }

    /**
     * Always logs through the app bridge at "error" level. Unlike logInfo, there is no
     * AUTO_UPLOAD_TAGS shortcut here.
     */
    override fun logError(tag: String?, content: String?) {
        Logger.i(TAG, "[RNBridage] logError")
        val bridge = BridgeHelper.appModule(reactApplicationContext) ?: return
        bridge.log("error", tag.orEmpty(), content.orEmpty())
    }
}
