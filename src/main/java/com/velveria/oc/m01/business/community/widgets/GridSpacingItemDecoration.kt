/*
 * Shifts the items of a grid horizontally by an amount per column, computed from the parent's
 * measured width and each item's layout width. The first column is not moved, and only the left
 * offset is ever set. The column is the adapter position modulo spanCount, so spanCount must not
 * be zero.
 */
package com.velveria.oc.m01.business.community.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class GridSpacingItemDecoration(var spanCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(outRect, view, parent, state),
                this,
                GridSpacingItemDecoration.changeQuickRedirect,
                false,
                5001448,
                arrayOf(
                    Rect::class.java,
                    View::class.java,
                    RecyclerView::class.java,
                    RecyclerView.State::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // In Kotlin a child without an adapter position (-1) gives a remainder of -1, so it takes
        // the non-zero branch and its offset is negated.
        val column: Int = parent.getChildAdapterPosition(view) % spanCount
        val parentWidth = parent.measuredWidth
        // The width is read from the layout params, so MATCH_PARENT or WRAP_CONTENT appears here
        // as a negative constant rather than a pixel size.
        val childWidth: Int = view.getLayoutParams().width
        if (column != 0) {
            // Example: a parent width of 1000, child width of 300 and spanCount of 3 give a
            // spacing of 700 / 2 = 350. parentWidth / spanCount is 333, so column 1 gets a left
            // offset of 17 and column 2 gets 34.
            val spacing = (parentWidth - childWidth) / (spanCount - 1)
            outRect.left = (spacing - parentWidth / spanCount) * column
        } else {
            outRect.left = 0
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
