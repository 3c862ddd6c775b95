/*
 * Shows a non-cancellable two-button prompt and reports the user's choice to a VehicleDVRService2.
 * Either button notifies the service, resets the show counter and closes the dialog, then sends 1
 * for accept or -1 for cancel on the service's result channel from a main-dispatcher coroutine.
 * bindService must run before any button is pressed, because every handler dereferences service
 * with !!.
 */
package com.prilania.vehicle.dialog

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Button
import com.prilania.m01.R
import com.prilania.vehicle.helper.DVRHelper2
import com.prilania.vehicle.service.VehicleDVRService2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 行驶记录仪确认对话框，用户可选择接收或取消。
 */
class DVRConsoleDialog2(context: Context, themeResId: Int, contentLayoutId: Int, dvrService: VehicleDVRService2) : BaseDialog(
        context, themeResId) {
    // 构造时不保存 dvrService，需通过 bindService 或 service 设置
    var service: VehicleDVRService2? = null
    /**
     * Counts show requests taken since the last reset; requestShow refuses once this reaches 2.
     */
    var showCount = 0
    val tag: String = "DVRConsoleDialog"

    init {
        setContentView(contentLayoutId)
        findViewById<Button>(R.id.dvr_console_accept).setOnClickListener { v: View? ->
            Log.i(tag, "onCreateDialog: 用户选择接收")
            service!!.onConsoleAnswered()
            resetAndDismiss()
            service!!.serviceScope().launch(Dispatchers.Main) { service!!.consoleResultChannel()!!.send(1) }
        }
        findViewById<Button>(R.id.dvr_console_cancle).setOnClickListener { v: View? ->
            Log.i(tag, "onCreateDialog: 用户选择取消")
            service!!.onConsoleAnswered()
            resetAndDismiss()
            service!!.serviceScope().launch(Dispatchers.Main) { service!!.consoleResultChannel()!!.send(-1) }
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun resetAndDismiss() {
        showCount = 0
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * 请求显示；在重置前最多受理两次请求。
     */
    fun requestShow() {
        // At 0 or 1 the request is taken, so a third call is ignored until resetAndDismiss sets
        // this back to 0.
        if (showCount <= 1) {
            showCount++
            DVRHelper2.currentActivity()!!.runOnUiThread { show() }
        }
    }

    fun bindService(tmp: VehicleDVRService2) {
        service = tmp
    }
}
