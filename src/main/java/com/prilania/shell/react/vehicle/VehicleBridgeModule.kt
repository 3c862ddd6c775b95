/*
 * Exposes vehicle operations to React Native JavaScript by forwarding each call to the vehicle
 * object that VehicleService.getVehicle() returns, and checks for that object on every call rather
 * than caching it. When no vehicle is present, promise methods reject with NOT_INITIALIZED,
 * synchronous methods return an empty string or an empty map, and void methods do nothing. A few
 * methods never forward. openCompanionApp launches a view intent, getAccessoryState answers
 * locally, and the surround-camera and capability-refresh calls always reject.
 */
package com.prilania.shell.react.vehicle

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import bk.VehicleService
import com.facebook.fbreact.specs.NativeLXVehicleBridgeModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule

/**
 * 车辆桥接模块：将 JS 侧请求转发给已注入的车辆实现，未注入时返回默认值或错误。
 */
@ReactModule(name = VehicleBridgeModule.NAME)
class VehicleBridgeModule(reactContext: ReactApplicationContext) :
    NativeLXVehicleBridgeModuleSpec(reactContext) {

    /**
     * The React context is handed to VehicleService as soon as the module is constructed, before
     * JavaScript can call any method.
     */
    init {
        VehicleService.attachContext(reactContext)
    }

    /**
     * Forwarded calls get the caller's promise, so the vehicle object must settle it. This method
     * only rejects it itself when no vehicle is present.
     */
    override fun initialize(request: ReadableMap, promise: Promise) {
        val vehicle = VehicleService.getVehicle()
        if (vehicle != null) {
            vehicle.initialize(request, promise)
            return
        }
        promise.reject("NOT_INITIALIZED", "VehicleManager.vehicle 未注入")
    }

    override fun wakeUp(request: ReadableMap, promise: Promise) {
        val vehicle = VehicleService.getVehicle()
        if (vehicle != null) {
            vehicle.wakeUp(request, promise)
            return
        }
        promise.reject("NOT_INITIALIZED", "VehicleManager.vehicle 未注入")
    }

    /**
     * Synchronous getters return "" when no vehicle is present, so JavaScript cannot tell that
     * case apart from a real empty value.
     */
    override fun getState(key: String): String {
        return VehicleService.getVehicle()?.getState(key) ?: ""
    }

    override fun saveInfo(info: ReadableMap) {
        VehicleService.getVehicle()?.saveInfo(info)
    }

    override fun cacheControlState(request: ReadableMap) = Unit

    override fun reloadState(params: ReadableMap) {
        VehicleService.getVehicle()?.reloadState(params)
    }

    override fun updateCache(request: ReadableMap) {
        VehicleService.getVehicle()?.updateCache(request)
    }

    override fun cacheNavigationInfo(request: ReadableMap) {
        VehicleService.getVehicle()?.cacheNavigationInfo(request)
    }

    /**
     * The returned string comes straight from the vehicle, and with no vehicle it is "", so the
     * caller gets no usable value to pass to unsubscribeVSS later.
     */
    override fun subscribeVSS(request: ReadableMap): String {
        return VehicleService.getVehicle()?.subscribeVSS(request) ?: ""
    }

    override fun unsubscribeVSS(subscriptionIds: ReadableArray) {
        VehicleService.getVehicle()?.unsubscribeVSS(subscriptionIds)
    }

    override fun getMigrationSnapshot(request: ReadableMap): String {
        return VehicleService.getVehicle()?.getMigrationSnapshot(request) ?: ""
    }

    override fun getConfig(request: ReadableMap): String {
        return VehicleService.getVehicle()?.getConfig(request) ?: ""
    }

    override fun setVSSValue(request: ReadableMap) {
        VehicleService.getVehicle()?.setVSSValue(request)
    }

    override fun sendVehicleControl(request: ReadableMap, promise: Promise) {
        val vehicle = VehicleService.getVehicle()
        if (vehicle != null) {
            vehicle.sendVehicleControl(request, promise)
            return
        }
        promise.reject("NOT_INITIALIZED", "VehicleManager.vehicle 未注入")
    }

    /**
     * This call uses callbacks instead of a promise. When no vehicle is present, only onResult
     * fires, once, and onProgress is never invoked.
     */
    override fun sendVehicleControlMCP(
        json: String,
        onProgress: Callback,
        onResult: Callback
    ) {
        val vehicle = VehicleService.getVehicle()
        if (vehicle != null) {
            vehicle.sendVehicleControlMCP(json, onProgress, onResult)
            return
        }
        // The failure map carries success false and code -1 rather than a rejection, so JavaScript
        // must check the success field.
        onResult(Arguments.createMap().apply {
            putBoolean("success", false)
            putInt("code", -1)
            putString("message", "VehicleManager.vehicle 未注入")
        })
    }

    override fun getCurrentVehicle(promise: Promise) {
        val vehicle = VehicleService.getVehicle()
        if (vehicle != null) {
            vehicle.getCurrentVehicle(promise)
            return
        }
        promise.reject("NOT_INITIALIZED", "VehicleManager.vehicle 未注入")
    }

    override fun getUserRole(request: ReadableMap, promise: Promise) {
        val vehicle = VehicleService.getVehicle()
        if (vehicle != null) {
            vehicle.getUserRole(request, promise)
            return
        }
        promise.reject("NOT_INITIALIZED", "VehicleManager.vehicle 未注入")
    }

    override fun getOnlineState(request: ReadableMap, promise: Promise) {
        val vehicle = VehicleService.getVehicle()
        if (vehicle != null) {
            vehicle.getOnlineState(request, promise)
            return
        }
        promise.reject("NOT_INITIALIZED", "VehicleManager.vehicle 未注入")
    }

    override fun getCapability(request: ReadableMap, promise: Promise) {
        val vehicle = VehicleService.getVehicle()
        if (vehicle != null) {
            vehicle.getCapability(request, promise)
            return
        }
        promise.reject("NOT_INITIALIZED", "VehicleManager.vehicle 未注入")
    }

    override fun getImage(request: ReadableMap, promise: Promise) {
        val vehicle = VehicleService.getVehicle()
        if (vehicle != null) {
            vehicle.getImage(request, promise)
            return
        }
        promise.reject("NOT_INITIALIZED", "VehicleManager.vehicle 未注入")
    }

    override fun refreshVehicle(request: ReadableMap, promise: Promise) {
        val vehicle = VehicleService.getVehicle()
        if (vehicle != null) {
            vehicle.refreshVehicle(request, promise)
            return
        }
        promise.reject("NOT_INITIALIZED", "VehicleManager.vehicle 未注入")
    }

    override fun openCompanionApp(request: ReadableMap, promise: Promise) {
        // A params entry that is missing or explicitly null both give paramsMap as null, so the
        // lookups below safely fall through.
        val paramsMap = if (request.hasKey("params") && !request.isNull("params")) {
            request.getMap("params")
        } else {
            null
        }
        // The route is searched in this order: the top-level "route", then params.url, then
        // params.route. The first non-null string wins even if it is blank.
        val route = request.stringValue("route")
            ?: paramsMap?.stringValue("url")
            ?: paramsMap?.stringValue("route")
        // A missing or blank route resolves false instead of rejecting, just like a failed launch
        // below.
        if (route.isNullOrBlank()) {
            promise.resolve(false)
            return
        }
        // 未带协议的路由按 https 处理
        val uri = if (route.contains("://")) route else "https://$route"
        try {
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context rather than from an Activity, and Android refuses that launch
            // without the flag.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            reactApplicationContext.startActivity(intent)
            promise.resolve(true)
        } catch (_: ActivityNotFoundException) {
            promise.resolve(false)
        } catch (_: SecurityException) {
            promise.resolve(false)
        }
    }

    override fun getAccessoryState(request: ReadableMap, promise: Promise) {
        // The VIN is only checked for presence and is not used after this check.
        val vin = request.getString("vin")
        if (vin.isNullOrBlank()) {
            promise.reject("INVALID_REQUEST", "vin is required")
            return
        }
        val accessory = request.getString("accessory")
        // Only the accessory value "glasses-processing" is accepted. Any other value, including a
        // missing one, rejects with UNSUPPORTED_ACCESSORY.
        if (accessory != "glasses-processing") {
            promise.reject("UNSUPPORTED_ACCESSORY", "Accessory state is unavailable")
            return
        }
        // The answer is built locally and is always the same: state "idle" with payload.supported
        // false. The vehicle object is never consulted.
        promise.resolve(Arguments.createMap().apply {
            putString("state", "idle")
            putMap("payload", Arguments.createMap().apply {
                putBoolean("supported", false)
            })
        })
    }

    /**
     * This method always rejects, whether or not a vehicle is present.
     */
    override fun getSurroundCameraPlayer(request: ReadableMap, promise: Promise) {
        promise.reject("E_UNSUPPORTED", "Native surround camera player is not available")
    }

    override fun setDisplayMode(request: ReadableMap, promise: Promise) {
        val vehicle = VehicleService.getVehicle()
        if (vehicle != null) {
            vehicle.setDisplayMode(request, promise)
            return
        }
        promise.reject("NOT_INITIALIZED", "VehicleManager.vehicle 未注入")
    }

    /**
     * Like getSurroundCameraPlayer, this always rejects with E_UNSUPPORTED and never reaches the
     * vehicle object.
     */
    override fun refreshCapability(request: ReadableMap, promise: Promise) {
        promise.reject("E_UNSUPPORTED", "Vehicle capability refresh is not available")
    }

    override fun setAuthToken(request: ReadableMap) = Unit

    /**
     * With no vehicle present, the fallback still has the shape { values: {} }, so callers can
     * read the values field without a null check.
     */
    override fun getCacheSnapshot(request: ReadableMap): WritableMap {
        return VehicleService.getVehicle()?.getCacheSnapshot(request) ?: Arguments.createMap().apply {
            putMap("values", Arguments.createMap())
        }
    }

    /**
     * The fallback echoes the request's vin, or "" when the vin is null, next to an empty
     * capabilities map.
     */
    override fun getCapabilitySnapshot(request: ReadableMap): WritableMap {
        return VehicleService.getVehicle()?.getCapabilitySnapshot(request) ?: Arguments.createMap().apply {
            putString("vin", request.getString("vin") ?: "")
            putMap("capabilities", Arguments.createMap())
        }
    }

    /**
     * This returns null for a key that is absent or explicitly null, so callers can chain lookups
     * with ?: instead of checking both conditions.
     */
    private fun ReadableMap.stringValue(key: String): String? {
        return if (hasKey(key) && !isNull(key)) getString(key) else null
    }

    companion object {
        const val NAME = "LXVehicleBridgeModule"
    }
}
