/*
 * Holds one installed Vehicle implementation and the latest React context for the whole process.
 * Both are @Volatile fields with no locking, so each install or attachContext simply replaces the
 * last value and other threads see it on their next read. getVehicle stays null until install is
 * given a non-null vehicle, and install(null) clears it again.
 */
package bk

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap

/**
 * Where the RN vehicle bridge (LXVehicleBridgeModule) finds the vehicle it forwards to: the shell's
 * vehicle layer installs one; until then the bridge answers "not initialized".
 */
object VehicleService {

    /** The shell vehicle calls the bridge forwards. */
    interface Vehicle {
        /**
         * Calls that take a Promise, or the two Callbacks, answer through them; the rest return
         * their result (String or WritableMap) directly or return nothing.
         */
        fun initialize(request: ReadableMap, promise: Promise)
        fun wakeUp(request: ReadableMap, promise: Promise)
        fun getState(key: String): String
        fun saveInfo(info: ReadableMap)
        fun reloadState(params: ReadableMap)
        fun updateCache(request: ReadableMap)
        fun cacheNavigationInfo(request: ReadableMap)
        fun subscribeVSS(request: ReadableMap): String
        fun unsubscribeVSS(subscriptionIds: ReadableArray)
        fun getMigrationSnapshot(request: ReadableMap): String
        fun getConfig(request: ReadableMap): String
        fun setVSSValue(request: ReadableMap)
        fun sendVehicleControl(request: ReadableMap, promise: Promise)
        /**
         * Unlike the other control call, this one takes its request as a JSON string and reports
         * twice: onProgress for steps, onResult for the outcome.
         */
        fun sendVehicleControlMCP(json: String, onProgress: Callback, onResult: Callback)
        fun getCurrentVehicle(promise: Promise)
        fun getUserRole(request: ReadableMap, promise: Promise)
        fun getOnlineState(request: ReadableMap, promise: Promise)
        fun getCapability(request: ReadableMap, promise: Promise)
        fun getImage(request: ReadableMap, promise: Promise)
        fun refreshVehicle(request: ReadableMap, promise: Promise)
        fun setDisplayMode(request: ReadableMap, promise: Promise)
        fun getCacheSnapshot(request: ReadableMap): WritableMap
        fun getCapabilitySnapshot(request: ReadableMap): WritableMap
    }

    @Volatile
    private var vehicle: Vehicle? = null

    /**
     * Readable by anyone but written only by attachContext; nothing here clears it, so it keeps
     * the last context attached.
     */
    @Volatile
    var context: ReactApplicationContext? = null
        private set

    fun attachContext(context: ReactApplicationContext) {
        this.context = context
    }

    /**
     * Passing null removes the installed vehicle.
     */
    fun install(vehicle: Vehicle?) {
        this.vehicle = vehicle
    }

    fun getVehicle(): Vehicle? = vehicle
}
