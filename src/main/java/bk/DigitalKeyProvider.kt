package bk

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap

/**
 * The digital-key service the RN digital-key bridge (LXDigitalKeyBridgeModule) calls: the BLE key layer
 * installs one; the bridge asks for the installed one when it is built and for the active one on each call.
 */
interface DigitalKeyProvider {
    fun createRuntime(context: ReactApplicationContext): DigitalKeyRuntime
    fun sendBLEData(request: ReadableMap)
    fun getItem(request: ReadableMap): String?
    fun setItem(request: ReadableMap)
    fun getNumberItem(request: ReadableMap): Double
    fun setNumberItem(request: ReadableMap)
    fun importKeyData(request: ReadableMap)
    fun createPairingPayload(request: ReadableMap): WritableMap
    fun createConnectionPayload(request: ReadableMap): WritableMap
    fun updateConnection(request: ReadableMap)
    fun startSession(vin: String)
    fun stopSession(vin: String)
    fun getConnectionState(request: ReadableMap): WritableMap
    fun getUpgradeState(request: ReadableMap): WritableMap
    fun getHostInfo(): WritableMap

    companion object {
        @Volatile
        private var provider: DigitalKeyProvider? = null

        @JvmStatic
        fun install(provider: DigitalKeyProvider?) {
            this.provider = provider
        }

        @JvmStatic
        fun installed(): DigitalKeyProvider? = provider

        @JvmStatic
        fun active(): DigitalKeyProvider? = provider
    }
}
