/*
 * Collects the dot-separated signal paths of the vehicle data tree as string constants, grouped by
 * branch such as Powertrain.Battery, Body.DoorSwitchStatus, Cabin.Seat, Chassis.Tire, OTA and
 * Sentry, so callers name a signal through a symbol instead of a literal. Most entries are const
 * vals, which Kotlin inlines into every call site at compile time. The fridge, AC, power and scene
 * group is made of var properties instead, read through the object at run time and reassignable
 * from inside the module. A few paths carry an {{AccountId}} segment, built either from
 * VEHICLE_VSS_ACCOUNT or typed out directly, and several strings appear under two names.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.constant

import com.velveria.lib.vehicle.limesh.x.sdk.annotations.VSSPathValue

/**
 * Declared internal, so only code in the same module can reach these names. As a Kotlin object it
 * has a single instance, and each const val is a compile-time value inlined into its users, so
 * changing one requires those users to be recompiled.
 */
internal object LxMeshVssConstant {

    /**
     * Name of the placeholder segment. The AISwitch paths splice it between double braces, so the
     * result reads {{AccountId}}. Paths that type the placeholder out by hand do not follow a
     * change here.
     */
    const val VEHICLE_VSS_ACCOUNT = "AccountId"

    /**
     * Nested object, so its paths are reached as LxMeshVssConstant.AISwitch followed by the name,
     * and not directly on the outer object.
     */
    object AISwitch {
        /**
         * The template keeps the outer braces as literal text and interpolates only the inner
         * name, giving Vehicle.{{AccountId}}.BLE.UploadAIPhoneSwithInfo, and hasAccountId = true
         * matches that placeholder. The leaf is spelled Swith, and the string, not the constant
         * name, is what identifies the signal.
         */
        @VSSPathValue(hasAccountId = true)
        const val UploadAIPhoneSwitchInfo: String = "Vehicle.{{${VEHICLE_VSS_ACCOUNT}}}.BLE.UploadAIPhoneSwithInfo"
        /**
         * Built the same way as the phone entry and ending in .BLE.UploadAIWatchSwithInfo. Both
         * entries take their placeholder from VEHICLE_VSS_ACCOUNT, so they change together.
         */
        @VSSPathValue(hasAccountId = true)
        const val UploadAIWatchSwitchInfo: String = "Vehicle.{{${VEHICLE_VSS_ACCOUNT}}}.BLE.UploadAIWatchSwithInfo"
    }

    /**
     * Only path under the HU.Diag branch; it has no account segment.
     */
    const val HuDiagHpcm = "Vehicle.HU.Diag.Hpcm"

    /**
     * 0：无充电
     * 1：交流快充
     * 2：直流快充/充电中
     * 3：电池预约补暖
     */
    const val ACChgrActualConnSts = "Vehicle.Powertrain.Battery.ACChgrActualConnSts"

    /**
     * AC-side charging current, paired with ACChargeVoltage under Powertrain.Battery. The OGC
     * current and voltage further down sit in the same branch under other leaf names.
     */
    const val ACChargeCurrent = "Vehicle.Powertrain.Battery.ACChargeCurrent"
    const val ACChargeVoltage = "Vehicle.Powertrain.Battery.ACChargeVoltage"

    /**
     * Lives under DoorSwitchStatus with the door and trunk switch paths.
     */
    const val CaseCoverStatus = "Vehicle.Body.DoorSwitchStatus.CaseCoverStatus"

    /**
     * 事件通知：充电状态
     * 0:未充电
     * 1:已充电
     * 2:充电未接枪
     * 3:充电异常
     */
    const val ChargeStatus = "Vehicle.Powertrain.Battery.ChargeStatus"

    const val FrontTrunkDoor = "Vehicle.Body.DoorLockStatus.FrontTrunkDoor"
    /**
     * TrunkDoor and TrunkDoorV2 end in the same leaf and differ only by branch: DoorSwitchStatus
     * here, DoorLockStatus in the V2 entry.
     */
    const val TrunkDoor = "Vehicle.Body.DoorSwitchStatus.TrunkDoor"
    const val TrunkDoorV2 = "Vehicle.Body.DoorLockStatus.TrunkDoor"
    /**
     * The branch segment is spelled RearMirro, and the fold request and fold state paths near the
     * end use the same segment.
     */
    const val LRearMirro = "Vehicle.Body.RearMirro.LRearMirro"
    const val RRearMirro = "Vehicle.Body.RearMirro.RRearMirro"

