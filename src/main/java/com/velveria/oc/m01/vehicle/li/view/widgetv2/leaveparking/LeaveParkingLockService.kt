/*
 * Runs a leave-parking exchange over the BLE key connection as a singleton whose state all callers
 * share. attachParkingUI stores the UI and registers an observer that turns command-197 frames
 * with 40 bytes of business data into a LeaveParkingInfo, stores it, maps it to a parking state
 * and reports positive states to the UI. setLeaveState sends a button-state frame at once and
 * refreshes a looper whose task resends one for the current state. release clears the state, stops
 * the looper and removes the observer.
 */
package com.velveria.oc.m01.vehicle.li.view.widgetv2.leaveparking

import android.os.Handler
import android.os.Looper
import com.jalsania.base.base.BaseApplication
import com.jalsania.user.entity.responsebody.ActionPushBean
import com.velveria.oc.m01.ble.lib.java.utils.BleKeyStringUtil
import com.velveria.lib.vehicle.utils.LoopUtil
import com.velveria.oc.m01.ble.entrance.BleKeyControl
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.helper.ConnectionTypeHelper
import com.velveria.oc.m01.vehicle.view.parking.leave.service.LeaveServiceProvider
import com.velveria.oc.m01.vehicle.view.parking.leave.ui.ParkingLeaveUi
import com.velveria.oc.m01.vehicle.view.parking.leave.service.ParkingLeaveService
import com.prilania.android.log.logcat.LogcatHelper
import java.util.Arrays
import logging.Logger2
import hexutil.ByteHexUtils
import parkinginfo.LeaveParkingInfo

internal object LeaveParkingLockService : ParkingLeaveService {

    const val TAG = "LeaveParkingLockService"
    private const val LOOP_PERIOD_MS = 1000
    private var leaveState = 0
    private var leaveParkingInfo: LeaveParkingInfo? = null
    /**
     * Result of computeParkingState for the latest handled frame, or a value forced through
     * setParkingState; release resets it to 0.
     */
    private var parkingState = 0
    /**
     * Action-push summaries keyed by VIN; setSummaries swaps in the caller's map, which
     * onActionPush then writes into.
     */
    private var summaries: MutableMap<String, String> = mutableMapOf()
    private val listeners: MutableMap<String, () -> Unit> = mutableMapOf()
    private var parkingUI: ParkingLeaveUi? = null

    /**
     * Built with the 1000 ms period and sendLeaveCommand as its task; startLoop starts it, and
     * setLeaveState calls refreshLoop(500) on it.
     */
    private var leaveParkingLockLooper = LoopUtil(LOOP_PERIOD_MS) { sendLeaveCommand() }
    /**
     * Rolling frame counter; only its value modulo 16 goes into a frame, and it advances only
     * after a frame wraps successfully.
     */
    private var counter: Byte = 0
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun registerDataObserver() {
        val bleInstance = BleKeyControl.getSingleInstance(BaseApplication.getInstance())
        bleInstance.addCustomDataObserver(TAG, object : BleObserver() {
            override fun saveVehicleData2(data: ByteArray) {
                // Byte 1 of the raw frame selects the command id, so a frame shorter than two
                // bytes throws here.
                val vehicleCmdIdBean = VehicleCommon.getVehicleCmdIdBean(data[1])
                val bytesMason = data.bytesMasonry
                val businessData = bytesMason.parseBusinessData()
                if (vehicleCmdIdBean.cmdId == 197) {
                    if (businessData.bizDataTotalLen == 40) {
                        val splitBusinessData = businessData.businessData.splitBusinessData()
                        // If splitting or conversion yields null, the chain stops and no state
                        // changes.
                        splitBusinessData?.map { it.bytes }?.toLeaveParkingInfo()?.also { handleLeaveInfo(it) }
                    }
                }
            }
        })
    }

