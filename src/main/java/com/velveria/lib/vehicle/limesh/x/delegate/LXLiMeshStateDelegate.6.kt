package com.velveria.lib.vehicle.limesh.x.delegate

import com.velveria.lib.vehicle.delegate.LXVehicleDelegate.Companion.UN_SUPPORT
import com.velveria.lib.vehicle.delegate.LXVehicleStateDelegate
import com.velveria.lib.vehicle.limesh.x.helper.XVehicleMaintainDataHelper
import com.velveria.lib.vehicle.limesh.x.helper.XVehicleOtaDataHelper
import com.velveria.lib.vehicle.limesh.x.manger.XVssDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.constant.LxMeshVssConstant
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil
import com.velveria.lib.vehicle.limesh.x.utils.LxConvertUtils
import com.velveria.lib.vehicle.limesh.x.utils.VersionUtils

/**
 * Vehicle state for one module. Most getters read a value from the VSS data under a group key and
 * a signal path, and convert it to the code the caller expects. Many others return a fixed
 * default. moduleCode is only handed back through getModuleCode.
 */
class LXLiMeshStateDelegate(
    override val moduleCode: String,
    private val dataManager: XVssDataManager
) : LXVehicleStateDelegate {

//    <editor-fold desc="安全 - SAFETY">

    override fun getInsideREC(): Boolean? {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }

        // If the key is absent, the let block is skipped and the result is null. The return inside
        // let leaves the function with the converted value. A raw 1 becomes false, and any other
        // value becomes true.
        return dataManager.findKeyByTransform(
            LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.insideREC
        )?.let {
            return LxConvertUtils.convertAnyToInt(it) != 1
        }
    }

    override fun getTienan(): Int {
        /**
         * 0:none
         * 1:故障
         */

        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }

        return LxConvertUtils.convertAnyBasicToInt(
            dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.tire)
        )
    }

    override fun getOtherWarning(): Any {
        // Unsupported for this module on every side; the call is refused unconditionally.
        throw UN_SUPPORT.invoke()
    }

    override fun getTheftIndicatorStatus(): String? {
        /** TSM */
        return null
    }

    override fun getTheftRecordLevels(): String? {
        /** TSM */
        return null
    }

    override fun getAntiTheft(): Int {
        /**
         * 0:UNKNOWN
         * 1:正常
         * 2:非法入侵
         * 3:问题
         */

        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }

        // Read before the switch chain but only used once all three switches are 1.
        val goIntoCarPrevention = LxConvertUtils.convertAnyToInt(
            dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.goIntoCarPrevention)
        )
        val steal = LxConvertUtils.convertAnyToInt(
            dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.steal)
        )
        var result = LxConvertUtils.convertAnyToInt(
            dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.goIntoCarPreventionVehicle)
        )
        // The three prevention switches are checked in order: vehicle, then mobile, then switch.
        // If any of them is not exactly 1, the result is 3. For example, with vehicle 1, mobile 1
        // and switch 0, the result is 3 even when steal is 0.
        if (result == 1) {
            result = LxConvertUtils.convertAnyToInt(
                dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.goIntoCarPreventionMobile)
            )
            if (result == 1) {
                result = LxConvertUtils.convertAnyToInt(
                    dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.goIntoCarPreventionSwitch)
                )
                if (result == 1) {
                    // With every switch on, steal takes priority: steal 1 gives 2, whatever
                    // goIntoCarPrevention holds. Only when steal is not 1 does goIntoCarPrevention
                    // 1 give 3. Otherwise the state is normal and the result is 1.
                    if (steal == 1) {
                        return 2
                    } else {
                        if (goIntoCarPrevention == 1) {
                            return 3
                        } else {
                            return 1
                        }
                    }

                } else {
                    return 3
                }
            } else {
                return 3
            }
        } else {
            return 3
        }
    }

    override fun getAlarm(): Int {
        /**
         * HardWire 开关
         * 0:UNKNOWN
         * 1:ON
         * 2:OFF
         */
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }

        return LxConvertUtils.convertAnyBasicToInt(
            dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.alarm)
        )
    }

    override fun getCameraRecord(): Int {
        /**
         * 0:unavailable
         * 1:off
         * 2:on
         */

        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }

        var originValue = LxConvertUtils.convertAnyToInt(
            dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.cameraRecord)
        )

        // The raw value and the result use swapped codes: raw 1 becomes 2 (on), and raw 2 becomes
        // 1 (off). Any other raw value, including a missing one, gives 0.
        if (originValue == 1) {
            return 2
        } else if (originValue == 2) {
            return 1
        }
        return 0
    }

    override fun getAlarmLock(): Int {
        /**
         * 0:none
         * 1:解锁
         * 2:锁上
         */
        return 0;
    }

    override fun getAlarmFoot(): Any? {
        return null
    }

    override fun getSmartPlate(): Map<String, Any>? {
        /** TSM */
        return null
    }

    override fun getRAD(): Any? {
        return null;
    }

    override fun getRadarStatus(): Int {
        /**
         * 0:none
         * 1:显示雷达图标，HU报的是503码，APP也显示PDC故障弹层
         * 2:整车模型会显示雷达工作状态，且HU会显示图标
         */
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }

        var wayOne = LxConvertUtils.convertAnyToString(
            dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.radarStatus)
        )

        // The string match is exact and case-sensitive. "ON" gives 2 and "Error" gives 1. Anything
        // else, such as "on" or null, gives 0.
        if (wayOne == "ON") {
            return 2
        } else if (wayOne == "Error") {
            return 1
        }

        return 0
    }

    override fun getUnavailableRemoteControl(): List<String>? {
        /**
         * 当前禁用的远程控制，比如禁止上锁则对车机返回lock
         */
        return null
    }

    override fun getAHudHighlightWarning(): Int {
        // No home check runs here, so this read runs on the home side as well.
        val topCar = dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.topCar)

        val forwardCollision =
            dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.forwardCollision)

        // Both signals must arrive as Boolean. If either one is missing or has another type, the
        // result is 0, even when the other one is true.
        if (topCar is Boolean && forwardCollision is Boolean) {
            if (topCar || forwardCollision) {
                return 1
            } else {
                return 0
            }
        }

        return 0;
    }

    override fun getAutoLockingStatus(): Int {
        /**
         * 0:正常;
         * 1:抽象值
         */

        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }

        // 读取离车加锁配置
        var wayOne =
            dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.autoLockingStatus)

        // Each level is checked only if the previous one is present and true. A value that is
        // present and false at any level gives 1. A missing value (null) at any level falls
        // through to the final 0. For example, wayOne true and parkCheck null gives 0, but
        // parkCheck false gives 1.
        if (wayOne != null) {
            if (LxConvertUtils.convertAnyToBoolean(wayOne)) {
                // 监测泊车
                var parkCheck = dataManager.findKeyByPathValue(
                    LXVehicleInfoConstant.modeKeySecurity,
                    LxMeshVssConstant.autoLockingStatusParkCheck
                )
                if (parkCheck != null) {
                    if (LxConvertUtils.convertAnyToBoolean(parkCheck)) {
                        // 监测接近
                        var fakeCheck = dataManager.findKeyByPathValue(
                            LXVehicleInfoConstant.modeKeySecurity,
                            LxMeshVssConstant.autoLockingStatusFakeCheck
                        )
                        if (fakeCheck != null) {
                            if (LxConvertUtils.convertAnyToBoolean(fakeCheck)) {
                                // 电子钥匙
                                var lockKeyCheck = dataManager.findKeyByPathValue(
                                    LXVehicleInfoConstant.modeKeySecurity,
                                    LxMeshVssConstant.autoLockingStatusLockKeyCheck
                                )
                                if (lockKeyCheck != null) {
                                    // Reaching here means all four settings are present. Only the
                                    // last one decides the result: 0 if it is true, 1 if it is
                                    // false.
                                    if (LxConvertUtils.convertAnyToBoolean(lockKeyCheck)) {
                                        return 0
                                    } else {
                                        return 1
                                    }
                                }
                            } else {
                                return 1
                            }
                        }
                    } else {
                        return 1
                    }
                }
            } else {
                return 1
            }
        }
        // Also reached when autoLockingStatus itself is missing, so an absent configuration reads
        // as normal.
        return 0
    }

