/*
 * An AppBarLayout used as the header of the nested-scroll layout, whose children React Native
 * places. onLayout is empty, so AppBarLayout never positions them. requestLayout adds two steps to
 * the normal request. It posts a task that measures and lays the header out again at its current
 * size. It also asks the nearest CoordinatorLayout ancestor to lay out, so the coordinator works
 * from the header's new size.
 */
package com.prilania.android.rn.view.nestedscroll

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class LXRNNestedScrollHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppBarLayout(context) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Measures with EXACTLY specs equal to the current width and height, then lays out at the
         * current bounds. AppBarLayout's measure therefore runs again with its children's current
         * params while the header's own size stays the same. Being static, it passes a null target
         * to the proxy.
         */
        private fun remeasureAndLayout(view: LXRNNestedScrollHeaderView) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(view),
                    null,
                    changeQuickRedirect,
                    true,
                    5017692,
                    arrayOf(LXRNNestedScrollHeaderView::class.java),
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
        // Full width, with height following content.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Created once per view, so every post hands the same Runnable to the message queue.
     */
    private val relayoutTask = Runnable { remeasureAndLayout(this) }

    /**
     * Children stay where React Native put them; AppBarLayout's own child positioning is not run.
     */
    @SuppressLint("MissingSuperCall")
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 直接跳过父类的onLayout
    }

    override fun requestLayout() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5017691,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.requestLayout()
        post(relayoutTask)
        // request layout for the nearest CoordinatorLayout ancestor
        var parent = this.parent
        // Walks up the parent chain and stops at the first CoordinatorLayout. If there is none,
        // only this view's own request is made.
        while (parent != null) {
            if (parent is CoordinatorLayout) {
                parent.requestLayout()
                break
            }
            parent = parent.parent
        }
    }
}
