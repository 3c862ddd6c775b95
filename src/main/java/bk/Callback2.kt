package bk

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap

/**
 * Holder of the charging-pile service the RN charge bridge (LXChargeBridgeModule) forwards to. The
 * bridge hands it the React context while the module lives; a pile layer installs its service here.
 */
class Callback2 private constructor() {

    /** The pile calls the charge bridge forwards; results go to JS as they are. */
    interface ChargeService {
        fun connect(request: ReadableMap): Any?
        fun disconnect(request: ReadableMap)
        fun startCharging(request: ReadableMap): Any?
        fun stopCharging(request: ReadableMap): Any?
        fun getSystemInfo(request: ReadableMap): Any?
        fun setPileSettings(request: ReadableMap): Any?
        fun subscribeEvents(request: ReadableMap): WritableMap
        fun unsubscribeEvents(subscriptionId: String)
    }

    @Volatile
    private var context: ReactApplicationContext? = null

    @Volatile
    private var service: ChargeService? = null

    fun initialize(context: ReactApplicationContext) {
        this.context = context
    }

    /** Drops the context (and its service) only when it is the one this module handed in. */
    fun release(context: ReactApplicationContext) {
        if (this.context === context) {
            this.context = null
            service = null
        }
    }

    fun install(service: ChargeService?) {
        this.service = service
    }

    /** The service, while a React context is attached. */
    fun current(): ChargeService? = if (context != null) service else null

    companion object {
        @JvmStatic
        val instance = Callback2()
    }
}
