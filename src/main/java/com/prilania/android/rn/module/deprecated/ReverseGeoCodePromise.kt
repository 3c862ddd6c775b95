/*
 * Receives a location result, checks its coordinates and asks the native module to reverse-geocode
 * them. The answer goes to CityLookupPromise together with the checked latitude, longitude and
 * coordinate system. Missing or invalid coordinates end the chain at once with an empty map on the
 * original promise, and two reject overloads do the same instead of rejecting.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.fbreact.specs.NativeLXMapBridgeModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import kotlin.math.abs

class ReverseGeoCodePromise(
    private val promise: Promise,
    private val spec: NativeLXMapBridgeModuleSpec,
): Promise {
    private val delegate: Promise = promise

    override fun resolve(value: Any?) {
        val data = value as? ReadableMap

        // Each read is wrapped so that a non-map value, a missing key or a non-numeric entry
        // becomes null instead of throwing; a null coordinate then fails the check below.
        val latitude = runCatching { data?.getDouble("latitude") }.getOrNull()
        val longitude = runCatching { data?.getDouble("longitude") }.getOrNull()
        // Only finite, in-range coordinates that are not both zero are looked up.
        if (latitude == null || longitude == null ||
            abs(latitude) > Double.MAX_VALUE ||
            abs(longitude) > Double.MAX_VALUE ||
            latitude !in -90.0..90.0 ||
            longitude !in -180.0..180.0 ||
            (latitude == 0.0 && longitude == 0.0)
        ) {
            // Infinite values exceed Double.MAX_VALUE and NaN fails both range tests. So latitude
            // 91.0, longitude NaN, or the pair 0.0 and 0.0 all resolve {} here.
            promise.resolve(Arguments.createMap())
            return
        }

        // A missing, null or blank system such as "  " falls back to gcj02; any other string is
        // passed on as given.
        val systemRaw = runCatching { data?.getString("system") }.getOrNull().orEmpty()
        val system = if (systemRaw.isBlank()) "gcj02" else systemRaw

        val request = Arguments.createMap().apply {
            putDouble("latitude", latitude)
            putDouble("longitude", longitude)
            putString("system", system)
        }

        // CityLookupPromise captures these validated values, so its result echoes them rather than
        // any coordinates in the reverse-geocoding reply.
        spec.reGeoCode(request, CityLookupPromise(promise, latitude, longitude, system))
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
     * Resolves with an empty map rather than rejecting, matching the code-and-message overload
     * above.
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
