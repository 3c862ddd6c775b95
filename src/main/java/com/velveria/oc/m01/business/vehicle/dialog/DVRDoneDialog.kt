/*
 * Dialog shown after the DVR starts successfully. retryShow can show it at most twice, posting
 * show() to the home activity's UI thread, and the count resets when the user taps the button or
 * cancels the dialog.
 */
package com.velveria.oc.m01.business.vehicle.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Button
import com.velveria.oc.m01.R
import com.velveria.oc.m01.business.vehicle.helper.DVRHelper2
import com.velveria.oc.m01.business.vehicle.service.VehicleDVRService2

/**
 * 成功开启后的弹出提示
 */
class DVRDoneDialog(
    context: Context,
    theme: Int,
    res: Int,
    dvrService: VehicleDVRService2
) : Dialog(context, theme) {

    var retryCount: Int = 0
    var dvrService: VehicleDVRService2?

    init {
        setContentView(res)
        findViewById<Button>(R.id.dvr_done_know).setOnClickListener { dismissDialog() }
        setOnCancelListener { retryCount = 0 }
        this.dvrService = dvrService
    }

    fun dismissDialog() {
        retryCount = 0
        dismiss()
    }

    fun retryShow() {
        // A count of 0 or 1 shows the dialog and increments the count; at 2 it returns without
        // showing.
        if (retryCount > 1) return
        retryCount++
        val activity = DVRHelper2.findHomeActivity()
        activity!!.runOnUiThread {
            show()
        }
    }

}
