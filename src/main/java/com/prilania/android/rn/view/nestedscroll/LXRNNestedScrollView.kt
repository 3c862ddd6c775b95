/*
 * A CoordinatorLayout at the root of the nested-scroll layout, holding the header and the
 * scrolling content. At construction it takes full-size params carrying a ScrollingViewBehavior
 * and turns off fitsSystemWindows. Every requestLayout also posts a task that measures and lays it
 * out again at its current size, as LXRNNestedScrollHeaderView does.
 */
package com.prilania.android.rn.view.nestedscroll

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class LXRNNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CoordinatorLayout(context, attrs) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Measures with EXACTLY specs of the current width and height and lays out at the current
         * bounds. CoordinatorLayout's measure and layout, including child behaviours, then run
         * again without changing its own size. Being static, it passes a null target to the proxy.
         */
        private fun remeasureAndLayout(view: LXRNNestedScrollView) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(view),
                    null,
                    changeQuickRedirect,
                    true,
                    5017696,
                    arrayOf(LXRNNestedScrollView::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            view.measure(
                View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
            )
            view.layout(view.left, view.top, view.right, view.bottom)
        }
    }

    init {
        // Full size in both directions. The behaviour is only read when the parent is itself a
        // CoordinatorLayout, because behaviours live in CoordinatorLayout params.
        val layoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.setBehavior(AppBarLayout.ScrollingViewBehavior())
        setLayoutParams(layoutParams)

        // 不需要这个fitsSystemWindows, 设置统一.
        setFitsSystemWindows(false)
    }

    /**
     * Created once per view and reused for every post from requestLayout.
     */
    private val relayoutTask = Runnable { remeasureAndLayout(this) }

    /**
     * After the normal request, posts a measure and layout at the current size, which runs on a
     * later turn of the message queue.
     */
    override fun requestLayout() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5017695,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.requestLayout()
        post(relayoutTask)
    }
}
