/*
 * Keeps one shared set of vehicle state objects, each filed by its class together with a string
 * key that observers receive. New dynamic info from the remote service or Bluetooth goes through
 * parseVehicleState on an IO coroutine. There it is calibrated against current endurance values
 * and offered to every state object, and the keys of the states that changed are collected. Those
 * keys are delivered to registered observers on the UI thread, and the payload is then written to
 * a per-VIN cache. resetVehicleState clears every state and replays that cache, which notifies
 * observers with every key.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.ktexpand.toJson
import com.velveria.lib.vehicle.ktexpand.toObj
import com.velveria.lib.vehicle.m.MDataManager
import com.velveria.lib.vehicle.m.constant.MCacheKeyConst
import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes
import com.velveria.lib.vehicle.m.model.state.IVehicleState
import com.velveria.lib.vehicle.m.model.state.VehicleStateMap
import com.velveria.lib.vehicle.m.model.state.info.VehicleAcState
import com.velveria.lib.vehicle.m.model.state.info.VehicleActiveState
import com.velveria.lib.vehicle.m.model.state.info.VehicleBaseState
import com.velveria.lib.vehicle.m.model.state.info.VehicleChargeDetailState
import com.velveria.lib.vehicle.m.model.state.info.VehicleChargeState
import com.velveria.lib.vehicle.m.model.state.info.VehicleDoorState
import com.velveria.lib.vehicle.m.model.state.info.VehicleEnduranceState
import com.velveria.lib.vehicle.m.model.state.info.VehicleLocationState
import com.velveria.lib.vehicle.m.model.state.info.VehicleLockState
import com.velveria.lib.vehicle.m.model.state.info.VehicleMaintainState
import com.velveria.lib.vehicle.m.model.state.info.VehicleOTAState
import com.velveria.lib.vehicle.m.model.state.info.VehiclePhotoState
import com.velveria.lib.vehicle.m.model.state.info.VehicleRemoteState
import com.velveria.lib.vehicle.m.model.state.info.VehicleSeatState
import com.velveria.lib.vehicle.m.model.state.info.VehicleUnityState
import com.velveria.lib.vehicle.m.model.state.info.VehicleWarningState
import com.velveria.lib.vehicle.m.model.state.info.VehicleWindowState
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import java.util.concurrent.ConcurrentHashMap
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * desc   : 车辆动态信息状态管理器
 */
class MVehicleStateManager {