//    </editor-fold>

    override fun getOTAApponumbermentTime(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        // The OTA getters delegate to the shared XVehicleOtaDataHelper instance, so all delegates
        // see the same OTA state.
        return XVehicleOtaDataHelper.getInstance().getOTAApponumbermentTime()
    }

    override fun getOTABaselinePath(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleOtaDataHelper.getInstance().getOTABaselinePath()
    }

    override fun getOTACurrentVersion(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleOtaDataHelper.getInstance().getOTACurrentVersion()
    }

    override fun getOTATargetVersion(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleOtaDataHelper.getInstance().getOTATargetVersion()
    }

    override fun getOTAVersionStr(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleOtaDataHelper.getInstance().getOTAVersionStr()
    }

    override fun getNormalUpgrade(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleOtaDataHelper.getInstance().getNormalUpgrade()
    }

    override fun getOtaInfo(): String {
        // Not offered here; the individual OTA getters above supply the same data field by field.
        throw UN_SUPPORT.invoke()
    }

//    <editor-fold desc=”END”>

//    </editor-fold>

    override fun getMaintainSparkplugKM(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        // The maintenance values come from XVehicleMaintainDataHelper and are returned as it
        // formats them; no conversion happens in this class.
        return XVehicleMaintainDataHelper.getMaintainSparkplugKM()
    }

    override fun getMaintainMinKM(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainMinKM()
    }

    override fun getMaintainSparkplugName(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainSparkplugName()
    }

    override fun getMaintainMinName(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainMinName()
    }

    override fun getMaintainSparkplugLevelId(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainSparkplugLevelId()
    }

    override fun getMaintainSparkplugShow(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainSparkplugShow()
    }

    override fun getMaintainMinLevelId(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainMinLevelId()
    }

    override fun getMaintainMinShow(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainMinShow()
    }


    override fun getMaintainMinExpirationDate(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainMinExpirationDate()
    }

    override fun getMaintainSparkplugExpirationDate(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainSparkplugExpirationDate()
    }

    override fun getMaintainSparkplugDays(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainSparkplugDays()
    }

    override fun getMaintainMinDays(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainMinDays()
    }

