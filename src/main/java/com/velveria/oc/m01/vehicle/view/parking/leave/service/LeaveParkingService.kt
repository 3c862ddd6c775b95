package com.velveria.oc.m01.vehicle.view.parking.leave.service

import android.os.Handler
import android.os.Looper
import com.jalsania.base.base.BaseApplication
import com.prilania.android.util.java.HexUtils
import com.velveria.oc.m01.ble.entrance.BleCustomDataObserver
import com.velveria.oc.m01.ble.entrance.BleKeyControl
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.view.parking.leave.ui.LeaveParkingView
import ble.parking.BleLeaveParkingInfo
import logging3.AppLogger
import obstacle.ObstacleModel
import obstacle.RunningObstacleModel
import status.LeaveParkingStatus

/**
 * Leave parking over the BLE key: reads the car's leave-parking frames, turns them into status
 * codes for the registered LeaveParkingView, and sends the user's action (0 none, 1 go, 2 pause,
 * 4 continue after an interrupt) to the car at once and then every second while a view is
 * registered; a dropped BLE link shows as the Bluetooth interrupt.
 */
object LeaveParkingService : LeaveParkingServiceApi {
    private const val TAG = "LeaveParkingService"
    private const val INFO_BUSINESS_ID: Byte = 197.toByte()
    private const val ACTION_BUSINESS_ID: Byte = 75
    private const val LOOP_PERIOD_MS = 1000L

    private var view: LeaveParkingView? = null
    private var info: BleLeaveParkingInfo? = null
    private var parkingStatus = LeaveParkingStatus.IDLE
    private var actionStatus = 0
    private var lastActionStatus = 0
    private var inBackground = false
    private var counter = 0
    private val handler = Handler(Looper.getMainLooper())
    private val loop = object : Runnable {
        override fun run() {
            if (!ble().isBleConnected()) {
                // The link dropped: the screen shows the Bluetooth interrupt once.
                if (parkingStatus != LeaveParkingStatus.BT_INTERRUPTED) {
                    parkingStatus = LeaveParkingStatus.BT_INTERRUPTED
                    view?.setStatus(parkingStatus)
                }
            } else {
                sendAction(actionStatus)
            }
            handler.postDelayed(this, LOOP_PERIOD_MS)
        }
    }

    private val observer = object : BleCustomDataObserver {
        override fun observerBusinessId(): List<Byte> = listOf(INFO_BUSINESS_ID)

        override fun customDataCallback(businessId: Byte, data: ByteArray, extra: ByteArray) {
            val parsed = BleLeaveParkingInfo.fromBytes(data) ?: return
            handler.post { onInfo(parsed) }
        }
    }

    private fun ble() = BleKeyControl.getSingleInstance(BaseApplication.getInstance())

    override fun registerView(leaveParkingView: LeaveParkingView) {
        view = leaveParkingView
        ble().addCustomDataObserver(TAG, observer)
        handler.removeCallbacks(loop)
        handler.post(loop)
    }

    override fun release() {
        handler.removeCallbacks(loop)
        ble().removeObserver(TAG)
        view = null
        info = null
        parkingStatus = LeaveParkingStatus.IDLE
        actionStatus = 0
        lastActionStatus = 0
    }

    /** Takes one frame from the car and tells the view the status it gives. */
    fun onInfo(leaveParkingInfo: BleLeaveParkingInfo) {
        info = leaveParkingInfo
        parkingStatus = computeStatus(leaveParkingInfo)
        AppLogger.info(TAG, "chart ${leaveParkingInfo.apaoChartState} -> status $parkingStatus")
        view?.setStatus(parkingStatus)
    }

    /**
     * Chart 6 runs; 7 is paused (by an obstacle when the sensors report one); 8 ends, by the app
     * going to the background (terminate reason 55: idle) or by an interrupt; 9 fails for good.
     */
    private fun computeStatus(data: BleLeaveParkingInfo): Int {
        return when (data.apaoChartState.toInt()) {
            6 -> LeaveParkingStatus.RUNNING
            7 -> if (primaryItems.isEmpty()) LeaveParkingStatus.WAITING else LeaveParkingStatus.OBSTACLE
            8 -> if (data.apaoTerminateReason.toInt() == 55) LeaveParkingStatus.IDLE else LeaveParkingStatus.INTERRUPTED
            9 -> LeaveParkingStatus.ERROR
            else -> LeaveParkingStatus.IDLE
        }
    }

    fun updateActionStatus(action: Int) {
        lastActionStatus = actionStatus
        actionStatus = action
        sendAction(action)
    }

    fun restoreActionStatus() {
        updateActionStatus(lastActionStatus)
    }

    private fun sendAction(action: Int) {
        if (view == null) return
        // Button state in byte 0 (shifted by 3), rolling counter in the high nibble of byte 1, then six zero bytes
        val content = byteArrayOf((action shl 3).toByte(), ((counter % 0x10) shl 4).toByte()) + ByteArray(6)
        val wrapped = ble().wrapBusinessData(true, ACTION_BUSINESS_ID, content)
        if (wrapped.isEmpty()) return
        counter++
        ble().sendBleData(HexUtils.toHexString(wrapped), 0)
    }

    fun getParkingStatus(): Int = parkingStatus

    fun getLeaveParkingInfo(): BleLeaveParkingInfo? = info

    fun setInBackground(value: Boolean) {
        inBackground = value
    }

    /** The screen may go back to idle unless a run is going on or waits for the user. */
    fun canProceed(): Boolean = parkingStatus != LeaveParkingStatus.RUNNING && parkingStatus != LeaveParkingStatus.INTERRUPTED

    /** True while the car is driving out. */
    val isLeaveReady: Boolean
        get() = info?.apaoChartState?.toInt() == 6

    /** The front sensors (rpaInfo8 1..3) lead while driving forward (gear D). */
    fun isBleStatusReady(): Boolean = (info?.rpaInfo8?.toInt() ?: 0) in 1..3

    /** Steering angle of the car. */
    val leaveDistance: Float
        get() = info?.epsStrgAng ?: 0f

    /** Remaining distance in metres, one decimal. */
    fun getFormattedValue(): String = String.format("%.1f", (info?.apStepRemDis ?: 0) / 100.0)

    /** Side of the obstacle that stopped the car: front (3) or behind (4) by the sensor set, else none (0). */
    fun getCurrentStatusCode(): Int = when (info?.rpaInfo8?.toInt() ?: 0) {
        in 1..3 -> 3
        in 6..8 -> 4
        else -> 0
    }

    val primaryItems: List<ObstacleModel>
        get() = ObstacleHelper.getRpaObstacles(info)

    fun getSecondaryItems(): List<RunningObstacleModel> = ObstacleHelper.getApaObstacles(info)

    val interruptDialogText: Pair<String, String>
        get() = info.let {
            ParkingInterruptMessages.getInterruptPair(
                (it?.rmtPrkFailRsn ?: 0).toInt(), (it?.apaoFailureReason ?: 0).toInt(),
                (it?.apaoTerminateReason ?: 0).toInt(), (it?.rpaInfo6 ?: 0).toInt()
            )
        }

    fun getBtInterruptText(): Pair<String, String> {
        val app = BaseApplication.getInstance()
        return app.getString(R.string.leave_parking_interrupt_unable) to app.getString(R.string.leave_parking_interrupt_msg_bt_disconnect)
    }
}
