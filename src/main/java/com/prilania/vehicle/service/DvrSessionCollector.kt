/*
 * Turns each transfer state the service emits into showing or hiding its dialogs. run first posts
 * dialog creation to the UI thread. It then collects transferErrors and passes each state to
 * handleSessionState, which posts the UI work back to the UI thread. Each show method checks
 * isReleased and the service's sessionState phase again on the UI thread, so a state that has gone
 * stale by the time it runs draws nothing. The dialogs live on the service, which each dialog also
 * receives.
 */
package com.prilania.vehicle.service

import android.app.Activity
import android.os.Build
import android.util.Log
import com.prilania.m01.R
import com.prilania.vehicle.dialog.DVRConfirmCancelDialog
import com.prilania.vehicle.dialog.DVRDoneDialog
import com.prilania.vehicle.dialog.DVRFailDialog
import com.prilania.vehicle.dialog.DVRTransferDialog
import kotlinx.coroutines.delay
import logging.Logger

/**
 * DVR 会话状态采集器。
 * 创建相关 Dialog 并监听 [VehicleDVRService2.transferErrors]，
 * 根据 TransferErrors 状态驱动 UI 展示，包括进度展示、成功、
 * 取消确认、控制台隐藏等状态。仅负责状态→UI 的映射，不涉及进度数据流。
 */
