package com.velveria.lib.vehicle.entrance

import com.velveria.lib.vehicle.delegate.LXVehicleStateDelegate

// State getters that read vehicle values (doors, fridge, tyres, fuel, OTA and similar)
// through the shared helper. Each getter falls back to a default when the helper yields nothing.
class LxVehicleHelperStateDelegate : LXVehicleStateDelegate {

    /**
     * Every getter here follows one pattern: start from null, let the helper run a block that
     * reads one value, then replace null with a fixed default.
     */
    override fun getMainDoorState(): Int {
        var value: Int? = null
        // The value is only seen if executeMethod runs this block before it returns. If the block
        // does not run, or runs later, value is still null at the return below and the default is
        // used.
        LXVehicleHelper.instance.executeMethod { value = it.mainDoorState }
        // A real reading of 0 and no reading both come back as 0, so callers cannot tell them
        // apart from this result.
        return value ?: 0
    }

    override fun getFRDoorAutoManuFdk(): Int {
        var value: Int? = null
        LXVehicleHelper.instance.executeMethod { value = it.fRDoorAutoManuFdk }
        return value ?: 0
    }

    override fun getLRearMirro(): Int {
        var value: Int? = null
        LXVehicleHelper.instance.executeMethod { value = it.lRearMirro }
        return value ?: 0
    }

    override fun getFrontTrunkState(): Int {
        var value: Int? = null
        LXVehicleHelper.instance.executeMethod { value = it.getFrontTrunkState() }
        return value ?: 0
    }

    override fun getFuelDisable(): Int {
        var value: Int? = null
        LXVehicleHelper.instance.executeMethod { value = it.fuelDisable }
        return value ?: 0
    }

    override fun getFuelAlarm(): Int {
        var value: Int? = null
        LXVehicleHelper.instance.executeMethod { value = it.fuelAlarm }
        return value ?: 0
    }

    override fun getFuelEndurance(): Int {
        var value: Int? = null
        LXVehicleHelper.instance.executeMethod { value = it.fuelEndurance }
        return value ?: 0
    }

    override fun getLowVolEngyMngtMd(): Int {
        var value: Int? = null
        LXVehicleHelper.instance.executeMethod { value = it.lowVolEngyMngtMd }
        return value ?: 0
    }

    override fun getFridgeState(): Int {
        var value: Int? = null
        LXVehicleHelper.instance.executeMethod { value = it.fridgeState }
        return value ?: 0
    }

    override fun getFridgeSW(): Int {
        var value: Int? = null
        LXVehicleHelper.instance.executeMethod { value = it.fridgeSW }
        return value ?: 0
    }

    /**
     * String getters fall back to an empty string, so callers that parse the text must accept ""
     * as well as real content.
     */
    override fun getFridgeAppointmentInfo(): String {
        var value: String? = null
        LXVehicleHelper.instance.executeMethod { value = it.fridgeAppointmentInfo }
        return value ?: ""
    }

    override fun getFridgeMode(): Int {
        var value: Int? = null
        LXVehicleHelper.instance.executeMethod { value = it.fridgeMode }
        return value ?: 0
    }

    override fun getFridgeActWorkSts(): Int {
        var value: Int? = null
        LXVehicleHelper.instance.executeMethod { value = it.fridgeActWorkSts }
        return value ?: 0
    }

    override fun getFridgeCoolTemp(): Int {
        var value: Int? = null
        LXVehicleHelper.instance.executeMethod { value = it.fridgeCoolTemp }
        return value ?: 0
    }

    override fun getFridgeHeatTemp(): Int {
        var value: Int? = null
        LXVehicleHelper.instance.executeMethod { value = it.fridgeHeatTemp }
        return value ?: 0
    }

    override fun getFridgeRemainTime(): Int {
        var value: Int? = null
        LXVehicleHelper.instance.executeMethod { value = it.fridgeRemainTime }
        return value ?: 0
    }

    override fun getFridgeDoorState(): Int {
        var value: Int? = null
        LXVehicleHelper.instance.executeMethod { value = it.fridgeDoorState }
        return value ?: 0
    }

    override fun getKeyInVehicle(): Int {
        var value: Int? = null
        LXVehicleHelper.instance.executeMethod { value = it.keyInVehicle }
        return value ?: 0
    }

    override fun getLowBatteryMode(): Int {
        var value: Int? = null
        LXVehicleHelper.instance.executeMethod { value = it.lowBatteryMode }
        return value ?: 0
    }

    override fun getIsUpdateOTA(): Int {
        var value: Int? = null
        LXVehicleHelper.instance.executeMethod { value = it.isUpdateOTA }
        return value ?: 0
    }

    override fun getIsAfootOTA(): Int {
        var value: Int? = null
        LXVehicleHelper.instance.executeMethod { value = it.isAfootOTA }
        return value ?: 0
    }

    override fun getIsOTAEffective(): Int {
        var value: Int? = null
        LXVehicleHelper.instance.executeMethod { value = it.isOTAEffective }
        return value ?: 0
    }

    override fun getFRTirePressure(): String {
        var value: String? = null
        LXVehicleHelper.instance.executeMethod { value = it.fRTirePressure }
        return value ?: ""
    }

    override fun getFRTireTemp(): String {
        var value: String? = null
        LXVehicleHelper.instance.executeMethod { value = it.fRTireTemp }
        return value ?: ""
    }

    override fun getFRTireWarning(): String {
        var value: String? = null
        LXVehicleHelper.instance.executeMethod { value = it.fRTireWarning }
        return value ?: ""
    }

    override fun getMSGDCDCFltLvl(): String {
        var value: String? = null
        LXVehicleHelper.instance.executeMethod { value = it.mSGDCDCFltLvl }
        return value ?: ""
    }

    override fun getHoodUnlockErrWrnng(): Int {
        var value: Int? = null
        LXVehicleHelper.instance.executeMethod { value = it.hoodUnlockErrWrnng }
        return value ?: 0
    }

    override fun getFuncAvlblSts(): String {
        var value: String? = null
        LXVehicleHelper.instance.executeMethod { value = it.funcAvlblSts }
        return value ?: ""
    }

    override fun getHmiPlatform(): String {
        var value: String? = null
        LXVehicleHelper.instance.executeMethod { value = it.hmiPlatform }
        // Unlike the other String getters, this one falls back to "0" rather than "", so callers
        // always get a non-empty value.
        return value ?: "0"
    }

    override fun getIndoorTemperature(): Float {
        var value: Float? = null
        LXVehicleHelper.instance.executeMethod { value = it.indoorTemperature }
        // No reading comes back as 0.0f, which is the same value as a real reading of zero.
        return value ?: 0.0f
    }

}