    /**
     * These four paths use the same leaf names as the lock paths further down. Only the
     * DoorSwitchStatus versus DoorLockStatus branch tells them apart, so taking a name from the
     * wrong group reads a different signal.
     */
    const val MainDoor = "Vehicle.Body.DoorSwitchStatus.MainDoor"
    const val CopilotDoor = "Vehicle.Body.DoorSwitchStatus.CopilotDoor"
    const val BackLeftDoor = "Vehicle.Body.DoorSwitchStatus.BackLeftDoor"
    const val BackRightDoor = "Vehicle.Body.DoorSwitchStatus.BackRightDoor"

    /**
     * Window paths share the WindowPosition branch with windowsBinaryOpenValue near the end of the
     * object.
     */
    const val SkylightWindow = "Vehicle.Body.WindowPosition.SkylightWindow"
    const val BackLeftWindow = "Vehicle.Body.WindowPosition.BackLeftWindow"
    const val CopilotWindow = "Vehicle.Body.WindowPosition.CopilotWindow"
    const val BackRightWindow = "Vehicle.Body.WindowPosition.BackRightWindow"
    const val MainWindow = "Vehicle.Body.WindowPosition.MainWindow"

    /**
     * Lock-state counterparts of the four door switch paths, listed in a different order under
     * DoorLockStatus.
     */
    const val BackLeftLockDoor = "Vehicle.Body.DoorLockStatus.BackLeftDoor"
    const val CopilotLockDoor = "Vehicle.Body.DoorLockStatus.CopilotDoor"
    const val BackRightLockDoor = "Vehicle.Body.DoorLockStatus.BackRightDoor"
    const val MainLockDoor = "Vehicle.Body.DoorLockStatus.MainDoor"

    /**
     * Front sunshade switch state, the only entry under Body.SunshadeStatus.
     */
    const val FrtSunshdSwSts = "Vehicle.Body.SunshadeStatus.FrtSunshdSwSts"

    /**
     * 前排左座椅加热状态
     * 0-Off
     * 1-Lv1
     * 2-Lv2
     * 3-Lv3
     */
    const val FLSeatHeatState = "Vehicle.Cabin.Seat.FLSeatHeatState"

    /**
     * 第二排中间座椅加热状态
     * 0-Off
     * 1-Lv1
     * 2-Lv2
     * 3-Lv3
     */
    const val SMSeatHeatState = "Vehicle.Cabin.Seat.SMSeatHeatState"
    /**
     * Has no value table of its own. The neighbouring seat-heat entries list 0 as off and 1 to 3
     * as levels, but nothing here ties this path to that scale.
     */
    const val SLSeatHeatState = "Vehicle.Cabin.Seat.SLSeatHeatState"

    /**
     * 前排右座椅加热状态
     * 0-Off
     * 1-Lv1
     * 2-Lv2
     * 3-Lv3
     */
    const val FRSeatHeatState = "Vehicle.Cabin.Seat.FRSeatHeatState"

    /**
     * 后排右座椅加热状态
     * 0-Off
     * 1-Lv1
     * 2-Lv2
     * 3-Lv3
     */
    const val SRSeatHeatState: String = "Vehicle.Cabin.Seat.SRSeatHeatState"

    /**
     * TL and TR complete the seat-heat set with no documented range; like the other seat paths
     * they sit under Vehicle.Cabin.Seat.
     */
    const val TLSeatHeatState = "Vehicle.Cabin.Seat.TLSeatHeatState"
    const val TRSeatHeatState = "Vehicle.Cabin.Seat.TRSeatHeatState"

    /**
     * 前排左座椅通风状态
     * 0: OFF
     * 1: LEV_1
     * 2: LEV_2
     * 3: LEV_3
     */
    const val FLSeatVentilationState = "Vehicle.Cabin.Seat.FLSeatVentilationState"

    /**
     * 第三排中间座椅加热状态
     */
    const val TMSeatHeatState = "Vehicle.Cabin.Seat.TMSeatHeatState"
    /**
     * Ventilation entries reuse the seat prefixes of the heat entries with the suffix
     * VentilationState; no SM or TM ventilation path is defined.
     */
    const val SLSeatVentilationState = "Vehicle.Cabin.Seat.SLSeatVentilationState"

    /**
     * 前排右座椅通风状态
     * 0: OFF
     * 1: LEV_1
     * 2: LEV_2
     * 3: LEV_3
     */
    const val FRSeatVentilationState = "Vehicle.Cabin.Seat.FRSeatVentilationState"

