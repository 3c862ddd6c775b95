/*
 * Shows and hides one loading dialog over the current activity, and keeps it in loadingDialog.
 * Both showLoading and hideLoading hand their work to runOnMainThread, so the dialog is only
 * touched on the main thread. Showing first dismisses any existing dialog and then builds a new
 * one. Errors in either path are logged, not thrown. The companion exposes one lazily created
 * shared instance.
 */
package com.jalsania.base.widget

import com.jalsania.base.R
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.util.android.LXActivityStackManage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging3.AppLogger

class LXLoadingDialog {

    private var loadingDialog: LoadingDialog? = null


    /**
     * A null content falls back to the base_loading string. The dialog can be cancelled with back
     * but not by touching outside it.
     */
    private fun createDialog(content: String?): LoadingDialog {
        val txt =
            content ?: AppContextHolder.getContext().getString(R.string.base_loading)
        return LoadingDialog.Builder(LXActivityStackManage.getInstance().getCurrentActivity())
            .setMessage(txt)
            .setCancelable(true)
            .setCanceledOnTouchOutside(false)
            .create()
    }

    private fun runOnMainThread(action: () -> Unit) {
        // On the main thread the action runs at once; otherwise a coroutine runs it later on
        // Dispatchers.Main.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            action()
        } else {
            MainScope().launch(Dispatchers.Main) {
                action()
            }
        }
    }


    /**
     * 隐藏加载中进度
     */
    fun hideLoading() {
        runOnMainThread {
            try {
                if (loadingDialog != null) {
                    loadingDialog!!.dismiss()
                    loadingDialog = null
                }
            } catch (e: Exception) {
                AppLogger.error(TAG, "hideLoading error $e")
            }
        }
    }

    /**
     * 展示默认加载中进度
     */
    fun showDefaultLoading() {
        showLoading(null)
    }

    /**
     * 展示加载中进度
     */
    fun showLoading(content: String? = null) {
        runOnMainThread {
            try {
                // We are already on the main thread here, so hideLoading runs inline and the old
                // dialog is dismissed before the field is replaced.
                hideLoading()
                loadingDialog = createDialog(content)
                loadingDialog!!.show()
            } catch (e: Exception) {
                AppLogger.error(TAG, "showLoading error $e")
            }
        }
    }

    companion object {
        private const val TAG = "LXLoadingDialog"

        @JvmStatic
        val instance: LXLoadingDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LXLoadingDialog() }
    }
}
