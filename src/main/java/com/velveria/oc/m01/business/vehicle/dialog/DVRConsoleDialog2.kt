/*
 * Shows a two-button console dialog that the user cannot close with the back key or an outside
 * touch, and reports the chosen button through the attached service's result channel.
 * attachService must run before either button is clicked, because both handlers dereference
 * service with !!. requestShow counts requests and posts the actual show to the home activity's UI
 * thread, and resetAndDismiss clears that count and closes the dialog. Each button handler calls
 * resetAndDismiss and then sends its result inside a coroutine on the service's scope, using the
 * main dispatcher. Every method first calls PatchProxy.proxy with the shared changeQuickRedirect
 * and returns early when the result reports isSupported.
 */
package com.velveria.oc.m01.business.vehicle.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import com.velveria.oc.m01.R
import com.velveria.oc.m01.business.vehicle.helper.DVRHelper2
import com.velveria.oc.m01.business.vehicle.service.VehicleDVRService2
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DVRConsoleDialog2(
    context: Context,
    themeResId: Int,
    layoutRes: Int,
    dvrService: VehicleDVRService2
) :
    Dialog(context, themeResId) {
    val tag = "DVRConsoleDialog"
    /**
     * Counts the show requests accepted since the last resetAndDismiss, per instance; requestShow
     * stops accepting once it exceeds 1.
     */
    var showCount = 0
    /**
     * Null until attachService sets it; both click handlers need it non-null.
     */
    var service: VehicleDVRService2? = null

    init {
        setContentView(layoutRes)
        val accept =
            findViewById<Button>(R.id.dvr_console_accept)
        val cancel =
            findViewById<Button>(R.id.dvr_console_cancle)
        // The handlers take the dialog as an argument and read its service when clicked, not when
        // the dialog is built.
        accept.setOnClickListener { v: View -> onAcceptClicked(this, v) }
        cancel.setOnClickListener { v: View -> onCancelClicked(this, v) }
        // Together with setCancelable(false), outside touches and the back key do nothing, so the
        // user has to pick one of the two buttons.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    private fun onAcceptClicked(dialog: DVRConsoleDialog2, v: View) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v)
        if (PatchProxy.proxy(
                arrayOf(dialog, v),
                null,
                changeQuickRedirect,
                true,
                5001654,
                arrayOf(
                    DVRConsoleDialog2::class.java,
                    View::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val service = dialog.service
        service!!.getScope().launch(Dispatchers.Main) {
            // Dismissing first means the dialog is already closed by the time any receiver acts on
            // the value sent next.
            dialog.resetAndDismiss()
            // 同意时发送 1
            dialog.service!!.getResultChannel()!!.send(1)
        }
    }

    private fun onCancelClicked(dialog: DVRConsoleDialog2, v: View) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v)
        if (PatchProxy.proxy(
                arrayOf(dialog, v),
                null,
                changeQuickRedirect,
                true,
                5001655,
                arrayOf(
                    DVRConsoleDialog2::class.java,
                    View::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val service = dialog.service
        service!!.getScope().launch(Dispatchers.Main) {
            dialog.resetAndDismiss()
            // 拒绝时发送 -1
            dialog.service!!.getResultChannel()!!.send(-1)
        }
    }

    private fun showDialog(dialog: DVRConsoleDialog2) {
        if (PatchProxy.proxy(
                arrayOf(dialog),
                null,
                changeQuickRedirect,
                true,
                5001656,
                arrayOf(
                    DVRConsoleDialog2::class.java
                ),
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
                5001653,
                arrayOfNulls(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Clearing the count lets the next cycle of requestShow calls show the dialog again.
        showCount = 0
        // The guard means a call on a dialog that is not showing only resets the count.
        if (isShowing) {
            dismiss()
        }
    }

    fun requestShow() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                5001652,
                arrayOfNulls(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Worked count: the first call moves showCount from 0 to 1, the second from 1 to 2, and a
        // third returns here, so at most two shows are posted between resets.
        if (showCount > 1) {
            return
        }
        // The counter is bumped now, but the show runs later on the UI thread.
        // DVRHelper2.findHomeActivity() must be non-null here.
        showCount++
        DVRHelper2.findHomeActivity()!!.runOnUiThread { showDialog(this) }
    }

    fun attachService(tmp: VehicleDVRService2) {
        if (PatchProxy.proxy(
                arrayOf(tmp),
                this,
                changeQuickRedirect,
                false,
                5001651,
                arrayOf(
                    VehicleDVRService2::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Replaces any earlier service; clicks use whichever service is attached when they run.
        service = tmp
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