    private fun handleLeaveInfo(leaveParkingInfo: LeaveParkingInfo?) {
        if (leaveParkingInfo != null) {
            val message = String.format(
                "apaoChartState:%s,apTarSlotL:%s,rpaInfo6:%s,rmtPrkFailRsn:%s,apaoSuspendReason:%s,apCtrlMode:%s,apaoTerminateReason:%s,apaInfo18:%s",
                leaveParkingInfo.apaoChartState,
                leaveParkingInfo.apTarSlotL,
                leaveParkingInfo.rpaInfo6,
                leaveParkingInfo.rmtPrkFailRsn,
                leaveParkingInfo.apaoSuspendReason,
                leaveParkingInfo.apCtrlMode,
                leaveParkingInfo.apaoTerminateReason,
                leaveParkingInfo.apaInfo18,
            )
            Logger2.info(TAG, message, LogcatHelper.logConfig())
            // Stored before computing the state because getCurrentMode reads this field; reversing
            // the two lines would take the mode from the previous frame.
            this.leaveParkingInfo = leaveParkingInfo
            parkingState = computeParkingState(leaveParkingInfo)
            // A computed 0 is stored but not reported, so the UI only hears about states 1, 3, 4
            // and 8.
            if (parkingState > 0) {
                parkingUI?.onParkingStateChanged(parkingState)
            }
        }
    }

