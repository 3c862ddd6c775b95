package com.velveria.lib.vehicle.delegate

import com.velveria.lib.vehicle.model.config.BleConfig

/**
 * des: 车辆信息
 */
interface LXVehicleStateDelegate: LXVehicleDelegate {
    /**
     * 是否激活车控相关配置
     */
    fun getActiveState(): Int

    /*-------------------------------有小红点-------------------------------*/
    /**
     * 家庭车主标识 小红点
     */
    fun getNeedFamily(): Int
    /**
     * 空气质量监测 小红点
     */
    fun getAirQuality(): Int

    /**
     * 空调预约 小红点
     */
    fun getNeedAppointmentAC(): Int

    /**
     * Separate member from needAppointmentAC; implementations must provide both.
     */
    fun getNeedApponumbermentAC(): Int

    /**
     * 空调预约数据 关于needAppointmentAC参数介绍(供主页设置界面参考)
     * {"welcomeSet":{"open":true ,"durationTime":90}，
     * "acSet":{"start":[{"startSW":1,"endTime":1000,"startTemp":18.0,"heat:3,"frontLeft":2,"frontRight":2},
     * {"startSW":1,"endTime":2000,"startTemp":19},{"startSW":1,"endTime":2230,"startTemp":19.5}],
     * "stop":{"stopSW":1,"endTime":530}}}
     */
    fun getAcAppointmentData(): String

    /**
     * 空调预约开关
     */
    fun getAcAppointmentSwitch(): Boolean

    /**
     * 空调预约开始时间
     */
    fun getAcAppointmentStartTime(): String

    /**
     * 空调预约温度
     */
    fun getAcAppointmentTemp(): String

    /**
     * 空调预约工作日
     */
    fun getAcAppointmentWorkingDay(): Boolean

    /**
     * 空调预约前排左侧加热档位 0：不加热 1：弱热 2：强热
     */
    fun getAcAppointmentFlLevel(): Int

    /**
     * 空调预约前排右侧加热档位 0：不加热 1：弱热 2：强热
     */
    fun getAcAppointmentFrLevel(): Int

    /**
     * 空调预约后排右侧加热档位 0：不加热 1：弱热 2：强热
     */
    fun getAcAppointmentRrLevel(): Int

    /**
     * 空调预约后排左侧加热档位 0：不加热 1：弱热 2：强热
     */
    fun getAcAppointmentRlLevel(): Int

    /***
     * 方向盘加热 0：不加热 1：加热
     */
    fun getAcAppointmentSteerSet(): Int

    /**
     * 车辆配置
     */
    fun getVehicleConfig(): Any

    /**
     * 空调控制界面的 车外温度
     */
    fun getEnvTemperature(): Float

    /**
     * 空调控制界面的 车内温度
     */
    fun getIndoorTemperature(): Float

    /**
     * 空调控制界面的 目标温度
     */
    fun getTargetTemperature(): Float

    /**
     * 空调AC开关（注意使用一体化）0:关闭 1:制冷 2:制暖 6:除冻
     */
    fun getACSwitch(): Int

    /**
     * 空调模式
     */
    fun getACMode(): Int

    /**
     * 空调除冰开关
     */
    fun getACDeicingSwitch(): Int

    /**
     * 位置
     */
    fun getVehicleLocation(): Any

    /**
     * 最早充电预约时间
     */
    fun getChargeAppointTime(): String

    /**
     * [chargeAppointTime]与[chargeApponumberTime]是互斥关系,只有一个会生效
     * 充电预约时间，格式：XX分钟/1小时/N.N小时内/N.N小时XX分钟，跨天显示(次日)，N为正确显示剩余时间的数值
     */
    fun getChargeApponumberTime(): String

    /**
     * 空调控制界面的 风量
     */
    fun getTemperatureSpeed(): Int

    /**
     * 自动模式开关（注意使用一体化）0:不自动 1:自动
     */
    fun getACAUTOSwitch(): Int

