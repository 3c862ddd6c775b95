/*
 * Shows at most one timeout dialog at a time and, once it goes away, resets the activity stack. A
 * volatile flag turns away repeat calls. The dialog is built and shown on the main thread. The
 * flag is cleared either when the dialog is dismissed or when showing it throws, and both of those
 * paths also reset the stack.
 */
package com.velveria.oc.m01.business.common.http

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.jalsania.base.widget.CommonDialog
import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.resetStack
import com.prilania.android.util.android.LXActivityStackManage
import logging3.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object TokenDialogManager {

    const val TAG = "TokenDialogManager"

    @Volatile
    private var isShow = false

    /**
     * Hiển thị hộp thoại thời gian chờ
     */
    fun showTimeoutDialog(activity: FragmentActivity, message: String?) {
        // The flag is set before the coroutine runs. A second call made while the first dialog is
        // queued or on screen therefore returns at once.
        if (isShow) return
        isShow = true
        // Construction and show run on the main thread, so callers on other threads can use this
        // method.
        MainScope().launch(Dispatchers.Main) {
            val dialog = CommonDialog(activity)
                .setHeaderText(null)
                .setContent(message)
                .setConfirmButton(activity.getString(R.string.iknow)) {
                    onIknowClicked()
                }
            // Dismissal clears isShow and resets the stack; without this listener the flag would
            // stay true and block every later timeout dialog.
            dialog?.setOnDismissListener {
                onTimeoutDialogDismissed(it)
            }
            try {
                dialog?.show()
            } catch (e: Exception) {
                // The dismiss listener cannot fire for a dialog that was never shown, so the flag
                // and the stack are reset here instead.
                AppLogger.error(TAG, "showTimeoutDialog error:$e")
                isShow = false
                LXActivityStackManage.getInstance().resetStack()
            }
        }
    }

    private fun onIknowClicked(){

    }

    private fun onTimeoutDialogDismissed(it: DialogInterface) {
        isShow = false
        LXActivityStackManage.getInstance().resetStack()
    }
}
