/*
 * Builds one proposal row. The constructor inflates its layout into this view and keeps the name
 * text and the row container. bind shows the proposal's name and makes a tap on the row open that
 * proposal, with the given group id, through ProductNavigator.
 */
package com.velveria.oc.m01.view.widget.commuity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalsania.community.entity.responsebody.ProductDetailRes
import com.velveria.oc.m01.R
import com.velveria.oc.m01.view.gui.home.video.helper.ProductNavigator

class ProposalWidgetItem @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs,defStyleAttr) {

    var mTvProposalName: TextView? = null
    var rootView: ViewGroup? = null
    private val viewCache = mutableMapOf<Int, View>()

    init {
        initViews(context)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Found views stay cached until clearViewCache; a missing id returns null and isn't stored, so
     * it is looked up again on the next call.
     */
    fun findCachedViewById(resId: Int): View? {
        return viewCache.getOrPut(resId) {
            findViewById<View>(resId) ?: return null
        }
    }

    fun initViews(context: Context?) {
        LayoutInflater.from(context).inflate(R.layout.layout_proposal_widget_item, this, true)
        mTvProposalName = findViewById(R.id.tv_proposal_name)
        rootView = findViewById(R.id.ll_proposal_item)
    }

    fun bind(bean: ProductDetailRes.ProposalBean, groupId: String) {
        mTvProposalName?.text = bean.name
        // Each bind replaces the listener, so a reused item navigates with the latest bean and
        // groupId.
        rootView?.setOnClickListener {
            ProductNavigator.navigateToProposal(bean, groupId)
        }
    }

}