    /**
     * 电池总能量
     */
    fun getBatteryEndurance(): Int

    /**
     * 燃油能量
     */
    fun getFuelEndurance(): Int

    /**
     * 续航总里程
     */
    fun getTotalEndurance(): Int

    /**
     * Text value, not a number like the three endurance fields above.
     */
    fun getMileageEnergyBasic(): String
    /**
     * 电池状态
     */
    fun getBatteryAlarm(): Int

    /**
     * 油量状态
     */
    fun getFuelAlarm(): Int

    /**
     * 虚拟状态灯
     */
    fun getAlarmCount(): Int

    /**
     * 告警箱数据
     */
    fun getOtherWarning(): Any

    fun getRESSPowerBarCol(): Int

    /**
     * 是否到期
     */
    fun getExpireCount(): Int

    fun getLowBatteryMode(): Int//低电量模式

    /**
     * Negative values are in-progress or failed states, so a check like "> 0" treats locking and
     * lock failure as disabled. The range is -2 to 4.
     */
    fun getAutoLockCfg(): Int //自动闭锁 -2.闭锁失败 -1.闭锁中 0.不自动闭锁 1.熄火锁车 2.落锁 3.解锁 4.解锁后锁车

    /**
     * 门锁开关控制
     */
    fun getDoorLockSwitch(): Int//0 无效状态 1、锁车 2、解锁

    /**
     * 整车锁车时(central lock status)
     */
    fun getMainDoorLock(): Int //锁车状态 主驾 0 无效状态 1 未锁 2已上锁
    /**
     * 整车锁车时(copilot lock status)
     */
    fun getCopilotDoorLock(): Int //锁车状态 副驾 0 无效状态 1 未锁 2已上锁
    /**
     * 整车锁车时(backleft lock  status)
     */
    fun getBackLeftDoorLock(): Int //锁车状态 左后 0 无效状态 1 未锁 2已上锁
    /**
     * 整车锁车时(backright lock status)
     */
    fun getBackRightDoorLock(): Int //锁车状态 右后 0 无效状态 1 未锁 2已上锁

    /**
     * 车门状态广播
     */
    fun getMainDoorState(): Int //门开关状态 主驾 0 无效状态 1 NC(关闭) 2NO(打开)
    /**
     * 车门状态广播
     */
    fun getCopilotDoorState(): Int //门开关状态 副驾 0 无效状态 1 NC(关闭) 2NO(打开)
    /**
     * 车门状态广播
     */
    fun getBackLeftDoorState(): Int //门开关状态 左后 0 无效状态 1 NC(关闭) 2NO(打开)
    /**
     * 车门状态广播
     */
    fun getBackRightDoorState(): Int //门开关状态 右后 0 无效状态 1 NC(关闭) 2NO(打开)
    /**
     * 行李箱 是否关闭
     */
    fun getTrunkState(): Int//行李箱开关状态 1 后备箱未关 2 后备箱已关
    /**
     * 行李箱 是否关闭
     */
    fun getTrunkStateForUnity(): Int//行李箱开关锁状态 UE用
    /**
     * 前备箱 是否关闭
     */
    fun getFrontTrunkState(): Int//前备箱盖开关锁状态 0 无效状态 1开启 2关闭
    /**
     * 天窗 是否关闭
     */
    fun getSkylightWindowState(): Int//天窗 开关状态 0 无效状态 1 NC(关闭) 2NO(打开) 3 NO(起翘)
    /**
     * 总窗 是否关闭
     */
    fun getMainWindowState(): Int //主窗 状态 0 无效状态 1 NC(关闭) 2NO(打开)
    /**
     * 总窗 是否关闭
     */
    fun getCopilotWindowState(): Int //副窗 状态 0 无效状态 1 NC(关闭) 2NO(打开)
    /**
     * 车窗状态
     */
    fun getVehicleWindowState(): Int //车窗状态 1 有开窗 2 无开窗
    /**
     * 车门状态
     */
    fun getVehicleDoorState(): Int //车门状态 1 门不闭合 2 门闭合

