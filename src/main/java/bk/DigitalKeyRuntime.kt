package bk

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap

/** One RN digital-key bridge's runtime (created per module by the installed provider): the calls that settle later. */
interface DigitalKeyRuntime {
    fun invalidate()
    fun addBLEObserver(request: ReadableMap)
    fun removeBLEObserver(tag: String)
    fun waitForPairing(request: ReadableMap, promise: Promise)
    fun refreshUpgradeState(request: ReadableMap, promise: Promise)
    fun startUpgrade(request: ReadableMap, promise: Promise)
    fun cancelDiagnosis(operationId: String, promise: Promise)
    fun diagnose(request: ReadableMap, promise: Promise)
    fun startDiagnosis(request: ReadableMap, promise: Promise)
    fun openKeepAliveSettings(request: ReadableMap, promise: Promise)
    fun authorizeWatch(request: ReadableMap, promise: Promise)
    fun releaseWatch(request: ReadableMap, promise: Promise)
}
