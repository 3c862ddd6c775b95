/*
 * Creates the DVR dialogs and then drives them from the service's state flow. start posts dialog
 * creation to the activity's UI thread and builds a DvrStateCollector with the same service and
 * activity. It then suspends while it collects service.stateFlow. Creation is only queued, not
 * awaited, so a state can reach the collector before the dialogs exist; the collector then skips
 * the missing dialogs or catches the resulting exception.
 */
package com.velveria.oc.m01.business.vehicle.service

import android.app.Activity
import com.velveria.oc.m01.R
import com.velveria.oc.m01.business.vehicle.dialog.DVRConfirmCancelDialog
import com.velveria.oc.m01.business.vehicle.dialog.DVRConsoleDialog2
import com.velveria.oc.m01.business.vehicle.dialog.DVRDoneDialog
import com.velveria.oc.m01.business.vehicle.dialog.DVRFailDialog
import com.velveria.oc.m01.business.vehicle.dialog.DVRTransferDialog
import logging3.AppLogger

/**
 * Handles DVR event subscription startup.
 */
internal class DvrEventStarter(private val service: VehicleDVRService2) {

    /**
     * If the service has no activity, no dialogs are created and no UI work is posted, but
     * collection still starts and runs.
     */
    suspend fun start(): Unit {
        val activity = service.activity
        activity?.runOnUiThread {
            createDialogs(service, activity)
        }

        val stateCollector = DvrStateCollector(
            service = service,
            activity = activity
        )

        // Suspends for as long as the flow keeps emitting, and hands each value to the collector's
        // emit in order.
        service.stateFlow.collect(stateCollector)
    }

    /**
     * Stores five dialogs on the service. Each uses the same style and its own layout, and takes
     * the service as its callback target.
     */
    private fun createDialogs(service: VehicleDVRService2, activity: Activity) {
        AppLogger.info(service.getTag(), "创建询问dialog")
        service.consoleDialog =
            DVRConsoleDialog2(activity, R.style.UserBaseDialog, R.layout.dialog_dvr_console, service)
        AppLogger.info(service.getTag(), "创建进度条Dialog")
        service.transferDialog = DVRTransferDialog(
            activity,
            R.style.UserBaseDialog,
            R.layout.dialog_dvr_progress, service
        )
        // Starts the bar at 0, so the first show of the transfer dialog has an empty bar.
        service.transferDialog?.setProgress(0)
        AppLogger.info(service.getTag(), "创建传输完成dialog")
        service.doneDialog = DVRDoneDialog(activity, R.style.UserBaseDialog, R.layout.dialog_dvr_done, service)
        service.failDialog = DVRFailDialog(
            activity,
            R.style.UserBaseDialog,
            R.layout.dialog_dvr_fail,
            service
        )
        service.confirmCancelDialog = DVRConfirmCancelDialog(
            activity,
            R.style.UserBaseDialog,
            R.layout.dialog_dvr_confirm_cancel,
            service
        )
    }
}