//    <editor-fold desc=”END”>

    override fun getFuelLow(): Any? {
        return null
    }

    override fun getAdbleLight(): Any? {
        return null;
    }


    override fun getPowerBatteryType(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        // This reads through XVssDataManager.getInstance(), not the injected dataManager. A
        // different manager passed to the constructor is not consulted here.
        return LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyCharge", "Vehicle.Powertrain.Battery.PowerBatteryType"))
    }

    override fun getBatteryPreHeat(): Any? {
        return null;
    }

//    <editor-fold desc=”END”>

    override fun getCLS(): Int {
        /** 1 自锁/自解锁生效；0、缺省 自锁/自解锁失效 */
        return 0;
    }

    override fun getVTX(): Int {
        /** 1 主动声浪生效；0、缺省 主动声浪失效 */
        return 0;
    }

    override fun getDepartTimeSwitch(): Int {
        /** 1 离车指纹生效；0、缺省 离车指纹失效 */
        return 0;
    }

    override fun getDepartCfgName(): String {
        return "";
    }

    override fun getDepartCfg(): Any? {
        return null
    }

    /**
     * Fixed at 1, with no lookup.
     */
    override fun getVehicleSettingUnity(): Any {
        return 1
    }

    override fun getChargeAnlysSw(): Int? {
        /**
         * 0 关闭，1打开
         * */
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        // Absent key gives null. Otherwise the raw value is returned as an Int; the block comment
        // gives 0 as off and 1 as on.
        return dataManager.findKeyByTransform(
            LXVehicleInfoConstant.modeKeyCharge, LxMeshVssConstant.chargeAnlysSw
        )?.let {
            return LxConvertUtils.convertAnyToInt(it)
        }
    }

    override fun getFaultLampAlarm(): Any? {
        return null;
    }

    override fun getTirePressure(): Map<String, Any>? {
        return null
    }

    override fun getAlarmEnviroment(): Int {
        return 0;
    }

