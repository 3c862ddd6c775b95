package com.velveria.lib.vehicle.delegate

import com.velveria.lib.vehicle.model.config.BleConfig

/**
 * des: 车辆信息
 */
interface LXVehicleStateDelegate: LXVehicleDelegate {
    /**
     * 是否激活车控相关配置
     */
    val activeState: Int

    /*-------------------------------有小红点-------------------------------*/
    /**
     * 家庭车主标识 小红点
     */
    val needFamily: Int
    /**
     * 空气质量监测 小红点
     */
    val airQuality: Int

    /**
     * 空调预约 小红点
     */
    val needAppointmentAC: Int

    /**
     * Separate member from needAppointmentAC; implementations must provide both.
     */
    val needApponumbermentAC: Int

    /**
     * 空调预约数据 关于needAppointmentAC参数介绍(供主页设置界面参考)
     * {"welcomeSet":{"open":true ,"durationTime":90}，
     * "acSet":{"start":[{"startSW":1,"endTime":1000,"startTemp":18.0,"heat:3,"frontLeft":2,"frontRight":2},
     * {"startSW":1,"endTime":2000,"startTemp":19},{"startSW":1,"endTime":2230,"startTemp":19.5}],
     * "stop":{"stopSW":1,"endTime":530}}}
     */
    val acAppointmentData: String

    /**
     * 空调预约开关
     */
    val acAppointmentSwitch: Boolean

    /**
     * 空调预约开始时间
     */
    val acAppointmentStartTime: String

    /**
     * 空调预约温度
     */
    val acAppointmentTemp: String

    /**
     * 空调预约工作日
     */
    val acAppointmentWorkingDay: Boolean

    /**
     * 空调预约前排左侧加热档位 0：不加热 1：弱热 2：强热
     */
    val acAppointmentFlLevel: Int

    /**
     * 空调预约前排右侧加热档位 0：不加热 1：弱热 2：强热
     */
    val acAppointmentFrLevel: Int

    /**
     * 空调预约后排右侧加热档位 0：不加热 1：弱热 2：强热
     */
    val acAppointmentRrLevel: Int

    /**
     * 空调预约后排左侧加热档位 0：不加热 1：弱热 2：强热
     */
    val acAppointmentRlLevel: Int

    /***
     * 方向盘加热 0：不加热 1：加热
     */
    val acAppointmentSteerSet: Int

    /**
     * 车辆配置
     */
    val vehicleConfig: Any

    /**
     * 空调控制界面的 车外温度
     */
    val envTemperature: Float

    /**
     * 空调控制界面的 车内温度
     */
    val indoorTemperature: Float

    /**
     * 空调控制界面的 目标温度
     */
    val targetTemperature: Float

    /**
     * 空调AC开关（注意使用一体化）0:关闭 1:制冷 2:制暖 6:除冻
     */
    val aCSwitch: Int

    /**
     * 空调模式
     */
    val aCMode: Int

    /**
     * 空调除冰开关
     */
    val aCDeicingSwitch: Int

    /**
     * 位置
     */
    val vehicleLocation: Any

    /**
     * 最早充电预约时间
     */
    val chargeAppointTime: String

    /**
     * [chargeAppointTime]与[chargeApponumberTime]是互斥关系,只有一个会生效
     * 充电预约时间，格式：XX分钟/1小时/N.N小时内/N.N小时XX分钟，跨天显示(次日)，N为正确显示剩余时间的数值
     */
    val chargeApponumberTime: String

    /**
     * 空调控制界面的 风量
     */
    val temperatureSpeed: Int

    /**
     * 自动模式开关（注意使用一体化）0:不自动 1:自动
     */
    val aCAUTOSwitch: Int

    /**
     * 电池总能量
     */
    val batteryEndurance: Int

    /**
     * 燃油能量
     */
    val fuelEndurance: Int

    /**
     * 续航总里程
     */
    val totalEndurance: Int

    /**
     * Text value, not a number like the three endurance fields above.
     */
    val mileageEnergyBasic: String
    /**
     * 电池状态
     */
    val batteryAlarm: Int

    /**
     * 油量状态
     */
    val fuelAlarm: Int

    /**
     * 虚拟状态灯
     */
    val alarmCount: Int