    /**
     * Same coding as the front windows: 0 means invalid, not closed, so only 1 counts as closed.
     */
    fun getBackLeftWindowState(): Int //左后 状态 0 无效状态 1 NC(关闭) 2NO(打开)
    fun getBackRightWindowState(): Int //右后 状态 0 无效状态 1 NC(关闭) 2NO(打开)
    fun getCPPWMSts(): Int
    fun getChargingStatus(): Int//充电状态
    fun getBatteryInsulation(): Boolean//是否电池绝缘故障(包含预警信息)
    fun getChrgPorLidSts(): Int //（本地数据）充电口盖状态 false 关闭 true开启
    fun getCanUpdateOTA(): Int //是否允许刷远程升级(优先展示加框橙色或者红色)
    fun getIsUpdateOTA(): Int

    //(OTAInfo)信息不为空并且isUpdateOTA==0,这两个都成立才有小红点 意思：不可远程升级，但是OTA info不为空,说明有新版本
    fun getVehicleStateDelegate(key: String): Map<String, Any>
    /**
     * 电量 里程
     */
    fun getResidueFuel(): Int  //剩余燃油量
    fun getResidueBattery(): Int //剩余电量
    fun getChargePower(): Int//当前充电功率
    /**
     * Same value as chargeAvOld with a percent sign. For example, chargeAvOld "80" gives chargeAv
     * "80%". Parse chargeAvOld when a number is needed.
     */
    fun getChargeAv(): String // 用于显示最大充电电量比例 格式：80%
    fun getChargeAvOld(): String // 获取原来格式80
    fun getEstimatedInstallTime(): Int
    fun getEstimatedInstallTimeStr(): String
    /**
     * 鉴权状态
     */
    fun getAuthorizeState(): Int//鉴权状态
    /**
     * 车机平台
     */
    fun getHmiPlatform(): String
    fun getChargingScheduleable(): Boolean//是否可以充电预约
    fun getBLEKeyVersion(): Int
    /**
     * 蓝牙钥匙定位
     */
    fun getBLEKeyPosition(): Int // 蓝牙钥匙定位(广播) 0x0:无效（更新中） 0x1:LF Valid Key Inside 2:LF Valid Key Outside 3:LF Multi Key Inside 4:LF  car key Inside
    /**
     * 尝试连接时间
     */
    fun getBleConnectLimitTime(): Int// 本地数据
    /**
     * 获取蓝牙配置数据：
     */
    fun getBleConfig(): BleConfig
    fun getNeedACAUTO(): Int
    fun getNeedRapidCoolheat(): Int//是否需要快速冷却

    //charging
    fun getChargingMode(): Int //FC (本地数据)车辆充电模式 0:无充电模式 1:慢充模式 2:快充模式
    fun getChargingLimit(): Int  //充电限值状态 分钟
    fun getScheduledChargingMode(): Int //广播 目前是是否有预约充电指令
    /**
     * Off is 0xFF and on is 0x00, the opposite of fridgeSW, so a zero value means enabled here.
     */
    fun getScheduledChargingSW(): Int //广播  定时充电开关 0xFF 关闭 0x00 开启 0x10 定时待启动 0x11定时达限
    /**
     * 0xFF is the default invalid value. The codes are not in process order: 0x01 is an unmet body
     * condition and 0x02 is started.
     */
    fun getScheduledChargingSts(): Int //广播  定时充电状态 0xFF 默认无效 0x00 连接成功 0x02 定时启动 0x01 依赖车身状态不满足定时条件 0x03 车辆不在位 0x04定时充电完成
    fun getChargingFaultsTxt(): String //充电故障提示内容
    /**
     * Volts and amps; their product is watts, e.g. 220 V at 32 A is 7040 W.
     */
    fun getChargeVoltage(): Int  //充电电压V
    fun getChargeCurrent(): Int  //充电电流A
    fun getChargeSurplusTime(): Int
    fun getChargingCalibration(): String
    fun getChargingHere(): Int
    /**
     * 唤醒状态
     */
    fun getRouseStatus(): Int //唤醒状态  本地数据
    /**
     * 0x04 is the ignore value, not a state, in both fridge fields.
     */
    fun getFridgeState(): Int // 冰箱开关 冰箱开关 0x0 关闭 0x1 打开 0x04 忽略
    fun getFridgeMode(): Int //冰箱工作模式 冰箱工作模式 0x0 待机 0x01 制热 0x02 制冷 0x04 忽略

