/*
 * Keeps a registry of LXVehicleManager objects ordered by an integer level and routes vehicle
 * calls to them. A call goes either to every registered manager or to the lowest-level manager
 * that handles it. Managers join through addVehicleManager and leave through removeManagerWithKey,
 * and keyMap lets removal work from a key string alone. Single-target routing starts below every
 * level with DEFAULT_LEVEL and tries the lowest manager first; on NotImplementedError it moves to
 * the next higher level, so higher levels act as fallbacks. The *Select functions do the same
 * through reflection on a manager's control, info or state delegate, choosing the method by name
 * and argument classes and casting the result to the requested type. The interface overrides hand
 * their calls to three helper delegates built with the object; the exceptions are terminalCapable,
 * which reads the registry, and the fixed or empty members.
 */
package com.velveria.lib.vehicle.entrance

import com.velveria.lib.vehicle.constant.LoopReasonConst
import com.velveria.lib.vehicle.delegate.LXVehicleControlDelegate
import com.velveria.lib.vehicle.delegate.LXVehicleInfoDelegate
import com.velveria.lib.vehicle.delegate.LXVehicleStateDelegate
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.m.constant.ErrorConst
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.model.config.BleConfig
import com.velveria.lib.vehicle.model.interfaces.MCPCallback
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.LinkedHashMap
import java.util.SortedMap
import java.util.concurrent.ConcurrentSkipListMap

/**
 * One entry point with two routes. The overridden control, info and state calls go to the three
 * helper delegates declared below. executeMethod and the *Select functions go to whichever
 * managers have been registered. Callers normally reach it through the shared instance, although
 * the constructor is public.
 */
class LXVehicleHelper : LXVehicleControlDelegate, LXVehicleInfoDelegate, LXVehicleStateDelegate {

    companion object {
        /**
         * Start value for the find* searches, which pick the first manager whose level is strictly
         * greater than the value passed. Starting at Int.MIN_VALUE therefore reaches the lowest
         * registered level. A manager registered at exactly Int.MIN_VALUE is never chosen by these
         * searches, but the all-manager loops and the terminalCapable getter still reach it.
         */
        const val DEFAULT_LEVEL = Int.MIN_VALUE

        /**
         * Shared helper, built on first access. SYNCHRONIZED mode makes threads racing on that
         * first access receive the same object. singleManagerInvoke searches through this instance
         * rather than through this.
         */
        @JvmStatic
        val instance: LXVehicleHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LXVehicleHelper() }