    /**
     * 告警箱数据
     */
    val otherWarning: Any

    val rESSPowerBarCol: Int

    /**
     * 是否到期
     */
    val expireCount: Int

    val lowBatteryMode: Int//低电量模式

    /**
     * Negative values are in-progress or failed states, so a check like "> 0" treats locking and
     * lock failure as disabled. The range is -2 to 4.
     */
    val autoLockCfg: Int //自动闭锁 -2.闭锁失败 -1.闭锁中 0.不自动闭锁 1.熄火锁车 2.落锁 3.解锁 4.解锁后锁车

    /**
     * 门锁开关控制
     */
    val doorLockSwitch: Int//0 无效状态 1、锁车 2、解锁

    /**
     * 整车锁车时(central lock status)
     */
    val mainDoorLock: Int //锁车状态 主驾 0 无效状态 1 未锁 2已上锁
    /**
     * 整车锁车时(copilot lock status)
     */
    val copilotDoorLock: Int //锁车状态 副驾 0 无效状态 1 未锁 2已上锁
    /**
     * 整车锁车时(backleft lock  status)
     */
    val backLeftDoorLock: Int //锁车状态 左后 0 无效状态 1 未锁 2已上锁
    /**
     * 整车锁车时(backright lock status)
     */
    val backRightDoorLock: Int //锁车状态 右后 0 无效状态 1 未锁 2已上锁

    /**
     * 车门状态广播
     */
    val mainDoorState: Int //门开关状态 主驾 0 无效状态 1 NC(关闭) 2NO(打开)
    /**
     * 车门状态广播
     */
    val copilotDoorState: Int //门开关状态 副驾 0 无效状态 1 NC(关闭) 2NO(打开)
    /**
     * 车门状态广播
     */
    val backLeftDoorState: Int //门开关状态 左后 0 无效状态 1 NC(关闭) 2NO(打开)
    /**
     * 车门状态广播
     */
    val backRightDoorState: Int //门开关状态 右后 0 无效状态 1 NC(关闭) 2NO(打开)
    /**
     * 行李箱 是否关闭
     */
    val trunkState: Int//行李箱开关状态 1 后备箱未关 2 后备箱已关
    /**
     * 行李箱 是否关闭
     */
    val trunkStateForUnity: Int//行李箱开关锁状态 UE用
    /**
     * 前备箱 是否关闭
     */
    val frontTrunkState: Int//前备箱盖开关锁状态 0 无效状态 1开启 2关闭
    /**
     * 天窗 是否关闭
     */
    val skylightWindowState: Int//天窗 开关状态 0 无效状态 1 NC(关闭) 2NO(打开) 3 NO(起翘)
    /**
     * 总窗 是否关闭
     */
    val mainWindowState: Int //主窗 状态 0 无效状态 1 NC(关闭) 2NO(打开)
    /**
     * 总窗 是否关闭
     */
    val copilotWindowState: Int //副窗 状态 0 无效状态 1 NC(关闭) 2NO(打开)
    /**
     * 车窗状态
     */
    val vehicleWindowState: Int //车窗状态 1 有开窗 2 无开窗
    /**
     * 车门状态
     */
    val vehicleDoorState: Int //车门状态 1 门不闭合 2 门闭合

    /**
     * Same coding as the front windows: 0 means invalid, not closed, so only 1 counts as closed.
     */
    val backLeftWindowState: Int //左后 状态 0 无效状态 1 NC(关闭) 2NO(打开)
    val backRightWindowState: Int //右后 状态 0 无效状态 1 NC(关闭) 2NO(打开)
    val cPPWMSts: Int
    val chargingStatus: Int//充电状态
    val batteryInsulation: Boolean//是否电池绝缘故障(包含预警信息)
    val chrgPorLidSts: Int //（本地数据）充电口盖状态 false 关闭 true开启
    val canUpdateOTA: Int //是否允许刷远程升级(优先展示加框橙色或者红色)
    fun getIsUpdateOTA(): Int

