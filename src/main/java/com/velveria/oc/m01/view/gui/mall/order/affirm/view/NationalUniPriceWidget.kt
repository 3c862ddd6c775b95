/*
 * Shows one line listing intent-price products with their prices scaled down and followed by a
 * fixed unit text, and hides itself when the list is empty. The layout is inflated in init,
 * setData builds the text with formatPriceWan, and getCachedView and clearViewCache keep a
 * separate id-to-view cache.
 */
package com.velveria.oc.m01.view.gui.mall.order.affirm.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.velveria.mall.entity.responsebody.OrderV2Bean
import com.velveria.oc.m01.R
import com.jalsania.base.utils.CollectionUtils
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import java.math.BigDecimal

class NationalUniPriceWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val viewCache: MutableMap<Int, View> = mutableMapOf()


    /**
     * Assigned once in init from the inflated layout, so it is set before setData can run.
     */
    private var priceTextView: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.item_national_uni_price, this, true)
        priceTextView = view.findViewById(R.id.tv_national_price)
    }

    fun clearViewCache() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 164002518, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        viewCache.clear()
    }

    fun getCachedView(viewId: Int): View? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(viewId), this, changeQuickRedirect, false, 164002519, arrayOf(Int::class.java), View::class.java)
        if (result.isSupported) {
            return result.result as View?
        }
        return viewCache[viewId] ?: run {
            findViewById<View>(viewId)?.apply {
                viewCache[viewId] = this
            }
        }
    }

    // Divides by 1,000,000 and rounds to two decimals; values above 999 show as "999+"
    fun formatPriceWan(number: Int): String? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(number), this, changeQuickRedirect, false, 164002517, arrayOf(Int::class.java), String::class.java)
        if (result.isSupported) {
            return result.result as String?
        }
        return when {
            number == 0 -> "0"
            // Negative values come back as plain integer text without
            // division.
            number < 0 -> number.toString()

            else -> {
                // For 1234567, 1234567 / 1000000 = 1.234567, rounded half up to 1.23.
                val bd = BigDecimal(number.toDouble() / 1000000)
                    .setScale(2, BigDecimal.ROUND_HALF_UP)

                // The Double's own toString keeps one decimal at minimum, so 2000000 gives "2.0";
                // 999000000 gives "999.0", while 999010000 (999.01) and Int.MAX_VALUE (2147.48)
                // both give "999+".
                if (bd.toDouble() > 999) "999+" else bd.toDouble().toString()
            }
        }
    }

    fun setData(bean: OrderV2Bean) {
        if (PatchProxy.proxy(arrayOf(bean), this, changeQuickRedirect, false, 164002516, arrayOf(OrderV2Bean::class.java), Void.TYPE).isSupported) {
            return
        }
        // An empty list hides the whole widget rather than showing blank text.
        if (CollectionUtils.isListEmpty(bean.intentPriceProducts)) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            var priceText = ""
            // Entries are joined with " | " and the last one has no separator; products A at
            // 1500000 and B at 2000000 give "A 1.5万元 | B 2.0万元".
            bean.intentPriceProducts.forEachIndexed { index, item ->
                priceText += if (index != bean.intentPriceProducts.lastIndex) {
                    "${item.name} ${formatPriceWan(item.price.toInt())}万元 | "
                } else {
                    "${item.name} ${formatPriceWan(item.price.toInt())}万元"
                }
            }
            priceTextView.text = priceText
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
