/*
 * Creates the load-more footer for an XRecyclerView and keeps its look in step with the list's
 * loading state. createFooter inflates the footer layout, shows the placeholder when the list asks
 * for one, and packs the footer view, text and progress animation into a FooterBean. It then
 * registers a callback with the list, which hides or shows those views as loading starts, ends or
 * runs out, and which uses a network check to hide the whole footer while offline.
 */
package com.velveria.oc.sharing.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.jalsania.base.utils.NetworkUtils2
import com.jalsania.base.utils.ViewUtils
import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.ble.lib.fastble.utils.BleLog
import com.velveria.oc.m01.model.bean.FooterBean
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack

/**
 * 列表底部FooterView的创建
 */
object FooterHelper {
    val sharedViewHolder = RecyclerView.RecycledViewPool()


    /**
     * The returned FooterBean shares its views with the registered callback, so changes made
     * through the bean and through the callback affect the same widgets.
     */
    @JvmStatic
    fun createFooter(xRecyclerView: XRecyclerView): FooterBean {
        val footerBean = FooterBean()
        var footerView: View
        var moreText: TextView
        var placeHolder: View? = null
        var progress: LottieAnimationView
        val mInflater = M01Application.getInstance3()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so any layout params from the root of list_footer are not
        // applied.
        footerView = mInflater.inflate(R.layout.list_footer, null, false)
        moreText = footerView.findViewById(R.id.listview_foot_more)
        placeHolder = footerView.findViewById(R.id.place_holder)
        // The placeholder is made visible only when the list keeps a footer placeholder. Otherwise it keeps the
        // visibility set in the layout.
        if (xRecyclerView.isAddFooterPlaceHolder()) {
            ViewUtils.setViewVisibility(placeHolder, View.VISIBLE)
        }
        progress = footerView.findViewById(R.id.listview_foot_progress)
        footerBean.footerView = footerView
        footerBean.setFooterText(moreText)
        footerBean.setFooterProgress(progress)
        // The callbacks work on the views captured above and ignore the yourFooterView argument.
        xRecyclerView.setFootView(footerView, object : CustomFooterViewCallBack {
            override fun onLoadingMore(yourFooterView: View) {
                BleLog.d("列表  onLoadingMore")
                // Offline, the whole footer is hidden instead of showing a loading text that could
                // not finish.
                if (NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
                    ViewUtils.setViewVisibility(footerView, View.VISIBLE)
                    ViewUtils.setViewVisibility(progress, View.VISIBLE)
                    ViewUtils.setViewVisibility(moreText, View.VISIBLE)
                    moreText.setText(M01Application.getInstance3().getString(R.string.refresh_ing))
                    ViewUtils.setViewVisibility(footerView, View.VISIBLE)
                } else {
                    ViewUtils.setViewVisibility(footerView, View.GONE)
                }
            }

            override fun onSetNoMore(yourFooterView: View, isHasMore: Boolean) {
                ViewUtils.setViewVisibility(footerView, View.VISIBLE)
                // true shows the completion text with no progress animation; false shows the
                // animation with the loading text.
                if (isHasMore) {
                    ViewUtils.setViewVisibility(progress, View.GONE)
                    ViewUtils.setViewVisibility(moreText, View.VISIBLE)
                    moreText.text = M01Application.getInstance3().getString(R.string.loading_complete)
                } else {
                    ViewUtils.setViewVisibility(progress, View.VISIBLE)
                    ViewUtils.setViewVisibility(moreText, View.VISIBLE)
                    moreText.text = M01Application.getInstance3().getString(R.string.refresh_ing)
                }
            }

            // Hides the text and the animation but leaves the footer view's own visibility
            // unchanged, so the placeholder area can stay.
            override fun onSetPlaceHolder(yourFooterView: View) {
                ViewUtils.setViewVisibility(progress, View.GONE)
                ViewUtils.setViewVisibility(moreText, View.GONE)
            }

            // After loading, only the footer's visibility follows the network state; its text and
            // animation stay as they were.
            override fun onLoadMoreComplete(yourFooterView: View) {
                if (NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
                    ViewUtils.setViewVisibility(footerView, View.VISIBLE)
                } else {
                    ViewUtils.setViewVisibility(footerView, View.GONE)
                }
            }
        })
        return footerBean
    }

}
