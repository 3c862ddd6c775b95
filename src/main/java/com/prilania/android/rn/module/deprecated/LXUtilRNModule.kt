/*
 * Adapts an older React Native utility interface onto newer bridge modules that are fetched from
 * BridgeModuleProvider on every call, covering location permission and lookup, feature gating, QR
 * codes, text measurement, image sharing and log upload. Each method builds a ReadableMap request
 * and hands it to the target module with a ResultCallback. It then converts the reply into the
 * callback, promise or return value that the old interface expects. A location lookup chains three
 * asynchronous steps, each nested in the previous success handler: a permission request, then a
 * position fix, then reverse geocoding. No state is kept between calls, and when a needed module
 * is absent most methods answer with a fallback value instead of failing.
 */
package com.prilania.android.rn.module.deprecated

import android.util.Log
import com.facebook.fbreact.specs.NativeLXUtilsRNModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.prilania.shell.react.module.ResultCallback
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/**
 * Every override delegates to another bridge module. The only logic owned here is building
 * requests, unwrapping replies and choosing the fallback values that callers see when a module is
 * missing or reports an error.
 */
@Deprecated("旧版转发接口，请直接使用 lx-react-native 对应的 Bridge 方法。")
@ReactModule(name = "LXUtilRNModule")
open class LXUtilRNModule(val defaultReactContext: ReactApplicationContext) :
    NativeLXUtilsRNModuleSpec(defaultReactContext) {
    private val TAG = "LXUtilRNModule"


    /**
     * 判断是否开启元测试接口转发：通过反射读取 RuntimeGatewayConfigHelper.isRuntimeGatewayEnabled，读取失败时视为关闭。
     *
     * @return boolean
     */
    override fun isMetaTestInterfaceForwardingEnabled(): Boolean {
       // runCatching turns any failure of the reflective lookup into false: the class is missing,
       // the method is missing, or the invocation throws. invoke(null) works only for a static
       // method, so any other kind of method also ends up false. A null or non-Boolean return is
       // turned into false by the safe cast.
       return  runCatching {
              Class.forName("com.velveria.oc.m01.business.devtool.http.RuntimeGatewayConfigHelper").getMethod("isRuntimeGatewayEnabled").invoke(null) as? Boolean
                ?: false
        }.getOrDefault(false)
    }


    override fun authorizationStatus(callback: Callback?) {
        Logger.info(TAG, "[RNBridage] authorizationStatus")
        Log.i(TAG, "📍 [LXUtilRNModule] authorizationStatus")
        // checkAccess answers synchronously, so the status can be passed to the callback within
        // this same call; a missing permission module leaves result null.
        val permissionModule = BridgeModuleProvider.getPermissionModule(reactApplicationContext)
        val result = permissionModule?.checkAccess(Arguments.createMap().apply {
            putString("permission", "LOCATION")
            putString("access", "whenInUse")
            putMap("options", Arguments.createMap())
        })
        // The module's nativeStatus is passed through unchanged as an int, and 0 stands in when
        // the module is missing or the key is absent or null.
        val nativeStatus = if (result != null && result.hasKey("nativeStatus") && !result.isNull("nativeStatus")) {
            result.getInt("nativeStatus")
        } else {
            0
        }
        callback?.invoke(nativeStatus)
    }

    override fun checkLocation(isCompliance: Boolean, showSettingAlert: Boolean, callback: Callback?) {
        Logger.info(TAG, "[RNBridage] checkLocation")
        Logger.info(TAG, "checkLocation  isCompliance:$isCompliance")
        // Unlike authorizationStatus, this path goes through requestAccess, so the callback fires
        // later, exactly once.
        val permissionModule = BridgeModuleProvider.getPermissionModule(reactApplicationContext)
        if (permissionModule == null) {
            callback?.invoke(false)
            return
        }
        // The callback receives true only when the reply is a map with success == true. A non-map
        // reply, a missing key and the error path all give false.
        permissionModule.requestAccess(
            Arguments.createMap().apply {
                putString("permission", "LOCATION")
                putString("access", "whenInUse")
                putMap(
                    "options",
                    Arguments.createMap().apply {
                        putBoolean("isCompliance", isCompliance)
                        putBoolean("showSettingAlert", showSettingAlert)
                    }
                )
            },
            ResultCallback(
                onSuccess = { result ->
                    callback?.invoke(runCatching { (result as? ReadableMap)?.getBoolean("success") }.getOrNull() == true)
                },
                onError = { _, _ ->
                    callback?.invoke(false)
                }
            )
        )
    }

    override fun featureEnabled(featureId: String?): Boolean {
        // Gating fails open: a null or empty id, a missing module and an absent or empty config
        // all enable the feature.
        if (featureId.isNullOrEmpty()) {
            return true
        }
        val featureConfig = BridgeModuleProvider.getAppModule(reactApplicationContext)?.getFeatureConfig(featureId)?.takeIf { it.isNotEmpty() }
        if (featureConfig == null) return true
        else if (featureConfig.contains("%") || featureConfig.contains("/W")) {
            // 按百分比（%）或万分比（/W）灰度：账号 ID 取模后不大于配置值即命中
            val denominator = if (featureConfig.contains("%")) 100L else 10000L
            // What remains is the threshold, for example "30%" becomes "30" and "5/W" becomes "5".
            val rate = featureConfig.replace("%", "").replace("/W", "")
            val accountId = BridgeModuleProvider.getAccountModule(reactApplicationContext)?.getAccountInfo()?.getString("accountId")
            // Gradual rollouts fail closed when no account id is available, but a non-numeric id
            // fails open on the next line.
            if (accountId.isNullOrEmpty()) return false
            val accountNumber = accountId.toLongOrNull() ?: return true
            val percent = rate.toLongOrNull()
            // For example, with "30%" and account 12345, 12345 % 100 = 45, which is greater than
            // 30, so the feature is off; with account 12320 the remainder is 20, so it is on. A
            // threshold at or above the denominator, such as "100%", or a non-numeric threshold,
            // enables the feature for everyone.
            return if (percent != null && percent < denominator && accountNumber % denominator > percent) {
                false
            } else {
                true
            }
        } else {
            // Any other config is a plain switch: "1" or "true" in any letter case enables the
            // feature, and anything else, such as "0", disables it.
            return featureConfig == "1" || featureConfig.toBoolean()
        }
    }

    override fun generateQRCodeImage(map: ReadableMap, callback: Callback?) {
        Logger.info(TAG, "[RNBridage] generateQRCodeImage")
        val mediaModule = BridgeModuleProvider.getMediaModule(reactApplicationContext)
        if (mediaModule == null) {
            // The callback order is (error, base64), so an empty string in one slot means the
            // other slot carries the answer.
            callback?.invoke("encodeQRCode is unavailable", "")
            return
        }
        // The size arrives in density-independent units and is rounded to the nearest pixel; for
        // example, 100 at density 2.75 gives 275.5, which truncates to 275.
        val size = (map.getDouble("size") * reactApplicationContext.resources.displayMetrics.density + 0.5).toInt()
        mediaModule.encodeQRCode(
            Arguments.createMap().apply {
                putString("content", map.getString("content").orEmpty())
                putDouble("size", size.toDouble())
                // "H" is the highest QR error-correction level.
                putString("errorCorrection", "H")
            },
           ResultCallback(
                onSuccess = { result ->
                    callback?.invoke("", (result as? ReadableMap)?.getString("base64").orEmpty())
                },
                onError = { code, message ->
                    callback?.invoke(message ?: code ?: "", "")
                }
            )
        )
    }

    override fun getLocation(promise: Promise) {
        Logger.info(TAG, "[RNBridage] getLocation")
        // The legacy entry point uses non-compliance mode, the device location provider and the
        // settings alert.
        getLocationV2(false, true, true, promise)
    }

    override fun getLocationV2(
        isCompliance: Boolean,
        useSystemLocation: Boolean,
        showSettingAlert: Boolean,
        promise: Promise?
    ) {
        Logger.info(TAG, "[RNBridage] getLocationV2")
        Log.i(TAG, "📍 [LXUtilRNModule] getLocationV2=>$isCompliance,useSystemLocation=$useSystemLocation,showSettingAlert=$showSettingAlert")
        // Both modules are required because the fix can come from either one, while reverse
        // geocoding always goes through the map module.
        val locationModule = BridgeModuleProvider.getLocationModule(reactApplicationContext)
        val mapModule = BridgeModuleProvider.getMapModule(reactApplicationContext)
        if (locationModule == null || mapModule == null) {
            // Missing modules resolve, never reject, with zero coordinates, so callers that parse
            // the JSON keep working.
            promise?.resolve("{\"latitude\":0,\"longitude\":0,\"city\":\"\",\"mLatitude\":0,\"mLongitude\":0,\"mCity\":\"\"}")
            return
        }
        val permissionModule = BridgeModuleProvider.getPermissionModule(reactApplicationContext)
        if (permissionModule == null) {
            promise?.resolve("{\"latitude\":0,\"longitude\":0,\"city\":\"\",\"mLatitude\":0,\"mLongitude\":0,\"mCity\":\"\"}")
            return
        }
        permissionModule.requestAccess(
            Arguments.createMap().apply {
                putString("permission", "LOCATION")
                putString("access", "whenInUse")
                putMap(
                    "options",
                    Arguments.createMap().apply {
                        putBoolean("isCompliance", isCompliance)
                        putBoolean("showSettingAlert", showSettingAlert)
                    }
                )
            },
            ResultCallback(
                onSuccess = { permissionResult ->
                    if (runCatching { (permissionResult as? ReadableMap)?.getBoolean("success") }.getOrNull() != true) {
                        // If permission is not granted, or the reply cannot be read, the promise
                        // resolves with the zero-coordinate default instead of rejecting.
                        promise?.resolve(DEFAULT_LOCATION_JSON)
                        return@ResultCallback
                    }
                    val locationCallback = ResultCallback(
                        onSuccess = locationSuccess@{ locationResult ->
                            val location = locationResult as? ReadableMap
                            // 坐标可能以数字或字符串返回，两种都尝试
                            val latitude = runCatching { location?.getDouble("latitude") }.getOrNull()
                                ?: runCatching { location?.getString("latitude")?.toDouble() }.getOrNull()
                                ?: 0.0
                            // When neither the number form nor the string form parses, the
                            // coordinate becomes 0.0, and that value flows unchanged into the
                            // geocode request and the result.
                            val longitude = runCatching { location?.getDouble("longitude") }.getOrNull()
                                ?: runCatching { location?.getString("longitude")?.toDouble() }.getOrNull()
                                ?: 0.0
                            // A coordinate system reported by the fix takes precedence. Otherwise
                            // it is inferred from the source: the device provider is taken as
                            // wgs84 and the map module as gcj02. The same value is echoed as
                            // "system" in the JSON so callers know how to read the coordinates.
                            val system = runCatching { location?.getString("system") }.getOrNull().orEmpty().ifBlank {
                                if (useSystemLocation) "wgs84" else "gcj02"
                            }
                            // Geocoding uses the fix's own coordinates and system, so the returned
                            // city and address describe the same point that is reported.
                            mapModule.reGeoCode(
                                Arguments.createMap().apply {
                                    putDouble("latitude", latitude)
                                    putDouble("longitude", longitude)
                                    putString("system", system)
                                },
                                ResultCallback(
                                    onSuccess = { geoResult ->
                                        val geo = geoResult as? ReadableMap
                                        val city = runCatching { geo?.getString("city") }.getOrNull().orEmpty()
                                        val cityCode = runCatching { geo?.getString("cityCode") }.getOrNull().orEmpty()
                                        val adCode = runCatching { geo?.getString("adcode") }.getOrNull().orEmpty()
                                        val province = runCatching { geo?.getString("province") }.getOrNull().orEmpty()
                                        val address = runCatching { geo?.getString("address") }.getOrNull().orEmpty().ifBlank {
                                            // formatAddress is used only when address is absent or
                                            // blank.
                                            runCatching { geo?.getString("formatAddress") }.getOrNull().orEmpty()
                                        }
                                        promise?.resolve(
                                            JSONObject().apply {
                                                // Coordinates appear twice, as numeric latitude and
                                                // longitude and as string mLatitude and mLongitude,
                                                // so both sets of fields are filled. Any missing
                                                // geocode field becomes an empty string.
                                                put("system", system)
                                                put("latitude", latitude)
                                                put("longitude", longitude)
                                                put("city", city)
                                                put("mLatitude", latitude.toString())
                                                put("mLongitude", longitude.toString())
                                                put("mCity", city)
                                                put("mCityNumber", cityCode)
                                                put("mProvince", province)
                                                put("mAdCode", adCode)
                                                put("address", address)
                                                // A missing or unreadable pois array becomes an
                                                // empty list.
                                                put("pois", JSONArray(runCatching { geo?.getArray("pois")?.toArrayList() }.getOrNull() ?: emptyList<Any?>()))
                                            }.toString()
                                        )
                                    },
                                    onError = { _, _ ->
                                        promise?.resolve(
                                            JSONObject().apply {
                                                // A geocoding failure still resolves with the fix
                                                // and leaves the city fields empty, so callers get a
                                                // position whenever one was obtained.
                                                put("system", system)
                                                put("latitude", latitude)
                                                put("longitude", longitude)
                                                put("city", "")
                                                put("mLatitude", latitude)
                                                put("mLongitude", longitude)
                                                put("mCity", "")
                                            }.toString()
                                        )
                                    }
                                )
                            )
                        },
                        onError = { _, _ ->
                            promise?.resolve(DEFAULT_LOCATION_JSON)
                        }
                    )
                    if (useSystemLocation) {
                        // The device provider is called with no options.
                        locationModule.getCurrentLocation(Arguments.createMap(), locationCallback)
                    } else {
                        // Otherwise the map module supplies the fix, with the compliance flag
                        // forwarded and the source string selecting its provider.
                        mapModule.getLocation(
                            Arguments.createMap().apply {
                                putString("source", "gaode")
                                putBoolean("isCompliance", isCompliance)
                            },
                            locationCallback
                        )
                    }
                },
                onError = { _, _ ->
                    promise?.resolve(DEFAULT_LOCATION_JSON)
                }
            )
        )
    }

    override fun isAuthorizationOpening(callback: Callback?) {
        val locationModule = BridgeModuleProvider.getLocationModule(reactApplicationContext)
        // A missing location module counts as location services being off.
        val isOpen = locationModule?.isServiceEnabled() ?: false
        val permissionMap = BridgeModuleProvider.getPermissionModule(reactApplicationContext)?.checkAccess(
            Arguments.createMap().apply {
                putString("permission", "LOCATION")
                putString("access", "whenInUse")
                putMap("options", Arguments.createMap())
            }
        )
        // A missing module or status counts as denied.
        val status = permissionMap?.getString("status") ?: "denied"
        // The callback gets true only when location services are on and the status is authorized,
        // limited or granted.
        val isRight = status == "authorized" || status == "limited" || status == "granted"
        callback?.invoke(isOpen && isRight)
    }

    override fun locationServicesEnabled(callback: Callback?) {
        callback?.invoke(BridgeModuleProvider.getLocationModule(reactApplicationContext)?.isServiceEnabled() ?: false)
    }

    override fun measureText(map: ReadableMap, callback: Callback?) {
        Logger.info(TAG, "[RNBridage] measureText")
        val deviceModule = BridgeModuleProvider.getDeviceModule(reactApplicationContext)
        if (deviceModule == null) {
            // -1 is the failure value for a missing module, a non-numeric reply or an error; a
            // successful result comes back as a Double.
            callback?.invoke(-1)
            return
        }
        deviceModule.measureText(
            map,
            ResultCallback(
                onSuccess = { result ->
                    callback?.invoke((result as? Number)?.toDouble() ?: -1)
                },
                onError = { _, _ ->
                    callback?.invoke(-1)
                }
            )
        )
    }

    override fun requestWhenInUseAuthorization() {
        Logger.info(TAG, "[RNBridage] requestWhenInUseAuthorization")
        Log.i(TAG, "📍 [LXUtilRNModule] requestWhenInUseAuthorization")
        // Nothing is returned to the caller, so a missing module does nothing and the outcome of a
        // request is only logged.
        val permissionModule = BridgeModuleProvider.getPermissionModule(reactApplicationContext) ?: return
        permissionModule.requestAccess(
            Arguments.createMap().apply {
                putString("permission", "LOCATION")
                putString("access", "whenInUse")
                putMap(
                    "options",
                    Arguments.createMap().apply {
                        // The options are fixed: non-compliance mode, with the settings alert
                        // shown.
                        putBoolean("isCompliance", false)
                        putBoolean("showSettingAlert", true)
                    }
                )
            },
            ResultCallback(
                onSuccess = { result ->
                    Log.i(TAG, "📍 [LXUtilRNModule] requestWhenInUseAuthorization result: $result")
                },
                onError = { _, message ->
                    Log.i(TAG, "📍 [LXUtilRNModule] requestWhenInUseAuthorization failed: $message")
                }
            )
        )
    }

    override fun shareLongImage(url: String?, maxKb: Double, promise: Promise?) {
        // A blank or null URL rejects before any module is looked up.
        if (url.isNullOrBlank()) {
            promise?.reject("INVALID_SHARE_IMAGE_URL", "图片地址无效")
            return
        }
        val networkModule = BridgeModuleProvider.getNetworkModule(reactApplicationContext)
        val fileModule = BridgeModuleProvider.getFileModule(reactApplicationContext)
        val mediaModule = BridgeModuleProvider.getMediaModule(reactApplicationContext)
        if (networkModule == null || fileModule == null || mediaModule == null) {
            promise?.reject("E_UNAVAILABLE", "shareLongImage is unavailable")
            return
        }
        // A fresh UUID names both temporary files, so concurrent shares never overwrite each
        // other's download or output.
        val cacheImageId = UUID.randomUUID().toString()
        val sourcePath = "LXShareImages/$cacheImageId.source"
        val destPath = "LXShareImages/$cacheImageId.jpg"
        // The same map describes the compression input and the file that is deleted afterwards.
        val source = Arguments.createMap().apply {
            putString("directory", "cache")
            putString("path", sourcePath)
        }
        networkModule.downloadFile(
            Arguments.createMap().apply {
                putString("url", url)
                putString("directory", "cache")
                putString("path", sourcePath)
            },
            ResultCallback(
                onSuccess = {
                    mediaModule.compressImage(
                        Arguments.createMap().apply {
                            putMap("source", source)
                            putMap(
                                "destination",
                                Arguments.createMap().apply {
                                    putString("directory", "cache")
                                    putString("path", destPath)
                                }
                            )
                            // The limit is given in kilobytes and converted to bytes, for example
                            // 300 becomes 300000. Values below 1, including 0 and negative values,
                            // are clamped to 1, which gives 1000.
                            putDouble("maxBytes", maxKb.coerceAtLeast(1.0) * 1000)
                            // After compression, whether it succeeds or fails, the downloaded
                            // source is removed, while the .jpg in the cache stays and its uri is
                            // what the promise resolves with. A failed download rejects without
                            // any cleanup.
                            putBoolean("overwrite", true)
                        },
                        ResultCallback(
                            onSuccess = { result ->
                                fileModule.removeFile(source, ResultCallback())
                                promise?.resolve((result as? ReadableMap)?.getString("uri").orEmpty())
                            },
                            onError = { code, message ->
                                fileModule.removeFile(source, ResultCallback())
                                promise?.reject(code ?: "IMAGE_COMPRESSION_FAILED", message)
                            }
                        )
                    )
                },
                onError = { code, message ->
                    promise?.reject(code ?: "DOWNLOAD_FAILED", message)
                }
            )
        )
    }

    override fun uploadLog(promise: Promise?) {
        Logger.info(TAG, "[RNBridage] uploadLog")
        val appModule = BridgeModuleProvider.getAppModule(reactApplicationContext)
        if (appModule == null) {
            promise?.resolve("")
            return
        }
        // The request always asks for every log scope, and a success resolves with the reported
        // path, or an empty string if there is none.
        appModule.uploadLogs(Arguments.createMap().apply { putString("scope", "all") }, ResultCallback(
            onSuccess = { result ->
                promise?.resolve((result as? ReadableMap)?.getString("path").orEmpty())
            },
            onError = { code, message ->
                if (code == "LOG_UPLOAD_UNSUPPORTED") {
                    // An unsupported upload resolves with an empty path instead of rejecting, the
                    // same answer as for a missing module.
                    promise?.resolve("")
                } else {
                    // All other errors reject, with a fallback code when the module gives none.
                    promise?.reject(code ?: "LOG_UPLOAD_FAILED", message)
                }
            }
        ))
    }

    companion object {
        /**
         * This zero-coordinate reply is used whenever the lookup stops before any coordinates
         * exist, because of denied permission or a failed fix. It carries no system, province,
         * address or pois fields.
         */
        private const val DEFAULT_LOCATION_JSON =
            "{\"latitude\":0,\"longitude\":0,\"city\":\"\",\"mLatitude\":0,\"mLongitude\":0,\"mCity\":\"\"}"
    }
}