    /**
     * 后排右座椅通风状态
     * 0: OFF
     * 1: LEV_1
     * 2: LEV_2
     * 3: LEV_3
     */
    const val SRSeatVentilationState = "Vehicle.Cabin.Seat.SRSeatVentilationState"

    /**
     * TL and TR ventilation have no value table here.
     */
    const val TLSeatVentilationState = "Vehicle.Cabin.Seat.TLSeatVentilationState"
    const val TRSeatVentilationState = "Vehicle.Cabin.Seat.TRSeatVentilationState"

    /**
     * 车辆速度
     */
    const val VehSpd = "Vehicle.XCU.VehSpd"

    // 车辆充满电状态：0-未充满 1-已充满
    const val VehicleChrgComplete = "Vehicle.Powertrain.Battery.VehicleChrgComplete"

    /**
     * 电池电量
     * [0~100]
     */
    const val ResidueBattery = "Vehicle.Powertrain.Battery.ResidueBattery"

    /**
     * 底盘是否联网：
     * [0：离线；1：在线]
     */
    const val ConnectStatus_XCU = "Vehicle.ConnectManager.ConnectStatus.xcu"

    /**
     * 5G是否联网：
     * [0：离线；1：在线]
     */
    const val ConnectStatus_5G = "Vehicle.ConnectManager.ConnectStatus.5G"

    /**
     * HU是否联网：
     * [0：离线；1：在线]
     */
    const val ConnectStatus_HU_F = "Vehicle.ConnectManager.ConnectStatus.hu-f"

    /**
     * AVP数据下发
     */
    const val AvpMap = "Vehicle.ParkMeshAgent.Park.avpMap"
    /**
     * NaviRoute and FinishInfo share the ParkMeshAgent.Park branch with AvpMap and the park status
     * entries below.
     */
    const val NaviRoute = "Vehicle.ParkMeshAgent.Park.NaviRoute"
    const val FinishInfo = "Vehicle.ParkMeshAgent.Park.FinishInfo"
    /**
     * Unlike its neighbours, ParkFile points into the Vehicle.360Svm branch with the leaf Filekey,
     * so it is not a ParkMeshAgent signal.
     */
    const val ParkFile = "Vehicle.360Svm.Park.Filekey"
    // 泊车状态上报 0:脱管 1:接管
    const val ParkState = "Vehicle.ParkMeshAgent.Park.ParkStatus"
    // Xcu分发功能可用状态事件 0：可用，1:不可用
    const val FuncAvlblSts = "Vehicle.ParkMeshAgent.Park.FuncAvlblSts"
    // 地图漫游主漫信息 MainRoamList
    const val RoamTopo = "Vehicle.ParkMeshAgent.Park.RoamTopo"
    // Xcu分发的云端泊车模式POI列表
    const val PoiList = "Vehicle.ParkMeshAgent.Park.POIList"
    // FSD启动进度上报 0: 未启动 1: 启动完成
    const val FsdBootProgress = "Vehicle.ParkMeshAgent.Park.FSDBootProgress"

    // App提供给云服务，云服务告诉app车辆账号list
    const val VehicleAccounts = "Vehicle.Account.Cloud.VehicleAccounts"

    // 远程控车虚拟钥匙授权状态反馈
    const val RmtVirtualKeyAuthSts = "Vehicle.Cabin.RmtVirtualKeyAuthSts"

    // APP统一账号
    const val AuthorizeState = "Vehicle.Provision.Authorize.State"
    // 车机配网流程完成状态
    const val FinishSuccess = "Vehicle.Provision.Process.FinishSuccess"
    // 车机配网流程完成状态
    const val ProcessComplete = "Vehicle.Provision.Process.Complete"

    /**
     * 展车定损位置信息
     */
    const val CurrentLocationInfo = "Vehicle.Location.CurrentLocationInfo"

    // 租邮公里数
    const val TripTotal = "Vehicle.Carcenter.Trip.Total"

    // 车控与车辆驾驶相关
    const val ETCActiveStatus = "Vehicle.VehInfo.CarSettings.ETC.ActiveStatus"

