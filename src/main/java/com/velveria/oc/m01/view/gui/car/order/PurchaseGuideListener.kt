/*
 * Sends a view report for the purchase guide page each time a guide page is selected, tagging it
 * with the page name given at construction.
 */
package com.velveria.oc.m01.view.gui.car.order

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import helper.OrderCancelHelper

class PurchaseGuideListener(
    private val pageName: String,
    private val widget: BuyCarGuideWidget
) : BuyCarGuideFragment.OnPageSelectedListener {
    override fun onPageSelected(position: Int) {
        if (PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 164002352, arrayOf(Int::class.java), Void.TYPE).isSupported) {
            return
        }
        // The index sent is read from widget.currentIndex, not from position, and becomes text
        // through string concatenation, so 2 is sent as "2"; a new OrderCancelHelper is created
        // for every report.
        OrderCancelHelper().reportView(pageName, "CarPurchaseGuideView", "" + widget.currentIndex)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