        val terminalCapable: TerminalCapable? = null
    }

    /**
     * Target of the overridden control calls: executeBleOperation, sendControlWithKey and
     * sendVehicleControlMCPJson. Each of the three delegates is created once per helper, with its
     * own new TerminalCapable, apart from the managers held in managerMap.
     */
    private val controlDelegate = LxVehicleHelperControlDelegate("", "", TerminalCapable())
    /**
     * Target of the overridden loop and subscription calls: forward, suspend,
     * generateSubscribeKeyId, refreshVehicleState, both subscribeVehicleStateWithKey overloads and
     * unSubscribeVehicleWithKeyId.
     */
    private val infoDelegate = LxVehicleHelperInfoDelegate("", "", TerminalCapable())
    /**
     * Target of every overridden get* state read further down.
     */
    private val stateDelegate = LxVehicleHelperStateDelegate("", "", TerminalCapable())

    // 标签
    val TAG = "LXVehicleHelper"

    // 唯一标识 -> Pair(唯一标识, 层级)
    private val keyMap: MutableMap<String, Pair<String, Int>> = mutableMapOf()

    // 车辆配置
    val managerMap: SortedMap<Pair<String, Int>, LXVehicleManager> = ConcurrentSkipListMap<Pair<String, Int>, LXVehicleManager>(
        Comparator<Pair<String, Int>> { leftKey, rightKey ->
            return@Comparator leftKey.second.compareTo(rightKey.second)
        })


    /**
     * Runs block once for each registered manager, in ascending level order, because the
     * managerMap comparator sorts entries by level alone. A failure never stops the loop. An
     * InvocationTargetException caused by NotImplementedError is passed over silently, and
     * anything else has its stack trace printed before the next manager runs. A
     * NotImplementedError thrown directly by block is not wrapped, so it falls in the printed
     * case.
     */
    private fun allManagerInvoke(block: (LXVehicleManager) -> Unit) {
        // ConcurrentSkipListMap iteration is weakly consistent, so a manager added or removed
        // while this loop runs does not raise ConcurrentModificationException.
        for (manager in managerMap) {
            try {
                block(manager.value)
            } catch (e: Throwable) {
                if (e is InvocationTargetException) {
                    if (e.targetException is NotImplementedError) {
                        continue
                    } else {
                        e.printStackTrace()
                    }
                } else {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns the manager with the smallest level strictly above level, paired with that level so
     * the caller can resume after it. Entries are scanned in ascending order, so the first match
     * is the nearest one. With no such manager it returns null paired with the level passed in.
     * Example: with levels 0, 5 and 10 registered, level 0 gives the level-5 manager and 5, and
     * level 10 gives null and 10.
     */
    private fun findTargetManager(level: Int): Pair<LXVehicleManager?, Int> {
        val entry = managerMap.entries.find { it.key.second > level}
        return if (entry != null) Pair(entry.value, entry.key.second) else Pair(null, level)
    }

    /**
     * Tries managers one at a time from the lowest level up and stops after the first call that
     * returns normally. Only a NotImplementedError thrown directly by block moves on to the next
     * higher level. Any other Throwable is logged and printed, and no further manager is tried.
     * When every manager throws NotImplementedError, or none is registered, the method ends
     * without running anything successfully and reports nothing.
     */
    private fun singleManagerInvoke(block: (LXVehicleManager) -> Unit ) {
        // The search goes through the singleton instance, so it reads instance's managerMap even
        // when this method runs on another LXVehicleHelper.
        var afterResult: Pair<LXVehicleManager?, Int> = instance.findTargetManager(DEFAULT_LEVEL)
        while (afterResult.first != null) {
            afterResult.first?.also { target ->
                try {
                    block(target)
                    return
                } catch (e: Throwable) {
                    if (e is NotImplementedError) {
                        // Example: with levels 0, 5 and 10, block throws NotImplementedError at
                        // level 0. findTargetManager(0) then yields the level-5 manager, and the
                        // loop runs block on it next.
                        afterResult = instance.findTargetManager(afterResult.second)
                    } else {
                        // Logged through the failing manager's own terminalCapable under the
                        // control delegate's TAG. The return that follows means managers above
                        // this level are not tried.
                        target.terminalCapable?.logCapable?.e(
                            LxVehicleHelperControlDelegate.TAG,
                            "executeMethod error, $e",
                            true
                        )
                        e.printStackTrace()
                        return
                    }
                }
            }
        }
    }

    /**
     * Public way to run code against the registered managers. With isAllManager, every manager
     * runs block and failures are only printed. Otherwise the lowest-level manager that does not
     * throw NotImplementedError handles it. Nothing is returned, so block must carry any result
     * out itself.
     */
    fun executeMethod(
        isAllManager: Boolean = false,
        block: (LXVehicleManager) -> Unit,
    ) {
        if (isAllManager) {
            allManagerInvoke(block)
        } else {
            singleManagerInvoke(block)
        }
    }


    /**
     * Empty; the helper needs no setup here. Each registered manager's init is called by
     * addVehicleManager instead.
     */
    override fun init() {
    }

    /**
     * 添加具体业务层级车辆配置
     */
    fun addVehicleManager(lxVehicleManager: LXVehicleManager, level: Int): String {
        // Registers the manager under its own key at the given level and returns that key. The map
        // holds one manager per level, so adding at an occupied level evicts the manager already
        // there, whatever its key.
        val key = lxVehicleManager.key
        val mapKey = Pair(key, level)
        // put matches on level only and returns the manager that sat there. A different object is
        // cleared, and its key leaves keyMap only if keyMap still places it at this level.
        // Example: manager a is at level 10 and manager b is added at level 10. put returns a,
        // keyMap drops a, a.clear() runs, and keyMap then maps b to (b, 10). Re-adding the same
        // object at the same level evicts and clears nothing.
        managerMap.put(mapKey, lxVehicleManager)?.takeIf { it !== lxVehicleManager }?.also { old ->
            if (keyMap[old.key]?.second == level) keyMap.remove(old.key)
            old.clear()
        }
        // Written after the eviction step. If the evicted manager had the same key string, its
        // removal from keyMap does not wipe out this new entry.
        keyMap[key] = mapKey
        // init runs only after both maps hold the manager. A failure thrown by init reaches the
        // caller and leaves the manager registered. init also runs again when the same object is
        // re-added.
        lxVehicleManager.init()
        return lxVehicleManager.key
    }

    /**
     * 根据指定业务标识移除对应业务manager
     * return true 移除成功
     * return false 移除失败
     */
    fun removeManagerWithKey(key: String): Boolean {
        // An unknown key returns false. The key is taken out of keyMap, so a later call with it
        // also returns false.
        val mapKey = keyMap.remove(key) ?: return false
        // managerMap.remove also matches on level alone, and the removed manager is cleared before
        // true is returned. false here means keyMap knew the key but no manager was stored at its
        // level.
        return managerMap.remove(mapKey)?.apply {
            clear()
        } != null
    }


    /**
     * Same search as findTargetManager, but over managers whose control delegate is non-null;
     * vehicleControlSelect's !! relies on this. Managers without a control delegate are stepped
     * over. Example: level 0 has no control delegate and level 5 has one, so DEFAULT_LEVEL gives
     * the level-5 manager and 5.
     */
    fun findTargetControlManager(level: Int): Pair<LXVehicleManager?, Int> {
        val entry = managerMap.entries.find { it.value.lxVehicleControlDelegate != null && it.key.second > level }
        return if (entry != null) Pair(entry.value, entry.key.second) else Pair(null, level)
    }

    /**
     * Info-delegate version of the same search, used by vehicleInfoSelect. Each call passes the
     * level returned by the previous one, so the walk moves strictly upward.
     */
    fun findTargetInfoManager(level: Int): Pair<LXVehicleManager?, Int> {
        val entry = managerMap.entries.find { it.value.lxVehicleInfoDelegate != null && it.key.second > level }
        return if (entry != null) Pair(entry.value, entry.key.second) else Pair(null, level)
    }


    /**
     * State-delegate version of the search, used by vehicleStateSelect. It returns null and the
     * given level when no manager above that level has a state delegate.
     */
    fun findTargetStateManager(level: Int): Pair<LXVehicleManager?, Int> {
        val entry = managerMap.entries.find { it.value.lxVehicleStateDelegate != null && it.key.second > level}
        return if (entry != null) Pair(entry.value, entry.key.second) else Pair(null, level)
    }

    /**
     * Forwarded unchanged to controlDelegate; the helper adds no work of its own.
     */
    override fun executeBleOperation(
        key: String,
        params: LinkedHashMap<String, Any>,
        callback: CallbackFunParams2<Boolean, InvokeError>,
    ) {
        controlDelegate.executeBleOperation(key, params, callback)
    }

    /**
     * Passes the loop reason to infoDelegate; suspend further down passes its reason the same way.
     */
    override fun forward(reason: LoopReasonConst) {
        infoDelegate.forward(reason)
    }

    /**
     * Returns whatever id infoDelegate produces; this helper keeps no subscription state of its
     * own.
     */
    override fun generateSubscribeKeyId(
        keys: Array<String>,
        params: LinkedHashMap<String, Any>,
        invokeResult: CallbackFunParams1<InvokeError>,
        callback: CallbackFunParams1<List<String>>,
    ): String {
        return infoDelegate.generateSubscribeKeyId(
            keys,
            params,
            invokeResult,
            callback
        )
    }

    /**
     * Every get* state read from here on returns stateDelegate's answer unchanged and does nothing
     * else.
     */
    override fun getACAUTOSwitch(): Int {
        return stateDelegate.getACAUTOSwitch()
    }

    override fun getACChargeCurrent(): Int {
        return stateDelegate.getACChargeCurrent()
    }

    override fun getACChargeVoltage(): Int {
        return stateDelegate.getACChargeVoltage()
    }

    override fun getACChgrActualConnSts(): Int {
        return stateDelegate.getACChgrActualConnSts()
    }

    override fun getACDeicingSwitch(): Int {
        return stateDelegate.getACDeicingSwitch()
    }

    override fun getACMode(): Int {
        return stateDelegate.getACMode()
    }

    override fun getACSwitch(): Int {
        return stateDelegate.getACSwitch()
    }

    override fun getAISwitchState(): Int {
        return stateDelegate.getAISwitchState()
    }

    override fun getAPCtrlMode(): Int {
        return stateDelegate.getAPCtrlMode()
    }

    override fun getAcAppointmentData(): String {
        return stateDelegate.getAcAppointmentData()
    }

    override fun getAcAppointmentFlLevel(): Int {
        return stateDelegate.getAcAppointmentFlLevel()
    }

    override fun getAcAppointmentFrLevel(): Int {
        return stateDelegate.getAcAppointmentFrLevel()
    }

    override fun getAcAppointmentRlLevel(): Int {
        return stateDelegate.getAcAppointmentRlLevel()
    }

    override fun getAcAppointmentRrLevel(): Int {
        return stateDelegate.getAcAppointmentRrLevel()
    }

    override fun getAcAppointmentStartTime(): String {
        return stateDelegate.getAcAppointmentStartTime()
    }

    override fun getAcAppointmentSteerSet(): Int {
        return stateDelegate.getAcAppointmentSteerSet()
    }

    override fun getAcAppointmentSwitch(): Boolean {
        return stateDelegate.getAcAppointmentSwitch()
    }

    override fun getAcAppointmentTemp(): String {
        return stateDelegate.getAcAppointmentTemp()
    }

    override fun getAcAppointmentWorkingDay(): Boolean {
        return stateDelegate.getAcAppointmentWorkingDay()
    }

    override fun getActiveState(): Int {
        return stateDelegate.getActiveState()
    }

    override fun getAdasOptions(): String {
        return stateDelegate.getAdasOptions()
    }

    override fun getAirQuality(): Int {
        return stateDelegate.getAirQuality()
    }

    override fun getAlarmCount(): Int {
        return stateDelegate.getAlarmCount()
    }

    override fun getAppointmentTime(): Long {
        return stateDelegate.getAppointmentTime()
    }

    override fun getAuthorizeState(): Int {
        return stateDelegate.getAuthorizeState()
    }

    override fun getAutoExtdHadlCfg(): Int {
        return stateDelegate.getAutoExtdHadlCfg()
    }

    override fun getAutoLockCfg(): Int {
        return stateDelegate.getAutoLockCfg()
    }

    override fun getAutoUnlockLimitedFlag(): Byte {
        return stateDelegate.getAutoUnlockLimitedFlag()
    }

    override fun getBKeyLkngNum(): Int {
        return stateDelegate.getBKeyLkngNum()
    }

    override fun getBKeyLvngLckCmd(): Byte {
        return stateDelegate.getBKeyLvngLckCmd()
    }

    override fun getBLEKeyPosition(): Int {
        return stateDelegate.getBLEKeyPosition()
    }

    override fun getBLEKeyVersion(): Int {
        return stateDelegate.getBLEKeyVersion()
    }

    override fun getBLESignalStatus(): Int {
        return stateDelegate.getBLESignalStatus()
    }

    override fun getBMSEndTime(): Long {
        return stateDelegate.getBMSEndTime()
    }

    override fun getBMSShowNumber(): Long {
        return stateDelegate.getBMSShowNumber()
    }

    override fun getBMSStartTime(): Long {
        return stateDelegate.getBMSStartTime()
    }

    override fun getBackLeftDoorLock(): Int {
        return stateDelegate.getBackLeftDoorLock()
    }

    override fun getBackLeftDoorState(): Int {
        return stateDelegate.getBackLeftDoorState()
    }

    override fun getBackLeftWindowState(): Int {
        return stateDelegate.getBackLeftWindowState()
    }

    override fun getBackRightDoorLock(): Int {
        return stateDelegate.getBackRightDoorLock()
    }

    override fun getBackRightDoorState(): Int {
        return stateDelegate.getBackRightDoorState()
    }

    override fun getBackRightWindowState(): Int {
        return stateDelegate.getBackRightWindowState()
    }

    override fun getBatteryAlarm(): Int {
        return stateDelegate.getBatteryAlarm()
    }

    override fun getBatteryEndurance(): Int {
        return stateDelegate.getBatteryEndurance()
    }

    override fun getBatteryInsulation(): Boolean {
        return stateDelegate.getBatteryInsulation()
    }

    override fun getBleAerialStatus(): Int {
        return stateDelegate.getBleAerialStatus()
    }

    override fun getBleConfig(): BleConfig {
        return stateDelegate.getBleConfig()
    }

    override fun getBleConnectLimitTime(): Int {
        return stateDelegate.getBleConnectLimitTime()
    }

    override fun getBleKeyEnabled(): Int {
        return stateDelegate.getBleKeyEnabled()
    }

    override fun getBleParkingDevice(): Int {
        return stateDelegate.getBleParkingDevice()
    }

    override fun getCPPWMSts(): Int {
        return stateDelegate.getCPPWMSts()
    }

    override fun getCampModeSupportTime(): String {
        return stateDelegate.getCampModeSupportTime()
    }

    override fun getCanParking(): Int {
        return stateDelegate.getCanParking()
    }

    override fun getCanUpdateOTA(): Int {
        return stateDelegate.getCanUpdateOTA()
    }

    override fun getCaseCoverStatus(): Int {
        return stateDelegate.getCaseCoverStatus()
    }

    override fun getChargeAppointTime(): String {
        return stateDelegate.getChargeAppointTime()
    }

    override fun getChargeApponumberTime(): String {
        return stateDelegate.getChargeApponumberTime()
    }

    override fun getChargeAv(): String {
        return stateDelegate.getChargeAv()
    }

    override fun getChargeAvOld(): String {
        return stateDelegate.getChargeAvOld()
    }

    override fun getChargeCurrent(): Int {
        return stateDelegate.getChargeCurrent()
    }

    override fun getChargePower(): Int {
        return stateDelegate.getChargePower()
    }

    override fun getChargeSurplusTime(): Int {
        return stateDelegate.getChargeSurplusTime()
    }

    override fun getChargeVoltage(): Int {
        return stateDelegate.getChargeVoltage()
    }

    override fun getChargingCalibration(): String {
        return stateDelegate.getChargingCalibration()
    }

    override fun getChargingFaultsTxt(): String {
        return stateDelegate.getChargingFaultsTxt()
    }

    override fun getChargingHere(): Int {
        return stateDelegate.getChargingHere()
    }

    override fun getChargingLimit(): Int {
        return stateDelegate.getChargingLimit()
    }

    override fun getChargingMode(): Int {
        return stateDelegate.getChargingMode()
    }

    override fun getChargingRecord(): Int {
        return stateDelegate.getChargingRecord()
    }

    override fun getChargingScheduleable(): Boolean {
        return stateDelegate.getChargingScheduleable()
    }

    override fun getChargingStatus(): Int {
        return stateDelegate.getChargingStatus()
    }

    override fun getChrgPorLidSts(): Int {
        return stateDelegate.getChrgPorLidSts()
    }

    override fun getConnectionStatus(): Int {
        return stateDelegate.getConnectionStatus()
    }

    override fun getCopilotDoorLock(): Int {
        return stateDelegate.getCopilotDoorLock()
    }

    override fun getCopilotDoorState(): Int {
        return stateDelegate.getCopilotDoorState()
    }

    override fun getCopilotWindowState(): Int {
        return stateDelegate.getCopilotWindowState()
    }

    override fun getDCChrgngGunActuSts(): Int {
        return stateDelegate.getDCChrgngGunActuSts()
    }

    override fun getDischargeState(): Int {
        return stateDelegate.getDischargeState()
    }

    override fun getDoorLockSwitch(): Int {
        return stateDelegate.getDoorLockSwitch()
    }

    override fun getETCActiveStatus(): Int {
        return stateDelegate.getETCActiveStatus()
    }

    override fun getEVBatteryAlarm(): Int {
        return stateDelegate.getEVBatteryAlarm()
    }

    override fun getEnduranceUnit(): Int {
        return stateDelegate.getEnduranceUnit()
    }

    override fun getEnvTemperature(): Float {
        return stateDelegate.getEnvTemperature()
    }

    override fun getEstimatedInstallTime(): Int {
        return stateDelegate.getEstimatedInstallTime()
    }

    override fun getEstimatedInstallTimeStr(): String {
        return stateDelegate.getEstimatedInstallTimeStr()
    }

    override fun getEveFltStopChrg(): Int {
        return stateDelegate.getEveFltStopChrg()
    }

    override fun getExpireCount(): Int {
        return stateDelegate.getExpireCount()
    }

    override fun getFLDoorAutoManuFdk(): Int {
        return stateDelegate.getFLDoorAutoManuFdk()
    }

    override fun getFLTirePressure(): String {
        return stateDelegate.getFLTirePressure()
    }

    override fun getFLTireTemp(): String {
        return stateDelegate.getFLTireTemp()
    }

    override fun getFLTireWarning(): String {
        return stateDelegate.getFLTireWarning()
    }

    override fun getFRDoorAutoManuFdk(): Int {
        return stateDelegate.getFRDoorAutoManuFdk()
    }

    override fun getFRTirePressure(): String {
        return stateDelegate.getFRTirePressure()
    }

    override fun getFRTireTemp(): String {
        return stateDelegate.getFRTireTemp()
    }

    override fun getFRTireWarning(): String {
        return stateDelegate.getFRTireWarning()
    }

    override fun getFridgeActWorkSts(): Int {
        return stateDelegate.getFridgeActWorkSts()
    }

    override fun getFridgeAppointmentInfo(): String {
        return stateDelegate.getFridgeAppointmentInfo()
    }

    override fun getFridgeCoolTemp(): Int {
        return stateDelegate.getFridgeCoolTemp()
    }

    override fun getFridgeDoorState(): Int {
        return stateDelegate.getFridgeDoorState()
    }

    override fun getFridgeHeatTemp(): Int {
        return stateDelegate.getFridgeHeatTemp()
    }

    override fun getFridgeMode(): Int {
        return stateDelegate.getFridgeMode()
    }

    override fun getFridgeRemainTime(): Int {
        return stateDelegate.getFridgeRemainTime()
    }

    override fun getFridgeSW(): Int {
        return stateDelegate.getFridgeSW()
    }

    override fun getFridgeState(): Int {
        return stateDelegate.getFridgeState()
    }

    override fun getFrontTrunkState(): Int {
        return stateDelegate.getFrontTrunkState()
    }

    override fun getFuelAlarm(): Int {
        return stateDelegate.getFuelAlarm()
    }

    override fun getFuelDisable(): Int {
        return stateDelegate.getFuelDisable()
    }

    override fun getFuelEndurance(): Int {
        return stateDelegate.getFuelEndurance()
    }

    override fun getFuncAvlblSts(): String {
        return stateDelegate.getFuncAvlblSts()
    }

    override fun getHmiPlatform(): String {
        return stateDelegate.getHmiPlatform()
    }

    override fun getHoodUnlockErrWrnng(): Int {
        return stateDelegate.getHoodUnlockErrWrnng()
    }

    override fun getIndoorTemperature(): Float {
        return stateDelegate.getIndoorTemperature()
    }

    override fun getIsAfootOTA(): Int {
        return stateDelegate.getIsAfootOTA()
    }

    override fun getIsOTAEffective(): Int {
        return stateDelegate.getIsOTAEffective()
    }

    override fun getIsUpdateOTA(): Int {
        return stateDelegate.getIsUpdateOTA()
    }

    override fun getKeyInVehicle(): Int {
        return stateDelegate.getKeyInVehicle()
    }

    override fun getLRearMirro(): Int {
        return stateDelegate.getLRearMirro()
    }

    override fun getLowBatteryMode(): Int {
        return stateDelegate.getLowBatteryMode()
    }

    override fun getLowVolEngyMngtMd(): Int {
        return stateDelegate.getLowVolEngyMngtMd()
    }

    override fun getMSGDCDCFltLvl(): String {
        return stateDelegate.getMSGDCDCFltLvl()
    }

    override fun getMainDoorLock(): Int {
        return stateDelegate.getMainDoorLock()
    }

    override fun getMainDoorState(): Int {
        return stateDelegate.getMainDoorState()
    }

    override fun getMainHeatStatus(): Int {
        return stateDelegate.getMainHeatStatus()
    }

    override fun getMainSeatStatus(): Int {
        return stateDelegate.getMainSeatStatus()
    }

    override fun getMainWindowState(): Int {
        return stateDelegate.getMainWindowState()
    }

    override fun getMaintInfo(): Any {
        return stateDelegate.getMaintInfo()
    }

    override fun getMaintainAcfilterDays(): String {
        return stateDelegate.getMaintainAcfilterDays()
    }

    override fun getMaintainAcfilterExpirationDate(): String {
        return stateDelegate.getMaintainAcfilterExpirationDate()
    }

    override fun getMaintainAcfilterKM(): String {
        return stateDelegate.getMaintainAcfilterKM()
    }

    override fun getMaintainAcfilterLevelId(): Int {
        return stateDelegate.getMaintainAcfilterLevelId()
    }

    override fun getMaintainAcfilterName(): String {
        return stateDelegate.getMaintainAcfilterName()
    }

    override fun getMaintainAcfilterShow(): Int {
        return stateDelegate.getMaintainAcfilterShow()
    }

    override fun getMaintainCoolfuildDays(): String {
        return stateDelegate.getMaintainCoolfuildDays()
    }

    override fun getMaintainCoolfuildExpirationDate(): String {
        return stateDelegate.getMaintainCoolfuildExpirationDate()
    }

    override fun getMaintainCoolfuildKM(): String {
        return stateDelegate.getMaintainCoolfuildKM()
    }

    override fun getMaintainCoolfuildLevelId(): Int {
        return stateDelegate.getMaintainCoolfuildLevelId()
    }

    override fun getMaintainCoolfuildName(): String {
        return stateDelegate.getMaintainCoolfuildName()
    }

    override fun getMaintainCoolfuildShow(): Int {
        return stateDelegate.getMaintainCoolfuildShow()
    }

    override fun getMaintainGearbrakeoilDays(): String {
        return stateDelegate.getMaintainGearbrakeoilDays()
    }

    override fun getMaintainGearbrakeoilExpirationDate(): String {
        return stateDelegate.getMaintainGearbrakeoilExpirationDate()
    }

    override fun getMaintainGearbrakeoilKM(): String {
        return stateDelegate.getMaintainGearbrakeoilKM()
    }

    override fun getMaintainGearbrakeoilLevelId(): Int {
        return stateDelegate.getMaintainGearbrakeoilLevelId()
    }

    override fun getMaintainGearbrakeoilName(): String {
        return stateDelegate.getMaintainGearbrakeoilName()
    }

    override fun getMaintainGearbrakeoilShow(): Int {
        return stateDelegate.getMaintainGearbrakeoilShow()
    }

    override fun getMaintainMaxDays(): String {
        return stateDelegate.getMaintainMaxDays()
    }

    override fun getMaintainMaxExpirationDate(): String {
        return stateDelegate.getMaintainMaxExpirationDate()
    }

    override fun getMaintainMaxKM(): String {
        return stateDelegate.getMaintainMaxKM()
    }

    override fun getMaintainMaxLevelId(): Int {
        return stateDelegate.getMaintainMaxLevelId()
    }

    override fun getMaintainMaxName(): String {
        return stateDelegate.getMaintainMaxName()
    }

    override fun getMaintainMaxShow(): Int {
        return stateDelegate.getMaintainMaxShow()
    }

    override fun getMaintainMinDays(): String {
        return stateDelegate.getMaintainMinDays()
    }

    override fun getMaintainMinExpirationDate(): String {
        return stateDelegate.getMaintainMinExpirationDate()
    }

    override fun getMaintainMinKM(): String {
        return stateDelegate.getMaintainMinKM()
    }

    override fun getMaintainMinLevelId(): Int {
        return stateDelegate.getMaintainMinLevelId()
    }

    override fun getMaintainMinName(): String {
        return stateDelegate.getMaintainMinName()
    }

    override fun getMaintainMinShow(): Int {
        return stateDelegate.getMaintainMinShow()
    }

    override fun getMaintainSparkplugDays(): String {
        return stateDelegate.getMaintainSparkplugDays()
    }

    override fun getMaintainSparkplugExpirationDate(): String {
        return stateDelegate.getMaintainSparkplugExpirationDate()
    }

    override fun getMaintainSparkplugKM(): String {
        return stateDelegate.getMaintainSparkplugKM()
    }

    override fun getMaintainSparkplugLevelId(): Int {
        return stateDelegate.getMaintainSparkplugLevelId()
    }

    override fun getMaintainSparkplugName(): String {
        return stateDelegate.getMaintainSparkplugName()
    }

    override fun getMaintainSparkplugShow(): Int {
        return stateDelegate.getMaintainSparkplugShow()
    }

    override fun getMileageEnergyBasic(): String {
        return stateDelegate.getMileageEnergyBasic()
    }

    /**
     * A fixed value in this class rather than one taken from a delegate or manager; vin is handled
     * the same way.
     */
    override val moduleCode: String get() {
        return ""
    }

    override fun getNeedACAUTO(): Int {
        return stateDelegate.getNeedACAUTO()
    }

    override fun getNeedAppointmentAC(): Int {
        return stateDelegate.getNeedAppointmentAC()
    }

    override fun getNeedApponumbermentAC(): Int {
        return stateDelegate.getNeedApponumbermentAC()
    }

    override fun getNeedFamily(): Int {
        return stateDelegate.getNeedFamily()
    }

    override fun getNeedParking(): Map<String, Int> {
        return stateDelegate.getNeedParking()
    }

    override fun getNeedRapidCoolheat(): Int {
        return stateDelegate.getNeedRapidCoolheat()
    }

    override fun getNormalUpgrade(): Int {
        return stateDelegate.getNormalUpgrade()
    }

    override fun getOGCChargeCurrent(): Int {
        return stateDelegate.getOGCChargeCurrent()
    }

    override fun getOGCChargeVoltage(): Int {
        return stateDelegate.getOGCChargeVoltage()
    }

    override fun getOTAApponumbermentTime(): Int {
        return stateDelegate.getOTAApponumbermentTime()
    }

    override fun getOTABaselinePath(): String {
        return stateDelegate.getOTABaselinePath()
    }

    override fun getOTACurrentVersion(): String {
        return stateDelegate.getOTACurrentVersion()
    }

    override fun getOTATargetVersion(): String {
        return stateDelegate.getOTATargetVersion()
    }

    override fun getOTAVersionStr(): String {
        return stateDelegate.getOTAVersionStr()
    }

    override fun getOnboardPluginConnSts(): Int {
        return stateDelegate.getOnboardPluginConnSts()
    }

    override fun getOnboardPluginProtocolSts(): Int {
        return stateDelegate.getOnboardPluginProtocolSts()
    }

    override fun getOnboardPluginSocketGroundTipSts(): Int {
        return stateDelegate.getOnboardPluginSocketGroundTipSts()
    }

    override fun getOtaInfo(): String {
        return stateDelegate.getOtaInfo()
    }

    override fun getOtherWarning(): Any {
        return stateDelegate.getOtherWarning()
    }

    override fun getParkPhotoSW(): Int {
        return stateDelegate.getParkPhotoSW()
    }

    override fun getParkPhotoState(): Int {
        return stateDelegate.getParkPhotoState()
    }

    override fun getPosServiceState(): Int {
        return stateDelegate.getPosServiceState()
    }

    override fun getPosition(): Int {
        return stateDelegate.getPosition()
    }

    override fun getPositionIndicatorStatus(): Int {
        return stateDelegate.getPositionIndicatorStatus()
    }


    override fun getPowerBatteryType(): Int {
        return stateDelegate.getPowerBatteryType()
    }

    override fun getRESSPowerBarCol(): Int {
        return stateDelegate.getRESSPowerBarCol()
    }

    override fun getRLTirePressure(): String {
        return stateDelegate.getRLTirePressure()
    }

    override fun getRLTireTemp(): String {
        return stateDelegate.getRLTireTemp()
    }

    override fun getRLTireWarning(): String {
        return stateDelegate.getRLTireWarning()
    }

    override fun getRRTirePressure(): String {
        return stateDelegate.getRRTirePressure()
    }

    override fun getRRTireTemp(): String {
        return stateDelegate.getRRTireTemp()
    }

    override fun getRRTireWarning(): String {
        return stateDelegate.getRRTireWarning()
    }

    override fun getRRearMirro(): Int {
        return stateDelegate.getRRearMirro()
    }

    override fun getRapidCoolHeatSwitch(): Int {
        return stateDelegate.getRapidCoolHeatSwitch()
    }

    override fun getRemoteCabinRearview(): String {
        return stateDelegate.getRemoteCabinRearview()
    }

    override fun getRemoteStartStatus(): Int {
        return stateDelegate.getRemoteStartStatus()
    }

    override fun getReserveFinishTime(): String {
        return stateDelegate.getReserveFinishTime()
    }

    override fun getReserveStartTime(): String {
        return stateDelegate.getReserveStartTime()
    }

    override fun getResidueBattery(): Int {
        return stateDelegate.getResidueBattery()
    }

    override fun getResidueFuel(): Int {
        return stateDelegate.getResidueFuel()
    }

    override fun getRoughReportTime(): Long {
        return stateDelegate.getRoughReportTime()
    }

    override fun getRouse5GStatus(): Int {
        return stateDelegate.getRouse5GStatus()
    }

    override fun getRouseStatus(): Int {
        return stateDelegate.getRouseStatus()
    }

    override fun getSBRStatus(): Byte {
        return stateDelegate.getSBRStatus()
    }

    override fun getSCSeatHeatStatus(): Int {
        return stateDelegate.getSCSeatHeatStatus()
    }

    override fun getSLSeatHeatStatus(): Int {
        return stateDelegate.getSLSeatHeatStatus()
    }

    override fun getSLSeatVenStatus(): Int {
        return stateDelegate.getSLSeatVenStatus()
    }

    override fun getSRSeatHeatStatus(): Int {
        return stateDelegate.getSRSeatHeatStatus()
    }

    override fun getSRSeatVenStatus(): Int {
        return stateDelegate.getSRSeatVenStatus()
    }

    override fun getSceneMode(): Int {
        return stateDelegate.getSceneMode()
    }

    override fun getScheduledChargingMode(): Int {
        return stateDelegate.getScheduledChargingMode()
    }

    override fun getScheduledChargingSW(): Int {
        return stateDelegate.getScheduledChargingSW()
    }

    override fun getScheduledChargingSts(): Int {
        return stateDelegate.getScheduledChargingSts()
    }

    override fun getSeatLInterferencesState(): Int {
        return stateDelegate.getSeatLInterferencesState()
    }

    override fun getSeatRInterferencesState(): Int {
        return stateDelegate.getSeatRInterferencesState()
    }

    override fun getSentryHighRiskVideoCount(): Int {
        return stateDelegate.getSentryHighRiskVideoCount()
    }

    override fun getSentrySentinelStatus(): Int {
        return stateDelegate.getSentrySentinelStatus()
    }

    override fun getSentrySubStatus(): Int {
        return stateDelegate.getSentrySubStatus()
    }

    override fun getSentrySwitchState(): Int {
        return stateDelegate.getSentrySwitchState()
    }

    override fun getShowBMSTempHint(): Int {
        return stateDelegate.getShowBMSTempHint()
    }

    override fun getSkylightWindowState(): Int {
        return stateDelegate.getSkylightWindowState()
    }

    override fun getSteeringWheelSwitch(): Int {
        return stateDelegate.getSteeringWheelSwitch()
    }

    override fun getSummonAvpMap(): String {
        return stateDelegate.getSummonAvpMap()
    }

    override fun getSummonFSDBootProgress(): String {
        return stateDelegate.getSummonFSDBootProgress()
    }

    override fun getSummonFinish(): String {
        return stateDelegate.getSummonFinish()
    }

    override fun getSummonNaviRoute(): String {
        return stateDelegate.getSummonNaviRoute()
    }

    override fun getSummonParkStatus(): String {
        return stateDelegate.getSummonParkStatus()
    }

    override fun getSummonPoiList(): String {
        return stateDelegate.getSummonPoiList()
    }

    override fun getSummonRoamTopo(): String {
        return stateDelegate.getSummonRoamTopo()
    }

    override fun getSupportAutopilot(): Int {
        return stateDelegate.getSupportAutopilot()
    }


    override fun getSupportBackSeatCamera(): String {
        return stateDelegate.getSupportBackSeatCamera()
    }

    override fun getSupportFridge(): Int {
        return stateDelegate.getSupportFridge()
    }

    override fun getSupportFrontTrunk(): Int {
        return stateDelegate.getSupportFrontTrunk()
    }

    override fun getSupportPlateDisplay(): Int {
        return stateDelegate.getSupportPlateDisplay()
    }

    override fun getSupportRotatableSeat(): Int {
        return stateDelegate.getSupportRotatableSeat()
    }

    override fun getSurplusOTATime(): Long {
        return stateDelegate.getSurplusOTATime()
    }

    override fun getTCSeatHeatStatus(): Int {
        return stateDelegate.getTCSeatHeatStatus()
    }

    override fun getTLSeatHeatStatus(): Int {
        return stateDelegate.getTLSeatHeatStatus()
    }

    override fun getTPMSSysSts(): String {
        return stateDelegate.getTPMSSysSts()
    }

    override fun getTRSeatHeatStatus(): Int {
        return stateDelegate.getTRSeatHeatStatus()
    }

    override fun getTankLockDrvSts(): Int {
        return stateDelegate.getTankLockDrvSts()
    }

    override fun getTargetTemperature(): Float {
        return stateDelegate.getTargetTemperature()
    }

    override fun getTaskMaster(): Int {
        return stateDelegate.getTaskMaster()
    }

    override fun getTemperatureSpeed(): Int {
        return stateDelegate.getTemperatureSpeed()
    }

    override val terminalCapable: TerminalCapable get() {
        // Takes the terminalCapable of the lowest-level manager. A fresh TerminalCapable is
        // returned when no manager is registered or its terminalCapable is null.
        return managerMap.values.firstOrNull()?.terminalCapable ?: TerminalCapable()
    }

    override fun getTirePressure(): String {
        return stateDelegate.getTirePressure()
    }

    override fun getTotalEndurance(): Int {
        return stateDelegate.getTotalEndurance()
    }

    override fun getTrailerStatus(): Int {
        return stateDelegate.getTrailerStatus()
    }

    override fun getTrunkState(): Int {
        return stateDelegate.getTrunkState()
    }

    override fun getTrunkStateForUnity(): Int {
        return stateDelegate.getTrunkStateForUnity()
    }

    override fun getUpdateOTAFail(): Int {
        return stateDelegate.getUpdateOTAFail()
    }

    override fun getUpdateOTAScale(): Int {
        return stateDelegate.getUpdateOTAScale()
    }

    override fun getUpdateOTASuccess(): Int {
        return stateDelegate.getUpdateOTASuccess()
    }

    override fun getUpperlimitContinue(): Boolean {
        return stateDelegate.getUpperlimitContinue()
    }

    override fun getValidKey1Loctn(): Int {
        return stateDelegate.getValidKey1Loctn()
    }

    override fun getValidKey2Loctn(): Int {
        return stateDelegate.getValidKey2Loctn()
    }

    override fun getVehPowerMode(): Int {
        return stateDelegate.getVehPowerMode()
    }

    override fun getVehicleAngle(): Float {
        return stateDelegate.getVehicleAngle()
    }

    override fun getVehicleConfig(): Any {
        return stateDelegate.getVehicleConfig()
    }

    override fun getVehicleDcchrgDevMax(): Int {
        return stateDelegate.getVehicleDcchrgDevMax()
    }

    override fun getVehicleDisplayTargetVersion(): String {
        return stateDelegate.getVehicleDisplayTargetVersion()
    }

    override fun getVehicleDisplayVersion(): String {
        return stateDelegate.getVehicleDisplayVersion()
    }

    override fun getVehicleDoorState(): Int {
        return stateDelegate.getVehicleDoorState()
    }

    override fun getVehicleLocation(): Any {
        return stateDelegate.getVehicleLocation()
    }

    override fun getVehicleOGCType(): Int {
        return stateDelegate.getVehicleOGCType()
    }

    override fun getVehicleOwnerID(): String {
        return stateDelegate.getVehicleOwnerID()
    }

    override fun getVehiclePhotoArr(): String {
        return stateDelegate.getVehiclePhotoArr()
    }

    override fun getVehiclePhotoTime(): Long {
        return stateDelegate.getVehiclePhotoTime()
    }

    override fun getVehicleSpd(): Float {
        return stateDelegate.getVehicleSpd()
    }

    override fun getVehicleStateDelegate(key: String): Map<String, Any> {
        return stateDelegate.getVehicleStateDelegate(key)
    }

    override fun getVehicleWindowState(): Int {
        return stateDelegate.getVehicleWindowState()
    }

    override fun getViceHeatStatus(): Int {
        return stateDelegate.getViceHeatStatus()
    }

    override fun getViceSeatStatus(): Int {
        return stateDelegate.getViceSeatStatus()
    }

    override val vin: String get() {
        return ""
    }

    override fun getWaitUpdateOTA(): Int {
        return stateDelegate.getWaitUpdateOTA()
    }

    /**
     * Forwards keys, params and callback to infoDelegate in the same order; the callback result is
     * produced there.
     */
    override fun refreshVehicleState(
        keys: Array<String>,
        params: LinkedHashMap<String, Any>,
        callback: CallbackFunParams2<Boolean, InvokeError>,
    ) {
        infoDelegate.refreshVehicleState(keys, params, callback)
    }

    /**
     * Forwards key, params and callback to controlDelegate unchanged.
     */
    override fun sendControlWithKey(
        key: String,
        params: LinkedHashMap<String, Any>,
        callback: CallbackFunParams2<Boolean, InvokeError>,
    ) {
        controlDelegate.sendControlWithKey(key, params, callback)
    }

    /** Whether a control failure's code asks for the MFA check (the owner's safe code) rather than being an error to show. */
    fun hasMfaAuth(code: Int): Boolean = code == ErrorConst.CODE_REQUIRE_MFA_CHECK

    /**
     * Returns the string controlDelegate returns; callback is passed through untouched.
     */
    override fun sendVehicleControlMCPJson(
        params: String,
        callback: MCPCallback,
    ): String {
        return controlDelegate.sendVehicleControlMCPJson(params, callback)
    }


    /**
     * T is passed on to infoDelegate's generic overload and used for nothing else here.
     */
    override fun <T : Any?> subscribeVehicleStateWithKey(
        subscribeId: String,
        keys: Array<String>,
        invokeResult: CallbackFunParams1<InvokeError>,
        callback: CallbackFunParams1<List<String>>,
    ): String {
       return infoDelegate.subscribeVehicleStateWithKey<T>(
            subscribeId,
            keys,
            invokeResult,
            callback
        )
    }

    /**
     * Hands the reason to infoDelegate, the same target that forward uses.
     */
    override fun suspend(reason: LoopReasonConst) {
        infoDelegate.suspend(reason)
    }

    override fun unSubscribeVehicleWithKeyId(keyId: String) {
        infoDelegate.unSubscribeVehicleWithKeyId(keyId)
    }


    /**
     * Overload that also takes keyVars and subVars maps; all six arguments go to infoDelegate in
     * their given order.
     */
    override fun subscribeVehicleStateWithKey(
        subscribeId: String,
        keys: Array<String>,
        keyVars: LinkedHashMap<String, Any>,
        subVars: LinkedHashMap<String, Any>,
        invokeResult: CallbackFunParams1<InvokeError>,
        callback: CallbackFunParams1<List<String>>,
    ): String {
        return infoDelegate.subscribeVehicleStateWithKey(
            subscribeId,
            keys,
            keyVars,
            subVars,
            invokeResult,
            callback
        )
    }

    /**
     * Empty: clearing the helper does not clear or remove any registered manager. In this class, a
     * manager's clear is called only on replacement in addVehicleManager and on removal in
     * removeManagerWithKey.
     */
    override fun clear() {}

    /**
     * The exact declared parameter types are tried first on the delegate's own class. Otherwise the
     * first public method, inherited ones included, whose parameters accept the arguments is used,
     * primitive parameters by their boxed types. Without either, NoSuchMethodException is thrown.
     */
    @PublishedApi
    internal fun findMethod(clz: Class<*>, methodName: String, cellClz: List<Class<*>>, args: Array<out Any>): Method =
        try {
            // getDeclaredMethod looks only at clz itself and needs exact types. A delegate method
            // taking Int is not found from an Integer argument class, and an inherited method is
            // not found at all.
            clz.getDeclaredMethod(methodName, *cellClz.toTypedArray())
        } catch (e: NoSuchMethodException) {
            // Fallback example: a delegate declares setLevel(Int) and is called with 3. cellClz
            // holds Integer, so the exact lookup fails. Here int maps through its Kotlin class to
            // Integer, Integer.isInstance(3) holds, and the method is chosen. When several methods
            // fit, the order of clz.methods decides, and the JVM does not guarantee that order.
            clz.methods.firstOrNull { m ->
                m.name == methodName && m.parameterTypes.size == args.size &&
                    m.parameterTypes.indices.all { i -> m.parameterTypes[i].kotlin.javaObjectType.isInstance(args[i]) }
            } ?: throw e
        }

    @JvmOverloads
    @Throws(NoSuchMethodException::class)
    inline fun <reified T> vehicleInfoSelect(
        methodName: String,
        vararg params: Any
    ): T? {
        var afterResult = findTargetInfoManager(DEFAULT_LEVEL)
        while (afterResult.first != null) {
            // apply is inline, so each return in this block leaves vehicleInfoSelect itself, not
            // just the lambda. Inside the block, lxVehicleInfoDelegate and terminalCapable resolve
            // to the manager, which is why the helper's own members are reached through
            // this@LXVehicleHelper.
            afterResult.first?.apply {
                val cellClz = mutableListOf<Class<*>>()
                // The exact declared parameter types are tried first on the delegate's own class.
                // Each argument contributes its runtime class; an anonymous object is looked up by
                // its superclass. Otherwise the first public method, inherited ones included, whose
                // parameters accept the arguments is used, primitive parameters by their boxed types.
                params.forEach {
                    cellClz.add(if (it.javaClass.isAnonymousClass) it.javaClass.superclass else it.javaClass)
                }
                // The !! relies on findTargetInfoManager returning this manager only after finding
                // its info delegate non-null.
                val method: Method = findMethod(lxVehicleInfoDelegate!!.javaClass, methodName, cellClz, params)
                try {
                    // Method.invoke boxes primitive results, so with T = Int the value arrives as
                    // an Integer and the cast succeeds.
                    return method.invoke(lxVehicleInfoDelegate, *params) as? T
                } catch (e: Exception) {
                    if (e is InvocationTargetException) {
                        if (e.targetException is NotImplementedError) {
                            // The search resumes strictly above afterResult.second. Each manager
                            // is therefore tried at most once, and the loop ends when no higher
                            // level has an info delegate.
                            afterResult = findTargetInfoManager(afterResult.second)
                        } else {
                            e.printStackTrace()
                            return null
                        }
                    } else {
                        // Failures raised by invoke itself, such as IllegalAccessException or
                        // IllegalArgumentException, land here rather than in the delegate's code.
                        // They are also logged through the helper's terminalCapable, which the
                        // getter never returns as null.
                        e.printStackTrace()
                        this@LXVehicleHelper.terminalCapable
                            ?.logCapable?.e(this@LXVehicleHelper.TAG, "vehicleInfoSelect() methodName = $methodName", true)
                        return null
                    }
                }
            }
        }
        // Reached when no manager above DEFAULT_LEVEL has an info delegate, or when every such
        // manager threw NotImplementedError. Callers cannot tell these cases apart from a null
        // answer.
        return null
    }

    /**
     * With isAllManager false this walks the managers like the overload above. With true it calls
     * every info delegate and returns the last result. Because isAllManager comes before
     * methodName, leaving it at its default requires naming methodName.
     */
    @Throws(NoSuchMethodException::class)
    inline fun <reified T> vehicleInfoSelect(
        isAllManager: Boolean = false, methodName: String,
        vararg params: Any
    ): T? {
        var result: T? = null
        if (isAllManager) {
            val args = params
            // Every manager that has an info delegate is called in ascending level order.
            managerMap.forEach { key ->
                val cellClz = mutableListOf<Class<*>>()
                args.forEach {
                    cellClz.add(if (it.javaClass.isAnonymousClass) it.javaClass.superclass else it.javaClass)
                }
                // findMethod runs outside the try, so a NoSuchMethodException from one manager
                // ends the loop and reaches the caller, and the managers above it are never
                // called. The elvis with return@forEach skips a manager with no info delegate
                // before the method lookup.
                val method: Method =
                    findMethod((key.value.lxVehicleInfoDelegate ?: return@forEach).javaClass, methodName, cellClz, args)
                try {
                    // result is overwritten by every call that returns normally, and it becomes
                    // null when the value is null or not a T.
                    result = method.invoke(key.value.lxVehicleInfoDelegate, *args) as? T
                } catch (e: Exception) {
                    if (e is InvocationTargetException) {
                        if (e.targetException is NotImplementedError) {
                            return@forEach
                        } else {
                            e.printStackTrace()
                        }
                    } else {
                        e.printStackTrace()
                    }
                }
            }
            // Example: levels 0 and 5 both answer, level 0 with a String and level 5 with an Int,
            // and T is String. result becomes the String, then null, so null is returned. An
            // earlier value survives only when every later call fails.
            return result
        }
        // Path without isAllManager: the same upward walk as the first overload, over managers
        // with an info delegate, until one answers without NotImplementedError.
        var afterResult = findTargetInfoManager(DEFAULT_LEVEL)
        while (afterResult.first != null) {
            afterResult.first?.apply {
                val cellClz = mutableListOf<Class<*>>()
                // Here each argument is looked up by its own class, as in the isAllManager branch
                // above.
                params.forEach {
                    // An anonymous object still contributes its superclass rather than its own
                    // class.
                    cellClz.add(if (it.javaClass.isAnonymousClass) it.javaClass.superclass else it.javaClass)
                }
                val method: Method =
                    findMethod(lxVehicleInfoDelegate!!.javaClass, methodName, cellClz, params)
                try {
                    return method.invoke(lxVehicleInfoDelegate, *params) as? T
                } catch (e: Exception) {
                    if (e is InvocationTargetException) {
                        if (e.targetException is NotImplementedError) {
                            afterResult = findTargetInfoManager(afterResult.second)
                        } else {
                            e.printStackTrace()
                            return null
                        }
                    } else {
                        e.printStackTrace()
                        this@LXVehicleHelper.terminalCapable
                            ?.logCapable?.e(this@LXVehicleHelper.TAG, "vehicleInfoSelect() methodName = $methodName", true)
                        return null
                    }
                }
            }
        }
        return null
    }


    /**
     * Same upward walk as vehicleInfoSelect, but over managers with a control delegate, invoking
     * the method on that delegate. Only a NotImplementedError wrapped by invoke moves the walk to
     * the next level. Any other failure returns null, and a missing method throws
     * NoSuchMethodException from findMethod before the try is reached.
     */
    @Throws(NoSuchMethodException::class)
    inline fun <reified T> vehicleControlSelect(methodName: String, vararg params: Any): T? {
        var afterResult = findTargetControlManager(DEFAULT_LEVEL)
        while (afterResult.first != null) {
            afterResult.first?.apply {
                val cellClz = mutableListOf<Class<*>>()
                params.forEach {
                    cellClz.add(if (it.javaClass.isAnonymousClass) it.javaClass.superclass else it.javaClass)
                }
                val method: Method =
                    findMethod(lxVehicleControlDelegate!!.javaClass, methodName, cellClz, params)
                try {
                    return method.invoke(lxVehicleControlDelegate, *params) as? T
                } catch (e: Exception) {
                    if (e is InvocationTargetException) {
                        if (e.targetException is NotImplementedError) {
                            // Resumes the control search strictly above the level just tried, so a
                            // lower manager is never called again.
                            afterResult = findTargetControlManager(afterResult.second)
                        } else {
                            e.printStackTrace()
                            return null
                        }
                    } else {
                        this@LXVehicleHelper.terminalCapable?.logCapable?.e(
                            this@LXVehicleHelper.TAG,
                            "vehicleInfoSelect() methodName = $methodName",
                            true
                        )
                        e.printStackTrace()
                        return null
                    }
                }
            }
        }
        return null
    }

    /**
     * State-delegate counterpart of vehicleControlSelect. The lowest manager with a state delegate
     * answers, higher ones are tried only after NotImplementedError, and the result is cast with
     * as? T.
     */
    @Throws(NoSuchMethodException::class)
    inline fun <reified T> vehicleStateSelect(methodName: String, vararg params: Any): T? {
        var afterResult = findTargetStateManager(DEFAULT_LEVEL)
        while (afterResult.first != null) {
            afterResult.first?.apply {
                val cellClz = mutableListOf<Class<*>>()
                params.forEach {
                    cellClz.add(if (it.javaClass.isAnonymousClass) it.javaClass.superclass else it.javaClass)
                }
                val method: Method =
                    findMethod(lxVehicleStateDelegate!!.javaClass, methodName, cellClz, params)
                try {
                    return method.invoke(lxVehicleStateDelegate, *params) as? T
                } catch (e: Exception) {
                    if (e is InvocationTargetException) {
                        if (e.targetException is NotImplementedError) {
                            // Example: state delegates exist at levels 2 and 7. Level 2 throws
                            // NotImplementedError, so findTargetStateManager(2) yields the level-7
                            // manager, and its result is returned if it is a T.
                            afterResult = findTargetStateManager(afterResult.second)
                        } else {
                            e.printStackTrace()
                            return null
                        }
                    } else {
                        this@LXVehicleHelper.terminalCapable?.logCapable?.e(
                            this@LXVehicleHelper.TAG,
                            "vehicleInfoSelect() methodName = $methodName",
                            true
                        )
                        e.printStackTrace()
                        return null
                    }
                }
            }
        }
        // Also null when no manager has a state delegate, so callers cannot tell that case apart
        // from a null answer.
        return null
    }


    /**
     * Unlike vehicleControlSelect, a NotImplementedError or other failure from one delegate does
     * not end the loop; it is skipped or printed. Only a NoSuchMethodException from findMethod
     * ends it early, and that exception propagates to the caller.
     */
    @Throws(NoSuchMethodException::class)
    inline fun <reified T> vehicleAllControlSelect(methodName: String, vararg params: Any): T? {
        var result: T? = null
        // Calls every manager that has a control delegate, not just the first that answers.
        // Arguments are looked up by their own classes. result ends up holding the value
        // from the last successful call in level order.
        managerMap.forEach {
            val cellClz = mutableListOf<Class<*>>()
            params.forEach {
                cellClz.add(if (it.javaClass.isAnonymousClass) it.javaClass.superclass else it.javaClass)
            }
            val method: Method =
                findMethod((it.value.lxVehicleControlDelegate ?: return@forEach).javaClass, methodName, cellClz, params)
            try {
                // A null or non-T answer from a later manager replaces an earlier value with null.
                result = method.invoke(it.value.lxVehicleControlDelegate, *params) as? T

            } catch (e: Exception) {
                if (e is InvocationTargetException) {
                    if (e.targetException is NotImplementedError) {
                        return@forEach
                    } else {
                        e.printStackTrace()
                    }
                } else {
                    e.printStackTrace()
                }
            }
        }
        return result
    }


    /**
     * Works like the isAllManager branch of vehicleInfoSelect, under its own name. Failures are
     * printed and skipped, while a NoSuchMethodException from findMethod ends the loop and reaches
     * the caller.
     */
    @Throws(NoSuchMethodException::class)
    inline fun <reified T> vehicleAllInfoSelect(methodName: String, vararg params: Any): T? {
        var result: T? = null
        // Calls every manager that has an info delegate, not just the first that answers.
        // result ends up holding the value from the last successful call in level order.
        managerMap.forEach {
            val cellClz = mutableListOf<Class<*>>()
            params.forEach {
                cellClz.add(if (it.javaClass.isAnonymousClass) it.javaClass.superclass else it.javaClass)
            }
            // A manager without an info delegate is skipped by the elvis with return@forEach
            // before any method lookup.
            val method: Method =
                findMethod((it.value.lxVehicleInfoDelegate ?: return@forEach).javaClass, methodName, cellClz, params)
            try {
                result = method.invoke(it.value.lxVehicleInfoDelegate, *params) as? T

            } catch (e: Exception) {
                if (e is InvocationTargetException) {
                    if (e.targetException is NotImplementedError) {
                        return@forEach
                    } else {
                        e.printStackTrace()
                    }
                } else {
                    e.printStackTrace()
                }
            }
        }
        // Null when no manager has an info delegate, when every call failed, or when the last
        // successful call gave null or a value that is not a T.
        return result
    }
}
