/*
 * Reshapes a React Native search result before it reaches JavaScript. It reads the "items" array
 * from the resolved map. Each item's top-level fields and its "metadata" and "coordinate" sub-maps
 * become one flat map with a fixed set of keys. The wrapper keeps no state of its own: every call
 * ends in exactly one matching call on the wrapped promise.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap

/**
 * Wraps a promise and turns a POI search result into a flat list of POI maps
 * before resolving it. Rejections are forwarded unchanged.
 */
class SearchPoiPromise(promise: Promise) : Promise {

    /**
     * Final receiver of every resolve and reject; this wrapper never settles anything itself.
     */
    private val delegate = promise

    override fun resolve(o: Any?) {
        // A value that is not a ReadableMap, or has no readable "items" array, leaves items null,
        // so the promise resolves with an empty array.
        val map = o as? ReadableMap
        val items = runCatching { map?.getArray("items") }.getOrNull()
        val resultArray = Arguments.createArray()
        if (items != null) {
            for (i in 0 until items.size()) {
                // Null entries are skipped, so the output can hold fewer maps than the input has
                // items.
                val item = items.getMap(i) ?: continue
                val coordinate = runCatching { item.getMap("coordinate") }.getOrNull()
                val metadata = runCatching { item.getMap("metadata") }.getOrNull()
                val poiMap = Arguments.createMap().apply {
                    // The uid falls back to the item's "id" when the metadata uid is missing or
                    // blank: a blank uid with id "42" gives "42".
                    val uid = runCatching { metadata?.getString("uid") }.getOrNull().orEmpty()
                    putString("uid", uid.ifBlank {
                        runCatching { item.getString("id") }.getOrNull().orEmpty()
                    })
                    // A missing or unreadable string becomes an empty string, so every output map
                    // carries every string key.
                    putString("name", runCatching { item.getString("name") }.getOrNull().orEmpty())
                    putString("address", runCatching { item.getString("address") }.getOrNull().orEmpty())
                    putString("city", runCatching { metadata?.getString("city") }.getOrNull().orEmpty())
                    putString("cityCode", runCatching { metadata?.getString("cityCode") }.getOrNull().orEmpty())
                    putString("district", runCatching { metadata?.getString("district") }.getOrNull().orEmpty())
                    putString("adcode", runCatching { metadata?.getString("adcode") }.getOrNull().orEmpty())
                    putString("province", runCatching { metadata?.getString("province") }.getOrNull().orEmpty())
                    // An absent distance becomes 0.0, the same value as a real zero distance.
                    putDouble("distance", runCatching { metadata?.getDouble("distance") }.getOrNull() ?: 0.0)
                    putString("typecode", runCatching { metadata?.getString("typecode") }.getOrNull().orEmpty())
                    val locationMap = Arguments.createMap().apply {
                        // Without a coordinate, the location defaults to 0.0, 0.0.
                        putDouble("latitude", runCatching { coordinate?.getDouble("latitude") }.getOrNull() ?: 0.0)
                        putDouble("longitude", runCatching { coordinate?.getDouble("longitude") }.getOrNull() ?: 0.0)
                        // The navigation point is written only when both navLat and navLng exist;
                        // one alone adds nothing.
                        if (metadata?.hasKey("navLat") == true && metadata.hasKey("navLng")) {
                            putDouble("navLat", metadata.getDouble("navLat"))
                            putDouble("navLng", metadata.getDouble("navLng"))
                        }
                    }
                    putMap("location", locationMap)
                    if (metadata?.hasKey("floorId") == true) {
                        // floorId is read as a double and truncated, so 3.0 becomes 3; without the
                        // key, the field is left out.
                        putInt("floorId", metadata.getDouble("floorId").toInt())
                    }
                }
                resultArray.pushMap(poiMap)
            }
        }
        // The promise always resolves here, even with an empty array; resolve never turns into a
        // reject.
        delegate.resolve(resultArray)
    }

    @Deprecated("Prefer passing a module-specific error code to JS. Using this method will pass the\n        error code EUNSPECIFIED", replaceWith = ReplaceWith("reject(code, message)"))
    override fun reject(message: String) { delegate.reject(message) }

    /**
     * Each reject overload forwards its arguments unchanged, in the same order, to the matching
     * overload.
     */
    override fun reject(code: String?, userInfo: WritableMap) { delegate.reject(code, userInfo) }
    override fun reject(code: String?, message: String?) { delegate.reject(code, message) }
    override fun reject(code: String?, message: String?, userInfo: WritableMap) { delegate.reject(code, message, userInfo) }
    override fun reject(code: String?, message: String?, throwable: Throwable?) { delegate.reject(code, message, throwable) }
    override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) { delegate.reject(code, message, throwable, userInfo) }
    override fun reject(code: String?, throwable: Throwable?) { delegate.reject(code, throwable) }
    override fun reject(code: String?, throwable: Throwable?, userInfo: WritableMap) { delegate.reject(code, throwable, userInfo) }
    override fun reject(throwable: Throwable) { delegate.reject(throwable) }
    override fun reject(throwable: Throwable, userInfo: WritableMap) { delegate.reject(throwable, userInfo) }
}