    fun getFridgeCoolTemp(): Int


    fun getFridgeHeatTemp(): Int


    fun getFridgeRemainTime(): Int// 冰箱剩余时间

    fun getFridgeDoorState(): Int //(本地数据)冰箱门打开： 0=关闭； 1=打开

    fun getFridgeActWorkSts(): Int // 冰箱实际工作状态 冰箱实际工作状态 2 待机 1 制热 2 制冷

    /**
     * Here 0x00 is off and 0x01 is on, unlike scheduledChargingSW.
     */
    fun getFridgeSW(): Int //冰箱开关 超出冰箱时间默认关闭该功能 0x00 关闭 0x01 开启

    fun getFridgeAppointmentInfo(): String


    fun getCampModeSupportTime(): String

    fun getBMSStartTime(): Long

    fun getBMSEndTime(): Long

    fun getBMSShowNumber(): Long

    fun getUpperlimitContinue(): Boolean
    fun getSummonFinish(): String

    fun getSummonRoamTopo(): String
    fun getSummonParkStatus(): String
    fun getSummonFSDBootProgress(): String
    fun getSummonAvpMap(): String
    fun getSummonNaviRoute(): String
    fun getSummonPoiList(): String
    fun getFLDoorAutoManuFdk(): Int
    fun getFRDoorAutoManuFdk(): Int
    fun getTCSeatHeatStatus(): Int
    fun getTLSeatHeatStatus(): Int
    fun getTRSeatHeatStatus(): Int
    fun getLRearMirro(): Int
    fun getRRearMirro(): Int
    fun getSCSeatHeatStatus(): Int
    fun getSLSeatHeatStatus(): Int
    fun getSRSeatHeatStatus(): Int
    fun getSeatLInterferencesState(): Int
    fun getSeatRInterferencesState(): Int
    fun getSLSeatVenStatus(): Int
    fun getSRSeatVenStatus(): Int
    fun getMainSeatStatus(): Int
    fun getViceSeatStatus(): Int
    fun getMainHeatStatus(): Int
    fun getViceHeatStatus(): Int
    fun getParkPhotoSW(): Int
    fun getParkPhotoState(): Int
    fun getRapidCoolHeatSwitch(): Int//空调快速制冷开关

    /**
     * Signed Byte; read it as unsigned with toInt() and 0xFF, e.g. (-1).toByte() gives 255.
     */
    fun getAutoUnlockLimitedFlag(): Byte
    /**
     * Signed Byte, so a set bit 7 makes it negative; compare bits, not magnitude. Read bits 6-5 as
     * (toInt() shr 5) and 0x3, e.g. 0x20 gives 1, buckled.
     */
    fun getSBRStatus(): Byte //            SBR状态（8bit）
    //        Bit6 Bit5:全车安全带 0x00为未扣，0x01为扣上
    fun getRouse5GStatus(): Int //            5G触发激活状态（8bit）
    //        Bit3 Bit2 Bit1 Bit0:5G触发激活状态 0x00为未激活，0x01为激活
    fun getAutoExtdHadlCfg(): Int

    fun getFuelDisable(): Int //是否启动锁油

