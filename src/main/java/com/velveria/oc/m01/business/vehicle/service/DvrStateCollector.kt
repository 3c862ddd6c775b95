/*
 * Turns each DVRState from the service's flow into dialog changes. The dialogs are the ones
 * DvrEventStarter stored on the service. emit runs on the collecting coroutine, logs the state
 * and, for the checked brand, waits until service.isForeground is true. It then posts one show
 * helper to the UI thread. Each helper first dismisses or resets the other dialogs and then shows
 * the one for the state. Stopped is the exception: it dismisses directly without posting, and
 * Success waits 500 ms before posting.
 */
package com.velveria.oc.m01.business.vehicle.service

import android.app.Activity
import android.os.Build
import com.velveria.oc.m01.ble.lib.tools.log.Disk
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import logging3.AppLogger

/**
 * Lambda collector for vehicle DVR state flow.
 */
internal class DvrStateCollector(
    private val service: VehicleDVRService2,
    private val activity: Activity?
) : FlowCollector<VehicleDVRService2.DVRState> {

    /**
     * The empty while loops do not suspend. They hold the collecting thread until isForeground
     * becomes true, so the next state is not received until this call returns.
     */
    override suspend fun emit(value: VehicleDVRService2.DVRState) {
        when (value) {
            VehicleDVRService2.DVRState.Consoling -> {
                AppLogger.info(service.getTag(), "dvrStart: Consoling State ${service.consoleDialog}")
                // The foreground wait applies to the named brand only; other devices go straight
                // on.
                if (Build.BRAND == "OnePlus") {
                    AppLogger.info(service.getTag(), "当前品牌为OnePlus，显示传输完成dialog 当前app是否为前台 ${service.isForeground} ")
                    while (!service.isForeground) {
                    }
                    AppLogger.info(service.getTag(), "当前品牌为OnePlus，显示传输完成dialog 当前app是否为前台 ${service.isForeground} ")
                }

                // On that brand the console dialog is reset here on the collecting thread before
                // the second foreground wait. Other brands only log.
                if (Build.BRAND == "OnePlus") {
                    service.consoleDialog?.resetAndDismiss()
                    AppLogger.info(service.getTag(), "当前品牌为OnePlus，显示询问Dialog")
                    while (!service.isForeground) {
                    }
                } else {
                    AppLogger.info(service.getTag(), "显示询问Dialog")
                }

                // With a null activity nothing is posted, so no dialog appears for this state.
                activity?.runOnUiThread {
                    showConsoleDialog(service)
                }
            }
            VehicleDVRService2.DVRState.Transferring -> {
                AppLogger.info(service.getTag(), "Transferring状态 ${service.transferDialog}")
                activity?.runOnUiThread {
                    showTransferProgress(service)
                }
            }

            VehicleDVRService2.DVRState.ConfirmCancel -> {
                AppLogger.info(service.getTag(), "dvrStart: confirmCancel ${service.confirmCancelDialog}")
                activity?.runOnUiThread {
                    showConfirmCancel(service)
                }
            }

            // Dismisses every dialog except the fail dialog, and does so on the collecting thread
            // instead of through runOnUiThread.
            VehicleDVRService2.DVRState.Stopped -> {
                service.transferDialog?.resetAndDismiss()
                service.consoleDialog?.resetAndDismiss()
                service.doneDialog?.dismissDialog()
                service.confirmCancelDialog?.resetAndDismiss()

            }

            is VehicleDVRService2.DVRState.CancelTransfer ->{
                // The reason is written once through the configured logger with the Disk
                // singleton, and once more to the normal log below.
                AppLogger.infoConfigured(service.getTag(), "传输中断 原因${value.reason}",Disk.getSingleton())
                AppLogger.info(service.getTag(), "CancelTransfer State " +
                        "\n取消传输原因 ${value.reason} " +
                        "\n当前failDialog.isShowing为${service.failDialog?.isShowing}")


                if (Build.BRAND == "OnePlus") {
                    AppLogger.info(service.getTag(), "当前品牌为OnePlus，显示传输完成dialog 当前app是否为前台 ${service.isForeground} ")
                    while (!service.isForeground) {
                    }
                    AppLogger.info(service.getTag(), "当前品牌为OnePlus，显示传输完成dialog 当前app是否为前台 ${service.isForeground} ")
                }

                activity?.runOnUiThread {
                    showTransferFailed(service)
                }
            }

            VehicleDVRService2.DVRState.Success -> {
                AppLogger.info(service.getTag(), "dvrStart: success ${service.doneDialog}")

                if (Build.BRAND == "OnePlus") {
                    AppLogger.info(service.getTag(), "当前品牌为OnePlus，显示传输完成dialog 当前app是否为前台 ${service.isForeground} ")
                    while (!service.isForeground) {
                    }
                    AppLogger.info(service.getTag(), "当前品牌为OnePlus，显示传输完成dialog 当前app是否为前台 ${service.isForeground} ")
                }

                // Suspends 500 ms after the foreground wait, before the done dialog is posted.
                delay(500)
                activity?.runOnUiThread {
                    showTransferDone(service)
                }
            }
        }
    }

    /**
     * Resets the console, transfer, done and fail dialogs, then shows the console dialog. The
     * confirm-cancel dialog is left alone.
     */
    private fun showConsoleDialog(service: VehicleDVRService2) {
        try {
            service.consoleDialog?.resetAndDismiss()
            service.transferDialog?.resetAndDismiss()
            service.doneDialog?.dismissDialog()
            service.failDialog?.dismissAndCancel()

            // A null consoleDialog makes this comparison null == false, which is false, so nothing
            // is shown. Only a non-null dialog that is not showing is shown.
            if (service.consoleDialog?.isShowing == false) {
                service.consoleDialog?.service = service
                if (Build.BRAND == "OnePlus") {
                    AppLogger.info(service.getTag(), "当前品牌为OnePlus，显示询问Dialog 当前app是否为前台 ${service.isForeground}")
                    while (!service.isForeground) {
                    }
                }
                AppLogger.info(service.getTag(), "显示询问Dialog 当前app是否为前台 ${service.isForeground}")
                // The foreground wait inside this helper runs on the UI thread, because the helper
                // is posted there.
                service.consoleDialog?.requestShow()
            }
        } catch (e: Exception) {
            // the message is built and logged
            AppLogger.error(service.getTag(),
                "Consoling: ${e.stackTraceToString()}")
        }
    }

    /**
     * The transfer dialog is dismissed first, so the isShowing check normally passes and the
     * dialog is shown again from a reset state.
     */
    private fun showTransferProgress(service: VehicleDVRService2) {
        try {
            service.transferDialog?.resetAndDismiss()
            service.doneDialog?.dismissDialog()
            // A null transferDialog throws here; the catch below logs it, and nothing is shown.
            if (service.transferDialog!!.isShowing == false) {
                AppLogger.info(service.getTag(), "显示进度条dialog")
                service.transferDialog?.requestShow()
            }
        } catch (e: Exception) {
            // the message is built and logged
            AppLogger.error(service.getTag(),
                "Transferring: ${e.stackTraceToString()}")
        }
    }

    /**
     * Dismisses all five dialogs, including the done dialog itself, then shows the done dialog
     * through retryShow.
     */
    private fun showTransferDone(service: VehicleDVRService2) {
        try {
            service.consoleDialog?.resetAndDismiss()
            service.transferDialog?.resetAndDismiss()
            service.doneDialog?.dismissDialog()
            service.confirmCancelDialog?.resetAndDismiss()
            service.failDialog?.dismissAndCancel()
            if (service.doneDialog?.isShowing == false) {
                AppLogger.info(service.getTag(), "显示传输完成dialog 当前app是否为前台 ${service.isForeground}")
                service.doneDialog?.retryShow()
            }
        } catch (e: Exception) {
            // the message is built and logged
            AppLogger.error(service.getTag(),
                "Success: ${e.stackTraceToString()}")
        }
    }

    /**
     * Unlike the other helpers, this dismisses nothing, so the confirm-cancel dialog appears over
     * whatever is already showing.
     */
    private fun showConfirmCancel(service: VehicleDVRService2) {
        try {
            // A null confirmCancelDialog throws here, and the catch below logs it.
            if (service.confirmCancelDialog!!.isShowing == false) {
                AppLogger.info(service.getTag(), "显示中断传输二次确认的dialog")
                service.confirmCancelDialog?.requestShow()
            }
        } catch (e: Exception) {
            AppLogger.error(service.getTag(), " ConsoleStop 显示中断传输二次确认的dialog时出现异常， ${e.stackTraceToString()}")
        }
    }

    /**
     * The four dismissals run outside the try, so an exception from them is not caught here and
     * leaves the posted UI block.
     */
    private fun showTransferFailed(service: VehicleDVRService2) {
        service.consoleDialog?.resetAndDismiss()
        service.transferDialog?.resetAndDismiss()
        service.doneDialog?.dismissDialog()
        service.confirmCancelDialog?.resetAndDismiss()
        try {
            // The fail dialog is not dismissed beforehand, so one that is already showing is left
            // as it is.
            if (service.failDialog!!.isShowing == false) {
                if (Build.BRAND == "OnePlus") {
                    AppLogger.info(service.getTag(), "当前品牌为OnePlus，显示传输失败的dialog 当前app是否为前台 ${service.isForeground}")
                    while (!service.isForeground) {
                    }
                }
                AppLogger.info(service.getTag(), "显示传输失败的dialog 当前app是否为前台 ${service.isForeground} ")
                service.failDialog?.retryShow()
            }
        } catch (e: Exception) {
            AppLogger.error(service.getTag(), "CancelTransfer 显示传输失败的dialog 出现异常 ${e.stackTraceToString()}")
        }
    }
}
