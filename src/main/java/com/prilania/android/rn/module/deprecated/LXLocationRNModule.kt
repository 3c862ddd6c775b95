/*
 * Bridges legacy location calls from JavaScript to the permission, map and location bridge modules
 * that BridgeHelper looks up, and adapts their replies to older result shapes. Each entry method
 * checks the promise and builds a request map. It then gives the bridge a private Promise wrapper
 * whose resolve reshapes the payload before passing it to the caller's promise, while every
 * wrapper forwards all reject overloads unchanged. Getting a position is a two-step chain: a
 * permission request resolves into CurrentPositionPromise, which then asks the map bridge for a
 * fix and resolves through ResolvedLocationPromise. Coordinates are validated the same way
 * everywhere, and a request that fails validation or finds a bridge missing ends at once, either
 * resolving an empty map or rejecting with a companion error code.
 */
package com.prilania.android.rn.module.deprecated

import android.location.Location
import com.facebook.fbreact.specs.NativeLXLocationRNModuleSpec
import com.facebook.fbreact.specs.NativeLXMapBridgeModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import kotlin.math.abs
import org.json.JSONArray

/**
 * @deprecated 旧版转发接口，请直接使用 lx-react-native 对应的 Bridge 方法。
 */
@Deprecated("旧版转发接口，请直接使用 lx-react-native 对应的 Bridge 方法。")
@ReactModule(name = "LXLocationModule")
class LXLocationRNModule(val defaultReactContext: ReactApplicationContext?) :
    NativeLXLocationRNModuleSpec(defaultReactContext) {

    /**
     * Asks the permission bridge for when-in-use location access and resolves through
     * PermissionResultPromise, which rewrites the bridge reply into a status/expires/granted map.
     */
    override fun requestForegroundPermissionsAsync(options: ReadableMap?, promise: Promise?) {
        // A null promise leaves no way to report back, so the call does nothing.
        if (promise == null) return

        val permissionBridge = BridgeHelper.getPermissionBridge(defaultReactContext)
        if (permissionBridge == null) {
            // Unlike getCurrentPositionAsync, a missing permission bridge here is reported as an
            // error rather than as an empty result.
            promise.reject(ERROR_RESOURCE, "LXPermissionBridgeModule not available")
            return
        }

        val granularity = Arguments.createMap().apply {
            putString("permission", "LOCATION")
            putString("access", "whenInUse")
        }

        val optionMap = Arguments.createMap().apply {
            // If options is null, or the key is absent or not a boolean, the read fails or yields
            // null and the flag defaults to true; showSettingAlert on the next line follows the
            // same rule.
            val isCompliance = runCatching { options?.getBoolean("isCompliance") }.getOrNull() ?: true
            val showAlert = runCatching { options?.getBoolean("showSettingAlert") }.getOrNull() ?: true
            putBoolean("isCompliance", isCompliance)
            putBoolean("showSettingAlert", showAlert)
        }
        // The options map is nested inside the request, so the permission bridge receives
        // {permission, access, options: {isCompliance, showSettingAlert}}.
        granularity.putMap("options", optionMap)

        permissionBridge.requestAccess(granularity, PermissionResultPromise(promise))
    }

    /**
     * Requests permission first and a position only after that; both steps run through wrapper
     * promises, so the caller's promise settles once, at the end of the chain.
     */
    override fun getCurrentPositionAsync(options: ReadableMap?, promise: Promise?) {
        if (promise == null) return

        val mapBridge = BridgeHelper.getMapBridgeSpec(defaultReactContext)
        val permissionBridge = BridgeHelper.getPermissionBridge(defaultReactContext)

        // Missing either bridge resolves an empty map rather than rejecting, so callers see the
        // same result as a denied permission.
        if (mapBridge == null || permissionBridge == null) {
            promise.resolve(Arguments.createMap())
            return
        }

        // compliance is kept in its own variable because CurrentPositionPromise also needs it to
        // decide whether to return the fix.
        val compliance = runCatching { options?.getBoolean("isCompliance") }.getOrNull() ?: true
        val granularity = Arguments.createMap().apply {
            putString("permission", "LOCATION")
            putString("access", "whenInUse")
        }
        val optionMap = Arguments.createMap().apply {
            putBoolean("isCompliance", compliance)

            val showAlert = runCatching { options?.getBoolean("showSettingAlert") }.getOrNull() ?: true
            putBoolean("showSettingAlert", showAlert)
        }
        granularity.putMap("options", optionMap)

        // The permission reply goes to CurrentPositionPromise, which reads it as a boolean-like
        // grant or a permission map; any other reply value counts as denied.
        permissionBridge.requestAccess(
            granularity,
            CurrentPositionPromise(promise, mapBridge, compliance)
        )
    }

    /**
     * Returns the distance in metres between two {latitude, longitude} maps, or 0.0 when either
     * point is unusable, so 0.0 can mean both "same place" and "invalid input".
     */
    override fun calcDistance(point1: ReadableMap?, point2: ReadableMap?): Double {
        val lat1 = runCatching { point1?.getDouble("latitude") }.getOrNull()
        val lng1 = runCatching { point1?.getDouble("longitude") }.getOrNull()
        val lat2 = runCatching { point2?.getDouble("latitude") }.getOrNull()
        val lng2 = runCatching { point2?.getDouble("longitude") }.getOrNull()

        // Infinite values fail the MAX_VALUE test, NaN fails the range tests, and exactly (0, 0)
        // is treated as an unset point; for example {latitude: 91, longitude: 10} returns 0.0.
        if (point1 == null ||
            point2 == null ||
            lat1 == null ||
            lng1 == null ||
            lat2 == null ||
            lng2 == null ||
            abs(lat1) > Double.MAX_VALUE ||
            abs(lng1) > Double.MAX_VALUE ||
            abs(lat2) > Double.MAX_VALUE ||
            abs(lng2) > Double.MAX_VALUE ||
            lat1 !in -90.0..90.0 ||
            lng1 !in -180.0..180.0 ||
            lat2 !in -90.0..90.0 ||
            lng2 !in -180.0..180.0 ||
            (lat1 == 0.0 && lng1 == 0.0) ||
            (lat2 == 0.0 && lng2 == 0.0)
        ) {
            return 0.0
        }

        // Location.distanceBetween writes the distance into the first slot of the array it is
        // given; the order of the two points does not change the distance.
        val result = FloatArray(1)
        Location.distanceBetween(lat2, lng2, lat1, lng1, result)
        return result[0].toDouble()
    }

    override fun hasServicesEnabledAsync(promise: Promise?) {
        if (promise == null) return
        val locationBridge = BridgeHelper.getLocationBridge(defaultReactContext)
        if (locationBridge == null) {
            promise.reject(ERROR_RESOURCE, "LXLocationBridgeModule not available")
            return
        }
        // Resolves with whatever isServiceEnabled returns; no permission check happens first.
        promise.resolve(locationBridge.isServiceEnabled())
    }

    /**
     * Reverse-geocodes one coordinate and reshapes the answer through GeocodeResultPromise; bad
     * input or a missing map bridge resolves an empty map instead of rejecting.
     */
    override fun reverseGeocodeAsync(options: ReadableMap?, promise: Promise?) {
        if (promise == null) return

        val latitude = runCatching { options?.getDouble("latitude") }.getOrNull()
        val longitude = runCatching { options?.getDouble("longitude") }.getOrNull()

        if (latitude == null || longitude == null || abs(latitude) > Double.MAX_VALUE || abs(longitude) > Double.MAX_VALUE || latitude !in -90.0..90.0 || longitude !in -180.0..180.0 || (latitude == 0.0 && longitude == 0.0)) {
            promise.resolve(Arguments.createMap())
            return
        }

        val mapBridge = BridgeHelper.getMapBridgeSpec(defaultReactContext)
        if (mapBridge == null) {
            promise.resolve(Arguments.createMap())
            return
        }

        val request = Arguments.createMap().apply {
            putDouble("latitude", latitude)
            putDouble("longitude", longitude)
            // Coordinates are passed on labelled as gcj02; no conversion is done here.
            putString("system", "gcj02")
        }
        mapBridge.reGeoCode(request, GeocodeResultPromise(promise))
    }

    /**
     * Sends the same request as reverseGeocodeAsync, but the coordinate sits under options.latlng,
     * failures reject with an error code, and the map bridge's reply reaches the caller unreshaped
     * because the caller's own promise is passed straight through.
     */
    override fun searchReGeocodeResult(options: ReadableMap?, promise: Promise?) {
        if (promise == null) return

        val latLng = runCatching { options?.getMap("latlng") }.getOrNull()
        val latitude = runCatching { latLng?.getDouble("latitude") }.getOrNull()
        val longitude = runCatching { latLng?.getDouble("longitude") }.getOrNull()

        if (latitude == null || longitude == null || abs(latitude) > Double.MAX_VALUE || abs(longitude) > Double.MAX_VALUE || latitude !in -90.0..90.0 || longitude !in -180.0..180.0 || (latitude == 0.0 && longitude == 0.0)) {
            promise.reject(ERROR_ARGUMENT, "latlng is missing or invalid")
            return
        }

        val mapBridge = BridgeHelper.getMapBridgeSpec(defaultReactContext)
        if (mapBridge == null) {
            promise.reject(ERROR_RESOURCE, "LXMapBridgeModule not available")
            return
        }

        val request = Arguments.createMap().apply {
            putDouble("latitude", latitude)
            putDouble("longitude", longitude)
            putString("system", "gcj02")
        }
        mapBridge.reGeoCode(request, promise)
    }

    /**
     * Text search takes the same options and yields the same result as searchPOIPromise.
     */
    override fun searchSendByText(options: ReadableMap?, promise: Promise?) {
        searchPOIPromise(options, promise)
    }

    /**
     * Builds a POI search around a centre point and resolves through SearchPoiPromise with a
     * positional array; only a missing map bridge or an unusable centre rejects.
     */
    override fun searchPOIPromise(options: ReadableMap?, promise: Promise?) {
        if (promise == null) return

        val mapBridge = BridgeHelper.getMapBridgeSpec(defaultReactContext)
        if (mapBridge == null) {
            promise.reject(ERROR_RESOURCE, "LXMapBridgeModule not available")
            return
        }

        // The centre is looked up under latlng first, then under location as a map, then under
        // location as a string.
        var location = runCatching { options?.getMap("latlng") }.getOrNull()
        if (location == null) {
            location = runCatching { options?.getMap("location") }.getOrNull()
        }

        // Fallback: "location" given as a JSON array of [key, value] pairs
        if (location == null) {
            // An absent string becomes "", which JSONArray cannot parse, so fallbackJson stays
            // null and location stays null.
            val raw = runCatching { options?.getString("location") }.getOrNull().orEmpty()
            val fallbackJson = runCatching { JSONArray(raw) }.getOrNull()
            if (fallbackJson != null) {
                val converted = Arguments.createMap()
                for (index in 0 until fallbackJson.length()) {
                    // Entries that are not arrays are skipped and keys other than latitude and
                    // longitude are ignored; for example
                    // [["latitude","31.2"],["longitude","121.4"]] gives {latitude: 31.2,
                    // longitude: 121.4}.
                    val pair = fallbackJson.optJSONArray(index) ?: continue
                    val key = pair.optString(0)
                    when (key) {
                        "latitude" -> pair.optString(1).toDoubleOrNull()?.let { converted.putDouble("latitude", it) }
                        "longitude" -> pair.optString(1).toDoubleOrNull()?.let { converted.putDouble("longitude", it) }
                    }
                }
                // Even when no pair matched, location becomes an empty map, and the missing keys
                // then fail validation below.
                location = converted
            }
        }

        val latitude = runCatching { location?.getDouble("latitude") }.getOrNull()
        val longitude = runCatching { location?.getDouble("longitude") }.getOrNull()

        if (latitude == null || longitude == null || abs(latitude) > Double.MAX_VALUE || abs(longitude) > Double.MAX_VALUE || latitude !in -90.0..90.0 || longitude !in -180.0..180.0 || (latitude == 0.0 && longitude == 0.0)) {
            promise.reject(ERROR_ARGUMENT, "latlng is missing or invalid")
            return
        }

        // query falls back to keywords only when query is missing or blank; if both are absent the
        // keyword is empty, which turns the search into a nearby search.
        val query = runCatching { options?.getString("query") }.getOrNull().orEmpty().ifBlank {
            runCatching { options?.getString("keywords") }.getOrNull().orEmpty()
        }

        // pageIndex is preferred over page, and either may be a number or a numeric string; zero,
        // a negative value or an unparsable string falls through, so {pageIndex: 0, page: "2"}
        // gives page 2 and neither key gives 1.
        val page = runCatching {
            when (options?.getType("pageIndex")) {
                ReadableType.Number -> options?.getDouble("pageIndex")?.toInt()
                ReadableType.String -> options?.getString("pageIndex")?.toIntOrNull()
                else -> null
            }
        }.getOrNull().takeIf { it != null && it > 0 } ?: runCatching {
            when (options?.getType("page")) {
                ReadableType.Number -> options?.getDouble("page")?.toInt()
                ReadableType.String -> options?.getString("page")?.toIntOrNull()
                else -> null
            }
        }.getOrNull().takeIf { it != null && it > 0 } ?: 1

        // Parsed the same way as page; a missing or non-positive size uses DEFAULT_PAGE_SIZE (25),
        // and the value is capped at 50 when the request is built, so 80 becomes 50.
        val pageSize = runCatching {
            when (options?.getType("pageSize")) {
                ReadableType.Number -> options?.getDouble("pageSize")?.toInt()
                ReadableType.String -> options?.getString("pageSize")?.toIntOrNull()
                else -> null
            }
        }.getOrNull().takeIf { it != null && it > 0 } ?: DEFAULT_PAGE_SIZE

        val city = runCatching { options?.getString("city") }.getOrNull()?.takeIf { it.isNotBlank() }
        val searchType = runCatching { options?.getString("type") }.getOrNull().orEmpty()
        // Nearby mode applies when there is no keyword or when type is exactly the string "2".
        val isNearby = query.isBlank() || searchType == "2"

        val request = Arguments.createMap().apply {
            putString("keyword", query)
            city?.let { putString("city", it) }
            putMap("center", Arguments.createMap().apply {
                putDouble("latitude", latitude)
                putDouble("longitude", longitude)
                putString("system", "gcj02")
            })
            putInt("page", page)
            putInt("pageSize", pageSize.coerceAtMost(50))
            putMap("filters", Arguments.createMap().apply {
                putBoolean("nearby", isNearby)
                // The radius is always DEFAULT_RADIUS_METERS (1500); no option changes it.
                putInt("radiusMeters", DEFAULT_RADIUS_METERS)
                // poiTypes is forwarded as filters.types only when it is a non-blank string.
                runCatching { options?.getString("poiTypes") }
                    .getOrNull()
                    ?.takeIf { it.isNotBlank() }
                    ?.let { putString("types", it) }
            })
        }

        mapBridge.searchPOIWithOptions(
            request,
            SearchPoiPromise(promise)
        )
    }

    /**
     * Turns the permission bridge's reply into {status, expires, granted}. The grant comes from
     * the reply's granted.permissions.LOCATION.access, and the status depends on the location
     * bridge's privacy flag.
     */
    private class PermissionResultPromise(private val target: Promise) : Promise {
        override fun resolve(p0: Any?) {
            val raw = (p0 as? ReadableMap)?.toHashMap().orEmpty()

            // The location bridge is looked up through BridgeHelper.reactContext because this
            // nested class holds no context of its own.
            val snapBridge = BridgeHelper.getLocationBridge(BridgeHelper.reactContext)
            // If the bridge is missing or the flag read fails, compliance is false, and the result
            // reports status never with granted false whatever the reply says.
            val compliance = (runCatching { snapBridge?.isLocPrivacyGranted }.getOrNull() ?: false)

            runCatching {
                val granted = raw["granted"] as? Map<*, *>

                val permissions = granted?.get("permissions") as? Map<*, *>
                val locationPermission = permissions?.get("LOCATION") as? Map<*, *>
                val access = (locationPermission?.get("access") as? String).orEmpty()

                // Only whenInUse and always count as enabled; a missing path yields an empty
                // access string and so false.
                val enabled = access == "whenInUse" || access == "always"

                // Example: compliance true with access "always" gives {status: "granted", expires:
                // "never", granted: true}, and compliance true with no access gives status granted
                // but granted false.
                val result = if (compliance) {
                    mapOf(
                        "status" to "granted",
                        "expires" to "never",
                        "granted" to enabled
                    )
                } else {
                    mapOf(
                        "status" to "never",
                        "expires" to "never",
                        "granted" to false
                    )
                }

                // Any exception thrown while building or resolving the map rejects the caller with
                // ERROR_POSITION and the exception's message.
                target.resolve(Arguments.makeNativeMap(result))
            }.onFailure { throwable ->
                target.reject(ERROR_POSITION, throwable.message)
            }
        }

        /**
         * Every reject overload forwards unchanged, so bridge failures reach the caller with their
         * original code, message and data.
         */
        override fun reject(message: String?) {
            target.reject(message)
        }

        override fun reject(code: String?, message: String?) {
            target.reject(code, message)
        }

        override fun reject(message: String?, throwable: Throwable?) {
            target.reject(message, throwable)
        }

        override fun reject(throwable: Throwable?) {
            target.reject(throwable)
        }

        override fun reject(throwable: Throwable?, code: WritableMap?) {
            target.reject(throwable, code)
        }

        override fun reject(message: String?, userInfo: WritableMap?) {
            target.reject(message, userInfo)
        }

        override fun reject(message: String?, throwable: Throwable?, userInfo: WritableMap?) {
            target.reject(message, throwable, userInfo)
        }

        override fun reject(code: String?, message: String?, throwable: Throwable?) {
            target.reject(code, message, throwable)
        }

        override fun reject(code: String?, message: String?, userInfo: WritableMap?) {
            target.reject(code, message, userInfo)
        }

        override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) {
            target.reject(code, message, throwable, userInfo)
        }
    }

    /**
     * Reshapes the map bridge's POI search reply into the positional array that legacy callers
     * read, and first notifies the map bridge when the location bridge reports that it is
     * collecting.
     */
    private class SearchPoiPromise(private val target: Promise) : Promise {
        override fun resolve(p0: Any?) {
            val payload = (p0 as? ReadableMap)?.toHashMap().orEmpty()

            val locationBridge = BridgeHelper.getLocationBridge(BridgeHelper.reactContext)
            val mapBridge = BridgeHelper.getMapBridgeSpec(BridgeHelper.reactContext)
            // A missing bridge or a failing read counts as not collecting.
            val shouldBlock = runCatching { locationBridge?.isCollecting }.getOrNull() ?: false

            if (shouldBlock) {
                // The notification fires only while collecting; the results below are still built
                // and returned, and only the status slot changes.
                mapBridge?.onSendByText(false)
            }

            runCatching {
                val context = Arguments.createArray()
                // A missing or non-list pois value yields no entries.
                val pois = (payload["pois"] as? List<*>).orEmpty()
                pois.forEach { item ->
                    val poi = item as? Map<*, *> ?: return@forEach
                    val center = poi["center"] as? Map<*, *>
                    val longitude = (center?.get("longitude") as? Number)?.toDouble()
                    val latitude = (center?.get("latitude") as? Number)?.toDouble()
                    // POIs without both numeric centre coordinates are dropped, so the entry count
                    // can be lower than the reply's.
                    if (longitude != null && latitude != null) {
                        // Each entry is a flat list of alternating names and string values; adcode
                        // and citycode become "" when they are absent or not strings.
                        val entry = Arguments.createArray().apply {
                            pushString("longitude")
                            pushString(longitude.toString())
                            pushString("latitude")
                            pushString(latitude.toString())
                            pushString("adcode")
                            pushString((poi["adCode"] as? String).orEmpty())
                            pushString("citycode")
                            pushString((poi["cityCode"] as? String).orEmpty())
                        }
                        context.pushArray(entry)
                    }
                }

                val keyword = (payload["keyword"] as? String).orEmpty()
                // Slot order is fixed: status, entries as a string, page (default 1), "SUCCESS",
                // pageSize (default 20), keyword, and a constant 0; callers read by position, so
                // inserting a slot shifts every later one.
                val result = Arguments.createArray().apply {
                    pushString(if (shouldBlock) "blocked" else "ok")
                    // The entries are sent as the array's string form, not as a nested array.
                    pushString(context.toString())
                    pushInt((payload["page"] as? Number)?.toInt() ?: 1)
                    pushString("SUCCESS")
                    pushInt((payload["pageSize"] as? Number)?.toInt() ?: 20)
                    pushString(keyword)
                    pushInt(0)
                }

                // A failure while reshaping rejects with ERROR_POSITION.
                target.resolve(result)
            }.onFailure { throwable ->
                target.reject(ERROR_POSITION, throwable.message)
            }
        }

        /**
         * Rejections bypass reshaping and reach the caller unchanged.
         */
        override fun reject(message: String?) {
            target.reject(message)
        }

        override fun reject(code: String?, message: String?) {
            target.reject(code, message)
        }

        override fun reject(message: String?, throwable: Throwable?) {
            target.reject(message, throwable)
        }

        override fun reject(throwable: Throwable?) {
            target.reject(throwable)
        }

        override fun reject(throwable: Throwable?, code: WritableMap?) {
            target.reject(throwable, code)
        }

        override fun reject(message: String?, userInfo: WritableMap?) {
            target.reject(message, userInfo)
        }

        override fun reject(message: String?, throwable: Throwable?, userInfo: WritableMap?) {
            target.reject(message, throwable, userInfo)
        }

        override fun reject(code: String?, message: String?, throwable: Throwable?) {
            target.reject(code, message, throwable)
        }

        override fun reject(code: String?, message: String?, userInfo: WritableMap?) {
            target.reject(code, message, userInfo)
        }

        override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) {
            target.reject(code, message, throwable, userInfo)
        }
    }

    /**
     * Reshapes the map bridge's reverse-geocode reply into a nested {status, ditiao, regeocode}
     * map with older key names; string fields that are absent or of another type become "".
     */
    private class GeocodeResultPromise(private val target: Promise) : Promise {
        override fun resolve(p0: Any?) {
            val result = (p0 as? ReadableMap)?.toHashMap().orEmpty()

            runCatching {
                // A missing or blank country falls back to a fixed default name.
                val country = (result["country"] as? String)?.takeIf { it.isNotBlank() } ?: "中国"
                // building falls back to buildingName; only an empty value, not a blank one,
                // triggers the fallback, and a literal "[]" is blanked when the map is built.
                val building = (result["building"] as? String)?.takeIf { it.isNotEmpty() }
                    ?: (result["buildingName"] as? String)?.takeIf { it.isNotEmpty() }
                    ?: ""

                // Non-map items are dropped; each kept item keeps only id, name, unusual, distance
                // and direction, all as strings.
                val ditiao = (result["ditiao"] as? List<*>)
                    ?.mapNotNull { item ->
                        val candidate = item as? Map<*, *> ?: return@mapNotNull null
                        listOf(
                            "id" to ((candidate["id"] as? String) ?: ""),
                            "name" to ((candidate["name"] as? String) ?: ""),
                            "unusual" to ((candidate["unusual"] as? String) ?: ""),
                            "distance" to ((candidate["distance"] as? String) ?: ""),
                            "direction" to ((candidate["direction"] as? String) ?: "")
                        ).toMap()
                    }
                    .orEmpty()

                // POI keys are renamed, for example provinceName to pname, gl to location and
                // typecode to type; distance stays numeric and defaults to 0 when it is not a
                // number.
                val pois = (result["pois"] as? List<*>)
                    ?.mapNotNull { item ->
                        val candidate = item as? Map<*, *> ?: return@mapNotNull null
                        mapOf(
                            "id" to ((candidate["id"] as? String) ?: ""),
                            "pname" to (candidate["provinceName"] as? String).orEmpty(),
                            "pcode" to (candidate["provinceCode"] as? String).orEmpty(),
                            "cityname" to (candidate["cityName"] as? String).orEmpty(),
                            "citycode" to (candidate["cityCode"] as? String).orEmpty(),
                            "adname" to (candidate["adName"] as? String).orEmpty(),
                            "adcode" to (candidate["adCode"] as? String).orEmpty(),
                            "address" to (candidate["address"] as? String).orEmpty(),
                            "location" to (candidate["gl"] as? String).orEmpty(),
                            "name" to (candidate["name"] as? String).orEmpty(),
                            "tel" to (candidate["telephone"] as? String).orEmpty(),
                            "type" to (candidate["typecode"] as? String).orEmpty(),
                            "distance" to (candidate["distance"] as? Number ?: 0)
                        )
                    }
                    .orEmpty()

                // The AOI keys areaName, areaId and areaAdcode map to name, id and adcode.
                val aois = (result["aois"] as? List<*>)
                    ?.mapNotNull { item ->
                        val candidate = item as? Map<*, *> ?: return@mapNotNull null
                        listOf(
                            "name" to ((candidate["areaName"] as? String) ?: ""),
                            "id" to ((candidate["areaId"] as? String) ?: ""),
                            "adcode" to ((candidate["areaAdcode"] as? String) ?: "")
                        ).toMap()
                    }
                    .orEmpty()

                // district is taken from adName, and township fills both township and towncode;
                // direction, distance, neighborhood and businessAreas are always empty.
                val addressComponent = mapOf(
                    "province" to ((result["province"] as? String) ?: ""),
                    "city" to ((result["city"] as? String) ?: ""),
                    "district" to ((result["adName"] as? String) ?: ""),
                    "township" to ((result["township"] as? String) ?: ""),
                    "streetNumber" to mapOf(
                        "street" to ((result["streetName"] as? String) ?: ""),
                        "number" to ((result["streetNumber"] as? String) ?: ""),
                        "direction" to "",
                        "distance" to ""
                    ),
                    "building" to (if (building == "[]") "" else building),
                    "businessAreas" to emptyList<Any>(),
                    "neighborhood" to mapOf("name" to "", "type" to ""),
                    "towncode" to ((result["township"] as? String) ?: ""),
                    "country" to country,
                    "citycode" to ((result["cityCode"] as? String) ?: ""),
                    "adcode" to ((result["adCode"] as? String) ?: "")
                )

                // status is always "1" on this path; formattedAddress is null when the reply has
                // no string value for it.
                val formatted = Arguments.makeNativeMap(
                    mapOf(
                        "status" to "1",
                        "ditiao" to ditiao,
                        "regeocode" to mapOf(
                            "addressComponent" to addressComponent,
                            "roads" to emptyList<Any>(),
                            "formattedAddress" to (result["formattedAddress"] as? String),
                            "pois" to pois,
                            "roadinters" to emptyList<Any>(),
                            "aois" to aois
                        )
                    )
                )

                // If resolving or any step above throws, the caller is rejected with
                // ERROR_POSITION instead.
                target.resolve(formatted)
            }.onFailure { throwable ->
                target.reject(ERROR_POSITION, throwable.message)
            }
        }

        /**
         * Rejections from the map bridge pass through without reshaping.
         */
        override fun reject(message: String?) {
            target.reject(message)
        }

        override fun reject(code: String?, message: String?) {
            target.reject(code, message)
        }

        override fun reject(message: String?, throwable: Throwable?) {
            target.reject(message, throwable)
        }

        override fun reject(throwable: Throwable?) {
            target.reject(throwable)
        }

        override fun reject(throwable: Throwable?, code: WritableMap?) {
            target.reject(throwable, code)
        }

        override fun reject(message: String?, userInfo: WritableMap?) {
            target.reject(message, userInfo)
        }

        override fun reject(message: String?, throwable: Throwable?, userInfo: WritableMap?) {
            target.reject(message, throwable, userInfo)
        }

        override fun reject(code: String?, message: String?, throwable: Throwable?) {
            target.reject(code, message, throwable)
        }

        override fun reject(code: String?, message: String?, userInfo: WritableMap?) {
            target.reject(code, message, userInfo)
        }

        override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) {
            target.reject(code, message, throwable, userInfo)
        }
    }

    /**
     * Second step of getCurrentPositionAsync: reads the permission reply as a grant and, if it is
     * granted, requests one location fix from the map bridge.
     */
    private class CurrentPositionPromise(
        private val target: Promise,
        private val mapBridge: NativeLXMapBridgeModuleSpec,
        private val compliance: Boolean
    ) : Promise {
        override fun resolve(p0: Any?) {
            // true, or a number that is non-zero after truncation to Int, counts as granted, so
            // 0.5 truncates to 0 and is denied; a map counts as granted when its
            // granted.permissions.LOCATION.access is whenInUse or always; anything else, including
            // null, is denied.
            val granted = when (p0) {
                is Boolean -> p0
                is Number -> p0.toInt() != 0
                is ReadableMap -> {
                    val permissions = (p0.toHashMap()["granted"] as? Map<*, *>)?.get("permissions") as? Map<*, *>
                    val access = (permissions?.get("LOCATION") as? Map<*, *>)?.get("access") as? String
                    access == "whenInUse" || access == "always"
                }
                else -> false
            }

            if (!granted) {
                // A denial resolves an empty map rather than rejecting.
                target.resolve(Arguments.createMap())
                return
            }

            mapBridge.addGeoWithConfig(
                Arguments.createMap().apply {
                    putString("productId", "")
                    putInt("locTimeout", 10)
                    putInt("needLocSession", 0)
                },
                ResolvedLocationPromise(target, compliance)
            )
        }

        /**
         * Rejections from either bridge step reach the caller unchanged.
         */
        override fun reject(message: String?) {
            target.reject(message)
        }

        override fun reject(code: String?, message: String?) {
            target.reject(code, message)
        }

        override fun reject(message: String?, throwable: Throwable?) {
            target.reject(message, throwable)
        }

        override fun reject(throwable: Throwable?) {
            target.reject(throwable)
        }

        override fun reject(throwable: Throwable?, code: WritableMap?) {
            target.reject(throwable, code)
        }

        override fun reject(message: String?, userInfo: WritableMap?) {
            target.reject(message, userInfo)
        }

        override fun reject(message: String?, throwable: Throwable?, userInfo: WritableMap?) {
            target.reject(message, throwable, userInfo)
        }

        override fun reject(code: String?, message: String?, throwable: Throwable?) {
            target.reject(code, message, throwable)
        }

        override fun reject(code: String?, message: String?, userInfo: WritableMap?) {
            target.reject(code, message, userInfo)
        }

        override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) {
            target.reject(code, message, throwable, userInfo)
        }
    }

    /**
     * Final step of getCurrentPositionAsync: flattens the location reply into a nine-slot array of
     * strings, or hides it behind an empty map when compliance is false.
     */
    private class ResolvedLocationPromise(
        private val target: Promise,
        private val compliance: Boolean
    ) : Promise {
        override fun resolve(p0: Any?) {
            val payload = (p0 as? ReadableMap)?.toHashMap().orEmpty()

            val summary = Arguments.createArray().apply {
                // Only String values are copied; a field that is missing or sent as a number
                // becomes "".
                pushString((payload["latitude"] as? String).orEmpty())
                pushString((payload["longitude"] as? String).orEmpty())
                pushString((payload["altitude"] as? String).orEmpty())
                // The fourth slot is always an empty string; the slots are read by position in the
                // order latitude, longitude, altitude, empty, bearing, provider, accuracy,
                // timestamp, system.
                pushString("")
                pushString((payload["bearing"] as? String).orEmpty())
                pushString((payload["provider"] as? String).orEmpty())
                pushString((payload["accuracy"] as? String).orEmpty())
                pushString((payload["timestamp"] as? String).orEmpty())
                pushString((payload["system"] as? String).orEmpty())
            }

            // With compliance false the fix has already been obtained, but the caller still
            // receives an empty map.
            target.resolve(
                if (compliance) summary else Arguments.createMap()
            )
        }

        /**
         * These expression-bodied overloads forward each rejection unchanged, as in the other
         * wrappers.
         */
        override fun reject(message: String?) = target.reject(message)

        override fun reject(code: String?, message: String?) =
            target.reject(code, message)

        override fun reject(message: String?, throwable: Throwable?) =
            target.reject(message, throwable)

        override fun reject(throwable: Throwable?) = target.reject(throwable)

        override fun reject(throwable: Throwable?, code: WritableMap?) =
            target.reject(throwable, code)

        override fun reject(message: String?, userInfo: WritableMap?) =
            target.reject(message, userInfo)

        override fun reject(message: String?, throwable: Throwable?, userInfo: WritableMap?) =
            target.reject(message, throwable, userInfo)

        override fun reject(code: String?, message: String?, throwable: Throwable?) =
            target.reject(code, message, throwable)

        override fun reject(code: String?, message: String?, userInfo: WritableMap?) =
            target.reject(code, message, userInfo)

        override fun reject(
            code: String?,
            message: String?,
            throwable: Throwable?,
            userInfo: WritableMap?
        ) {
            target.reject(code, message, throwable, userInfo)
        }
    }

    /**
     * Error codes used on reject, plus the radius and page-size defaults that searchPOIPromise
     * applies.
     */
    companion object {
        private const val ERROR_RESOURCE = "LOCATION_RESOURCE_UNAVAILABLE"
        private const val ERROR_POSITION = "LOCATION_FAILED"
        private const val ERROR_ARGUMENT = "LOCATION_INVALID_ARGUMENT"
        private const val DEFAULT_RADIUS_METERS = 1500
        private const val DEFAULT_PAGE_SIZE = 25
    }
}
