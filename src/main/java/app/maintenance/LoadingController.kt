/*
 * Builds one LoadingDialog at construction with the shared loading text. The dialog is cancelable,
 * but touching outside does not dismiss it, and the same instance is shown or dismissed on
 * request.
 */
package app.maintenance

import android.content.Context
import com.jalsania.base.widget.LoadingDialog
import com.velveria.oc.m01.common.R

open class LoadingController(context: Context) {

    val dialog: LoadingDialog = LoadingDialog.Builder(context).apply {
        setMessage(context.resources.getString(R.string.comm_loading))
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }.create()

    /**
     * 隐藏加载中界面。
     */
    fun hideLoading() {
        dialog.dismiss()
    }

    /**
     * 用于显示一个加载中界面。
     */
    fun showLoading() {
        dialog.show()
    }
}
