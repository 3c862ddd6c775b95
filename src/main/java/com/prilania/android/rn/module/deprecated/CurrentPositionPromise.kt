/*
 * Acts as the promise for a first native call and, once that call reports success, starts a forced
 * location request. The result then passes through ReverseGeoCodePromise and CityLookupPromise
 * before the original JavaScript promise is settled. The wrapped promise travels unchanged down
 * the chain, so whichever stage finishes settles it. Rejections are either forwarded to it or, for
 * the code-and-message forms, turned into an empty-map resolve.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.fbreact.specs.NativeLXMapBridgeModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap

class CurrentPositionPromise(
    private val promise: Promise,
    private val spec: NativeLXMapBridgeModuleSpec,
    private val isCompliance: Boolean,
) : Promise {
    /**
     * Same object as promise; the forwarding reject overloads use this name, and those that
     * swallow the error use promise.
     */
    private val delegate: Promise = promise

    override fun resolve(value: Any?) {
        // A non-map value, a missing key or a read error all give null here, and anything but true
        // ends the chain, e.g. {success: false} resolves {}.
        val success = runCatching { (value as? ReadableMap)?.getBoolean("success") }.getOrNull()
        if (success != true) {
            promise.resolve(Arguments.createMap())
            return
        }

        val data = Arguments.createMap().apply {
            putBoolean("isForceUpdate", true)
            putBoolean("isCompliance", isCompliance)
        }

        // isForceUpdate is always true, and ReverseGeoCodePromise receives the original promise
        // rather than this wrapper.
        spec.getLocation(data, ReverseGeoCodePromise(promise, spec))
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
     * Like the two-argument message form, this resolves with an empty map, so JavaScript sees no
     * rejection.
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