    /**
     * Chart state 6 gives 3 after logging the object zones, 7 gives 1, and 8 gives 0 when the
     * terminate reason is 55, else 4. Any other chart state gives 4 unless the mode is 1; then
     * chart state 4 with slot status other than 1 gives 8 and everything else gives 0.
     */
    private fun computeParkingState(leaveParkingInfo: LeaveParkingInfo): Int {
        return when (leaveParkingInfo.apaoChartState.toInt()) {
            6 -> {
                Logger2.info(
                    TAG,
                    "rpaInfo7:${leaveParkingInfo.rpaInfo7.toInt()}",
                    LogcatHelper.logConfig()
                )
                Logger2.info(
                    TAG,
                    "adObjZone:${leaveParkingInfo.adObjZone1.toInt()} ${
                        leaveParkingInfo.adObjZone2.toInt()
                    } ${leaveParkingInfo.adObjZone3.toInt()} ${leaveParkingInfo.adObjZone9.toInt()} ${
                        leaveParkingInfo.adObjZone10.toInt()
                    } ${leaveParkingInfo.adObjZone6.toInt()} ${leaveParkingInfo.adObjZone5.toInt()} ${
                        leaveParkingInfo.adObjZone4.toInt()
                    } ${leaveParkingInfo.adObjZone8.toInt()} ${leaveParkingInfo.adObjZone7.toInt()}",
                    LogcatHelper.logConfig()
                )
                3
            }

            7 -> 1

            8 -> if (leaveParkingInfo.apaoTerminateReason.toInt() == 55) {
                0
            } else {
                4
            }

            else -> if (getCurrentMode().toInt() == 1) {
                if (leaveParkingInfo.apaoChartState in 2 until 4) {
                    0
                } else {
                    if (leaveParkingInfo.apaoChartState.toInt() == 4 && leaveParkingInfo.slotStatus.toInt() != 1) {
                        8
                    } else 0
                }
            } else 4
        }
    }

    /**
     * Reads apaInfo18 from the stored info, defaulting to 1 before any info has arrived.
     */
    private fun getCurrentMode(): Byte {
        return leaveParkingInfo?.apaInfo18 ?: 1.toByte()
    }

    /**
     * Loop task: leave states 1, 2 and 3 resend that button value, any other value sends 0.
     */
    private fun sendLeaveCommand() {
        when (leaveState) {
            1 -> sendBleData2(1, 0)

            2 -> sendBleData2(2, 0)

            3 -> sendBleData2(3, 0)

            else -> sendBleData2(0, 0)
        }
    }

    /**
     * Builds an 8-byte payload, wraps it as business data type 75 and sends it as hex after
     * delayTime; for example state 2 with counter 5 gives bytes 0x10 and 0x50 then six zeros.
     * Synchronized so concurrent callers cannot interleave reading and incrementing counter.
     */
    private fun sendBleData2(state: Byte, delayTime: Int) {
        synchronized(this) {
            Logger2.info(TAG, "sendBleData RPABtnSts:$state counter:${counter.toInt() % 0x10}", LogcatHelper.logConfig())
            // Button state in byte 0 (shifted by 3), rolling counter in the high nibble of byte 1, then six zero bytes
            val keyChainForSend = BleKeyStringUtil.appendBytes(
                byteArrayOf((state.toInt() shl 0x3).toByte(), ((counter.toInt() % 0x10) shl 4).toByte()),
                ByteArray(0x6)
            )
            Logger2.info(TAG, "sendBleData content = ${Arrays.toString(keyChainForSend)}", LogcatHelper.logConfig())
            val wrapBusinessData = BleKeyControl.getSingleInstance(BaseApplication.getInstance())
                .wrapBusinessData(true, 75, keyChainForSend)
            // An empty wrap result returns before the counter advances, so the next frame reuses
            // the same counter value.
            if (wrapBusinessData.isEmpty()) {
                Logger2.warn(TAG, "wrapBusinessData failure,content = ${ByteHexUtils.toHexString(wrapBusinessData)}", LogcatHelper.logConfig())
                return
            }
            Logger2.info(TAG, "sendBleData content:${ByteHexUtils.toHexString(wrapBusinessData)}", LogcatHelper.logConfig())
            counter = ((counter) + 1).toByte()
            BleKeyControl.getSingleInstance(BaseApplication.getInstance()).sendBleData(ByteHexUtils.toHexString(wrapBusinessData), delayTime)
        }
    }

    override fun attachParkingUI(parkingUI: ParkingLeaveUi) {
        this.parkingUI = parkingUI
        registerDataObserver()
    }

    fun getLeaveState(): Int = leaveState

    /**
     * Values 1 to 3 send that button value at once and 4 sends 1, each followed by
     * refreshLoop(500); any other value, such as 0 from release, only stores the state.
     */
    fun setLeaveState(value: Int) {
        leaveState = value
        when (value) {
            1 -> {
                sendBleData2(1, 0)
                leaveParkingLockLooper.refreshLoop(500)
            }

            2 -> {
                sendBleData2(2, 0)
                leaveParkingLockLooper.refreshLoop(500)
            }

            3 -> {
                sendBleData2(3, 0)
                leaveParkingLockLooper.refreshLoop(500)
            }

            4 -> {
                sendBleData2(1, 0)
                leaveParkingLockLooper.refreshLoop(500)
            }
        }
    }

    fun getSummaries(): Map<String, String> = summaries

    fun setSummaries(value: MutableMap<String, String>) {
        summaries = value
    }

    fun getParkingState(): Int = parkingState

    /**
     * Resetting the leave state to 0 sends no frame; the looper is stopped and the observer
     * registered under TAG is removed afterwards.
     */
    override fun release() {
        parkingUI = null
        leaveParkingInfo = null
        setLeaveState(0)
        parkingState = 0
        leaveParkingLockLooper.stopLoop()
        BleKeyControl.getSingleInstance(BaseApplication.getInstance()).removeObserver(TAG)
    }

    fun getMainHandler(): Handler {
        return mainHandler
    }

    /**
     * Overrides the computed state without notifying the UI; the next handled frame recomputes it.
     */
    fun setParkingState(state: Int) {
        parkingState = state

    }

    /**
     * With no stored info the comparison is null against 4, so leaving counts as allowed.
     */
    fun isLeaveAllowed(): Boolean {
        // Leaving is not allowed while the control mode is 4
        return !(leaveParkingInfo?.apCtrlMode?.toInt() == 4)
    }

    fun addListener(tag: String, listener: () -> Unit) {
        listeners[tag] = listener
    }

    fun startLoop() {
        leaveParkingLockLooper.startLoop()
    }

    /// 查询无线钥匙端操作限制信息
    fun getInterruptMessages(): Pair<String, String> {
        // Connection types other than 4 and 5 are reported as a Bluetooth disconnect
        if (ConnectionTypeHelper.connectionType != 4 && ConnectionTypeHelper.connectionType != 5) {
            val msg1 = BaseApplication.getInstance().getString(R.string.leave_parking_interrupt_unable)
            val msg2 = BaseApplication.getInstance().getString(R.string.leave_parking_interrupt_msg_bt_disconnect)
            return msg1 to msg2
        }
        // Without stored info the lookup uses mode 1 and terminate reason 0.
        return LeaveServiceProvider.getInterruptMessage(getCurrentMode(), (leaveParkingInfo?.apaoTerminateReason ?: 0).toInt())
    }

    /**
     * A later push for the same VIN overwrites its summary, and every listener runs whatever the
     * VIN.
     */
    fun onActionPush(actionPushBean: ActionPushBean) {
        val vin = actionPushBean.vin
        val summary = actionPushBean.summary
        summaries[vin] = summary
        listeners.forEach { it.value.invoke() }
    }

}
