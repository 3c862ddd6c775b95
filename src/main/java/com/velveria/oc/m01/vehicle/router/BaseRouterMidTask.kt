/*
 * Builds one loading dialog from the given context, set cancelable but not canceled by outside
 * touches. showLoading() and hideLoading() show and dismiss that same instance.
 */
package com.velveria.oc.m01.vehicle.router

import android.content.Context
import com.jalsania.base.widget.LoadingDialog
import com.velveria.oc.m01.common.R

open class BaseRouterMidTask(context: Context) {
    val loadingDialog: LoadingDialog = LoadingDialog.Builder(context)
        .setMessage(context.resources.getString(R.string.comm_loading))
        .setCancelable(true)
        .setCanceledOnTouchOutside(false)
        .create()

    fun hideLoading() {
        loadingDialog.dismiss()
    }

    fun showLoading() {
        loadingDialog.show()
    }
}
