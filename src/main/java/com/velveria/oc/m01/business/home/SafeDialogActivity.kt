/*
 * Shows one message dialog, reachable through the /home/safeDialog route, and ends the app process
 * once it closes. onCreate reads the "message" extra and shows an AlertDialog with one confirm
 * button. Confirming passes the click to the tracking helper and dismisses. Any dismissal finishes
 * the activity, and onDestroy then terminates the process, so closing the dialog by any means ends
 * the app.
 */
package com.velveria.oc.m01.business.home

import android.content.DialogInterface
import android.os.Bundle
import android.os.Process
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper
import home.binding.HomeSafeDialogBinding
import logging3.AppLogger
import kotlin.system.exitProcess

@Route(path = "/home/safeDialog")
class SafeDialogActivity : FragmentActivity() {
    //region attributes

    private lateinit var binding: HomeSafeDialogBinding

    //endregion

    //region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeSafeDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra gives null, and the dialog then shows no message text.
        val message = intent.getStringExtra("message")
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("我知道了") { di, i ->
                onConfirmClick(
                    di,
                    i
                )
            }
            .setOnDismissListener {
                // Both the confirm button and a cancel end in dismissal, so every way of closing
                // the dialog lands here and leads to onDestroy.
                finishOnDismiss(
                    this,
                    it
                )
            }
            .show()
        overridePendingTransition(-1,-1)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.infoFormat("SafeDialogActivity exitProcess")
        // 结束当前进程
        Process.killProcess(Process.myPid())
        exitProcess(10)
    }

    //endregion

    //region Companion object

    companion object {
        private fun onConfirmClick(di: DialogInterface, i: Int) {
            // The click reaches the tracking helper before dismiss, so it is passed on before the
            // dismiss listener finishes the activity.
            FedDataAutoTrackHelper.fedTrackViewOnClick(di, i)
            di.dismiss()
        }

        private fun finishOnDismiss(
            activity: SafeDialogActivity,
            di: DialogInterface
        ) {
            activity.finish()
        }
    }

    //endregion
}
