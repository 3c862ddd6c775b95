/*
 * Shows a non-cancellable transfer-progress dialog bound to the VehicleDVRService2 given to the
 * constructor. requestShow zeroes the bar and shows the dialog on the current activity's UI
 * thread, and setProgress moves the bar afterwards. Pressing cancel marks a cancel request on the
 * service from a main-dispatcher coroutine and asks the service's confirm-cancel dialog to appear.
 */
package com.prilania.vehicle.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import com.prilania.m01.R
import com.prilania.vehicle.helper.DVRHelper2
import com.prilania.vehicle.service.VehicleDVRService2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

class DVRTransferDialog(context: Context, themeResId: Int, contentLayoutId: Int, dvrService: VehicleDVRService2) : BaseDialog(
        context, themeResId) {
    var contentLayoutId: Int? = contentLayoutId
    var progressBar: ProgressBar? = null
    var service: VehicleDVRService2? = null

    init {
        setContentView(contentLayoutId)
        val cancel = findViewById<Button>(R.id.dvr_transferring_cancel)
        // The bar is looked up here, before setProgress or requestShow reach it through !!.
        progressBar = findViewById(R.id.dvr_pb)
        cancel.setOnClickListener { view: View? ->
            Logger.log("DVRService2", "DVRTransferDialog: 用户点击取消传输，准备拉起二次确认dialog")
            service!!.serviceScope().launch(Dispatchers.Main) { service!!.setCancelRequested(true) }
            DVRHelper2.currentActivity()!!.runOnUiThread { showConfirmCancel(this) }
        }
        progressBar!!.progress = 0
        service = dvrService
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun resetAndDismiss() {
        showCount = 0
        dismiss()
    }

    /**
     * 请求显示；在重置前最多受理两次请求，每次受理时进度归零。
     */
    fun requestShow() {
        if (showCount <= 1) {
            showCount++
            setProgress(0)
            DVRHelper2.currentActivity()!!.runOnUiThread { show() }
        }
    }

    fun setProgress(progress: Int) {
        progressBar!!.setProgress(progress)
    }

    companion object {
        /**
         * Kept in the companion, so every DVRTransferDialog shares one count, and resetAndDismiss
         * on any of them clears it for all.
         */
        var showCount = 0

        private fun showConfirmCancel(dialog: DVRTransferDialog) {
            // The confirm-cancel dialog is only scheduled when it is not already on screen, so
            // repeated cancel presses do not stack it.
            if (!dialog.service!!.confirmCancelDialog()!!.isShowing) {
                dialog.service!!.confirmCancelDialog()?.scheduleShow()
            }
        }
    }
}
