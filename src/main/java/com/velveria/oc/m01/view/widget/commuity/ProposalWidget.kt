/*
 * Lists product proposals as tappable rows, keeping at most two always visible and putting the
 * rest in a collapsible section. The constructor inflates the layout and finds the two row
 * containers, the arrow and the expandable wrapper. bindProposals then rebuilds both containers
 * from the given list and shows the arrow only when extra rows exist. Tapping the arrow toggles
 * the wrapper and rotates the arrow to match.
 */
package com.velveria.oc.m01.view.widget.commuity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.jalsania.community.entity.responsebody.ProductDetailRes
import com.velveria.oc.m01.R
import com.velveria.oc.m01.view.widget.ExpandableLayout
import com.prilania.android.view.iconfont.IconFontImageView

class ProposalWidget @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs,defStyleAttr) {

    private var contentLayout: ViewGroup? = null
    private var moreLayout: ViewGroup? = null
    private var arrowView: IconFontImageView? = null
    private var expandLayout: ExpandableLayout? = null
    private val viewCache = mutableMapOf<Int, View>()

    init {
        initViews(context)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns a found view and caches it by id until clearViewCache; a missing id makes the whole
     * method return null without caching, so that id is looked up again next time.
     */
    fun findCachedViewById(resId: Int): View? {
        return viewCache.getOrPut(resId) {
            findViewById<View>(resId) ?: return null
        }
    }

    fun initViews(context: Context?) {
        LayoutInflater.from(context).inflate(R.layout.layout_proposal_widget, this, true)
        contentLayout = findViewById(R.id.ll_proposal_content)
        moreLayout = findViewById(R.id.ll_proposal_more_content)
        arrowView = findViewById(R.id.iv_proposal_arrow)
        expandLayout = findViewById(R.id.v_expand_layout)
    }

    fun bindProposals(list: List<ProductDetailRes.ProposalBean?>, groupId: String) {
        // Both containers are emptied first so repeated binds don't stack rows; the !! assumes the
        // inflated layout had the ids looked up in initViews.
        contentLayout!!.removeAllViews()
        moreLayout!!.removeAllViews()
        // With five proposals, indices 0 and 1 go to contentLayout and indices 2 to 4 go to
        // moreLayout; with two or fewer, all go to contentLayout and the arrow is hidden.
        if (list.size > 2) {
            list.forEachIndexed { index, proposalBean ->
                val item = ProposalWidgetItem(context)
                // A null entry still adds an item, left unbound.
                proposalBean?.let { item.bind(it, groupId) }
                if (index < 2) { // 前两个
                    contentLayout?.addView(item)
                } else {
                    moreLayout?.addView(item)
                }
            }
            arrowView?.visibility = VISIBLE
        } else {
            list.forEach { proposalBean ->
                val item = ProposalWidgetItem(context)
                proposalBean?.let { item.bind(it, groupId) }
                contentLayout?.addView(item)
            }
            arrowView?.visibility = GONE
        }

        // The listener is set again on every bind; when the arrow is hidden it keeps the listener
        // but can't be tapped.
        arrowView?.setOnClickListener {
            // Expand or collapse the extra proposals and turn the arrow to match
            expandLayout!!.toggle()
            // The rotation is chosen after toggle: expanded gives 0 degrees, collapsed gives 180.
            arrowView?.animate()?.rotation(if (expandLayout!!.isExpanded()) 0F else 180F)
        }
    }

}