    /**
     * Lazily created process-wide instance; the SYNCHRONIZED mode means concurrent first calls
     * still build only one manager.
     */
    companion object {
        val instance: MVehicleStateManager
                by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MVehicleStateManager() }
    }

    private val TAG = "MVehicleStateManager"

    /**
     * Maps each state class to a Pair of its observer key and its single state instance; the keys
     * in the Pair are what observers receive, not class names.
     */
    internal val vehicleStateMap = VehicleStateMap()

    private val coroutineScope = CoroutineScopeUtil.mainScope

    /**
     * Observer callbacks indexed by caller-chosen key, so registering the same key again replaces
     * the earlier callback; concurrent map because registration and notification can happen on
     * different threads.
     */
    private val vehicleStateObservers = ConcurrentHashMap<String, (List<String>) -> Unit>()

    var dynamicInfoRes: DynamicInfoRes? = null

    /**
     * Registers one instance per state type; getVehicleState only works for classes put here, and
     * a new state type needs its own line with a distinct observer key.
     */
    init {
        vehicleStateMap.put(VehicleAcState::class.java, Pair("LXVehicleInfoKeyAC", VehicleAcState()))
        vehicleStateMap.put(VehicleActiveState::class.java, Pair("LXVehicleInfoKeyActive", VehicleActiveState()))
        vehicleStateMap.put(VehicleBaseState::class.java, Pair("LXVehicleInfoKeyBase", VehicleBaseState()))
        vehicleStateMap.put(VehicleChargeState::class.java, Pair("LXVehicleInfoKeyCharge", VehicleChargeState()))
        vehicleStateMap.put(VehicleDoorState::class.java, Pair("LXVehicleInfoKeyDoor", VehicleDoorState()))
        vehicleStateMap.put(VehicleEnduranceState::class.java, Pair("LXVehicleInfoKeyEndurance", VehicleEnduranceState()))
        vehicleStateMap.put(VehicleLocationState::class.java, Pair("LXVehicleInfoKeyLocation", VehicleLocationState()))
        vehicleStateMap.put(VehicleLockState::class.java, Pair("LXVehicleInfoKeyLock", VehicleLockState()))
        vehicleStateMap.put(VehicleMaintainState::class.java, Pair("LXVehicleInfoKeyMaintain", VehicleMaintainState()))
        vehicleStateMap.put(VehicleOTAState::class.java, Pair("LXVehicleInfoKeyOTA", VehicleOTAState()))
        vehicleStateMap.put(VehiclePhotoState::class.java, Pair("LXVehicleInfoKeyPhoto", VehiclePhotoState()))
        vehicleStateMap.put(VehicleSeatState::class.java, Pair("LXVehicleInfoKeySeat", VehicleSeatState()))
        vehicleStateMap.put(VehicleUnityState::class.java, Pair("LXVehicleInfoKeyUnity", VehicleUnityState()))
        vehicleStateMap.put(VehicleWarningState::class.java, Pair("LXVehicleInfoKeyWarning", VehicleWarningState()))
        vehicleStateMap.put(VehicleWindowState::class.java, Pair("LXVehicleInfoKeyWindow", VehicleWindowState()))
        vehicleStateMap.put(VehicleRemoteState::class.java, Pair("LXVehicleInfoKeyAuthorized", VehicleRemoteState()))
        vehicleStateMap.put(VehicleChargeDetailState::class.java, Pair("LXVehicleInfoKeyChargeDetail", VehicleChargeDetailState()))
    }

    /**
     * 缓存车辆基础信息状态
     */
    private fun cacheVehicleState(res: DynamicInfoRes) {
        // Stores the whole payload as JSON under a key built from the current VIN, so each vehicle
        // keeps its own snapshot.
        MDataManager.instance.terminalCapable.cacheCapable.getPrivateCapable().storeCache(MCacheKeyConst.M_BASIC_STATE(MDataManager.instance.vin), res.toJson())
    }

    /**
     * 读取缓存车辆基础信息状态
     */
    private fun applyCache() {
        // The catch covers reading and converting the cache; the parse itself runs later inside
        // its own coroutine.
        try {
            val res = MDataManager.instance.terminalCapable.cacheCapable.getPrivateCapable().getString(MCacheKeyConst.M_BASIC_STATE(MDataManager.instance.vin)).toObj(DynamicInfoRes::class.java)
                    ?: return
            // Replays the cached payload in cache mode, which notifies observers with every key
            // rather than only the changed ones.
            parseVehicleState(res, true) { isCommandExecuting ->
                if (isCommandExecuting) {
                    MDataManager.instance.terminalCapable.logCapable.w(TAG, "applyCache() has commandExecuting", true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            MDataManager.instance.terminalCapable.logCapable.w(TAG, "applyCache() error, e = $e, cache = ${MDataManager.instance.terminalCapable.cacheCapable.getPrivateCapable().getString(MCacheKeyConst.M_BASIC_STATE(MDataManager.instance.vin))}", true)
            // If the cache cannot be read or converted, observers are still told about every key
            // so they redraw from the just-reset states.
            coroutineScope.launch(Dispatchers.IO) {
                MDataManager.instance.terminalCapable.basicCapable.runOnUIThread {
                    vehicleStateObservers.forEach { it.value.invoke(vehicleStateMap.map { it.value.first }) }
                }
            }
        }
    }

    /**
     * 解析远程或蓝牙车辆动态信息
     */
    fun parseVehicleState(dynamicInfoRes: DynamicInfoRes, isApplyCache: Boolean = false, isBleMergeData: Boolean = false, isCommandExecuting: (Boolean) -> Unit) {
        coroutineScope.launch(Dispatchers.IO) {
            // Calibration mutates the payload before any state parses it, so states and the later
            // cache both see the patched endurance values.
            calibrationNewestData(dynamicInfoRes)
            MDataManager.instance.terminalCapable.logCapable.i(TAG, "dynamicInfoRes = ${dynamicInfoRes.toJson()}", false)
            // Every state object parses the payload; those whose wrapper returns true count as
            // changed, and their observer keys become changeKeys.
            val changes = vehicleStateMap.filterValues { it.second.parseVehicleStateWrapper(dynamicInfoRes) }
            val changeKeys = changes.map { it.value.first }
            // Cache replays skip the command check and the early return, and do not rewrite the
            // cache.
            if (isApplyCache) {
                MDataManager.instance.terminalCapable.basicCapable.runOnUIThread {
                    MDataManager.instance.terminalCapable.logCapable.e(TAG, "parseVehicleState() isApplyCache ${vehicleStateMap.map { it.value.first }}", false)
                    vehicleStateObservers.forEach { it.value.invoke(vehicleStateMap.map { it.value.first }) }
                }
            } else {
                // The command status is reported to the caller before the change check, so the
                // callback runs even when nothing changed.
                val checkVehicleStats = MVehicleControlManager.instance.checkVehicleStats()
                isCommandExecuting(checkVehicleStats)
                // BLE merged data only notifies when the AC state changed
                if (changeKeys.isEmpty() || (isBleMergeData && !changeKeys.contains("LXVehicleInfoKeyAC"))) {
                    return@launch
                }
                MDataManager.instance.terminalCapable.basicCapable.runOnUIThread {
                    vehicleStateObservers.forEach { it.value.invoke(changeKeys) }
                }
                // The cache is written only after a notified change, so the stored snapshot
                // matches what observers last saw.
                cacheVehicleState(dynamicInfoRes)
            }
        }
    }

    fun registerObserver(key: String, value: (List<String>) -> Unit) {
        vehicleStateObservers[key] = value
    }

    fun resetVehicleState() {
        coroutineScope.launch(Dispatchers.IO) {
            // Order matters: states are cleared first so applyCache rebuilds them from the stored
            // snapshot instead of merging into old values.
            vehicleStateMap.forEach { it.value.second.resetVehicleState() }
            applyCache()
        }
    }

    fun unRegisterObserver(key: String) {
        vehicleStateObservers.remove(key)
    }

    /**
     * Throws or fails inside getPair if the class was not registered in init; the cast to T relies
     * on each class being paired with its own instance.
     */
    fun <T : IVehicleState> getVehicleState(key: Class<T>): T {
        return vehicleStateMap.getPair<T>(key).second
    }

    /**
     * 蓝牙或远程实时 动态数据 与缓存数据校准
     */
    private fun calibrationNewestData(res: DynamicInfoRes) {
        // Reads the values held from earlier data, because this runs before the new payload is
        // parsed.
        val residueBattery = getVehicleState(VehicleEnduranceState::class.java).vehicleResidueBattery
        if (res.chargeSetting?.enduranceStatus == null) {
            return
        }
        // A negative incoming value is replaced by a positive held one. Example: held 62 and
        // incoming -1 gives 62. A held value of 0 or below leaves the incoming value as sent.
        if (residueBattery > 0 && res.chargeSetting.enduranceStatus.residueBattery < 0) {
            res.chargeSetting.enduranceStatus.residueBattery = residueBattery
        }
        val batteryEndurance = getVehicleState(VehicleEnduranceState::class.java).vehicleBatteryEndurance
        if (batteryEndurance > 0 && res.chargeSetting.enduranceStatus.batteryEndurance < 0) {
            res.chargeSetting.enduranceStatus.batteryEndurance = batteryEndurance
        }
        val fuelEndurance = getVehicleState(VehicleEnduranceState::class.java).vehicleFuelEndurance
        if (fuelEndurance > 0 && res.chargeSetting.enduranceStatus.fuelEndurance < 0) {
            res.chargeSetting.enduranceStatus.fuelEndurance = fuelEndurance
        }
    }
}