    //(OTAInfo)信息不为空并且isUpdateOTA==0,这两个都成立才有小红点 意思：不可远程升级，但是OTA info不为空,说明有新版本
    fun getVehicleStateDelegate(key: String): Map<String, Any>
    /**
     * 电量 里程
     */
    val residueFuel: Int  //剩余燃油量
    val residueBattery: Int //剩余电量
    val chargePower: Int//当前充电功率
    /**
     * Same value as chargeAvOld with a percent sign. For example, chargeAvOld "80" gives chargeAv
     * "80%". Parse chargeAvOld when a number is needed.
     */
    val chargeAv: String // 用于显示最大充电电量比例 格式：80%
    val chargeAvOld: String // 获取原来格式80
    val estimatedInstallTime: Int
    val estimatedInstallTimeStr: String
    /**
     * 鉴权状态
     */
    val authorizeState: Int//鉴权状态
    /**
     * 车机平台
     */
    val hmiPlatform: String
    val chargingScheduleable: Boolean//是否可以充电预约
    val bLEKeyVersion: Int
    /**
     * 蓝牙钥匙定位
     */
    val bLEKeyPosition: Int // 蓝牙钥匙定位(广播) 0x0:无效（更新中） 0x1:LF Valid Key Inside 2:LF Valid Key Outside 3:LF Multi Key Inside 4:LF  car key Inside
    /**
     * 尝试连接时间
     */
    val bleConnectLimitTime: Int// 本地数据
    /**
     * 获取蓝牙配置数据：
     */
    val bleConfig: BleConfig
    val needACAUTO: Int
    val needRapidCoolheat: Int//是否需要快速冷却

    //charging
    val chargingMode: Int //FC (本地数据)车辆充电模式 0:无充电模式 1:慢充模式 2:快充模式
    val chargingLimit: Int  //充电限值状态 分钟
    val scheduledChargingMode: Int //广播 目前是是否有预约充电指令
    /**
     * Off is 0xFF and on is 0x00, the opposite of fridgeSW, so a zero value means enabled here.
     */
    val scheduledChargingSW: Int //广播  定时充电开关 0xFF 关闭 0x00 开启 0x10 定时待启动 0x11定时达限
    /**
     * 0xFF is the default invalid value. The codes are not in process order: 0x01 is an unmet body
     * condition and 0x02 is started.
     */
    val scheduledChargingSts: Int //广播  定时充电状态 0xFF 默认无效 0x00 连接成功 0x02 定时启动 0x01 依赖车身状态不满足定时条件 0x03 车辆不在位 0x04定时充电完成
    val chargingFaultsTxt: String //充电故障提示内容
    /**
     * Volts and amps; their product is watts, e.g. 220 V at 32 A is 7040 W.
     */
    val chargeVoltage: Int  //充电电压V
    val chargeCurrent: Int  //充电电流A
    val chargeSurplusTime: Int
    val chargingCalibration: String
    val chargingHere: Int
    /**
     * 唤醒状态
     */
    val rouseStatus: Int //唤醒状态  本地数据
    /**
     * 0x04 is the ignore value, not a state, in both fridge fields.
     */
    val fridgeState: Int // 冰箱开关 冰箱开关 0x0 关闭 0x1 打开 0x04 忽略
    val fridgeMode: Int //冰箱工作模式 冰箱工作模式 0x0 待机 0x01 制热 0x02 制冷 0x04 忽略

    val fridgeCoolTemp: Int


    val fridgeHeatTemp: Int


    val fridgeRemainTime: Int// 冰箱剩余时间

    val fridgeDoorState: Int //(本地数据)冰箱门打开： 0=关闭； 1=打开

    val fridgeActWorkSts: Int // 冰箱实际工作状态 冰箱实际工作状态 2 待机 1 制热 2 制冷

    /**
     * Here 0x00 is off and 0x01 is on, unlike scheduledChargingSW.
     */
    val fridgeSW: Int //冰箱开关 超出冰箱时间默认关闭该功能 0x00 关闭 0x01 开启

    val fridgeAppointmentInfo: String


    val campModeSupportTime: String

    val bMSStartTime: Long

    val bMSEndTime: Long

    val bMSShowNumber: Long

    val upperlimitContinue: Boolean
    val summonFinish: String

