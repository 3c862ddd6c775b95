/*
 * Ends the location chain by taking a reverse-geocoding result and pulling out the city name. It
 * resolves the original promise with one map that joins the city to the coordinates and coordinate
 * system fixed by ReverseGeoCodePromise.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap

class CityLookupPromise(
    private val promise: Promise,
    private val latitude: Double,
    private val longitude: Double,
    private val system: String,
): Promise {
    private val delegate: Promise = promise

    override fun resolve(value: Any?) {
        val data = value as? ReadableMap
        // Any failure to read city, including a non-map value, yields an empty string, so the
        // promise still resolves with the coordinates and city "".
        val city = runCatching { data?.getString("city") }.getOrNull().orEmpty()

        // Each value is written under two keys with identical contents. For example, latitude 31.2
        // appears as both latitude and mLatitude, and the city name as both city and mCity.
        val result = Arguments.createMap().apply {
            putDouble("latitude", latitude)
            putDouble("longitude", longitude)
            putDouble("mLatitude", latitude)
            putDouble("mLongitude", longitude)
            putString("city", city)
            putString("mCity", city)
            putString("system", system)
        }
        // This is the only resolve in the chain that delivers a non-empty map.
        promise.resolve(result)
    }

    override fun reject(code: String?, throwable: Throwable?) {
        delegate.reject(code, throwable)
    }
    override fun reject(code: String?, userInfo: WritableMap) {
        delegate.reject(code, userInfo)
    }
    // Failures reported with a code and message resolve with an empty map.
    override fun reject(code: String?, message: String?) {
        promise.resolve(Arguments.createMap())
    }

    override fun reject(code: String?, message: String?, userInfo: WritableMap) {
        delegate.reject(code, message, userInfo)
    }
    override fun reject(code: String?, throwable: Throwable?, userInfo: WritableMap) {
        delegate.reject(code, throwable, userInfo)
    }
    /**
     * Resolves with an empty map instead of rejecting, as the two-argument message form does; the
     * other overloads forward to delegate.
     */
    override fun reject(code: String?, message: String?, throwable: Throwable?) {
        promise.resolve(Arguments.createMap())
    }
    override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) {
        delegate.reject(code, message, throwable, userInfo)
    }

    override fun reject(throwable: Throwable) {
        delegate.reject(throwable)
    }

    override fun reject(throwable: Throwable, userInfo: WritableMap) {
        delegate.reject(throwable, userInfo)
    }

    @Deprecated(
        "Prefer passing a module-specific error code to JS. Using this method will pass the\n" +
                "        error code EUNSPECIFIED", ReplaceWith("reject(code, message)")
    )
    override fun reject(message: String) {
        delegate.reject(message)
    }
}
