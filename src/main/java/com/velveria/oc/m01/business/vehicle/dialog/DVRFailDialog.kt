/*
 * Dialog shown when the DVR fails to start. retryShow shows it at most twice on the home
 * activity's UI thread and logs a tracking event each time it shows. The button resets the count
 * and also dismisses the service's confirm-cancel dialog.
 */
package com.velveria.oc.m01.business.vehicle.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Button
import com.velveria.oc.m01.R
import com.velveria.oc.m01.business.vehicle.helper.DVRHelper2
import com.velveria.oc.m01.business.vehicle.service.VehicleDVRService2
import tracking.EventTracker

/**
 * 行车记录仪开启失败后的弹窗
 */
class DVRFailDialog(
    context: Context,
    theme: Int,
    res: Int,
    dvrService: VehicleDVRService2
) : Dialog(context, theme) {

    var retryCount: Int = 0
    var dvrService: VehicleDVRService2?

    init {
        setContentView(res)
        findViewById<Button>(R.id.dvr_fail_know).setOnClickListener { dismissAndCancel() }
        this.dvrService = dvrService
        // Touches outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false)
    }

    /**
     * 隐藏此弹窗，重试次数清零，并处理确认取消弹窗
     */
    fun dismissAndCancel() {
        retryCount = 0
        dismiss()
        // Requires dvrService to be set; the confirm-cancel dialog is reset only if the service
        // currently returns one.
        dvrService!!.getConfirmCancelDialog()?.resetAndDismiss()
    }

    /**
     * 重试显示 关闭前最多显示两次
     */
    fun retryShow() {
        if (retryCount > 1) return
        retryCount++
        val activity = DVRHelper2.findHomeActivity()
        EventTracker.track("input_Q8mhL1hq0a")
        activity!!.runOnUiThread {
            show()
        }
    }

}