    val summonRoamTopo: String
    val summonParkStatus: String
    val summonFSDBootProgress: String
    val summonAvpMap: String
    val summonNaviRoute: String
    val summonPoiList: String
    val fLDoorAutoManuFdk: Int
    val fRDoorAutoManuFdk: Int
    val tCSeatHeatStatus: Int
    val tLSeatHeatStatus: Int
    val tRSeatHeatStatus: Int
    val lRearMirro: Int
    val rRearMirro: Int
    val sCSeatHeatStatus: Int
    val sLSeatHeatStatus: Int
    val sRSeatHeatStatus: Int
    val seatLInterferencesState: Int
    val seatRInterferencesState: Int
    val sLSeatVenStatus: Int
    val sRSeatVenStatus: Int
    val mainSeatStatus: Int
    val viceSeatStatus: Int
    val mainHeatStatus: Int
    val viceHeatStatus: Int
    val parkPhotoSW: Int
    val parkPhotoState: Int
    val rapidCoolHeatSwitch: Int//空调快速制冷开关

    /**
     * Signed Byte; read it as unsigned with toInt() and 0xFF, e.g. (-1).toByte() gives 255.
     */
    val autoUnlockLimitedFlag: Byte
    /**
     * Signed Byte, so a set bit 7 makes it negative; compare bits, not magnitude. Read bits 6-5 as
     * (toInt() shr 5) and 0x3, e.g. 0x20 gives 1, buckled.
     */
    val sBRStatus: Byte //            SBR状态（8bit）
    //        Bit6 Bit5:全车安全带 0x00为未扣，0x01为扣上
    val rouse5GStatus: Int //            5G触发激活状态（8bit）
    //        Bit3 Bit2 Bit1 Bit0:5G触发激活状态 0x00为未激活，0x01为激活
    val autoExtdHadlCfg: Int

    val fuelDisable: Int //是否启动锁油

    val eveFltStopChrg: Int
    val rRTirePressure: String
    val rLTirePressure: String
    val rLTireWarning: String
    val rRTireTemp: String
    val rLTireTemp: String
    val rRTireWarning: String
    /**
     * The pressure text includes its unit, so strip the unit before parsing a number.
     */
    val fRTirePressure: String //前右胎压,xxkPa xxBar
    val fLTirePressure: String //前左胎压,xxkPa xxBar
    /**
     * Codes arrive as Strings; compare with "2", not the Int 2.
     */
    val fRTireWarning: String //前右胎压预警, 0 未知,1 正常,2 胎压预警,3 无阀芯
    val fLTireWarning: String //前左胎压预警
    val fRTireTemp: String
    val fLTireTemp: String
    val tirePressure: String
    val tPMSSysSts: String
    /**
     * 0 is unknown, so treat only 1 as connected; a nonzero test would count 2, not connected, as
     * connected.
     */
    val aCChgrActualConnSts: Int //(广播)交流充电枪连接状态 0 未知 1 已连接 2 未连接
    val aCChargeVoltage: Int
    val aCChargeCurrent: Int
    val oGCChargeVoltage: Int
    val oGCChargeCurrent: Int
    /**
     * Same 0/1/2 coding as aCChgrActualConnSts.
     */
    val dCChrgngGunActuSts: Int //(广播)直流充电枪连接状态 0 未知 1 已连接 2 未连接

    val lowVolEngyMngtMd: Int

    val eVBatteryAlarm: Int
    val vehicleDcchrgDevMax: Int

    val chargingRecord: Int
    val supportBackSeatCamera: String

    /**
     * Each of the six maintenance items has the same six fields: Name, Days, ExpirationDate, KM,
     * LevelId and Show. Adding an item means adding all six.
     */
    val maintainMinName: String
    val maintainMinDays: String
    val maintainMinExpirationDate: String
    val maintainMinKM: String
    val maintainMinLevelId: Int
    val maintainMinShow: Int
    val maintainMaxName: String
    val maintainMaxDays: String
    val maintainMaxExpirationDate: String
    val maintainMaxKM: String
    val maintainMaxLevelId: Int
    val maintainMaxShow: Int
    val maintainGearbrakeoilName: String
    val maintainGearbrakeoilDays: String
    val maintainGearbrakeoilExpirationDate: String
    val maintainGearbrakeoilKM //距离过期KM数
            : String
    val maintainGearbrakeoilLevelId: Int
    val maintainGearbrakeoilShow: Int
    val maintainSparkplugName: String
    val maintainSparkplugDays: String
    val maintainSparkplugExpirationDate: String
    val maintainSparkplugKM: String
    val maintainSparkplugLevelId: Int
    val maintainSparkplugShow: Int
    val maintainCoolfuildName: String
    val maintainCoolfuildDays: String
    val maintainCoolfuildExpirationDate: String
    val maintainCoolfuildKM: String
    val maintainCoolfuildLevelId: Int
    val maintainCoolfuildShow: Int
    val maintainAcfilterName: String
    val maintainAcfilterDays: String
    val maintainAcfilterExpirationDate: String
    val maintainAcfilterKM: String
    val maintainAcfilterLevelId: Int
    val maintainAcfilterShow: Int

