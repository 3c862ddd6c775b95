/*
 * Shows an invoice row on a service order detail and routes taps on it to invoice screens. Every
 * constructor inflates the binding first; setData then shows or hides the row from the response's
 * flag, sets its text and color from the invoice status, and attaches a click listener that holds
 * that response. A tap records the click and, depending on the invoice status, opens either an
 * invoice-setting page or an invoice-viewing page through ARouter. getCachedView and
 * clearViewCache keep a separate id-to-view cache.
 */
package com.velveria.oc.m01.view.gui.car.servicedetail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.utils.ViewUtils
import com.velveria.car.entity.responsebody.ServerOrderDetailRes
import com.velveria.mall.entity.responsebody.InvoiceBean
import com.velveria.oc.m01.R
import com.velveria.oc.m01.databinding.ServiceOrderInvoiceBinding
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

class ServiceOrderInvoiceWidget : LinearLayout {
    /**
     * Holds views that getCachedView has already found, keyed by view id, until clearViewCache
     * empties it.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()


    /**
     * Assigned by initBinding from each constructor, so it exists before setData or setListener
     * reads it.
     */
    private lateinit var invoiceBinding: ServiceOrderInvoiceBinding

    /**
     * Each constructor calls the matching superclass constructor and then inflates the layout into
     * this widget.
     */
    constructor(context: Context?) : super(context) {
        initBinding()
    }


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBinding()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initBinding()
    }

    private fun initBinding() {
        // When PatchProxy.proxy reports isSupported, the method returns at once and skips its
        // body; every method here that calls PatchProxy.proxy follows the same pattern, returning
        // the proxy's result where a value is expected.
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 164002372, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        // Passing this as the parent with attachToParent true makes the inflated layout a child of
        // this LinearLayout.
        invoiceBinding =
            ServiceOrderInvoiceBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setListener(item: ServerOrderDetailRes) {
        if (PatchProxy.proxy(arrayOf(item), this, changeQuickRedirect, false, 164002374, arrayOf(ServerOrderDetailRes::class.java), Void.TYPE).isSupported) {
            return
        }
        // The lambda captures this item, so each later setData that shows the row replaces the
        // listener with one bound to the newer response.
        invoiceBinding.invoiceContainer.setOnClickListener { view -> onInvoiceButtonClick(item, view) }
    }

    fun clearViewCache() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 164002375, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        viewCache.clear()
    }

    fun getCachedView(viewId: Int): View? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(viewId), this, changeQuickRedirect, false, 164002376, arrayOf(Int::class.java), View::class.java)
        if (result.isSupported) {
            return result.result as View?
        }
        // A cached view is returned directly; otherwise findViewById is tried and only a non-null
        // result is stored, so an id that is not found is looked up again on the next call.
        return viewCache[viewId] ?: run {
            findViewById<View>(viewId)?.apply {
                viewCache[viewId] = this
            }
        }
    }

    fun setData(res: ServerOrderDetailRes?) {
        if (PatchProxy.proxy(arrayOf(res), this, changeQuickRedirect, false, 164002373, arrayOf(ServerOrderDetailRes::class.java), Void.TYPE).isSupported) {
            return
        }
        // A null response changes nothing, leaving the previous visibility, text and listener in
        // place.
        res?.let {
            if (it.isShowInvoiceModule) {
                ViewUtils.setViewVisibility(invoiceBinding.invoiceContainer, VISIBLE)
                invoiceBinding.invoiceDescText.text = it.incoiceButtonDesc
                // Only the PRE_BILLING status gets the placeholder color; any other status, or a
                // missing invoice record, gets the normal text color.
                if ("PRE_BILLING" == res.pdvOrderInvoiceRes?.status) {
                    invoiceBinding.invoiceDescText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.comm_text_placeholder
                        )
                    )
                } else {
                    invoiceBinding.invoiceDescText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.comm_text
                        )
                    )
                }
                // The listener is attached only when the row is shown; the hide branch does not
                // remove a listener set earlier.
                setListener(it)
            } else {
                ViewUtils.setViewVisibility(invoiceBinding.invoiceContainer, GONE)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun onInvoiceButtonClick(
            res: ServerOrderDetailRes,
            view: View
        ) {
            // Taps are routed through this static entry, which passes straight to routeInvoice.
            routeInvoice(res, view)
        }

        @JvmStatic
        private fun routeInvoice(
            res: ServerOrderDetailRes,
            view: View
        ) {
            // The click is tracked before the PatchProxy check, so it is recorded even when the
            // proxy takes over the call.
            FedDataAutoTrackHelper.fedTrackViewOnClick(view)
            if (PatchProxy.proxy(arrayOf(res, view), null, changeQuickRedirect, true, 164002377, arrayOf(ServerOrderDetailRes::class.java, View::class.java), Void.TYPE).isSupported) {
                return
            }
            val bean: InvoiceBean? = res.pdvOrderInvoiceRes
            // PRE_BILLING opens the invoice-setting page; BILLING or BILLED opens the viewing
            // page, passing the status, the bean as a Serializable and the order id; a null bean
            // or any other status does nothing.
            when (bean?.status) {
                "PRE_BILLING" -> {
                    // 开票
                    val builder = StringBuilder()
                    // Every line is followed by a newline, so ["a", "b"] becomes "a\nb\n", with a
                    // trailing newline.
                    for (string in res.invoiceExplanationText) {
                        builder.append(string)
                        builder.append("\n")
                    }
                    // Passes the order id, the fixed value "3" and the joined explanation text as
                    // parameter1 to parameter3.
                    ARouter.getInstance().build("/app/set_invoice_new")
                        .withString("parameter1", res.ospOrderId).withString("parameter2", "3")
                        .withString("parameter3", builder.toString()).navigation()
                }
                "BILLING", "BILLED" -> {
                    // 查看发票
                    ARouter.getInstance().build("/mall/see_invoice")
                        .withString("parameter1", bean?.status)
                        .withSerializable("invoice_bean", bean).withString("parameter2", res.ospOrderId)
                        .withString("parameter3", "3").navigation()
                }
                else -> {
                }
            }
        }
    }
}
