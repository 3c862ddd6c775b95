package com.velveria.lib.vehicle.limesh.x.delegate

import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.delegate.LXVehicleStateDelegate
import com.velveria.lib.vehicle.limesh.x.common.model.ChargingCalibrationModel
import com.velveria.lib.vehicle.limesh.x.common.model.ETCActiveStatusModel
import com.velveria.lib.vehicle.limesh.x.manger.XVssDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil
import com.velveria.lib.vehicle.limesh.x.utils.LxConvertUtils

/**
 * Implements LXVehicleStateDelegate by reading VSS signals by anchor key and path and converting
 * them with LxConvertUtils. Reads go both through the injected dataManager and through
 * XVssDataManager.getInstance(). Nothing is cached: every getter queries on each call.
 */
class LXLiMeshStateDelegate(private val dataManager: XVssDataManager) : LXVehicleStateDelegate {

    /**
     * Getters that test this return LXVehicleDelegate.UN_SUPPORT() instead of reading a signal, so
     * the result depends on the current setting at call time, not at construction.
     */
    private fun isReasonHome() = LXVehicleSetting.instance().isRemoteControl()

    /************************charging状态接口************************/

    //充电状态
    override fun getChargingStatus(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        // The three gun and charge flags are read again here rather than through
        // getACChgrActualConnSts or getDCChrgngGunActuSts, so the mapping below always sees raw
        // signal values.
        val chargeStatusFlag =
                LxConvertUtils.convertAnyToInt(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                "LXVehicleInfoKeyCharge",
                                "Vehicle.Powertrain.Battery.ChargeStatus"
                        )
                )
        val acChgrActualConnStsFlag =
                LxConvertUtils.convertAnyToInt(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                "LXVehicleInfoKeyCharge",
                                "Vehicle.Powertrain.Battery.ACChgrActualConnSts"
                        )
                )
        val dcChrgngGunActuStsFlag =
                LxConvertUtils.convertAnyToInt(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                "LXVehicleInfoKeyCharge",
                                "Vehicle.Powertrain.Battery.DCChrgngGunActuSts"
                        )
                )

        val ScheduledChargingState: Int = LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyCharge",
                "Vehicle.Powertrain.ChargingPile.ScheduledCharging.State"))

        val ChrgType: Int = (LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyCharge",
                "Vehicle.Powertrain.ChargingPile.OGCType")))

        val ChrgComplete: Int = LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyCharge",
                "Vehicle.Powertrain.Battery.VehicleChrgComplete"))

        //是否预约中
        val scheduledPause = ScheduledChargingState == 1 && (acChgrActualConnStsFlag == 2 || ChrgType == 1)

        // The raw ChargeStatus code is mapped to this delegate's own status values, and only codes
        // 5 and unknown look at other signals. scheduledPause is true only when
        // ScheduledCharging.State is 1 and either the AC connection reads 2 or OGCType reads 1.
        // For code 5, VehicleChrgComplete == 1 wins (60) over a scheduled pause (30), otherwise
        // 70. For any unlisted code, a scheduled pause gives 30, a connected AC (2) or DC (1) gun
        // gives 11, and no gun gives 10.
        val chargingStatus = when (chargeStatusFlag) {
            15 -> 120
            1 -> 130 // 未充电
            2 -> 90 //需要启动充电
            3 -> 50 //准备充电
            4 -> 80 //充电完成未下枪
            // Order matters here: a completed charge is reported as 60 even while a schedule is
            // pending. Swapping the checks would turn it into 30.
            5 -> if (ChrgComplete == 1) 60 else if (scheduledPause) 30 else 70 //充电完成
            6 -> 140 //慢充暂停充电
            7 -> 111 //快充停充电
            8 -> 81 //梯度预约小电流充电中
            else -> if (scheduledPause) 30 else if (acChgrActualConnStsFlag == 2 || dcChrgngGunActuStsFlag == 1) 11 else 10 //未知
        }

        return chargingStatus
    }

    //枪是否预约中
    override fun getChargingScheduleable(): Boolean {
        return LXVehicleDelegate.UN_SUPPORT() as Boolean
    }

    //枪当前充电模式(1:直流，2:交流)
    override fun getChargingMode(): Int {

        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        //1.DCChrgngGunActuSts = 1时一定表示直流充电
        val DCModeFlag =
                LxConvertUtils.convertAnyToInt(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                "LXVehicleInfoKeyCharge",
                                "Vehicle.Powertrain.Battery.DCChrgngGunActuSts"
                        )
                ) == 1

        // DC is checked first, so when both the DC gun (1) and the AC connection (2) are reported,
        // the mode is 1. Neither flag gives 0, a value outside the 1/2 range in the header.
        if (DCModeFlag) {
            return 1
        }
        //2.ACChgrActualConnSts = 2时一定表示交流充电
        val ACModeFlag =
                LxConvertUtils.convertAnyToInt(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                "LXVehicleInfoKeyCharge",
                                "Vehicle.Powertrain.Battery.ACChgrActualConnSts"
                        )
                ) == 2
        // 0 means no gun is detected as connected. It is also what a missing AC signal yields
        // after conversion.
        return if (ACModeFlag) {
            2
        } else 0
    }

    //充电桩类型
    override fun getChargePileType(): Int {
        val chargePileType =
                LxConvertUtils.convertAnyToInt(
                        dataManager.findKeyByPathValue(
                                ANCHOR_LX_VEHICLE_INFO_KEY_CHARGE,
                                Vehicle.Powertrain.ChargingPile.PILTYPE.path()
                        )
                )

        return chargePileType
    }

    //充电限制参数
    override fun getChargingLimit(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        return LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue(
                        "LXVehicleInfoKeyCharge",
                        "Vehicle.Powertrain.ChargingPile.ChargingLimit"
                )
        )
    }

    //线充充电剩余时间
    override fun getChargeSurplusTime(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        return LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue(
                        "LXVehicleInfoKeyCharge",
                        "Vehicle.Powertrain.Battery.ChargeSurplusTime"
                )
        )
    }

    //当前充电功率参数：CLTC或者WLTC
    override fun getChargePower(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        val type = LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue(
                        "LXVehicleInfoKeyChargeDetail",
                        "Vehicle.{{AccountId}}.CarSettings.Preference.CLTCWLTC"
                )
        )
        // Only a preference value of 1 selects the WLTC power. Any other value, including a
        // missing or unconvertible one, falls back to CLTC.
        val power = if (type == 1) {
            LxConvertUtils.convertAnyToInt(
                    XVssDataManager.getInstance().findKeyByPathValue(
                            "LXVehicleInfoKeyChargeDetail",
                            "Vehicle.Powertrain.Battery.WLTCChargePower"
                    )
            )
        } else {
            LxConvertUtils.convertAnyToInt(
                    XVssDataManager.getInstance().findKeyByPathValue(
                            "LXVehicleInfoKeyChargeDetail",
                            "Vehicle.Powertrain.Battery.CLTCChargePower"
                    )
            )
        }

        return power
    }

    /**
     * 电池充电里程，直流 充电接口 端电压 * 里程/电量 pntFrag标志值（0x3:WLTC 0x2:CLTC 0x1:NEDC）
     * 1.交流状态	>>>开通过M200的车机（消息Vehicle.Powertrain.Battery.DischargeStatus不存在）
     * 310.2V*（550-300）/（100-20）*1.08=1046km   310.2V*（650-300）/（100-20）*1.08=1461km
     * 318V*（400-200）/（90-10）*1.08=860km       318V*（500-200）/（90-10）*1.08=1287km
     * 768.8V*（880-370）/（100-20）*1.08=5337km   768.8V*（880-300）/（100-20）*1.08=6075km
     *
     * 2.放电状态	未开通M200的车机（消息Vehicle.Powertrain.Battery.DischargeStatus，未开通M200支持放电功能）
     * （310.2V-216V）*（550-300）/（100-20）*1.08=285km   （310.2V-216V）*（650-300）/（100-20）*1.08=399km
     * （318V-205.2V）*（400-200）/（90-10）*1.08=293km    （318V-205.2V）*（500-200）/（90-10）*1.08=438km
     * （768.8V-410V）*（880-370）/（100-20）*1.08=2535km  （768.8V-410V）*（880-300）/（100-20）*1.08=2885km
     */
    override fun getChargeRange(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }

        val chargingVoltage =
                LxConvertUtils.convertAnyToFloat(
                        dataManager.findKeyByPathValue(
                                ANCHOR_LX_VEHICLE_INFO_KEY_CHARGE,
                                Vehicle.Powertrain.Battery.MSG_RESSInterVolt.path()
                        )
                )
        val dischargeState =
                LxConvertUtils.convertAnyToFloat(
                        dataManager.findKeyByPathValue(
                                ANCHOR_LX_VEHICLE_INFO_KEY_CHARGE,
                                Vehicle.Powertrain.Battery.DischargeStatus.path()
                        )
                )

        // A nonzero DischargeStatus subtracts huoFlag from the voltage before scaling, matching
        // the second group of examples above; zero uses the raw voltage as in the first group.
        // Operators run left to right in Float, so the product is formed before the division.
        // Math.round rounds half up to an Int, so 1045.5 becomes 1046.
        val range = Math.round(if (dischargeState != 0f) {
            (chargingVoltage - huoFlag) *
                    (bettareFlag - bettareBottomFlag) / (bettareFlag - bettareTopFlag) * yNormalFlag
        } else {
            // Without a discharge signal, DischargeStatus converts to 0f and this branch is taken.
            // For example, 310.2 * (550 - 300) / (100 - 20) * 1.08 ≈ 1047.
            chargingVoltage *
                    (bettareFlag - bettareBottomFlag) / (bettareFlag - bettareTopFlag) * yNormalFlag
        })
        return range.toInt()
    }

    /**
     * 放电状态值与电池内部电压乘积的绝对值除以1000，返回保留一位小数的字符串
     */
    override fun getChargeAv(): String {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as String
        }
        val chargingVoltage =
                LxConvertUtils.convertAnyToFloat(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                "LXVehicleInfoKeyChargeDetail",
                                "Vehicle.Powertrain.Battery.MSG_RESSInterVolt"
                        )
                )
        val dischargeState =
                LxConvertUtils.convertAnyToFloat(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                "LXVehicleInfoKeyChargeDetail",
                                "Vehicle.Powertrain.Battery.DischargeStatus"
                        )
                )

        // abs makes the sign of DischargeStatus irrelevant, so -2 * 400 and 2 * 400 both give 800
        // / 1000.0 = "0.8". String.format uses the default locale, so the decimal separator can be
        // a comma.
        return String.format(
            "%.1f",
            kotlin.math.abs(dischargeState * chargingVoltage) / 1000.0
        )
    }

    /**
     * 充电电流乘充电电压后除以1000.0，返回保留一位小数的字符串
     */
    override fun getChargeAvOld(): String {

        // Both factors are Int and are multiplied before the Double division. For example, 16 A *
        // 220 V = 3520, giving "3.5". The remote-control check happens inside the two getters, not
        // here.
        val surplusDouble = getChargeCurrent() * getChargeVoltage() / 1000.0
        return String.format("%.1f", surplusDouble)
    }

    //充电电流
    override fun getChargeCurrent(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        val acChgrActualConnSts = getACChgrActualConnSts()
        val acChargeCurrent = getACChargeCurrent()
        val dcChrgngGunActuSts = getDCChrgngGunActuSts()
        val ogcChargeCurrent = getOGCChargeCurrent()
        // AC takes precedence: when both the AC connection (2) and the DC gun (1) report
        // connected, the AC current is returned. With neither connected the result is 0, not a
        // stale reading.
        return if (acChgrActualConnSts == 2) acChargeCurrent else if (dcChrgngGunActuSts == 1) ogcChargeCurrent else 0
    }

    //充电电压
    override fun getChargeVoltage(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        val acChgrActualConnSts = getACChgrActualConnSts()
        val dcChrgngGunActuSts = getDCChrgngGunActuSts()
        val acChargeVoltage = getACChargeVoltage()
        val ogcChargeVoltage = getOGCChargeVoltage()
        // Uses the same precedence as getChargeCurrent so that current and voltage always come
        // from the same source. Keep the two in step or getChargeAvOld will mix AC and DC values.
        return if (acChgrActualConnSts == 2) acChargeVoltage else if (dcChrgngGunActuSts == 1) ogcChargeVoltage else 0
    }

    //已充的充电记录
    override fun getChargingRecord(): Int {
        return LXVehicleDelegate.UN_SUPPORT() as Int
    }

    //绑定充电车位
    override fun getChargingHere(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        return LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue(
                        "LXVehicleInfoKeyCharge",
                        "Vehicle.Powertrain.ChargingPile.ScheduledCharging.ChargeHere"
                )
        )
    }

    //充电故障
    override fun getChargingFaultsTxt(): String {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as String
        }
        return ""
    }

    //续航校准值
    override fun getChargingCalibration(): String {

        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as String
        }
        //解析电池校准设置
        val bean =
                LXJsonUtil.fromJson<ChargingCalibrationModel>(
                        LxConvertUtils.convertAnyToString(
                                XVssDataManager.getInstance().findKeyByPathValue(
                                        "LXVehicleInfoKeyCharge",
                                        "Vehicle.VehInfo.CarCenter.ChargeManagement.ChargingCalibration"
                                )
                        ),
                        ChargingCalibrationModel::class.java
                )

        // When parsing yields no model, or the model's value is null, the string "0" is returned
        // rather than null.
        return bean?.value ?: "0"
    }

    //车辆连接状态
    override fun getConnectionStatus(): Int {
        return LXVehicleDelegate.UN_SUPPORT() as Int
    }

    //放电状态
    override fun getCharge_status(): Int {
        TODO("Not yet implemented")
    }

    //放电状态
    override fun getDischargeState(): Int {
        return LXVehicleDelegate.UN_SUPPORT() as Int
    }

    //放电功能
    override fun getChargingStatus2(): Int {
        TODO("Not yet implemented")
    }

    //封装充电口盖状态
    override fun getChrgPorLidSts(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        //优先使用新的字段
        val ChrgPorLidStsV2 =
                XVssDataManager.getInstance().findKeyByPathValue(
                        "LXVehicleInfoKeyUnity",
                        "Vehicle.Body.DoorSwitchStatus.ChrgPorLidStsV2"
                )

        // The V2 signal is preferred whenever it is present and not an empty string; its integer
        // value is passed through unchanged. Only when V2 is null or empty does the legacy
        // ChrgPorLidSts get read.
        if (ChrgPorLidStsV2 != null && ChrgPorLidStsV2 != "") {
            val ChrgPorLidStsV2Int = LxConvertUtils.convertAnyToInt(ChrgPorLidStsV2)
            return when (ChrgPorLidStsV2Int) {
                1 -> 1
                else -> ChrgPorLidStsV2Int
            }
        }

        val ChrgPorLidSts =
                XVssDataManager.getInstance().findKeyByPathValue(
                        "LXVehicleInfoKeyUnity",
                        "Vehicle.Body.DoorSwitchStatus.ChrgPorLidSts"
                )

        // In the legacy signal, 2 is reported as 1, so callers see the same value as the V2
        // signal's 1.
        if (ChrgPorLidSts != null && LxConvertUtils.convertAnyToInt(ChrgPorLidSts) == 2) {
            return 1
        }
        // A null or empty legacy value gives 0; any other value is returned as its converted
        // integer.
        return if (ChrgPorLidSts == null || ChrgPorLidSts == "") 0 else LxConvertUtils.convertAnyToInt(
                ChrgPorLidSts
        )
    }

    /************************CONFIG状态接口************************/
    //ETC激活状态
    override fun getETCActiveStatus(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        val bean = LXJsonUtil.fromJson<ETCActiveStatusModel>(
                LxConvertUtils.convertAnyToString(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                "LXVehicleInfoKeyConfig",
                                "Vehicle.VehInfo.CarSettings.ETC.ActiveStatus"
                        )
                ),
                ETCActiveStatusModel::class.java
        )

        // As with the calibration value, an absent model or null activeStatus is reported as 0.
        return bean?.activeStatus ?: 0
    }


    /************************DOOR状态接口************************/

    override fun getMainDoorState(): Int {
        return LxConvertUtils.convertAnyToInt(
                dataManager.findKeyByPathValue(
                        ANCHOR_LX_VEHICLE_INFO_KEY_DOOR,
                        Vehicle.Body.DoorSwitchStatus.MainDoor.path()
                )
        )
    }

    override fun getCopilotDoorState(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        return LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue(
                        "LXVehicleInfoKeyDoor",
                        "Vehicle.Body.DoorSwitchStatus.CopilotDoor"
                )
        )
    }

    override fun getBackLeftDoorState(): Int {
        if (!isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        return LxConvertUtils.convertAnyToInt(
                dataManager.findKeyByPathValue(
                        ANCHOR_LX_VEHICLE_INFO_KEY_DOOR,
                        Vehicle.Body.DoorSwitchStatus.BackLeftDoor.path()
                )
        )
    }

    override fun getBackRightDoorState(): Int {
        if (!isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        return LxConvertUtils.convertAnyToInt(
                dataManager.findKeyByPathValue(
                        ANCHOR_LX_VEHICLE_INFO_KEY_DOOR,
                        Vehicle.Body.DoorSwitchStatus.BackRightDoor.path()
                )
        )
    }

    override fun getUndersideDoorState(): Int {
        if (!isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        return LxConvertUtils.convertAnyToInt(
                dataManager.findKeyByPathValue(
                        ANCHOR_LX_VEHICLE_INFO_KEY_DOOR,
                        Vehicle.Body.DoorSwitchStatus.UndersideDoor.path()
                )
        )
    }

    override fun getBonnetDoorState(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        return LxConvertUtils.convertAnyToInt(
                dataManager.findKeyByPathValue(
                        ANCHOR_LX_VEHICLE_INFO_KEY_DOOR,
                        Vehicle.Body.DoorSwitchStatus.BonnetDoor.path()
                )
        )
    }

    //取得车门是否上锁 0：未上锁；1：上锁
    override fun getDoorLockSwitch(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }

        // All four locks must read exactly 1. Any unlocked (0), unknown (2) or other value on a
        // single door makes the whole result 0.
        return if (getMainDoorLock() == 1
                && getCopilotDoorLock() == 1
                && getBackLeftDoorLock() == 1
                && getBackRightDoorLock() == 1
        ) {
            1
        } else {
            0
        }
    }

    //主驾车门锁状态 0：未上锁，1：上锁，2未知
    override fun getMainDoorLock(): Int {
        if (!isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        return LxConvertUtils.convertAnyToInt(
                dataManager.findKeyByPathValue(
                        ANCHOR_LX_VEHICLE_INFO_KEY_LOCK,
                        Vehicle.Body.DoorLockStatus.MainDriverDoor.path()
                )
        )
    }

    //副驾车门锁状态 0：未上锁，1：上锁，2未知
    override fun getCopilotDoorLock(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        return LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue(
                        "LXVehicleInfoKeyLock",
                        "Vehicle.Body.DoorLockStatus.CopilotDoor"
                )
        )
    }

    //后排左锁状态 0：未上锁，1：上锁，2未知
    override fun getBackLeftDoorLock(): Int {
        if (!isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        return LxConvertUtils.convertAnyToInt(
                dataManager.findKeyByPathValue(
                        ANCHOR_LX_VEHICLE_INFO_KEY_LOCK,
                        Vehicle.Body.DoorLockStatus.BackLeftDoor.path()
                )
        )
    }

    //后排右锁状态 0：未上锁，1：上锁，2未知
    override fun getBackRightDoorLock(): Int {
        if (!isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        return LxConvertUtils.convertAnyToInt(
                dataManager.findKeyByPathValue(
                        ANCHOR_LX_VEHICLE_INFO_KEY_LOCK,
                        Vehicle.Body.DoorLockStatus.BackRightDoor.path()
                )
        )
    }

    /************************WINDOW状态接口************************/

    override fun getMainWindowState(): Int {
        if (!isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        return LxConvertUtils.convertAnyToInt(
                dataManager.findKeyByPathValue(
                        ANCHOR_LX_VEHICLE_INFO_KEY_WINDOW,
                        Vehicle.Body.WindowPosition.MainWindow.path()
                )
        )
    }

    override fun getCopilotWindowState(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        return LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue(
                        "LXVehicleInfoKeyWindow",
                        "Vehicle.Body.WindowPosition.CopilotWindow"
                )
        )
    }

    override fun getBackLeftWindowState(): Int {
        if (!isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        return LxConvertUtils.convertAnyToInt(
                dataManager.findKeyByPathValue(
                        ANCHOR_LX_VEHICLE_INFO_KEY_WINDOW,
                        Vehicle.Body.WindowPosition.BackLeftWindow.path()
                )
        )
    }

    override fun getBackRightWindowState(): Int {
        if (!isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        return LxConvertUtils.convertAnyToInt(
                dataManager.findKeyByPathValue(
                        ANCHOR_LX_VEHICLE_INFO_KEY_WINDOW,
                        Vehicle.Body.WindowPosition.BackRightWindow.path()
                )
        )
    }

    /************************ENDURANCE状态接口************************/
    override fun getRemainingOilQuantity(): Int {
        if (!isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }

        val x = dataManager.findKeyByPathValue(
                ANCHOR_LX_VEHICLE_INFO_KEY_ENDURANCE, "100"
        )
        // A null lookup result gives 0 instead of passing null on to the conversion.
        return x?.convertAnyToInt() ?: 0
    }


    override fun getBatteryLevel(): Int {
        if (!isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        return dataManager.findKeyByPathValue(
                ANCHOR_LX_VEHICLE_INFO_KEY_ENDURANCE,
                Vehicle.Powertrain.Battery.Level.path()
        ).convertAnyToInt()
    }

    /**
     * 单位，km或者mile
     */
    override fun getEnduranceUnit(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        val x = dataManager.findKeyByPathValue(
                "LXVehicleInfoKeyEndurance",
                "Vehicle.{{AccountId}}.CarSettings.Preference.CLTCWLTC"
        )
        // The unit is taken from the CLTCWLTC preference signal and compared with
        // LXVehicleFunction.MILE by getEnduranceKM.
        return LxConvertUtils.convertAnyBasicToInt(x)
    }

    override fun getEnduranceKM(): Int {
        if (!isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        val enduranceUnit = getEnduranceUnit()
        // Only an exact match with MILE returns the mile range; every other unit value, including
        // UN_SUPPORT from getEnduranceUnit, returns the kilometre range.
        if (enduranceUnit == LXVehicleFunction.MILE) {
            return batteryRangeMile
        }
        return batteryRangeKM
    }

    /************************CHARGING状态接口************************/
    //交流充电连接状态
    override fun getACChgrActualConnSts(): Int {
        return LxConvertUtils.convertAnyToInt(
                dataManager.findKeyByPathValue(
                        ANCHOR_LX_VEHICLE_INFO_KEY_CHARGE,
                        Vehicle.Powertrain.Battery.ACChgrActualConnSts.path()
                )
        )
    }

    //交流充电电压
    override fun getACChargeVoltage(): Int {
        return LxConvertUtils.convertAnyToInt(
                dataManager.findKeyByPathValue(
                        ANCHOR_LX_VEHICLE_INFO_KEY_CHARGE,
                        Vehicle.Powertrain.Battery.ChargingVoltage.path()
                )
        )
    }

    //交流充电电流
    override fun getACChargeCurrent(): Int {
        return LxConvertUtils.convertAnyToInt(
                dataManager.findKeyByPathValue(
                        ANCHOR_LX_VEHICLE_INFO_KEY_CHARGE,
                        Vehicle.Powertrain.Battery.ChargingCurrent.path()
                )
        )
    }

    //直流充电连接状态
    override fun getDCChrgngGunActuSts(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        return LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue(
                        "LXVehicleInfoKeyCharge",
                        "Vehicle.Powertrain.Battery.DCChrgngGunActuSts"
                )
        )
    }

    //直流充电电压
    override fun getOGCChargeVoltage(): Int {
        return LxConvertUtils.convertAnyToInt(
                dataManager.findKeyByPathValue(
                        ANCHOR_LX_VEHICLE_INFO_KEY_CHARGE,
                        Vehicle.Powertrain.Battery.DCCCS_W_BatteryVoltage.path()
                )
        )
    }

    //直流充电电流
    override fun getOGCChargeCurrent(): Int {
        return LxConvertUtils.convertAnyToInt(
                dataManager.findKeyByPathValue(
                        ANCHOR_LX_VEHICLE_INFO_KEY_CHARGE,
                        Vehicle.Powertrain.Battery.DCCCS_W_BatteryCurrent.path()
                )
        )
    }


    //EV电池告警状态
    override fun getEVBatteryAlarm(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        // The EV alarm adds only the remote-control check; the value itself is getBatteryAlarm's
        // 0/1 result.
        return getBatteryAlarm()
    }

    //电池告警状态
    override fun getBatteryAlarm(): Int {
        val AlarmSts =
                dataManager.findKeyByPathValue(
                        ANCHOR_LX_VEHICLE_INFO_KEY_CHARGE,
                        Vehicle.Powertrain.Battery.AlarmSts.path()
                )
        base64Encoder.decodeBase64(AlarmSts)
        // Any positive converted value counts as an alarm and collapses to 1; zero or negative
        // gives 0.
        val flagValue = uintConv(AlarmSts)
        if (flagValue > 0) {
            return 1
        }
        return 0
    }

}
