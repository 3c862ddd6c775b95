/*
 * A non-cancelable dialog asks whether to stop or keep an in-progress DVR transfer held by a
 * VehicleDVRService2. Stopping sends a transfer flag, marks the controller stopped, clears the
 * transferring flag and sends 1 on an empty channel. Continuing clears the flag and, on an empty
 * channel, marks the controller continued and sends 0. Service work runs on the service scope's IO
 * dispatcher, while dismissal happens right away in the click handler. requestShow and
 * resetAndDismiss share showCount.
 */
package com.velveria.oc.m01.business.vehicle.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Button
import com.velveria.oc.m01.R
import com.velveria.oc.m01.business.vehicle.helper.DVRHelper2
import com.velveria.oc.m01.business.vehicle.service.VehicleDVRService2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging3.AppLogger
import tracking.EventTracker

class DVRConfirmCancelDialog(context: Context, themeResId: Int, layout: Int, dvrService: VehicleDVRService2) : Dialog(context, themeResId) {
    val tag: String="DVRConfirmCancelDialog"
    /**
     * Set from the constructor argument in init and replaceable through updateDvrService, so the
     * handlers use whichever service is current at click time.
     */
    var dvrService:VehicleDVRService2? = null
    var showCount: Int =0
    init {
        setContentView(layout)
        this.dvrService = dvrService
        findViewById<Button>(R.id.dvr_confirm_cancle).setOnClickListener{
            AppLogger.info(tag, "用户二次确认，确定取消传输")
            // launch returns at once, so both dialogs are dismissed below before this block runs.
            this.dvrService!!.scope.launch(Dispatchers.IO) {
                // 通知车端停止传输
                AppLogger.info(tag, "用户选择取消传输，向车端发送消息")
                this@DVRConfirmCancelDialog.dvrService!!.sendTransferFlag(VehicleDVRService2.TransferFlag(),0)
                this@DVRConfirmCancelDialog.dvrService!!.transferController.markStopped()
                // 停止传输标记
                this@DVRConfirmCancelDialog.dvrService!!.setTransferring(false)
                // 通道为空时发送取消信号
                if (this@DVRConfirmCancelDialog.dvrService!!.channel!!.isEmpty) {
                    this@DVRConfirmCancelDialog.dvrService!!.channel!!.send(1)
                }
                AppLogger.info(tag, "发送app主动中断消息")

            }
            AppLogger.info(tag, "用户二次确认，确定取消传输，上报埋点信息")
            EventTracker.track("click_18I7L4Y215")
            resetAndDismiss()
            // Also closes the service's transfer dialog, which must be non-null here.
            this.dvrService!!.transferDialog!!.resetAndDismiss()
        }
        findViewById<Button>(R.id.dvr_continue_accept).setOnClickListener {
            AppLogger.info(tag, "用户二次确认，继续传输")
            this.dvrService!!.scope.launch(Dispatchers.IO) {
                // 停止传输标记
                this@DVRConfirmCancelDialog.dvrService!!.setTransferring(false)
                // 通道为空时发送继续信号
                if (this@DVRConfirmCancelDialog.dvrService!!.channel!!.isEmpty) {
                    // The controller is marked continued only when the signal is actually sent.
                    this@DVRConfirmCancelDialog.dvrService!!.transferController.markContinued()
                    this@DVRConfirmCancelDialog.dvrService!!.channel!!.send(0)
                }
            }
            resetAndDismiss()
        }
        setCanceledOnTouchOutside(false)
        // Back and outside touches are ignored, so only the two buttons close the dialog.
        setCancelable(false)

    }

    fun updateDvrService(tmp: VehicleDVRService2) {
        dvrService = tmp
    }


    fun resetAndDismiss() {
        showCount = 0
        if (isShowing) {
            dismiss()
        }
    }

    fun requestShow() {
        // Counting since the last reset, calls one and two pass (0→1, 1→2) and later calls return
        // early.
        if (showCount > 1) {
            return
        }
        showCount++
        DVRHelper2.findHomeActivity()!!.runOnUiThread {
            if (!isShowing) {
                show()
            }
        }
    }
}