//    <editor-fold desc=”END”>

    override fun getPosition(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        val appTravelStatus = LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyBase", "Vehicle.Cabin.TravelStatus")
        )
        // Only travel status 4 passes through. Every other value, including a missing one, is
        // reported as 0.
        return if (appTravelStatus == 4) {
            4
        } else {
            0
        }


    }

    override fun getBatteryStatus(): Any? {
        return null
    }

    override fun getCruise(): Int {
        /**
         * 具体理解是这样，目前cruise字段控制的包含 内循环、外循环、主动降噪 三种功能，如果用户打开其中一种功能，这个字段请传0，这三种功能都关闭，这个字段请传1。这个回传后，我们这边的空调页面的内循环、外循环、主动降噪图标不显示，文案显示为“开启”
         * 严谨一些，我们这边的消息是这样判断的：
         * cruise传0显示消息：“内循环”+“积极降噪”+“车尾风扇”已开启；
         * cruise传1显示消息：“内循环”+“积极降噪”+“车尾风扇”已关闭；
         */

        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }

        // The raw value is passed through without remapping. The source must therefore already use
        // 0 for "any of the three functions on" and 1 for "all off", as the block comment
        // describes.
        return LxConvertUtils.convertAnyToInt(
            dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeyAC, LxMeshVssConstant.cruise)
        )


    }


//    </editor-fold>


    override fun getMileageEnergyBasic(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        // Concatenating with "" turns the result into a String whatever toJson returns. If toJson
        // returns null, the result is the text "null".
        return "" + LXJsonUtil.toJson(
            LxConvertUtils.convertAnyToString(
                XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyMileageEnergy", "Vehicle.Carcenter.Trip.Total")
            )
        )
    }

    /**
     * 极速加热制冷（急速加热、急速制冷）
     */
    override fun getNeedRapidCoolheat(): Int {
        // Both branches of this if expression must yield an Int. So UN_SUPPORT.invoke() here takes
        // the place of a value on the home side.
        return if (isReasonHome()) {
            UN_SUPPORT.invoke()
        } else {
            LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyAC", LxMeshVssConstant.exSpeedStatus)
            )
        }
    }

    /**
     * Fixed at 1, which the block comment defines as "not paid".
     */
    override fun getSCU(): Int {
        /**
         * sCUAxisPress
         * sCUBeltPinPress
         * 返回1 没有付费
         */

         return 1
    }

    override fun getNeedACAUTO(): Int {
        throw UN_SUPPORT.invoke()
    }

    override fun getNeedAppointmentAC(): Int {
        throw UN_SUPPORT.invoke()
    }

    override fun getNeedApponumbermentAC(): Int {
        throw UN_SUPPORT.invoke()
    }

    override fun getNeedParking(): Map<String, Int> {
        throw UN_SUPPORT.invoke()
    }

    override fun getNeedFamily(): Int {
        /**
         * family 字段：OTA 当前版本 compareTo("4.3.0")
         * 大于等于 1；小于 0
         * */
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }


        // A version at or above "4.3.0" gives 1, and anything lower gives 0. For example, "4.3.0"
        // gives 1 and "4.2.9" gives 0. The version comes from getOTACurrentVersion, which runs its
        // own home check.
        return if (VersionUtils.comparatorVersionName(getOTACurrentVersion(), "4.3.0") >= 0) {
            1
        } else {
            0
        }
    }

    override fun getVehicleCardVersion(): Any? {
        return null
    }

    override fun getActiveCurrentStage(): Int {
        /** 主动声浪 0 关闭,1低档开启,2中档开启,3高档开启 */
        return 0
    }

    //    </editor-fold>

    override fun getParkPhotoState(): Int {
        /**
         * parkPhotoState
         * */
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(
            dataManager.findKeyByPathValue("LXVehicleInfoKeyLocation", LxMeshVssConstant.parkPhotoState)
        )
    }

    override fun getPosServiceState(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        // This reads the singleton manager rather than dataManager, unlike getParkPhotoState,
        // which reads the same group.
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyLocation", "Vehicle.CarSettings.Privacy.PosService")
        )
    }

    override fun getParkPhotoSW(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        // The path is passed exactly as written, placeholder included; no substitution happens in
        // this class.
        return LxConvertUtils.convertAnyBasicToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyPhoto", "Vehicle.{{AccountId}}.CarSettings.Lab.ParkPhotoSw"))
    }

    override fun getDistanceToEmpty(): Any? {
        return null
    }

    override fun getD18statText(): String {
        /**
         *  取值范围：前排开关,副驾开关,二排开关,三排开关
         */
        return ""
    }

    override fun getD18statAll(): Any? {
        return null
    }

    override fun getScuMode(): Int {
        /** 驾驶模式（1-4只是其中一种值的标识，实际这里的值请以VSS来传） 1  静谧 2 舒适 3 运动 4 自定义 */
        return 1;
    }

    override fun getRelaxationApostasis(): Any? {
        return null
    }

    //<editor-fold desc=“Collision”>
    /**
     * 车辆状态信息
     * 是否是事故车 true/false
     */
    override fun getCollision(): Any? {
        /** 解析key：collision */
        return null;
    }
