/*
 * Shows a non-cancelable transfer dialog with a progress bar and a cancel button, built from the
 * given layout. The constructor stores the service, so a cancel click can use it at once: the
 * click marks the transfer canceled on the service in a main-dispatcher coroutine and asks the
 * service's confirm-cancel dialog to show if it is not already visible. requestShow sets the bar
 * back to 0 and posts the show to the home activity's UI thread. setProgress moves the bar, and
 * resetAndDismiss closes the dialog and clears the request count. As in the console dialog, each
 * method returns early when PatchProxy.proxy reports isSupported.
 */
package com.velveria.oc.m01.business.vehicle.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import com.velveria.oc.m01.R
import com.velveria.oc.m01.business.vehicle.helper.DVRHelper2
import com.velveria.oc.m01.business.vehicle.service.VehicleDVRService2
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging3.AppLogger

class DVRTransferDialog(
    context: Context,
    themeResId: Int,
    layoutRes: Int,
    dvrService: VehicleDVRService2
) :
    Dialog(context, themeResId) {
    var service: VehicleDVRService2? = null
    var layoutRes: Int? = null
    /**
     * Looked up in init from R.id.dvr_pb; setProgress and requestShow rely on it being non-null.
     */
    var progressBar: ProgressBar? = null

    private fun onTransferCancelClicked(dialog: DVRTransferDialog, v: View) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v)
        if (PatchProxy.proxy(
                arrayOf(dialog, v),
                null,
                changeQuickRedirect,
                true,
                5001674,
                arrayOf(
                    DVRTransferDialog::class.java,
                    View::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(
            "DVRService2",
            "DVRTransferDialog: 用户点击取消传输，准备拉起二次确认dialog"
        )
        val service = dialog.service
        // Click listeners run on the UI thread. There, runOnUiThread below runs its block at once,
        // while this coroutine is dispatched later, so the confirm-dialog check can run before the
        // canceled flag is set.
        service!!.getScope().launch(Dispatchers.Main) {
            dialog.service!!.setTransferCanceled(true)
        }
        // findHomeActivity() must return non-null here, or the !! throws before the confirm dialog
        // is checked.
        DVRHelper2.findHomeActivity()!!.runOnUiThread { dismissConfirmIfIdle(dialog) }
    }

    private fun dismissConfirmIfIdle(dialog: DVRTransferDialog) {
        if (PatchProxy.proxy(
                arrayOf(dialog),
                null,
                changeQuickRedirect,
                true,
                5001673,
                arrayOf(
                    DVRTransferDialog::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val service = dialog.service
        // Skipping when the dialog is already visible keeps repeated cancel clicks from adding
        // more show requests to the confirm dialog.
        if (!service!!.getConfirmCancelDialog()!!.isShowing) {
            service.getConfirmCancelDialog()?.requestShow()
        }
    }

    init {
        this.layoutRes = layoutRes
        setContentView(layoutRes)
        val cancel =
            findViewById<Button>(R.id.dvr_transferring_cancel)
        progressBar =
            findViewById<ProgressBar>(R.id.dvr_pb)
        cancel.setOnClickListener { v: View ->
            onTransferCancelClicked(
                this,
                v
            )
        }
        // The bar starts empty before the dialog is first shown.
        progressBar!!.setProgress(0)
        service = dvrService
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    private fun showDialog(dialog: DVRTransferDialog) {
        if (PatchProxy.proxy(
                arrayOf(dialog),
                null,
                changeQuickRedirect,
                true,
                5001675,
                arrayOf(DVRTransferDialog::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        dialog.show()
    }

    fun resetAndDismiss() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                5001672,
                arrayOfNulls(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // This resets the shared companion counter, so requestShow on any other instance is also
        // allowed again.
        showCount = 0
        dismiss()
    }

    fun requestShow() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                5001671,
                arrayOfNulls(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Because the counter is shared, two requests from any mix of instances fill it: 0 to 1,
        // then 1 to 2, and later calls return here until resetAndDismiss.
        if (showCount > 1) {
            return
        }
        // The bar is zeroed before the show is posted, so a reopened dialog does not display the
        // previous transfer's progress.
        showCount++
        setProgress(0)
        DVRHelper2.findHomeActivity()!!.runOnUiThread { showDialog(this) }
    }

    fun setProgress(progress: Int) {
        if (PatchProxy.proxy(
                arrayOf(progress),
                this,
                changeQuickRedirect,
                false,
                5001670,
                arrayOf(Int::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // ProgressBar clamps the value to its 0..max range, so a value outside that range shows as
        // an empty or full bar.
        progressBar!!.setProgress(progress)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Lives at companion level, so one count covers every DVRTransferDialog instance, unlike
         * the per-instance showCount in DVRConsoleDialog2.
         */
        var showCount = 0
    }
}