    val maintInfo: Any //保养信息
    val otaInfo: String //OTA info

    fun getIsAfootOTA(): Int
    fun getIsOTAEffective(): Int //车机是否能获取请求 0.不行   1.行
    val waitUpdateOTA: Int
    val normalUpgrade: Int    //显示第一句话
    val updateOTASuccess: Int
    val updateOTAFail: Int
    val updateOTAScale: Int
    val oTACurrentVersion: String //OTA版本号
    val oTATargetVersion: String //OTA版本号
    val oTABaselinePath: String
    /**
     * Remaining minutes; 90 means 1 hour 30 minutes.
     */
    val oTAApponumbermentTime: Int //表示还剩多少分钟
    val oTAVersionStr: String
    val vehicleDisplayVersion: String // 软件版本号
    val vehicleDisplayTargetVersion: String
    val surplusOTATime: Long
    val roughReportTime: Long
    val sentrySubStatus: Int //哨兵模式子状态
    val sentryHighRiskVideoCount: Int //高风险视频保存数量
    val sentrySwitchState: Int

    val position: Int//idc电源档位

    val vehPowerMode: Int
    /**
     * 0 is also the default, so an unreported value reads as unsupported.
     */
    val supportFridge: Int //是否支持冰箱功能：1支持、0不支持、默认 0
    val supportFrontTrunk: Int //是否支持前备箱功能：1支持、0不支持、默认 0
    val supportPlateDisplay: Int
    val supportRotatableSeat: Int
    val supportAutopilot: Int
    val positionIndicatorStatus: Int //方向盘档位

    //私密哨兵
    val sentrySentinelStatus: Int

    //BLE
    val bKeyLkngNum: Int //连续锁车的数量
    val bLESignalStatus: Int //钥匙信号
    /**
     * Byte like sBRStatus; widen with toInt() and 0xFF to read it as 0..255.
     */
    val bKeyLvngLckCmd: Byte //钥匙活体检验
    //BLE

    val aISwitchState: Int
    val aPCtrlMode: Int
    val adasOptions: String
    val appointmentTime: Long
    val bleAerialStatus: Int
    val bleKeyEnabled: Int
    val bleParkingDevice: Int
    val canParking: Int
    val caseCoverStatus: Int
    val connectionStatus: Int
    val dischargeState: Int
    val eTCActiveStatus: Int
    val enduranceUnit: Int
    val funcAvlblSts: String
    val hoodUnlockErrWrnng: Int
    val keyInVehicle: Int
    val mSGDCDCFltLvl: String
    /**
     * A missing key gives null from get, not 0.
     */
    val needParking: Map<String, Int>
    val onboardPluginConnSts: Int
    val onboardPluginProtocolSts: Int
    val onboardPluginSocketGroundTipSts: Int
    val posServiceState: Int
    val powerBatteryType: Int
    val remoteCabinRearview: String
    val remoteStartStatus: Int
    val reserveFinishTime: String
    val reserveStartTime: String
    val sceneMode: Int
    val showBMSTempHint: Int
    val steeringWheelSwitch: Int
    val tankLockDrvSts: Int
    val taskMaster: Int
    val trailerStatus: Int
    val validKey1Loctn: Int
    val validKey2Loctn: Int
    /**
     * Float value; compare with a tolerance, not ==.
     */
    val vehicleAngle: Float
    val vehicleOGCType: Int
    val vehicleOwnerID: String
    val vehiclePhotoArr: String
    val vehiclePhotoTime: Long
    val vehicleSpd: Float
}