    fun getEveFltStopChrg(): Int
    fun getRRTirePressure(): String
    fun getRLTirePressure(): String
    fun getRLTireWarning(): String
    fun getRRTireTemp(): String
    fun getRLTireTemp(): String
    fun getRRTireWarning(): String
    /**
     * The pressure text includes its unit, so strip the unit before parsing a number.
     */
    fun getFRTirePressure(): String //前右胎压,xxkPa xxBar
    fun getFLTirePressure(): String //前左胎压,xxkPa xxBar
    /**
     * Codes arrive as Strings; compare with "2", not the Int 2.
     */
    fun getFRTireWarning(): String //前右胎压预警, 0 未知,1 正常,2 胎压预警,3 无阀芯
    fun getFLTireWarning(): String //前左胎压预警
    fun getFRTireTemp(): String
    fun getFLTireTemp(): String
    fun getTirePressure(): String
    fun getTPMSSysSts(): String
    /**
     * 0 is unknown, so treat only 1 as connected; a nonzero test would count 2, not connected, as
     * connected.
     */
    fun getACChgrActualConnSts(): Int //(广播)交流充电枪连接状态 0 未知 1 已连接 2 未连接
    fun getACChargeVoltage(): Int
    fun getACChargeCurrent(): Int
    fun getOGCChargeVoltage(): Int
    fun getOGCChargeCurrent(): Int
    /**
     * Same 0/1/2 coding as aCChgrActualConnSts.
     */
    fun getDCChrgngGunActuSts(): Int //(广播)直流充电枪连接状态 0 未知 1 已连接 2 未连接

    fun getLowVolEngyMngtMd(): Int

    fun getEVBatteryAlarm(): Int
    fun getVehicleDcchrgDevMax(): Int

    fun getChargingRecord(): Int
    fun getSupportBackSeatCamera(): String

    /**
     * Each of the six maintenance items has the same six fields: Name, Days, ExpirationDate, KM,
     * LevelId and Show. Adding an item means adding all six.
     */
    fun getMaintainMinName(): String
    fun getMaintainMinDays(): String
    fun getMaintainMinExpirationDate(): String
    fun getMaintainMinKM(): String
    fun getMaintainMinLevelId(): Int
    fun getMaintainMinShow(): Int
    fun getMaintainMaxName(): String
    fun getMaintainMaxDays(): String
    fun getMaintainMaxExpirationDate(): String
    fun getMaintainMaxKM(): String
    fun getMaintainMaxLevelId(): Int
    fun getMaintainMaxShow(): Int
    fun getMaintainGearbrakeoilName(): String
    fun getMaintainGearbrakeoilDays(): String
    fun getMaintainGearbrakeoilExpirationDate(): String
    fun getMaintainGearbrakeoilKM(): String //距离过期KM数
    fun getMaintainGearbrakeoilLevelId(): Int
    fun getMaintainGearbrakeoilShow(): Int
    fun getMaintainSparkplugName(): String
    fun getMaintainSparkplugDays(): String
    fun getMaintainSparkplugExpirationDate(): String
    fun getMaintainSparkplugKM(): String
    fun getMaintainSparkplugLevelId(): Int
    fun getMaintainSparkplugShow(): Int
    fun getMaintainCoolfuildName(): String
    fun getMaintainCoolfuildDays(): String
    fun getMaintainCoolfuildExpirationDate(): String
    fun getMaintainCoolfuildKM(): String
    fun getMaintainCoolfuildLevelId(): Int
    fun getMaintainCoolfuildShow(): Int
    fun getMaintainAcfilterName(): String
    fun getMaintainAcfilterDays(): String
    fun getMaintainAcfilterExpirationDate(): String
    fun getMaintainAcfilterKM(): String
    fun getMaintainAcfilterLevelId(): Int
    fun getMaintainAcfilterShow(): Int

    fun getMaintInfo(): Any //保养信息
    fun getOtaInfo(): String //OTA info

