/*
 * Keeps the air-conditioning view of the vehicle, filled from the air-conditioning, temperature
 * and version-support sections of a DynamicInfoRes. parseVehicleState handles each section only
 * when it is present, so a missing section leaves its fields as they were. Within the
 * air-conditioning section the static status is parsed before the control status, because the
 * control step reads the freshly updated switch values. Field writes during parsing go through
 * modifyField, so missing or invalid readings keep the previous value. resetVehicleState restores
 * the initial values directly.
 */
package com.velveria.lib.vehicle.m.model.state.info

import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes
import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes.AirConditioningStatusBean
import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes.TemperatureStatusBean
import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes.VersionSupport
import com.velveria.lib.vehicle.m.model.state.AbsVehicleState
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class VehicleAcState //空调分 :去霜 吹风 自动 手动
    : AbsVehicleState() {
    /********************************************** 空调状态  */
    var vehicleIndoorTemperature = -0x80000000.toFloat() //车内温度
    var vehicleAirQuality //空气质量
            = -0x1
    var vehicleSupportACAUTO = false //是否支持自动空调
    var vehicleTargetTemperature = 0f //当前目标温度
    var vehicleTemperatureSpeed //当前挡位速度
            = 0
    var vehicleACSwitch = false //当前空调开关状态
    var vehicleACAUTOSwitch = false //当前自动空调开关状态
    var vehicleAcDefrostSwitch = false //当前去雾开关状态
    var vehicleACMode //当前空调模式
            = 0

    var vehicleSupportAppointmentAC = false //是否支持预约空调

    /**
     * 空调开关发送事件
     * 1：正在发送 0：报文返回正常
     */
    var vehicleAcSwitchSendingState = 0

    /**
     * 自动空调开关发送事件
     * 1：正在发送 0：报文返回正常
     */
    var vehicleAcAutoSwitchSendingState = 0
    var vehicleRapidHeatSwitch = false //是否开启快速制热
    var vehicleRapidCoolSwitch = false //是否开启快速制冷开关
    var vehicleSettingTargetTemperature = 0f //设置的目标温度
    var vehicleSupportRapidCoolHeat = false //当前是否支持快速制热/制冷
    // Sets the AC sending state to 0 once the switch matches the pending request, meaning state 1
    // with the switch on or state 2 with it off. Otherwise the state is passed back unchanged and
    // modifyField counts nothing. Auto and defrost are true only for the string "1", so a missing
    // value gives false.
    private fun parseAcControlStatus(acControlStatusBean: AirConditioningStatusBean, bean: DynamicInfoRes) {
        if (PatchProxy.proxy(arrayOf<Any?>(acControlStatusBean, bean), this, changeQuickRedirect, false, 5021827, arrayOf<Class<*>>(DynamicInfoRes.AirConditioningStatusBean::class.java, DynamicInfoRes::class.java), Void.TYPE).isSupported) {
            return
        }
        //空调开关
        vehicleAcSwitchSendingState = modifyField(vehicleAcSwitchSendingState,
                if (vehicleACSwitch && vehicleAcSwitchSendingState == 1 || !vehicleACSwitch && vehicleAcSwitchSendingState == 2) 0 else vehicleAcSwitchSendingState)
        //自动开关
        vehicleACAUTOSwitch = modifyField(vehicleACAUTOSwitch, "1" == acControlStatusBean.acAutoStatus?.value)
        //去霜
        vehicleAcDefrostSwitch = modifyField(vehicleAcDefrostSwitch, "1" == acControlStatusBean.acDefrostModeSts?.value)
        // Reads vehicleACAUTOSwitch after the line above has updated it. With auto now on and
        // state 1 the state becomes 0, while state 2 with auto on stays 2.
        vehicleAcAutoSwitchSendingState = modifyField(vehicleAcAutoSwitchSendingState,
                if (vehicleACAUTOSwitch && vehicleAcAutoSwitchSendingState == 1 || !vehicleACAUTOSwitch && vehicleAcAutoSwitchSendingState == 2) 0 else vehicleAcAutoSwitchSendingState)
        parseTemperatureMaxStatus(acControlStatusBean, bean)
    }

    // The mode becomes 1 only for "1"; any other or missing value gives 2, so after parsing the
    // mode is never the reset value 0.
    private fun parseAcStaticStatus(acControlStatusBean: AirConditioningStatusBean, bean: DynamicInfoRes) {
        if (PatchProxy.proxy(arrayOf<Any?>(acControlStatusBean, bean), this, changeQuickRedirect, false, 5021826, arrayOf<Class<*>>(DynamicInfoRes.AirConditioningStatusBean::class.java, DynamicInfoRes::class.java), Void.TYPE).isSupported) {
            return
        }
        // A missing target temperature becomes -2147483648f and a missing or non-numeric wind
        // speed becomes Int.MIN_VALUE; modifyField rejects both and keeps the last known values.
        vehicleTargetTemperature = modifyField(vehicleTargetTemperature, acControlStatusBean.acFLTempStatus?.value  ?: -0x80000000.toFloat() )
        //挡位
        vehicleTemperatureSpeed = modifyField(vehicleTemperatureSpeed, acControlStatusBean.acWindSpeed?.value?.toIntOrNull() ?: Int.MIN_VALUE)
        //空调开关状态
        bean.vehPowerMode?.apply {
            // Runs only when vehPowerMode is present. The AC counts as on when acOffStatus is "1"
            // and power mode is anything but "0", so power mode "0" always reads as off.
            vehicleACSwitch = modifyField(vehicleACSwitch, if ("1" == acControlStatusBean.acOffStatus?.value && "0" != this.powerMode) true else false)
        }
        //当前空调模式
        vehicleACMode = modifyField(vehicleACMode, if ("1" == (acControlStatusBean.acWindTempStatus?.value ?: "0")) 1 else 2)
    }

    private fun parseAirConditioningStatus(acControlStatusBean: AirConditioningStatusBean, bean: DynamicInfoRes) {
        if (PatchProxy.proxy(arrayOf<Any?>(acControlStatusBean, bean), this, changeQuickRedirect, false, 5021825, arrayOf<Class<*>>(DynamicInfoRes.AirConditioningStatusBean::class.java, DynamicInfoRes::class.java), Void.TYPE).isSupported) {
            return
        }
        // Must run first: it updates vehicleACSwitch, which parseAcControlStatus then uses to
        // clear the sending state.
        parseAcStaticStatus(acControlStatusBean, bean)
        parseAcControlStatus(acControlStatusBean, bean)
    }

    private fun parseTemperatureMaxStatus(acControlStatusBean: AirConditioningStatusBean, bean: DynamicInfoRes,) {
        if (PatchProxy.proxy(arrayOf<Any?>(acControlStatusBean, bean), this, changeQuickRedirect, false, 5021828, arrayOf<Class<*>>(DynamicInfoRes.AirConditioningStatusBean::class.java, DynamicInfoRes::class.java), Void.TYPE).isSupported) {
            return
        }
        // Skipped entirely without vehPowerMode, which leaves both flags unchanged; with power
        // mode "0" both become false whatever the max cold and hot readings are.
        bean.vehPowerMode?.apply {
            vehicleRapidCoolSwitch = modifyField(vehicleRapidCoolSwitch, "1" == acControlStatusBean.acMaxColdSts?.value && "0" != this.powerMode) //快速制冷
            //快速制热
            vehicleRapidHeatSwitch = modifyField(vehicleRapidHeatSwitch, "1" == acControlStatusBean.acMaxHotSts?.value && "0" != this.powerMode) //快速制热
        }
    }

    private fun parseTemperatureStatus(temperatureStatusBean: TemperatureStatusBean) {
        if (PatchProxy.proxy(arrayOf<Any?>(temperatureStatusBean), this, changeQuickRedirect, false, 5021829, arrayOf<Class<*>>(DynamicInfoRes.TemperatureStatusBean::class.java), Void.TYPE).isSupported) {
            return
        }
        // A source reading of Int.MIN_VALUE converts to -2147483648f and is rejected, so the old
        // temperature is kept.
        vehicleIndoorTemperature = modifyField(vehicleIndoorTemperature, temperatureStatusBean.indoorTemperature.toFloat())
        vehicleAirQuality = modifyField(vehicleAirQuality, temperatureStatusBean.airPollutionIndex)
    }

    private fun parseVersionSupportListener(versionSupport: VersionSupport) {
        if (PatchProxy.proxy(arrayOf<Any?>(versionSupport), this, changeQuickRedirect, false, 5021830, arrayOf<Class<*>>(DynamicInfoRes.VersionSupport::class.java), Void.TYPE).isSupported) {
            return
        }
        // Each support flag is true only for the value 1; 0 or any other number gives false.
        vehicleSupportACAUTO = modifyField(vehicleSupportACAUTO, if (versionSupport.autoTempCtrl == 1) true else false)
        vehicleSupportRapidCoolHeat = modifyField(vehicleSupportRapidCoolHeat, if (versionSupport.rapidTemCtrl == 1) true else false)
        //是否支持预约空调
        vehicleSupportAppointmentAC = modifyField(vehicleSupportAppointmentAC, 1 == versionSupport.acAppointment)
    }

    /**
     * 解析车辆状态
     */
    override fun parseVehicleState(dynamicInfoRes: DynamicInfoRes) {
        // When the proxy reports the call as supported, no section is parsed and the wrapper sees
        // modifyCount 0 and returns false.
        if (PatchProxy.proxy(arrayOf<Any?>(dynamicInfoRes), this, changeQuickRedirect, false, 5021823, arrayOf<Class<*>>(DynamicInfoRes::class.java), Void.TYPE).isSupported) {
            return
        }
        //空调状态
        dynamicInfoRes.getAirConditioningStatus()?.apply { parseAirConditioningStatus(this, dynamicInfoRes) }

        //进出车温度
        dynamicInfoRes.getTemperatureStatus()?.apply { parseTemperatureStatus(this) }

        //版本支持
        dynamicInfoRes.getVersionSupport()?.apply { parseVersionSupportListener(this) }
    }

    // Writes fields directly, bypassing modifyField, so a reset neither logs nor changes
    // modifyCount; the values match the declared initial ones.
    override fun resetVehicleState() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5021824, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        vehicleIndoorTemperature = -0x80000000.toFloat()
        vehicleAirQuality = -0x1
        vehicleSupportACAUTO = false
        vehicleTargetTemperature = 0f
        vehicleTemperatureSpeed = 0
        vehicleACSwitch = false
        vehicleACAUTOSwitch = false
        vehicleAcDefrostSwitch = false
        vehicleACMode = 0
        vehicleSupportAppointmentAC = false
        vehicleAcSwitchSendingState = 0
        vehicleAcAutoSwitchSendingState = 0
        vehicleRapidHeatSwitch = false
        vehicleRapidCoolSwitch = false
        vehicleSettingTargetTemperature = 0f
        vehicleSupportRapidCoolHeat = false
    }

    // Redirect field passed to every PatchProxy.proxy call in this class; it starts as null.
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