//</editor-fold>    //<editor-fold desc=“Collision”>
    /**
     * 越野版车辆状态信息
     *  DrvScnOffHiCtrlAppInfo 非越野版 0,
     *  已处于越野状态 1,
     *  请尽快进行电气化检修 2
     */
    override fun getCheckcar(): Int {
        /** 解析key：checkcar */
        return 0;
    }
//</editor-fold>
    override fun getDisFlag(): Map<String, Any> {
        /** 解析key：DisFlag */
        return mapOf();
    }

    override fun getSysFailure(): Any? {
        /** 解析key：sysFailure */
        return null;
    }

    override fun getTestMode(): Int {
        return 0;
    }

    /// Jeep
    ///峰乐娱乐余量
    override fun getEnTotal(): Int {
        return 0;
    }

    ///峰乐娱乐权限
    override fun getEnAvailable(): Boolean {
        return false
    }

    override fun getWifiOpen(): Boolean {
        return false
    }

    override fun getWifiConnectedOtherNum(): Int {
        return 0;
    }

    override fun getWifiOpenSwitch(): Boolean {
        return false
    }

    /// 啟停狀態
    override fun getStartStsValue(): Int {
        // The start-stop getters take their values straight from UpdateDataManager, with no home
        // check and no conversion.
        return UpdateDataManager.getInstance().startStsValue
    }

    ///啟停等級
    override fun getStartLevelInfo(): Int {
        return UpdateDataManager.getInstance().startLevelInfo
    }

    ///啟停開關值
    override fun getStartSwitchValue(): Int {
        return UpdateDataManager.getInstance().startSwitchValue
    }

    ///啟停是否顯示
    override fun getStartStsShow(): Int {
        return UpdateDataManager.getInstance().startStsShow
    }

    override fun getKSteer(): Any? {
        return null
    }

    override fun getOnboardPluginSocketGroundTipSts(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyCharge", "Vehicle.VehInfo.CarCenter.ChargeManagement.OnboardPluginSocketGroundTipSts")
        )
    }

    override fun getPositionIndicatorStatus(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyUnity", "Vehicle.Body.Light.LicLghtSts")
        )
    }

    override fun getAFP(): Any? {
        return null
    }

    override fun getDRS(): Any? {
        return null
    }

    override fun getMPO(): Any? {
        return null
    }

    override fun getActiveSound(): Any? {
        return null
    }

    override fun getACCIndicatorStatus(): Int {
        /**
         * 0 无效
         * 1 受约束，主动驾驶辅助功能受限
         * 2 严重受限，主动驾驶辅助关闭
         */
        return 0;
    }

    override fun getVehicleSettingSystem(): Int? {
        return null;
    }

    override fun getAutoStopDetect(): Any? {
        return null
    }
    //    <editor-fold desc=”END”>

    override fun getChargeCableInfo(): Any? {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        // The value is returned as stored, without conversion, so the caller receives whatever
        // type the charge group holds.
        return dataManager.getData("LXVehicleInfoKeyCharge", CHARGE_CABLE_INFO)
    }

    override fun getLdws(): Any? {
        /**  ???数据源的key */

        return null;

    }

    override fun getOnboardPluginProtocolSts(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyCharge", "Vehicle.VehInfo.CarCenter.ChargeManagement.OnboardPluginProtocolSts")
        )
    }

    override fun getOnboardPluginConnSts(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyCharge", "Vehicle.VehInfo.CarCenter.ChargeManagement.OnboardPluginConnSts")
        )
    }

    override fun getD16stat(): Any? {
        return null
    }

    override fun getOGCChargeVoltage(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyChargeDetail",
                "Vehicle.Powertrain.Battery.OGCChargeVoltage")
        )
    }

    override fun getOGCChargeCurrent(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyChargeDetail",
                "Vehicle.Powertrain.Battery.OGCChargeCurrent")
        )
    }
    //    </editor-fold>
}
