/*
 * Asks the user to confirm cancelling a DVR transfer, then relays the answer to
 * VehicleDVRService2. Each button launches IO work on the service's scope and dismisses
 * synchronously, so the dialog closes before that work runs. Cancel sends transfer flag 0, cancels
 * the transfer controller and posts 1 to the user-choice channel. Continue resumes the transfer
 * and posts 0. Both clear the confirming state and post only to an empty channel, so one pending
 * choice is never joined by a second. scheduleShow and resetAndDismiss share clickCount to cap
 * show requests.
 */
package com.prilania.vehicle.dialog

import android.content.Context
import android.view.View
import android.widget.Button

import com.prilania.m01.R
import com.prilania.vehicle.helper.DVRHelper2
import com.prilania.vehicle.service.VehicleDVRService2

import tracking.EventTracker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import logging.Logger

/** 确认取消传输的提示对话框 */
class DVRConfirmCancelDialog(
    context: Context, theme: Int,
    layoutResID: Int, dvrService: VehicleDVRService2
) : BaseDialog(context, theme) {
    val logTag = "DVRConfirmCancelDialog"

    /**
     * Counts show requests since the last reset: 0 becomes 1, 1 becomes 2, and at 2 further
     * requests are ignored.
     */
    var clickCount = 0
    /**
     * The click handlers dereference this with !!, so it must be non-null whenever a button is
     * pressed.
     */
    var dvrService: VehicleDVRService2? = null

    init {
        setContentView(layoutResID)

        this.dvrService = dvrService

        //取消按钮;
        val cancleBttun = findViewById<Button>(R.id.dvr_confirm_cancle)
        cancleBttun.setOnClickListener { view: View? ->
            Logger.info(logTag, "用户二次确认，确定取消传输")
            this.dvrService!!.getServiceScope()
                .launch(Dispatchers.IO) {
                    Logger.info(logTag, "用户选择取消传输，向车端发送消息")

                    this@DVRConfirmCancelDialog.dvrService!!.sendTransferFlag(VehicleDVRService2.TransferFlag(), 0)
                    this@DVRConfirmCancelDialog.dvrService!!.getTransferController().cancel()
                    this@DVRConfirmCancelDialog.dvrService!!.setConfirming(false)
                    // A choice already waiting in the channel is kept, and this coroutine does not
                    // add another.
                    if (this@DVRConfirmCancelDialog.dvrService!!.getUserChoiceChannel()!!.isEmpty()) {
                        this@DVRConfirmCancelDialog.dvrService!!.getUserChoiceChannel()!!
                            .send(1)
                    }

                    Logger.info(logTag, "发送app主动中断消息")
                }

            Logger.info(logTag, "用户二次确认，确定取消传输，上报埋点信息")
            EventTracker.trackClick("click_18I7L4Y215")
            // The service's transfer dialog is closed as well, because cancelling ends the
            // transfer.
            resetAndDismiss()
            this.dvrService!!.getTransferDialog()!!
                .resetAndDismiss()
        }
        //继续接收按钮;
        val acceptBttun = findViewById<Button>(R.id.dvr_continue_accept)
        acceptBttun.setOnClickListener { v: View? ->
            Logger.info(
                logTag,
                "用户二次确认，继续传输"
            )
            this.dvrService!!.getServiceScope()
                .launch(Dispatchers.IO) {
                    this@DVRConfirmCancelDialog.dvrService!!.setConfirming(false)
                    // The transfer resumes only when no choice is pending, keeping the resume and
                    // the posted 0 together.
                    if (this@DVRConfirmCancelDialog.dvrService!!.getUserChoiceChannel()!!.isEmpty()) {
                        this@DVRConfirmCancelDialog.dvrService!!.getTransferController().resume()
                        this@DVRConfirmCancelDialog.dvrService!!.getUserChoiceChannel()!!
                            .send(0)
                    }
                }
            resetAndDismiss()
        }

        // Because outside taps and back are ignored, only the two buttons can close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun resetAndDismiss() {
        clickCount = 0
        // The count resets even when the dialog is already hidden, which re-arms scheduleShow.
        if (this.isShowing) {
            this.dismiss()
        }
    }

    //将显示操作推至UI线程队列; 计数超过 1 后不再显示;
    fun scheduleShow() {
        // At most two requests pass per reset cycle, and both may be queued before either runs.
        if (clickCount <= 1) {
            clickCount++
            val activity = DVRHelper2.getCurrentActivity()!!
            // DVRHelper2 must return a current activity; the show runs on that activity's UI
            // thread.
            activity.runOnUiThread {
                val dialog = this
                // When two queued requests both run, this check makes the second one do nothing.
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
        }
    }

    /**
     * Coroutines read the field when they execute, so a swap also affects work that was launched
     * but has not yet run.
     */
    fun updateDvrService(tmp: VehicleDVRService2) {
        this.dvrService = tmp
    }
}