    /**
     * 换电是否中断
     * 0-无需换电
     * 1-换电中
     * 2-非预约站中断放电；
     * 3-预约站中断放电，但未使用预约，可继续充满；
     * 4-预约站中断，可继续充满
     * 5-预约站中断放电，但已使用预约成功，不可继续充满；
     * 6-预约站中断放电，但已使用预约失败，不可继续充满；
     * 7-预约站中断放电，但已取消预约，不可继续充满；
     */
    const val ChargeFaults = "Vehicle.Powertrain.Battery.ChargeFaults"

    /**
     * 充电功率限制
     * 交流充电枪： [3000...];
     * 直流充电枪 [0...60000];
     * 默认：交流充电枪 3000，直流充电枪 60000
     */
    const val ChargingLimit = "Vehicle.Powertrain.ChargingPile.ChargingLimit"

    /**
     * 电池绝缘检查
     */
    const val BatteryInsulation = "Vehicle.Powertrain.ChargingPile.BatteryInsulation"

    /**
     * Maintenance leaves under Carcenter.Maintain are lower case, such as acfilter, coolfuild,
     * gearbrakeoil and sparkplug, and must be matched exactly as written.
     */
    const val Acfilter = "Vehicle.Carcenter.Maintain.acfilter"

    const val Coolfuild = "Vehicle.Carcenter.Maintain.coolfuild"

    // 动力电池类型
    const val PowerBatteryType = "Vehicle.Powertrain.Battery.PowerBatteryType"

    // 剩余充电时间
    const val ChargeSurplusTime = "Vehicle.Powertrain.Battery.ChargeSurplusTime"

    // 变速箱油位检查
    const val Gearbrakeoil = "Vehicle.Carcenter.Maintain.gearbrakeoil"

    // 电池低电量提示
    const val BatteryLow = "Vehicle.Cabin.EBS.BatteryLow"

    // 动力电池低电量模式
    const val LowBatteryMode = "Vehicle.Cabin.LowBatteryMode"

    // 后轮转向下拉车身高度
    const val RearLoadModeSetting = "Vehicle.VehInfo.CarSettings.Maintain.RearLoadModeSetting"

    // 智能电量管理 的三个充电
    const val ChargingCalibration = "Vehicle.VehInfo.CarCenter.ChargeManagement.ChargingCalibration"

    // 电池加热
    const val KeepWarm = "Vehicle.APP.BMS.KeepWarm"

    // 充电口后盖
    const val TankLockDrvSts = "Vehicle.Body.DoorSwitchStatus.TankLockDrvSts"

    // 放电状态
    const val DischargeStatus = "Vehicle.Powertrain.Battery.DischargeStatus"

    // 最新的预约时间更新
    const val NewReserveFinishTime = "Vehicle.Powertrain.ChargingPile.ScheduledCharging.NewReserveFinishTime"
    // 预约充电任务执行状态
    const val OrderChargingMode = "Vehicle.Powertrain.ChargingPile.ScheduledCharging.OrderChargingMode"
    /**
     * Holds the same string as NewReserveFinishTime, so both names address one signal and must be
     * edited together.
     */
    const val ReserveFinishTime = "Vehicle.Powertrain.ChargingPile.ScheduledCharging.NewReserveFinishTime"
    // 预约充电使能信号
    const val StateValue = "Vehicle.Powertrain.ChargingPile.ScheduledCharging.State"
    /**
     * Sibling of StateValue under ScheduledCharging; State and Switch are separate leaves and
     * therefore separate signals.
     */
    const val SwitchValue = "Vehicle.Powertrain.ChargingPile.ScheduledCharging.Switch"
    // TBOX中的预约充电时间段请求
    const val ReserveStartTime = "Vehicle.Powertrain.ChargingPile.ScheduledCharging.ReserveStartTime"
    // 到家辅助充电
    const val ChargeHere = "Vehicle.Powertrain.ChargingPile.ScheduledCharging.ChargeHere"

    /**
     * 按键状态
     */
    const val WarmOnOff = "Vehicle.Cabin.WheelWarmStatus.WarmOnOff"

    const val OTABaseline = "Vehicle.Version.OTA.Baseline"
    /**
     * Second baseline path in Version.OTA, with a leaf that starts in lower case, unlike Baseline
     * above.
     */
    const val OtaDisplayedBaseLine = "Vehicle.Version.OTA.displayedBaseline"
    /**
     * First command path in OTA.Upgrade; UpgradeCommandV2 further down uses the leaf
     * UpgradeVechicleCommand in the same branch.
     */
    const val UpgradeCommand = "Vehicle.OTA.Upgrade.UpgradeCommand"
    const val UpgradeTime = "Vehicle.OTA.Upgrade.UpgradeTime"
    /**
     * ConfigCode sits under Vehicle.Information, outside the OTA branches it is listed with.
     */
    const val ConfigCode = "Vehicle.Information.ConfigCode"

