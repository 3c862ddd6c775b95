/*
 * Pairs a tip view and a loading view so a single call shows a message together with the
 * network-or-server error state.
 */
package com.velveria.oc.m01.business.community.util

import com.jalsania.base.widget.TipView
import com.prilania.android.view.loading.LoadingView

class LoadingTipHolder(
    var loadingView: LoadingView,
    var tipView: TipView
) {

    fun showMessage(message: String?) {
        tipView.showMessage(message)
        loadingView.showNetOrServerError()
    }
}