class DvrSessionCollector(
    private val service: VehicleDVRService2
) {
    /**
     * Suspends until transferErrors completes or the caller's coroutine is cancelled. Creation is
     * posted before collection starts, so it runs ahead of any show call that a state posts.
     */
    suspend fun run() {
        val activity = service.getActivity()
        // When activity is null, no dialogs are created, and every later branch that goes through
        // activity?. is skipped as well.
        activity?.runOnUiThread {
            createDialogs(service, activity)
        }
        service.transferErrors.collect {
            handleSessionState(it, activity)
        }
    }

    /**
     * Does nothing once the service is released. Only the transfer, done, fail and confirm-cancel
     * dialogs are assigned here, and consoleDialog is not.
     */
    private fun createDialogs(service: VehicleDVRService2, activity: Activity) {
        if (service.isReleased) return
        Logger.i(service.getTag(), "创建进度条Dialog")
        service.transferDialog = DVRTransferDialog(
            activity,
            R.style.UserBaseDialog, R.layout.dialog_dvr_progress,
            service
        )
        // Sets the bar to 0 before the first progress value arrives.
        service.transferDialog?.setProgress(0)
        Logger.i(service.getTag(), "创建传输完成dialog")
        service.doneDialog = DVRDoneDialog(activity, R.style.UserBaseDialog, R.layout.dialog_dvr_done, service)
        service.failDialog = DVRFailDialog(activity, R.style.UserBaseDialog, R.layout.dialog_dvr_fail, service)
        service.confirmCancelDialog = DVRConfirmCancelDialog(
            activity, R.style.UserBaseDialog, R.layout.dialog_dvr_confirm_cancel, service
        )
    }

    /**
     * Runs on the collecting coroutine, not the UI thread. Every branch except ConsoleStop posts
     * its dialog work to the UI thread.
     */
    private suspend fun handleSessionState(state: VehicleDVRService2.TransferErrors, activity: Activity?) {
        // 检查是否已销毁
        if (service.isReleased) return
        when (state) {
            // Idle changes no dialog.
            VehicleDVRService2.TransferErrors.Idle -> {
                return
            }
            VehicleDVRService2.TransferErrors.Transferring -> {
                Logger.i(service.getTag(), "Transferring状态 ${service.transferDialog}")
                // 在 UI 线程中执行 UI 操作
                activity?.runOnUiThread {
                    showTransferProgress(service)
                }
            }
            VehicleDVRService2.TransferErrors.Success -> {
                Logger.i(service.getTag(), "dvrStart: success ${service.doneDialog}")
                // 如果当前品牌是OnePlus，等待app在前台时再显示done dialog
                if (Build.BRAND == "OnePlus") {
                    Logger.i(
                        service.getTag(),
                        "当前品牌为OnePlus，显示传输完成dialog 当前app是否为前台 ${service.isAppForeground} "
                    )
                    while (!service.isAppForeground) {
                        // 等待app在前台
                    }
                    Logger.i(
                        service.getTag(),
                        "当前品牌为OnePlus，显示传输完成dialog 当前app是否为前台 ${service.isAppForeground} "
                    )
                }
                // 等待500ms
                delay(500)
                // The show method checks for SUCCEEDED again after the 500 ms delay, so a phase
                // change during the wait means the done dialog never appears.
                activity?.runOnUiThread {
                    showTransferSucceeded(service)
                }
            }
            VehicleDVRService2.TransferErrors.ConfirmCancel -> {
                Logger.i(service.getTag(), "dvrStart: confirmCancel ${service.confirmCancelDialog}")
                // 在 UI 线程中执行 UI 操作
                activity?.runOnUiThread {
                    showConfirmCancelDialog(service)
                }
            }
            // Dismisses the dialogs directly on the collecting coroutine's thread, without posting
            // to the UI thread. failDialog is left as it is.
            VehicleDVRService2.TransferErrors.ConsoleStop -> {
                service.transferDialog?.resetAndDismiss()
                service.consoleDialog?.resetAndDismiss()
                service.doneDialog?.resetAndDismiss()
                service.confirmCancelDialog?.resetAndDismiss()
            }
            else -> {
                // 其余状态不处理
            }
        }
    }

    /**
     * Ignores the event unless the phase is still TRANSFERRING when the posted block runs.
     */
    private fun showTransferProgress(service: VehicleDVRService2) {
        if (service.isReleased) return
        // 检查当前状态是否仍为TRANSFERRING
        if (service.sessionState.transferPhase != DvrSessionState.TransferPhase.TRANSFERRING) return

        // Any exception is logged and the dialog is not shown. This includes the one thrown by the
        // !! check when transferDialog is null.
        try {
            service.transferDialog?.resetAndDismiss()
            service.doneDialog?.resetAndDismiss()
            if (!service.transferDialog!!.isShowing) {
                Logger.i(service.getTag(), "显示进度条dialog")
                service.transferDialog?.requestShow()
            }
        } catch (e: Exception) {
            Log.e(service.getTag(), "Transferring: ${e.stackTraceToString()}")
        }
    }

    /**
     * Clears every dialog, including the console and fail dialogs, and then shows only the done
     * dialog, provided SUCCEEDED still holds.
     */
    private fun showTransferSucceeded(service: VehicleDVRService2) {
        if (service.isReleased) return
        // 检查当前状态是否仍为SUCCEEDED
        if (service.sessionState.transferPhase != DvrSessionState.TransferPhase.SUCCEEDED) return

        try {
            service.consoleDialog?.resetAndDismiss()
            service.transferDialog?.resetAndDismiss()
            service.doneDialog?.resetAndDismiss()
            service.confirmCancelDialog?.resetAndDismiss()
            service.failDialog?.resetAndDismiss()
            // 检查显示前状态
            if (service.doneDialog != null && !service.doneDialog!!.isShowing) {
                Logger.i(service.getTag(), "显示传输完成dialog 当前app是否为前台 ${service.isAppForeground}")
                service.doneDialog?.requestShow()
            }
        } catch (e: Exception) {
            Log.e(service.getTag(), "Success: ${e.stackTraceToString()}")
        }
    }

    /**
     * Shows only while the phase is TRANSFERRING. It uses scheduleShow instead of requestShow and
     * leaves the progress dialog in place.
     */
    private fun showConfirmCancelDialog(service: VehicleDVRService2) {
        if (service.isReleased) return
        // 检查当前状态是否仍为TRANSFERRING（避免状态变化后显示）
        if (service.sessionState.transferPhase != DvrSessionState.TransferPhase.TRANSFERRING) return
        try {
            if (!service.confirmCancelDialog!!.isShowing) {
                Logger.i(service.getTag(), "显示中断传输二次确认的dialog")
                service.confirmCancelDialog?.scheduleShow()
            }
        } catch (e: Exception) {
            Logger.e(service.getTag(), " ConsoleStop 显示中断传输二次确认的dialog时出现异常， ${e.stackTraceToString()}")
        }
    }
}
