/*
 * Adapts the old LXVehicleRNModule JS interface to newer bridge modules obtained through
 * BridgeHelper: each method checks and renames its JS arguments, builds a new argument map and
 * forwards it to the vehicle, digital key, account, file or device module. Results flow back to JS
 * through a Callback, a Promise or a direct return value, and most asynchronous replies are
 * wrapped in a ResultCallback whose failure branch hands the message, or the code when the message
 * is null, to the same handler. The module keeps some state between calls. initVehicle records the
 * VIN that vehicleRefresh and getGlassesProcessingState reuse, watchAuthorize records the VIN that
 * releaseWatchBle later releases, and an accessory cache is read by getGlassesProcessingState.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.fbreact.specs.NativeLXVehicleRNModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.module.annotations.ReactModule
import com.prilania.shell.react.module.ResultCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

import java.util.concurrent.ConcurrentHashMap

import logging.Logger

/**
 * 旧版转发接口，各方法转发到 lx-react-native 对应的 Bridge 模块。
 */
@Deprecated("旧版转发接口，请直接使用 lx-react-native 对应的 Bridge 方法。")
@ReactModule(name = LXVehicleRNModule.NAME)
class LXVehicleRNModule(reactContext: ReactApplicationContext) :
    NativeLXVehicleRNModuleSpec(reactContext) {

    /**
     * VIN from the last initVehicle call, or learned from getCurrentVehicle in
     * getGlassesProcessingState. It is internal so the helper callbacks that receive this module
     * can reach it. It may hold null or blank, because initVehicle stores it before any
     * validation.
     */
    internal var currentVehicleVin: String? = null
    /**
     * VIN of the last watchAuthorize request. It is set back to null once releaseWatchBle sends
     * the release, so each authorization triggers at most one release.
     */
    private var watchVin: String? = null
    /**
     * Runs video cover tasks on Dispatchers.Default. The SupervisorJob keeps one failed task from
     * cancelling the others. The scope is cancelled in invalidate and is never recreated.
     */
    internal val videoCoverScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Accessory state keyed by upper-cased VIN, read by getGlassesProcessingState. A missing entry
     * reads as false.
     */
    internal val vehicleAccessoryCache = ConcurrentHashMap<String, Boolean>()

    /**
     * Teardown order: pending cover tasks are cancelled first, then any watch key is released, and
     * only then does the base class invalidate.
     */
    override fun invalidate() {
        videoCoverScope.cancel()
        releaseWatchBle()
        super.invalidate()
    }

    /**
     * Subscribes to VSS signals and returns whatever string subscribeVSS gives back. It returns ""
     * when param is null, when a required field is missing, or when the vehicle module is absent.
     */
    override fun vehicleVss(param: ReadableMap?): String {
        Logger.info(TAG, "[RNBridage] vehicleVss")
        if (param == null) return ""

        // Each field is read only when it is present with the expected type, so a wrong-typed
        // value counts as missing instead of throwing.
        val eventKey: String? =
            param.takeIf { it.hasKey("eventKey") && it.getType("eventKey") == ReadableType.String }
                ?.getString("eventKey")
        val eventTag: String? =
            param.takeIf { it.hasKey("eventTag") && it.getType("eventTag") == ReadableType.String }
                ?.getString("eventTag")
        val subscribeKeys: ReadableArray? =
            param.takeIf { it.hasKey("subscribeArr") && it.getType("subscribeArr") == ReadableType.Array }
                ?.getArray("subscribeArr")
        // All three are required. An empty subscribeArr is rejected just like a missing one.
        if (eventKey.isNullOrBlank() || eventTag.isNullOrBlank() ||
            subscribeKeys == null || subscribeKeys.size() == 0
        ) {
            Logger.warn(TAG, "vehicleVss eventKey/eventTag/subscribeArr is missing")
            return ""
        }

        // subscribeArr is forwarded under the new name subscribeKeys. The optional fields below
        // are copied only when they have the expected type, so, for example, isQueryOnly sent as
        // the string "true" is silently dropped.
        val vssParams = Arguments.createMap().apply {
            putString("eventKey", eventKey)
            putString("eventTag", eventTag)
            putArray("subscribeKeys", subscribeKeys)
            if (param.hasKey("keyVars") &&
                param.getType("keyVars") == ReadableType.Map) {
                putMap("keyVars", param.getMap("keyVars"))
            }
            if (param.hasKey("subVars") &&
                param.getType("subVars") == ReadableType.Map) {
                putMap("subVars", param.getMap("subVars"))
            }
            if (param.hasKey("isQueryOnly") &&
                param.getType("isQueryOnly") == ReadableType.Boolean) {
                putBoolean("isQueryOnly", param.getBoolean("isQueryOnly"))
            }
            if (param.hasKey("vssTraceId") &&
                param.getType("vssTraceId") == ReadableType.String) {
                putString("vssTraceId", param.getString("vssTraceId"))
            }
            if (param.hasKey("vssVerboseLog") &&
                param.getType("vssVerboseLog") == ReadableType.Boolean) {
                putBoolean("vssVerboseLog", param.getBoolean("vssVerboseLog"))
            }
        }

        return BridgeHelper.getVehicleModule(reactApplicationContext)?.subscribeVSS(vssParams) ?: ""
    }

    // Vehicle ready state
    override fun vehicleIsOnline(): Boolean {
        Logger.info(TAG, "[RNBridage] vehicleIsOnline")
        return true
    }

    /**
     * Sends a control request and reports back through callback as an array. Local failures use
     * the shape [false, -2, message].
     */
    override fun vehicleJob(map: ReadableMap?, callback: Callback?) {
        Logger.info(TAG, "[RNBridage] vehicleJob")
        if (map == null) {
            Logger.warn(TAG, "vehicleJob info is missing")
            callback?.invoke(Arguments.createArray().apply {
                pushBoolean(false)
                pushInt(-2)
                pushString("vehicle job request is required")
            })
            return
        }

        val vehicleModule = BridgeHelper.getVehicleModule(reactApplicationContext) ?: run {
            Logger.warn(TAG, "vehicleJob LXVehicleBridgeModule is missing")
            callback?.invoke(Arguments.createArray().apply {
                pushBoolean(false)
                pushInt(-2)
                pushString("LXVehicleBridgeModule is unavailable")
            })
            return
        }

        // The success handler and the failure handler both feed the same wrapper, and a failure
        // passes its message, or the code when the message is null.
        val complete = VehicleResultArrayCallback(callback)
        vehicleModule.sendVehicleControl(
            map,
            ResultCallback(
                complete::invoke,
                { code, message -> complete(message ?: code) }
            )
        )
    }

    override fun sendVehicleJob(map: ReadableMap?) {
        Logger.info(TAG, "[RNBridage] sendVehicleJob")
    }

    /**
     * Nothing is sent when vin or key is blank. A null value is stored as "".
     */
    override fun cacheVehicleInfoToNav(vin: String?, key: String?, value: String?) {
        Logger.info(TAG, "[RNBridage] cacheVehicleInfoToNav")
        if (vin.isNullOrBlank() || key.isNullOrBlank()) return

        BridgeHelper.getVehicleModule(reactApplicationContext)?.cacheNavigationInfo(
            Arguments.createMap().apply {
                putString("vin", vin)
                putString("key", key)
                putString("value", value ?: "")
            }
        )
    }

    /**
     * Refreshes the subscribed vehicle systems. It answers callback(false) when the vehicle module
     * is missing or when subscribeArr is absent or empty; the module is checked first.
     */
    override fun vehicleRefresh(param: ReadableMap?, callback: Callback?) {
        Logger.info(TAG, "[RNBridage] vehicleRefresh")
        // Any exception thrown by the lookup becomes null, and the size check below then treats it
        // the same as an empty array.
        val systems = runCatching { param?.getArray("subscribeArr") }.getOrNull()
        val vehicleModule = BridgeHelper.getVehicleModule(reactApplicationContext) ?: run {
            callback?.invoke(false)
            return
        }
        if (systems == null || systems.size() == 0) {
            callback?.invoke(false)
            return
        }

        val refreshParams = Arguments.createMap().apply {
            // The vin is left out when initVehicle has not stored one.
            currentVehicleVin?.let { putString("vin", it) }
            putArray("scopes", systems)
            // options is always sent, even when it is empty. subVars is nested inside it only when
            // it can be read.
            putMap("options", Arguments.createMap().apply {
                runCatching { param?.getMap("subVars") }.getOrNull()?.let { putMap("subVars", it) }
            })
        }
        val complete = IsMapArgCallback(callback)
        vehicleModule.refreshVehicle(
            refreshParams,
            ResultCallback(
                complete::invoke,
                { code, message -> complete(message ?: code) }
            )
        )
    }

    /**
     * The url becomes the route, and the whole param map, url included, is passed as params. JS
     * gets no result from this call.
     */
    override fun vehicleOpenLXApp(param: ReadableMap?) {
        Logger.info(TAG, "[RNBridage] vehicleOpenLXApp")
        // A key that is missing or null gives no route.
        val url = if (param?.hasKey("url") == true && !param.isNull("url")) {
            param.getString("url")
        } else {
            null
        }

        BridgeHelper.getVehicleModule(reactApplicationContext)?.openCompanionApp(
            Arguments.createMap().apply {
                if (url != null) putString("route", url)
                if (param != null) putMap("params", param)
            },
            ResultCallback()
        )
    }

    /**
     * Maps jobKey and jobValue to key and value under the fixed category "climate". Nothing is
     * sent when either one is blank.
     */
    override fun putVehicleCache(map: ReadableMap?) {
        Logger.info(TAG, "[RNBridage] putVehicleCache")
        val key = map?.getString("jobKey")
        val value = map?.getString("jobValue")
        if (key.isNullOrBlank() || value.isNullOrBlank()) return

        BridgeHelper.getVehicleModule(reactApplicationContext)?.cacheControlState(
            Arguments.createMap().apply {
                putString("category", "climate")
                putString("key", key)
                putString("value", value)
            }
        )
    }

    override fun storageVehicleInfo(map: ReadableMap?) {
        Logger.info(TAG, "[RNBridage] storageVehicleInfo")
        if (map != null) {
            BridgeHelper.getVehicleModule(reactApplicationContext)?.saveInfo(map)
        }
    }

    /**
     * A null map is replaced with an empty one, so reloadState is still invoked.
     */
    override fun reloadVehicleState(map: ReadableMap?) {
        Logger.info(TAG, "[RNBridage] reloadVehicleState")
        BridgeHelper.getVehicleModule(reactApplicationContext)
            ?.reloadState(map ?: Arguments.createMap())
    }

    /**
     * The kind selectedVehicle selects the snapshot. A missing module or a null snapshot gives "".
     */
    override fun getMigrationVehicleCache(): String {
        Logger.info(TAG, "[RNBridage] getMigrationVehicleCache")
        return BridgeHelper.getVehicleModule(reactApplicationContext)?.getMigrationSnapshot(
            Arguments.createMap().apply { putString("kind", "selectedVehicle") }
        ).orEmpty()
    }

    /**
     * Same snapshot call with kind vehicleInfo. The vin is put even when it is null.
     */
    override fun getMigrationInfo(vin: String?): String {
        Logger.info(TAG, "[RNBridage] getMigrationInfo")
        return BridgeHelper.getVehicleModule(reactApplicationContext)?.getMigrationSnapshot(
            Arguments.createMap().apply {
                putString("kind", "vehicleInfo")
                putString("vin", vin)
            }
        ).orEmpty()
    }

    /**
     * Asynchronously queries one capability, or all of them when abilityTag is blank, in which
     * case keys is omitted.
     */
    override fun vehicleAbility(map: ReadableMap?, callback: Callback?) {
        Logger.info(TAG, "[RNBridage] vehicleAbility")
        val abilityTag = map?.getString("abilityTag").orEmpty()
        val vehicleModule = BridgeHelper.getVehicleModule(reactApplicationContext)
        // With no callback, nothing is requested at all. With no module, the callback receives "".
        if (vehicleModule == null || callback == null) {
            callback?.invoke("")
            return
        }

        val capabilityParams = Arguments.createMap().apply {
            putString("vin", map?.getString("vin").orEmpty())
            if (abilityTag.isNotBlank()) {
                putArray("keys", Arguments.createArray().apply { pushString(abilityTag) })
            }
        }
        val complete = CapabilityJsonCallback(abilityTag, callback)
        vehicleModule.getCapability(
            capabilityParams,
            ResultCallback(
                complete::invoke,
                { code, message -> complete(message ?: code) }
            )
        )
    }

    /**
     * Synchronous form of vehicleAbility that returns the capability value as a JSON fragment. Any
     * failure or missing data gives "".
     */
    override fun syncVehicleAbility(map: ReadableMap?): String {
        Logger.info(TAG, "[RNBridage] syncVehicleAbility")
        val abilityTag = map?.getString("abilityTag").orEmpty()
        val vehicleModule = BridgeHelper.getVehicleModule(reactApplicationContext) ?: return ""
        val result = runCatching {
            vehicleModule.getCapabilitySnapshot(Arguments.createMap().apply {
                putString("vin", map?.getString("vin").orEmpty())
                if (abilityTag.isNotBlank()) {
                    putArray("keys", Arguments.createArray().apply { pushString(abilityTag) })
                }
            })
        }.getOrNull() ?: return ""

        // With a blank tag, the whole capabilities map is the value. Otherwise only the entry for
        // that tag is used.
        val capabilities = result.getMap("capabilities")?.toHashMap()
        val value = if (abilityTag.isBlank()) capabilities else capabilities?.get(abilityTag)
        // The value is serialized inside a one-element JSONArray, and the brackets are then cut
        // off. For example, true gives "[true]" and then "true", and the string abc gives
        // "[\"abc\"]" and then "\"abc\"".
        val json = value?.let { JSONArray().put(it).toString() }
        return if (json == null) "" else json.substring(1, json.length - 1)
    }

    override fun unSubscribeVehicle(vssPathArr: ReadableArray?) {
        Logger.info(TAG, "[RNBridage] unSubscribeVehicle")
        if (vssPathArr != null) {
            BridgeHelper.getVehicleModule(reactApplicationContext)?.unsubscribeVSS(vssPathArr)
        }
    }

    /**
     * Writes a single VSS value. It needs a non-blank string vssPath and a vssValue key.
     */
    override fun setVehicleVss(map: ReadableMap?) {
        Logger.info(TAG, "[RNBridage] setVehicleVss")
        if (map == null) return

        val vssPath = if (map.hasKey("vssPath") && map.getType("vssPath") == ReadableType.String) {
            map.getString("vssPath")
        } else {
            null
        }
        if (vssPath.isNullOrBlank() || !map.hasKey("vssValue")) {
            Logger.warn(TAG, "setVehicleVss vssPath/vssValue is missing")
            return
        }

        // The type of the JS value decides the put. Numbers always become doubles, so 3 is sent as
        // 3.0.
        val vssValueType = map.getType("vssValue")
        val vssSide = Arguments.createMap().apply {
            putString("path", vssPath)
            when (vssValueType) {
                ReadableType.Boolean -> putBoolean("value", map.getBoolean("vssValue"))
                ReadableType.Number -> putDouble("value", map.getDouble("vssValue"))
                ReadableType.String -> putString("value", map.getString("vssValue"))
                // The explicit null is forwarded as a null value.
                ReadableType.Null -> putNull("value")
                else -> return
            }
        }
        BridgeHelper.getVehicleModule(reactApplicationContext)?.setVSSValue(vssSide)
    }

    /**
     * Looks up the current vehicle and hands the result, this module and the vehicle module to
     * WakeupCallback. The callback receives 1 when there is no vehicle module.
     */
    override fun wakeupVehicle(callback: Callback?) {
        Logger.info(TAG, "[RNBridage] wakeupVehicle")
        val vehicleModule = BridgeHelper.getVehicleModule(reactApplicationContext) ?: run {
            callback?.invoke(1)
            return
        }

        val complete = WakeupCallback(callback, this, vehicleModule)
        vehicleModule.getCurrentVehicle(
            ResultCallback(
                complete::invoke,
                { code, message -> complete(message ?: code) }
            )
        )
    }

    /**
     * Resolves with the current car's info. With no module, it resolves the fallback map instead
     * of rejecting. With a null promise, it does nothing.
     */
    override fun getCurrentSelectedCarInfo(promise: Promise?) {
        Logger.info(TAG, "[RNBridage] getCurrentSelectedCarInfo")
        if (promise == null) return

        // This fallback map has carVin and carPlateNumber both set to "". It is passed below as a
        // function reference, so a fresh map can be built whenever it is needed.
        fun emptyMap() = Arguments.createMap().apply {
            putString("carVin", "")
            putString("carPlateNumber", "")
        }

        val vehicleModule = BridgeHelper.getVehicleModule(reactApplicationContext)
        if (vehicleModule == null) {
            promise.resolve(emptyMap())
            return
        }
        vehicleModule.getCurrentVehicle(VehicleInfoPromise(promise, this, ::emptyMap))
    }

    /**
     * Authorizes a watch as a digital key. Failures resolve the string "false", not a boolean.
     */
    override fun watchAuthorize(
        vin: String?,
        bleName: String?,
        passCode: String?,
        bleContent: String?,
        promise: Promise?
    ) {
        Logger.info(TAG, "[RNBridage] watchAuthorize")
        // An empty vin is accepted, and only null is rejected. The three BLE fields must not be
        // blank.
        if (vin == null || bleName.isNullOrBlank() || passCode.isNullOrBlank() || bleContent.isNullOrBlank()) {
            promise?.resolve("false")
            return
        }

        // watchVin is stored before the module lookup, so a later releaseWatchBle sends a release
        // for this VIN even when the authorization request was never made.
        watchVin = vin
        val digitalKeyParams = Arguments.createMap().apply {
            putString("vin", vin)
            putMap("payload", Arguments.createMap().apply {
                putString("bleName", bleName)
                putString("passCode", passCode)
                putString("bleContent", bleContent)
            })
        }
        // This variable holds the digital key module, not the vehicle module.
        val vehicleModule = BridgeHelper.getDigitalKeyModule(reactApplicationContext)
        if (vehicleModule == null) {
            promise?.resolve("false")
            return
        }
        val complete = BooleanResultCallback(promise)
        vehicleModule.authorizeWatch(
            digitalKeyParams,
            ResultCallback(
                complete::invoke,
                { code, message -> complete(message ?: code) }
            )
        )
    }

    /**
     * A null token is sent as "". The method returns true only when the account module exists and
     * reports success.
     */
    override fun setHeadToken(headToken: String?): Boolean {
        Logger.info(TAG, "[RNBridage] setHeadToken")
        return BridgeHelper.getAccountModule(reactApplicationContext)?.setApiGatewayToken(headToken.orEmpty()) == true
    }

    /**
     * Initializes the vehicle and reports to callback either the forwarded result or a map with
     * success false and error set.
     */
    override fun initVehicle(
        vin: String?,
        vmmName: String?,
        vmmPrefer: String?,
        params: ReadableMap?,
        callback: Callback?
    ) {
        Logger.info(TAG, "[RNBridage] initVehicle")
        // The VIN is stored before validation, so even a null or blank VIN replaces the value that
        // vehicleRefresh and getGlassesProcessingState use.
        currentVehicleVin = vin
        if (vin.isNullOrBlank() || vmmName.isNullOrBlank() || vmmPrefer.isNullOrBlank()) {
            Logger.warn(TAG, "initVehicle vin/modelID/materialCode is missing")
            callback?.invoke(Arguments.createMap().apply {
                putBoolean("success", false)
                putString("error", "vin/modelID/materialCode is required")
            })
            return
        }

        val vehicleModule = BridgeHelper.getVehicleModule(reactApplicationContext) ?: run {
            Logger.warn(TAG, "initVehicle LXVehicleBridgeModule is missing")
            callback?.invoke(Arguments.createMap().apply {
                putBoolean("success", false)
                putString("error", "LXVehicleBridgeModule is unavailable")
            })
            return
        }
        // Renames the arguments for the bridge: vmmName becomes modelID and vmmPrefer becomes
        // materialCode.
        vehicleModule.initialize(
            Arguments.createMap().apply {
                putString("vin", vin)
                putString("modelID", vmmName)
                putString("materialCode", vmmPrefer)
                if (params != null) putMap("params", params)
            },
            ResultCallback(
                { callback?.invoke(it) },
                { code, message -> callback?.invoke(message ?: code) }
            )
        )
    }

    /**
     * true selects the mode "interactive", and false selects "default".
     */
    override fun updateDisplayMode(isInteractive: Boolean) {
        Logger.info(TAG, "[RNBridage] updateDisplayMode")
        BridgeHelper.getVehicleModule(reactApplicationContext)?.setDisplayMode(
            Arguments.createMap().apply {
                putString("mode", if (isInteractive) "interactive" else "default")
            },
            ResultCallback()
        )
    }

    /**
     * Returns the model config text. It returns "" for a blank modelID or a missing module.
     */
    override fun getVehicleConfig(modelID: String?): String {
        Logger.info(TAG, "[RNBridage] getVehicleConfig")
        if (modelID.isNullOrBlank()) {
            Logger.warn(TAG, "getVehicleConfig modelID is missing")
            return ""
        }
        return BridgeHelper.getVehicleModule(reactApplicationContext)?.getConfig(
            Arguments.createMap().apply { putString("modelID", modelID) }
        ) ?: ""
    }

    /**
     * Returns true only when config.energy.power in the model config is an array holding exactly
     * the one string "1".
     */
    override fun getCarTypeWithModelId(modelId: String?): Boolean {
        Logger.info(TAG, "[RNBridage] getCarTypeWithModelId")
        if (modelId.isNullOrBlank()) return false

        val configText = BridgeHelper.getVehicleModule(reactApplicationContext)?.getConfig(
            Arguments.createMap().apply { putString("modelID", modelId) }
        )
        // For example, {"config":{"energy":{"power":["1"]}}} gives true, and ["1","2"] gives
        // false. An empty or unparsable config throws inside runCatching, so the error is logged
        // and false is returned.
        return runCatching {
            val powerArray = JSONObject(configText ?: "")
                .optJSONObject("config")
                ?.optJSONObject("energy")
                ?.optJSONArray("power")
            powerArray?.length() == 1 && powerArray.optString(0) == "1"
        }.onFailure {
            Logger.error(TAG, "getCarTypeWithModelId failed, modelId=${modelId}", it)
        }.getOrDefault(false)
    }

    override fun getVehicleState(vin: String?): String {
        Logger.info(TAG, "[RNBridage] getVehicleState")
        // Only null and "" are rejected, so a VIN made of whitespace is still forwarded.
        if (vin.isNullOrEmpty()) return ""
        return BridgeHelper.getVehicleModule(reactApplicationContext)?.getState(vin).orEmpty()
    }

    /**
     * Sends an MCP JSON control command. cmdInfo receives intermediate command info, and success
     * or failure receives the final outcome.
     */
    override fun sendVehicleControlMCPJson(
        info: String?,
        failure: Callback?,
        cmdInfo: Callback?,
        success: Callback?
    ) {
        Logger.info(TAG, "[RNBridage] sendVehicleControlMCPJson")
        if (info.isNullOrBlank()) {
            Logger.warn(TAG, "sendVehicleControlMCPJson info is missing")
            // Local failures use the shape {success: false, code: -1, message}.
            failure?.invoke(Arguments.createMap().apply {
                putBoolean("success", false)
                putInt("code", -1)
                putString("message", "MCP request is required")
            })
            return
        }

        val vehicleModule = BridgeHelper.getVehicleModule(reactApplicationContext) ?: run {
            failure?.invoke(Arguments.createMap().apply {
                putBoolean("success", false)
                putInt("code", -1)
                putString("message", "LXVehicleBridgeModule is unavailable")
            })
            return
        }
        vehicleModule.sendVehicleControlMCP(
            info,
            ResultMapCallback(cmdInfo),
            ControlResultCallback(success, failure)
        )
    }

    /**
     * Builds thumbnails for video clips on videoCoverScope. Once valid clips exist, the promise is
     * handed to VideoCoverListTask and is not resolved here.
     */
    override fun getVideoCoverListPromise(
        clips: ReadableArray?,
        timeoutMs: Double,
        promise: Promise?
    ) {
        Logger.info(TAG, "[RNBridage] getVideoCoverListPromise")
        // A null or empty input resolves the JSON string "[]" right away.
        if (clips == null || clips.size() == 0) {
            promise?.resolve("[]")
            return
        }

        // Each item must be a map with non-blank url, eventId and filename. Exceptions from the
        // lookups are caught, and an item that fails any check is skipped. For example, {url: "u",
        // eventId: "e"} has no filename, so it is dropped.
        val validClips = mutableListOf<Triple<String, String, String>>()
        for (index in 0 until clips.size()) {
            val item = runCatching {
                if (clips.getType(index) == ReadableType.Map) clips.getMap(index) else null
            }.getOrNull() ?: continue

            val url = runCatching { item.getString("url") }.getOrNull()
            val eventId = runCatching { item.getString("eventId") }.getOrNull()
            val filename = runCatching { item.getString("filename") }.getOrNull()
            if (url.isNullOrBlank() || eventId.isNullOrBlank() || filename.isNullOrBlank()) continue
            validClips += Triple(url, eventId, filename)
        }

        if (validClips.isEmpty()) {
            promise?.resolve("[]")
            return
        }

        // A copy of the list is passed, so the task works on a fixed snapshot.
        videoCoverScope.launch {
            VideoCoverListTask(
                validClips.toList(),
                this@LXVehicleRNModule,
                timeoutMs,
                promise
            )
        }
    }

    /**
     * type.toInt() truncates, so 1.0 and 1.9 both select realtimeVideoPlayer.html, and every other
     * value selects surroundCamPlayer.html. A missing file module gives "".
     */
    override fun getSurroundCamPlayer(type: Double): String {
        Logger.info(TAG, "[RNBridage] getSurroundCamPlayer")
        val route = when (type.toInt()) {
            1 -> "realtimeVideoPlayer"
            else -> "surroundCamPlayer"
        }
        return BridgeHelper.getFileModule(reactApplicationContext)?.getResourceURI(
            Arguments.createMap().apply { putString("path", "$route.html") }
        ) ?: ""
    }

    override fun setScreenOn(on: Double) {
        Logger.info(TAG, "[RNBridage] setScreenOn")
        // Any non-zero value keeps the screen awake. For example, 0.5 counts as on.
        BridgeHelper.getDeviceModule(reactApplicationContext)?.setKeepAwake(on != 0.0)
    }

    override fun is24HourFormat(): Boolean {
        Logger.info(TAG, "[RNBridage] is24HourFormat")
        // The result is true only when the device info exists and its is24HourFormat is true.
        return BridgeHelper.getDeviceModule(reactApplicationContext)
            ?.getDeviceInfo()
            ?.getBoolean("is24HourFormat") == true
    }

    override fun openSettingsPage() {
        // Opens the "app" settings target. No result is returned to JS.
        BridgeHelper.getDeviceModule(reactApplicationContext)?.openSettings(
            "app",
            ResultCallback()
        )
    }

    /**
     * Looks up the current vehicle and resolves an image for vmmValue through
     * VehicleImageCallback. The string "defeat" signals local failure, and a null callback skips
     * everything.
     */
    override fun getVehicleImage(vmmValue: String?, callback: Callback?) {
        Logger.info(TAG, "[RNBridage] getVehicleImage")
        if (callback == null) return
        if (vmmValue.isNullOrEmpty()) {
            callback.invoke("defeat")
            return
        }
        val vehicleModule = BridgeHelper.getVehicleModule(reactApplicationContext) ?: run {
            callback.invoke("defeat")
            return
        }
        val complete = VehicleImageCallback(callback, vehicleModule, vmmValue)
        vehicleModule.getCurrentVehicle(
            ResultCallback(
                complete::invoke,
                { code, message -> complete(message ?: code) }
            )
        )
    }

    override fun getUserIdentityWithVin(vin: String?): Double {
        Logger.info(TAG, "[RNBridage] getUserIdentityWithVin")
        return 1.0
    }

    /**
     * Releases the watch key recorded by watchAuthorize. It does nothing when no VIN is recorded.
     */
    override fun releaseWatchBle() {
        Logger.info(TAG, "[RNBridage] releaseWatchBle")
        val releaseVin = watchVin ?: return
        // watchVin is cleared before the request goes out, so repeated calls, including the one
        // from invalidate, send only one release.
        watchVin = null

        BridgeHelper.getDigitalKeyModule(reactApplicationContext)?.releaseWatch(
            Arguments.createMap().apply { putString("vin", releaseVin) },
            ResultCallback()
        )
    }

    // 异步刷新配件状态，当前先返回缓存中的结果
    override fun getGlassesProcessingState(): Boolean {
        // The answer always comes from vehicleAccessoryCache; the queries started here run
        // separately from that read. A missing vehicle module gives false.
        Logger.info(TAG, "[RNBridage] getGlassesProcessingState")
        val vehicleModule = BridgeHelper.getVehicleModule(reactApplicationContext) ?: return false

        // Requests the "glasses-processing" accessory state for one VIN, and
        // VehicleAccessoryStateCallback handles the reply.
        fun queryVehicleAccessory(targetVin: String) {
            val accessoryCallback = VehicleAccessoryStateCallback(this, targetVin)
            vehicleModule.getAccessoryState(
                Arguments.createMap().apply {
                    putString("vin", targetVin)
                    putString("accessory", "glasses-processing")
                },
                ResultCallback(
                    accessoryCallback::invoke,
                    { code, message -> accessoryCallback(message ?: code) }
                )
            )
        }

        // With a known VIN, the query starts and the cache is read at once. Otherwise the current
        // vehicle is fetched first, and its callback stores the VIN and then starts the query.
        val vehicleVin = currentVehicleVin?.takeIf { it.isNotBlank() }?.also { queryVehicleAccessory(it) } ?: run {
            val vehicleCallback = object : Callback {
                override fun invoke(vararg args: Any?) {
                    val param = args.firstOrNull() as? ReadableMap
                    // Replies that have no usable vin, including failure replies that pass a
                    // string, end here without changing anything.
                    val targetVin = param?.getString("vin")?.takeIf { it.isNotBlank() } ?: return
                    currentVehicleVin = targetVin
                    queryVehicleAccessory(targetVin)
                }
            }
            vehicleModule.getCurrentVehicle(
                ResultCallback(
                    vehicleCallback::invoke,
                    { code, message -> vehicleCallback(message ?: code) }
                )
            )
            // This field is read right after the request. If getCurrentVehicle answers only later,
            // it is still null here, and the method returns false.
            currentVehicleVin
        }
        // The cache key is upper-cased, so "abc123" and "ABC123" read the same entry.
        return vehicleVin?.let { vehicleAccessoryCache[it.uppercase()] } ?: false
    }

    companion object {
        const val NAME = "LXVehicleRNModule"
        private val TAG = "LXVehicleRNModule"
    }
}