    // 哨兵告警视频结束
    const val SentinelStatus = "Vehicle.Sentry.SentinelStatus"

    // 哨兵视频数量
    const val VideoCount =  "Vehicle.Sentry.Video.Count"

    // xcu 上电视频
    const val SettingsStatus = "Vehicle.Sentry.SettingsStatus"

    // 火花塞检查
    const val Sparkplug = "Vehicle.Carcenter.Maintain.sparkplug"
    /**
     * Writes the {{AccountId}} placeholder as literal text rather than through VEHICLE_VSS_ACCOUNT
     * and carries no VSSPathValue annotation, so changing that constant leaves this path and the
     * next one unchanged.
     */
    const val CarSettings_ParkPhotoSw = "Vehicle.{{AccountId}}.CarSettings.Lab.ParkPhotoSw"
    const val CarSettings_TirePressure = "Vehicle.{{AccountId}}.CarSettings.General.TirePressure"

    // 一保周期
    const val Enginelevel1 = "Vehicle.Carcenter.Maintain.enginelevel1"
    // 二保周期
    const val Enginelevel2 = "Vehicle.Carcenter.Maintain.enginelevel2"

    // 胎压检测
    const val PressureMode = "Vehicle.Chassis.Tire.PressureMode"
    // 单胎左前
    const val FLTirePressure = "Vehicle.Chassis.Tire.FLTirePressure"
    /**
     * Each wheel has three paths, for pressure, temperature and warning, that share its prefix FL,
     * FR, RL or RR under Chassis.Tire.
     */
    const val FLTireTemp = "Vehicle.Chassis.Tire.FLTireTemp"
    const val FLTireWarning = "Vehicle.Chassis.Tire.FLTireWarning"
    // 单胎右前
    const val FRTirePressure = "Vehicle.Chassis.Tire.FRTirePressure"
    const val FRTireTemp = "Vehicle.Chassis.Tire.FRTireTemp"
    const val FRTireWarning = "Vehicle.Chassis.Tire.FRTireWarning"
    // 单胎左后
    const val RLTirePressure = "Vehicle.Chassis.Tire.RLTirePressure"
    const val RLTireTemp = "Vehicle.Chassis.Tire.RLTireTemp"
    const val RLTireWarning = "Vehicle.Chassis.Tire.RLTireWarning"
    // 单胎右后
    const val RRTirePressure = "Vehicle.Chassis.Tire.RRTirePressure"
    const val RRTireTemp = "Vehicle.Chassis.Tire.RRTireTemp"
    const val RRTireWarning = "Vehicle.Chassis.Tire.RRTireWarning"
    // 胎压状态
    const val TPMSSysSts = "Vehicle.Chassis.Tire.TPMSSysSts"

    /**
     * Climate paths under Cabin.AC; AirPollutionIndex at the end of the group sits directly under
     * Cabin instead.
     */
    const val WindMode = "Vehicle.Cabin.AC.WindMode"
    const val SetTemp = "Vehicle.Cabin.AC.SetTemp"
    const val FOffStatus = "Vehicle.Cabin.AC.FOffStatus"
    const val DefrostModeStatus = "Vehicle.Cabin.AC.DefrostModeStatus"
    const val FrtACIncarTemp = "Vehicle.Cabin.AC.FrtACIncarTemp"
    const val FrtWindTempColor = "Vehicle.Cabin.AC.FrtWindTempColor"
    const val AirPollutionIndex = "Vehicle.Cabin.AirPollutionIndex"



