package com.velveria.lib.vehicle.limesh.x.delegate

import com.velveria.lib.vehicle.constant.StateKeyConst
import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.limesh.x.manger.XVssDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.constant.LxMeshVssConstant
import com.velveria.lib.vehicle.limesh.x.utils.LxConvertUtils
import kotlin.math.roundToInt

/**
 * Group keys of the vehicle-info configuration (BasicConfigDataManager) that the LiMesh state
 * delegate reads its signals under.
 */
internal object LXVehicleInfoConstant {
    const val modeKeySecurity = StateKeyConst.LXVehicleInfoKeySentry
    const val modeKeyAC = StateKeyConst.LXVehicleInfoKeyAC
    const val modeKeyCharge = StateKeyConst.LXVehicleInfoKeyCharge
}

internal const val LXVehicleInfoKeyAC = StateKeyConst.LXVehicleInfoKeyAC
internal const val LXVehicleInfoKeyDoor = StateKeyConst.LXVehicleInfoKeyDoor
internal const val ANCHOR_LX_VEHICLE_INFO_KEY_CHARGE = StateKeyConst.LXVehicleInfoKeyCharge
internal const val ANCHOR_LX_VEHICLE_INFO_KEY_DOOR = StateKeyConst.LXVehicleInfoKeyDoor
internal const val ANCHOR_LX_VEHICLE_INFO_KEY_LOCK = StateKeyConst.LXVehicleInfoKeyLock
internal const val ANCHOR_LX_VEHICLE_INFO_KEY_WINDOW = StateKeyConst.LXVehicleInfoKeyWindow
internal const val ANCHOR_LX_VEHICLE_INFO_KEY_ENDURANCE = StateKeyConst.LXVehicleInfoKeyEndurance
internal const val CHARGE_CABLE_INFO = "Vehicle.Powertrain.Battery.ChargeCableInfo"

/** Range estimate from the battery's inner voltage (getChargeRange): the first example of its comment. */
internal const val huoFlag = 216f
internal const val bettareFlag = 550f
internal const val bettareBottomFlag = 300f
internal const val bettareTopFlag = 470f
internal const val yNormalFlag = 1.08f

/** Range units of the CLTC/WLTC preference signal. */
internal object LXVehicleFunction {
    const val MILE = 0x01
}

internal fun Any?.convertAnyToInt(): Int = LxConvertUtils.convertAnyToInt(this)

internal val LXLiMeshStateDelegate.batteryRangeKM: Int get() = getBatteryEndurance()
internal val LXLiMeshStateDelegate.batteryRangeMile: Int get() = (getBatteryEndurance() / 1.609344).roundToInt()

/** The PM system is supported when the vehicle reports its first boot time. */
internal fun LXLiMeshStateDelegate.isSupportPMSystem(): Boolean? =
    SpeechDelegate.instance.findKeyByPathValue(vin, LxMeshVssConstant.PM_SYSTEM_FIRST_BOOT_TIME) != null

/** VSS signal tree: each node's path() is its dotted name from Vehicle down. */
internal open class VssNode(private val path: String) {
    fun path() = path
}

internal object Vehicle {
    object Body {
        object DoorSwitchStatus {
            object UndersideDoor : VssNode("Vehicle.Body.DoorSwitchStatus.UndersideDoor")
            object BonnetDoor : VssNode("Vehicle.Body.DoorSwitchStatus.BonnetDoor")
        }
        object DoorLockStatus {
            object MainDriverDoor : VssNode("Vehicle.Body.DoorLockStatus.MainDriverDoor")
        }
        object WindowPosition {
            object MainWindow : VssNode("Vehicle.Body.WindowPosition.MainWindow")
        }
    }
    object Powertrain {
        object ChargingPile {
            object PILTYPE : VssNode("Vehicle.Powertrain.ChargingPile.PILTYPE")
        }
        object Battery {
            object MSG_RESSInterVolt : VssNode("Vehicle.Powertrain.Battery.MSG_RESSInterVolt")
            object DischargeStatus : VssNode("Vehicle.Powertrain.Battery.DischargeStatus")
            object Level : VssNode("Vehicle.Powertrain.Battery.Level")
        }
    }
}

/** Reads a signal of one vehicle by its VIN from the mesh channel that serves that vehicle. */
internal class SpeechDelegate private constructor() {
    fun findKeyByPathValue(vin: String, path: String): Any? {
        val manager = XLiMeshDataManager.instance
        if (runCatching { manager.vin }.getOrNull() != vin) return null
        return manager.obtainVssValue(path)?.value
    }

    companion object {
        val instance: SpeechDelegate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SpeechDelegate() }
    }
}

/** Engine start-stop state, read from the base signal group. */
internal class UpdateDataManager private constructor() {
    private fun read(path: String) =
        LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyBase", path))

    val startStsValue: Int get() = read("Vehicle.Powertrain.StartStop.Status")
    val startLevelInfo: Int get() = read("Vehicle.Powertrain.StartStop.Level")
    val startSwitchValue: Int get() = read("Vehicle.Powertrain.StartStop.Switch")
    val startStsShow: Int get() = read("Vehicle.Powertrain.StartStop.Show")

    companion object {
        private val shared by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UpdateDataManager() }
        fun getInstance(): UpdateDataManager = shared
    }
}
