/*
 * Bridges digital-key operations from React Native JavaScript to two native sources. Calls that
 * finish through a Promise go to a DigitalKeyRuntime that is created once when the module is built
 * and dropped in invalidate. That runtime receives the promise itself, and when there is no
 * runtime the promise is rejected with DIGITAL_KEY_NOT_INITIALIZED. Synchronous and
 * fire-and-forget calls instead go to whatever DigitalKeyProvider.active() returns at call time.
 * When that is null, they do nothing or return fixed default maps and values.
 */
package com.prilania.shell.react.vehicle

import android.os.RemoteException

import bk.DigitalKeyProvider
import bk.DigitalKeyRuntime

import com.facebook.fbreact.specs.NativeLXDigitalKeyBridgeModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule

import org.json.JSONException

@ReactModule(name = LXDigitalKeyBridgeModule.NAME)
class LXDigitalKeyBridgeModule(reactContext: ReactApplicationContext) :
    NativeLXDigitalKeyBridgeModuleSpec(reactContext) {

    @Suppress("CompanionObjectInExtension")
    companion object {
        const val NAME = "LXDigitalKeyBridgeModule"
        private const val NOT_INITIALIZED = "DIGITAL_KEY_NOT_INITIALIZED"
    }

    // 在 module 构造时创建 runtime 并持有引用，invalidate 时释放。
    @Volatile
    private var runtime: DigitalKeyRuntime? = DigitalKeyProvider.installed()?.createRuntime(reactContext)

    /**
     * Reads the field once into a local so that the null check and the returned value refer to the
     * same runtime, even if invalidate clears the field in between. On null the promise is settled
     * here, and callers skip the runtime call through ?.
     */
    private fun runtimeOrReject(promise: Promise): DigitalKeyRuntime? {
        val local = runtime
        if (local == null) {
            promise.reject(NOT_INITIALIZED, "DigitalKey service 未注入")
            return null
        }
        return local
    }

    override fun invalidate() {
        // The runtime is invalidated before the field is cleared. After this, every runtime-backed
        // promise call rejects with NOT_INITIALIZED.
        runtime?.invalidate()
        runtime = null
        super.invalidate()
    }

    // ---- eventEmitter ----
    override fun addBLEObserver(request: ReadableMap) {
        // Observers go through the runtime rather than the active provider, so after invalidate
        // both adding and removing are ignored.
        runtime?.addBLEObserver(request)
    }

    override fun removeBLEObserver(tag: String) {
        runtime?.removeBLEObserver(tag)
    }

    // ---- data ----
    override fun sendBLEData(request: ReadableMap) {
        // Data calls use the active provider on each call, not the runtime, so they still reach a
        // provider after invalidate.
        DigitalKeyProvider.active()?.sendBLEData(request)
    }

    /**
     * A missing provider and a null result both become an empty string through orEmpty.
     */
    override fun getItem(request: ReadableMap): String = DigitalKeyProvider.active()?.getItem(request).orEmpty()

    override fun setItem(request: ReadableMap) {
        DigitalKeyProvider.active()?.setItem(request)
    }

    override fun getNumberItem(request: ReadableMap): Double =
        DigitalKeyProvider.active()?.getNumberItem(request) ?: 0.0

    override fun setNumberItem(request: ReadableMap) {
        DigitalKeyProvider.active()?.setNumberItem(request)
    }

    // ---- wallet ----
    @Throws(JSONException::class)
    override fun importKeyData(request: ReadableMap) {
        // A JSONException thrown by the provider propagates to the bridge. With no provider,
        // nothing is imported and nothing is thrown.
        DigitalKeyProvider.active()?.importKeyData(request)
    }

    override fun createPairingPayload(request: ReadableMap): WritableMap =
        DigitalKeyProvider.active()?.createPairingPayload(request) ?: Arguments.createMap().apply { putString("request", "") }

    override fun waitForPairing(request: ReadableMap, promise: Promise) {
        // The promise is handed to the runtime, which can settle it after this method returns.
        runtimeOrReject(promise)?.waitForPairing(request, promise)
    }

    override fun createConnectionPayload(request: ReadableMap): WritableMap =
        DigitalKeyProvider.active()?.createConnectionPayload(request) ?: Arguments.createMap().apply { putString("request", "") }

    @Throws(RemoteException::class)
    override fun updateConnection(request: ReadableMap) {
        DigitalKeyProvider.active()?.updateConnection(request)
    }

    // ---- service ----
    override fun startSession(vin: String) {
        DigitalKeyProvider.active()?.startSession(vin)
    }

    override fun stopSession(vin: String) {
        DigitalKeyProvider.active()?.stopSession(vin)
    }

    override fun getConnectionState(request: ReadableMap): WritableMap =
        DigitalKeyProvider.active()?.getConnectionState(request) ?: Arguments.createMap().apply {
            putBoolean("connected", false)
            putString("state", "unknown")
        }

    override fun getUpgradeState(request: ReadableMap): WritableMap =
        DigitalKeyProvider.active()?.getUpgradeState(request) ?: Arguments.createMap().apply { putBoolean("supported", false) }

    override fun refreshUpgradeState(request: ReadableMap, promise: Promise) {
        runtimeOrReject(promise)?.refreshUpgradeState(request, promise)
    }

    override fun startUpgrade(request: ReadableMap, promise: Promise) {
        runtimeOrReject(promise)?.startUpgrade(request, promise)
    }

    override fun cancelDiagnosis(operationId: String, promise: Promise) {
        // Cancellation goes through the runtime by operation id and takes the same rejection path
        // when the runtime is null.
        runtimeOrReject(promise)?.cancelDiagnosis(operationId, promise)
    }

    override fun diagnose(request: ReadableMap, promise: Promise) {
        runtimeOrReject(promise)?.diagnose(request, promise)
    }

    override fun startDiagnosis(request: ReadableMap, promise: Promise) {
        runtimeOrReject(promise)?.startDiagnosis(request, promise)
    }

    override fun openKeepAliveSettings(request: ReadableMap, promise: Promise) {
        runtimeOrReject(promise)?.openKeepAliveSettings(request, promise)
    }

    // ---- config ----
    override fun getHostInfo(): WritableMap = DigitalKeyProvider.active()?.getHostInfo() ?: Arguments.createMap().apply {
        // The fallback keeps both keys present, with empty strings as their values.
        putString("appActivity", "")
        putString("appService", "")
    }

    // ---- forward ----
    override fun authorizeWatch(request: ReadableMap, promise: Promise) {
        // Watch authorization and release depend on the runtime, so they reject with
        // NOT_INITIALIZED after invalidate.
        runtimeOrReject(promise)?.authorizeWatch(request, promise)
    }

    override fun releaseWatch(request: ReadableMap, promise: Promise) {
        runtimeOrReject(promise)?.releaseWatch(request, promise)
    }
}