    /**
     * These are var properties read at run time. Each initial string equals a lower-case const
     * near the end, such as modeState, coolTempSt or sceneModeState, so reassigning one here
     * leaves its const twin on the original path.
     */
    var ModeState: String = "Vehicle.Cabin.Fridge.ModeState"
    var CoolTempSt = "Vehicle.Cabin.Fridge.CoolTempSt"
    var HeatTempSt = "Vehicle.Cabin.Fridge.HeatTempSt"
    var SceneModeState = "Vehicle.CarSettings.SceneMode.ModeState"
    var CampModeSupportTime = "Vehicle.VehInfo.CarXMode.CampMode.SupportTime"
    var DlyTmRemain = "Vehicle.Cabin.Fridge.DlyTmRemain"
    var LowVolEngyMngtMd: String = "Vehicle.Body.Power.LowVolEngyMngtMd"
    var ExSpeedStatus: String = "Vehicle.Cabin.AC.ExSpeedStatus"
    var ActWorkSts: String = "Vehicle.Cabin.Fridge.ActWorkSts"
    /**
     * The one const in this group. The vars around it cannot appear where a compile-time constant
     * is required, such as an annotation argument.
     */
    const val remoteCabinRearview: String = "Vehicle.VehInfo.CarSettings.Lab.RemoteCabinRearview"
    /**
     * Same initial string as parkPhotoState below.
     */
    var ParkPhotoState: String = "Vehicle.360Svm.ParkPhoto.State"

    /**
     * Outside temperature path under VehInfo.CarControl.Hvac, a different branch from the Cabin.AC
     * entries.
     */
    const val DspOtsdTemp = "Vehicle.VehInfo.CarControl.Hvac.DspOtsdTemp"


    /**
     * CLTC and WLTC entries pair up by leaf. The range indicators live under Cabin.CLTC and
     * Cabin.WLTC, while the two charge-power paths sit under Powertrain.Battery.
     */
    const val CLTC_MileageFinalResult = "Vehicle.Cabin.CLTC.MileageFinalResult"

    const val CLTC_PureElecEnduranceMileInd = "Vehicle.Cabin.CLTC.PureElecEnduranceMileInd"

    const val CLTC_FuelEnduranceMileInd = "Vehicle.Cabin.CLTC.FuelEnduranceMileInd"

    const val WLTC_FuelEnduranceMileInd = "Vehicle.Cabin.WLTC.FuelEnduranceMileInd"

    const val WLTC_PureElecEnduranceMileInd = "Vehicle.Cabin.WLTC.PureElecEnduranceMileInd"

    const val WLTCChargePower = "Vehicle.Powertrain.Battery.WLTCChargePower"

    const val CLTCChargePower = "Vehicle.Powertrain.Battery.CLTCChargePower"

    /**
     * Account-scoped form of the CLTCWLTC preference, with the placeholder written literally; the
     * next entry is the same leaf without the account segment.
     */
    const val CarSettings_CLTCWLTC = "Vehicle.{{AccountId}}.CarSettings.Preference.CLTCWLTC"

    const val CLTCWLTC = "Vehicle.CarSettings.Preference.CLTCWLTC"


    /**
     * 直流充电桩最大输出电流
     */
    const val DCChrgDevMaxOutCur = "Vehicle.Powertrain.ChargingPile.DCChrgDevMaxOutCur"

    /*
     * 充电口盖
     */
    const val ChrgPorLidSts = "Vehicle.Body.DoorSwitchStatus.ChrgPorLidSts"

    /*充电口盖版本2*/
    const val ChrgPorLidStsV2 = "Vehicle.Body.DoorSwitchStatus.ChrgPorLidStsV2"

    // 车辆可用状态
    const val TravelStatus = "Vehicle.Cabin.TravelStatus"

    // 展车模式
    const val AppSettingPlateSW = "Vehicle.APP.Setting.PlateSW"

    /**
     * Battery power bar and low-power flag paths under Powertrain.Battery.
     */
    const val RESSPowerBarCol = "Vehicle.Powertrain.Battery.RESSPowerBarCol"

    const val RESSPowerLowFlg = "Vehicle.Powertrain.Battery.RESSPowerLowFlg"

    /**
     * OGC voltage and current are separate leaves from the AC charge pair near the top of the
     * object.
     */
    const val OGCChargeVoltage = "Vehicle.Powertrain.Battery.OGCChargeVoltage"

    const val OGCChargeCurrent = "Vehicle.Powertrain.Battery.OGCChargeCurrent"

    // 充电连接状态
    const val OnboardPluginConnSts = "Vehicle.VehInfo.CarCenter.ChargeManagement.OnboardPluginConnSts"

    // 交直流充电协议状态,0x0:交流   0x1:直流
    const val OnboardPluginProtocolSts = "Vehicle.VehInfo.CarCenter.ChargeManagement.OnboardPluginProtocolSts"

    // 车辆接地状态  0X0:正常  0X1:异常
    const val OnboardPluginSocketGroundTipSts = "Vehicle.VehInfo.CarCenter.ChargeManagement.OnboardPluginSocketGroundTipSts"