    fun getIsAfootOTA(): Int
    fun getIsOTAEffective(): Int //车机是否能获取请求 0.不行   1.行
    fun getWaitUpdateOTA(): Int
    fun getNormalUpgrade(): Int    //显示第一句话
    fun getUpdateOTASuccess(): Int
    fun getUpdateOTAFail(): Int
    fun getUpdateOTAScale(): Int
    fun getOTACurrentVersion(): String //OTA版本号
    fun getOTATargetVersion(): String //OTA版本号
    fun getOTABaselinePath(): String
    /**
     * Remaining minutes; 90 means 1 hour 30 minutes.
     */
    fun getOTAApponumbermentTime(): Int //表示还剩多少分钟
    fun getOTAVersionStr(): String
    fun getVehicleDisplayVersion(): String // 软件版本号
    fun getVehicleDisplayTargetVersion(): String
    fun getSurplusOTATime(): Long
    fun getRoughReportTime(): Long
    fun getSentrySubStatus(): Int //哨兵模式子状态
    fun getSentryHighRiskVideoCount(): Int //高风险视频保存数量
    fun getSentrySwitchState(): Int

    fun getPosition(): Int//idc电源档位

    fun getVehPowerMode(): Int
    /**
     * 0 is also the default, so an unreported value reads as unsupported.
     */
    fun getSupportFridge(): Int //是否支持冰箱功能：1支持、0不支持、默认 0
    fun getSupportFrontTrunk(): Int //是否支持前备箱功能：1支持、0不支持、默认 0
    fun getSupportPlateDisplay(): Int
    fun getSupportRotatableSeat(): Int
    fun getSupportAutopilot(): Int
    fun getPositionIndicatorStatus(): Int //方向盘档位

    //私密哨兵
    fun getSentrySentinelStatus(): Int

    //BLE
    fun getBKeyLkngNum(): Int //连续锁车的数量
    fun getBLESignalStatus(): Int //钥匙信号
    /**
     * Byte like sBRStatus; widen with toInt() and 0xFF to read it as 0..255.
     */
    fun getBKeyLvngLckCmd(): Byte //钥匙活体检验
    //BLE

    fun getAISwitchState(): Int
    fun getAPCtrlMode(): Int
    fun getAdasOptions(): String
    fun getAppointmentTime(): Long
    fun getBleAerialStatus(): Int
    fun getBleKeyEnabled(): Int
    fun getBleParkingDevice(): Int
    fun getCanParking(): Int
    fun getCaseCoverStatus(): Int
    fun getConnectionStatus(): Int
    fun getDischargeState(): Int
    fun getETCActiveStatus(): Int
    fun getEnduranceUnit(): Int
    fun getFuncAvlblSts(): String
    fun getHoodUnlockErrWrnng(): Int
    fun getKeyInVehicle(): Int
    fun getMSGDCDCFltLvl(): String
    /**
     * A missing key gives null from get, not 0.
     */
    fun getNeedParking(): Map<String, Int>
    fun getOnboardPluginConnSts(): Int
    fun getOnboardPluginProtocolSts(): Int
    fun getOnboardPluginSocketGroundTipSts(): Int
    fun getPosServiceState(): Int
    fun getPowerBatteryType(): Int
    fun getRemoteCabinRearview(): String
    fun getRemoteStartStatus(): Int
    fun getReserveFinishTime(): String
    fun getReserveStartTime(): String
    fun getSceneMode(): Int
    fun getShowBMSTempHint(): Int
    fun getSteeringWheelSwitch(): Int
    fun getTankLockDrvSts(): Int
    fun getTaskMaster(): Int
    fun getTrailerStatus(): Int
    fun getValidKey1Loctn(): Int
    fun getValidKey2Loctn(): Int
    /**
     * Float value; compare with a tolerance, not ==.
     */
    fun getVehicleAngle(): Float
    fun getVehicleOGCType(): Int
    fun getVehicleOwnerID(): String
    fun getVehiclePhotoArr(): String
    fun getVehiclePhotoTime(): Long
    fun getVehicleSpd(): Float
}