    /**
     * OGCType sits under ChargingPile, not under Battery like the other OGC entries.
     */
    const val OGCType = "Vehicle.Powertrain.ChargingPile.OGCType"

    // 动力电池骤停中断
    const val EVESFltStopChrg = "Vehicle.Powertrain.Battery.EVESFltStopChrg"

    const val CPPWMSts = "Vehicle.Powertrain.Battery.CPPWMSts"

    // 直流充电枪实际放电工作状态
    const val DCChrgngGunActuSts = "Vehicle.Powertrain.Battery.DCChrgngGunActuSts"

    /**
     * The V1 and V2 status and progress pairs that follow use different leaf names in the same
     * OTA.Upgrade branch, so each version reads its own signal.
     */
    const val UpgradeCommandV2 = "Vehicle.OTA.Upgrade.UpgradeVechicleCommand"

    // 升级状态V1
    const val UpgradeStatus_V1 = "Vehicle.OTA.Upgrade.UpgradeStatus"

    // 升级状态-V2
    const val UpgradeStatus_V2 = "Vehicle.OTA.Upgrade.UpgradeState"

    // 升级进度-V1
    const val UpgradeProgress_V1 = "Vehicle.OTA.Upgrade.UpgradeProgress"

    // 升级进度-V2
    const val UpgradeProgress_V2 = "Vehicle.OTA.Upgrade.updateVechileProgress"

    /**
     * Only MSG_ entry under Powertrain.Battery; the other MSG_ paths below sit under Vehicle.MSG.
     */
    const val MSG_RESSInterVolt = "Vehicle.Powertrain.Battery.MSG_RESSInterVolt"

    const val MSG_DCDCFltLvl = "Vehicle.MSG.MSG_DCDCFltLvl"

    const val MSG_FuelLevelPos = "Vehicle.MSG.MSG_FuelLevelPos"

    /**
     * The constant name drops the MSG_ prefix, but the path leaf is MSG_FuelLevelWrnng.
     */
    const val FuelLevelWrnng = "Vehicle.MSG.MSG_FuelLevelWrnng"

    /**
     * Position-service privacy setting under CarSettings.Privacy.
     */
    const val PosService = "Vehicle.CarSettings.Privacy.PosService"

    // --------------
    /**
     * 车辆换电或充电完毕时离开的时间
     */
    const val MoveOffOnTimeXmode = "Vehicle.CarSettings.MoveOffOnTime.Xmode"
    /**
     * Reserve-fridge setting under CarSettings.Xmode, separate from the Cabin.Fridge state paths.
     */
    const val ReserveFridge = "Vehicle.CarSettings.Xmode.ReserveFridge"
    // --------------

    // -----车辆状态-----
    const val LowVolPwrMdSts = "Vehicle.Body.Power.LowVolPwrMdSts"
    /**
     * The constant name ends in LI, while the path leaf is LicLghtSts under Body.Light.
     */
    const val LicLghtStsLI = "Vehicle.Body.Light.LicLghtSts"
    /**
     * Power-mode flag next to LowVolPwrMdSts in Body.Power; the two are distinct leaves.
     */
    const val LowVolPwrMdFlag = "Vehicle.Body.Power.LowVolPwrMdFlag"
    // -----车辆状态-----


    const val LInterferenceSts= "Vehicle.Body.SeatLDoor.InterferenceSts"
    /**
     * Right-side counterpart of LInterferenceSts; the two differ only in SeatLDoor versus
     * SeatRDoor.
     */
    const val RInterferenceSts= "Vehicle.Body.SeatRDoor.InterferenceSts"

    /*
     * Signals the LiMesh state delegate reads by these names. Fridge, AC, power, scene, park-photo
     * and camp-mode paths are the ones the rest of the library reads as literals; the others follow
     * the branch their group reads (Sentry for the security group, Cabin.AC for the AC group …).
     */
    const val coolTempSt = "Vehicle.Cabin.Fridge.CoolTempSt"
    /**
     * Lower-case const twins of the var paths above. As consts they cannot be reassigned and are
     * inlined where used.
     */
    const val heatTempSt = "Vehicle.Cabin.Fridge.HeatTempSt"
    const val dlyTmRemain = "Vehicle.Cabin.Fridge.DlyTmRemain"
    const val modeState = "Vehicle.Cabin.Fridge.ModeState"
    const val actWorkSts = "Vehicle.Cabin.Fridge.ActWorkSts"
    /**
     * refrigerator has no var counterpart above.
     */
    const val refrigerator = "Vehicle.Cabin.Fridge.Refrigerator"
    const val lowVolEngyMngtMd = "Vehicle.Body.Power.LowVolEngyMngtMd"
    const val exSpeedStatus = "Vehicle.Cabin.AC.ExSpeedStatus"
    /**
     * cruise, outletSet and climatePathKey extend the Cabin.AC branch used by exSpeedStatus.
     */
    const val cruise = "Vehicle.Cabin.AC.Cruise"
    const val outletSet = "Vehicle.Cabin.AC.OutletSet"
    const val climatePathKey = "Vehicle.Cabin.AC.AutoClimate"
    const val parkPhotoState = "Vehicle.360Svm.ParkPhoto.State"
    const val sceneModeState = "Vehicle.CarSettings.SceneMode.ModeState"
    const val campModeSupportTime = "Vehicle.VehInfo.CarXMode.CampMode.SupportTime"
    const val chargeAnlysSw = "Vehicle.Powertrain.Battery.ChargeAnlysSw"
    /**
     * Mirror fold paths reuse the RearMirro segment of LRearMirro and RRearMirro.
     */
    const val mirrorFoldRequest = "Vehicle.Body.RearMirro.FoldRequest"
    const val mirrorFoldState = "Vehicle.Body.RearMirro.FoldState"
    /**
     * Window open value shares the WindowPosition branch with the per-window paths near the top.
     */
    const val windowsBinaryOpenValue = "Vehicle.Body.WindowPosition.BinaryOpenValue"
    /**
     * Safe-lock state sits in DoorLockStatus, the same branch as the per-door lock paths.
     */
    const val safeLockPathKey = "Vehicle.Body.DoorLockStatus.SafeLock"
    /**
     * Automatic lock and unlock settings are separate leaves under CarSettings.Lock.
     */
    const val automaticLockDoorState = "Vehicle.CarSettings.Lock.AutomaticLockDoor"
    const val automaticUnLockDoorState = "Vehicle.CarSettings.Lock.AutomaticUnLockDoor"
    const val vehicleActiveOTAUpdatePackage = "Vehicle.OTA.Upgrade.ActiveUpdatePackage"
    /**
     * The PMSystem entries use upper snake-case names, unlike the rest of this block.
     */
    const val PM_SYSTEM_FIRST_BOOT_TIME = "Vehicle.PMSystem.FirstBootTime"
    const val PM_SYSTEM_CLOUD_ENTITY_INFO = "Vehicle.PMSystem.CloudEntityInfo"
    /**
     * Each path from here to the end sits directly under Vehicle.Sentry, the same branch as
     * SentinelStatus and VideoCount.
     */
    const val insideREC = "Vehicle.Sentry.InsideREC"
    const val tire = "Vehicle.Sentry.Tire"
    const val steal = "Vehicle.Sentry.Steal"
    const val alarm = "Vehicle.Sentry.Alarm"
    const val cameraRecord = "Vehicle.Sentry.CameraRecord"
    const val radarStatus = "Vehicle.Sentry.RadarStatus"
    const val topCar = "Vehicle.Sentry.TopCar"
    const val forwardCollision = "Vehicle.Sentry.ForwardCollision"
    const val goIntoCarPrevention = "Vehicle.Sentry.GoIntoCarPrevention"
    /**
     * The three goIntoCarPrevention variants differ only by the leaf suffix Vehicle, Mobile or
     * Switch.
     */
    const val goIntoCarPreventionVehicle = "Vehicle.Sentry.GoIntoCarPreventionVehicle"
    const val goIntoCarPreventionMobile = "Vehicle.Sentry.GoIntoCarPreventionMobile"
    const val goIntoCarPreventionSwitch = "Vehicle.Sentry.GoIntoCarPreventionSwitch"
    /**
     * autoLockingStatus is followed by three variants that differ only by the suffix ParkCheck,
     * FakeCheck or LockKeyCheck.
     */
    const val autoLockingStatus = "Vehicle.Sentry.AutoLockingStatus"
    const val autoLockingStatusParkCheck = "Vehicle.Sentry.AutoLockingStatusParkCheck"
    const val autoLockingStatusFakeCheck = "Vehicle.Sentry.AutoLockingStatusFakeCheck"
    const val autoLockingStatusLockKeyCheck = "Vehicle.Sentry.AutoLockingStatusLockKeyCheck"
}
