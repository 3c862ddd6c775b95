/*
 * Draws a drawable divider after each RecyclerView child and reserves space for it, with an option
 * to leave out the divider after the final adapter item. The drawable comes from a theme attribute
 * read in the constructor, and setDivider can replace it. Orientation must be HORIZONTAL (0) or
 * VERTICAL (1). In VERTICAL mode getItemOffsets adds a gap below each item; otherwise it adds a
 * gap to the right. onDraw paints into those gaps: a bar along each child's bottom for VERTICAL,
 * or a bar along each child's right edge otherwise. Offsets and drawing both use isLastItem, so a
 * hidden last divider also takes no space.
 */
package com.velveria.oc.m01.business.community.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class DividerItemDecoration(context: Context, orientation: Int) : RecyclerView.ItemDecoration() {
    private val HORIZONTAL = 0
    private val VERTICAL = 1
    private val TAG = "DividerItem"
    /**
     * A single attribute resolved against the context's theme; index 0 of the resulting TypedArray
     * supplies the default divider drawable.
     */
    private val ATTRS =
        intArrayOf(16843284)
    /**
     * Null when the theme gives no drawable for that attribute. In that case no offsets are
     * reserved and nothing is drawn until setDivider is called.
     */
    private var divider: Drawable? = null
    private var orientation = 0
    /**
     * One rect reused for every child: getDecoratedBoundsWithMargins fills it in place during each
     * draw pass.
     */
    private val bounds: Rect
    /**
     * When false, the child at the adapter's last position gets neither an offset nor a divider.
     */
    private var showLastDivider = true
    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        if (PatchProxy.proxy(
                arrayOf<Any>(c, parent),
                this,
                DividerItemDecoration.changeQuickRedirect,
                false,
                5001446,
                arrayOf(
                    Canvas::class.java,
                    RecyclerView::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The clip applied below is undone by the restore at the end, so it does not affect other
        // drawing on the canvas.
        c.save()
        val left: Int
        val right: Int
        // With clipToPadding, the bar spans only between the top and bottom padding and drawing is
        // clipped to the padded area; otherwise it spans the full height. Here the locals left and
        // right hold the bar's top and bottom.
        if (parent.clipToPadding) {
            left = parent.paddingTop
            right = parent.height - parent.paddingBottom
            c.clipRect(
                parent.paddingLeft,
                left,
                parent.width - parent.paddingRight,
                right
            )
        } else {
            left = 0
            right = parent.height
        }
        // Skips the child bound to the final adapter item when the last divider is hidden. With no
        // children, the range is empty.
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            if (!showLastDivider && isLastItem(child, parent)) continue
            // The decorated bounds include the right offset from getItemOffsets, so the bar lands
            // in the reserved gap. onDraw checks that the layout manager is non-null before
            // calling this method.
            parent.layoutManager!!.getDecoratedBoundsWithMargins(child, bounds)
            val dividerRight: Int = bounds.right + Math.round(child.getTranslationX())
            // Example: a decorated right edge of 300, translationX 0 and an intrinsic width of 2
            // give a bar from x 298 to 300.
            val dividerLeft: Int = dividerRight - this.divider!!.getIntrinsicWidth()
            this.divider!!.setBounds(dividerLeft, left, dividerRight, right)
            this.divider!!.draw(c)
        }
        c.restore()
    }

    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        if (PatchProxy.proxy(
                arrayOf<Any>(c, parent),
                this,
                DividerItemDecoration.changeQuickRedirect,
                false,
                5001445,
                arrayOf(
                    Canvas::class.java,
                    RecyclerView::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        c.save()
        val left: Int
        val right: Int
        // The same padding rule applies horizontally: the bar spans between the left and right
        // padding, or the full width without clipToPadding.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            c.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            if (!showLastDivider && isLastItem(child, parent)) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Example: a decorated bottom of 500, translationY 10.4 (rounded to 10) and an
            // intrinsic height of 4 give a bar from y 506 to 510.
            val bottom: Int = bounds.bottom + Math.round(child.getTranslationY())
            val top: Int = bottom - this.divider!!.getIntrinsicHeight()
            this.divider!!.setBounds(left, top, right, bottom)
            this.divider!!.draw(c)
        }
        c.restore()
    }

    private fun getSkippedCount(): Int {
        return if (showLastDivider) 0 else 1
    }

    /**
     * A child with no adapter position is never treated as last. With a null adapter the count is
     * 0, so only -1 could match, and NO_POSITION is ruled out first.
     */
    private fun isLastItem(child: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(child)
        val count = parent.adapter?.itemCount ?: 0
        return position != RecyclerView.NO_POSITION && position == count - 1
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(outRect, view, parent, state),
                this,
                DividerItemDecoration.changeQuickRedirect,
                false,
                5001447,
                arrayOf(
                    Rect::class.java,
                    View::class.java, RecyclerView::class.java,
                    RecyclerView.State::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        } else if (divider == null || (!showLastDivider && isLastItem(view, parent))) {
            outRect.set(0, 0, 0, 0)
        } else if (orientation == VERTICAL) {
            // VERTICAL reserves the drawable's intrinsic height below the item; any other
            // orientation reserves its intrinsic width to the right.
            outRect.set(0, 0, 0, divider!!.getIntrinsicHeight())
        } else {
            outRect.set(0, 0, divider!!.getIntrinsicWidth(), 0)
        }
    }

    fun getDivider(): Drawable? {
        return divider
    }

    fun getHorizontal(): Int {
        return HORIZONTAL
    }

    fun getVertical(): Int {
        return VERTICAL
    }

    /**
     * Accepts only a non-null drawable, so once a divider is set it cannot be cleared back to
     * null.
     */
    fun setDivider(divider: Drawable) {
        if (PatchProxy.proxy(
                arrayOf<Any>(divider),
                this,
                DividerItemDecoration.changeQuickRedirect,
                false,
                5001443,
                arrayOf(Drawable::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        this.divider = divider
    }

    fun setShowLastDivider(showLastDivider: Boolean) {
        this.showLastDivider = showLastDivider
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(
                arrayOf<Any>(c, parent, state),
                this,
                DividerItemDecoration.changeQuickRedirect,
                false,
                5001444,
                arrayOf(
                    Canvas::class.java,
                    RecyclerView::class.java, RecyclerView.State::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        } else if (parent.layoutManager != null && divider != null) {
            if (this.orientation == VERTICAL) {
                drawHorizontal(c, parent)
            } else {
                drawVertical(c, parent)
            }
        }
    }

    fun setOrientation(orientation: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(orientation),
                this,
                DividerItemDecoration.changeQuickRedirect,
                false,
                5001442,
                arrayOf(Int::class.javaPrimitiveType!!),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Any value other than 0 or 1 throws, including when it comes from the constructor.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL")
        }
        this.orientation = orientation
    }

    /**
     * Runs after the property initializers above, so ATTRS is already set. The TypedArray is
     * recycled right after the drawable is read, and the constructor's orientation is validated
     * through setOrientation.
     */
    init {
        bounds = Rect()
        val a: TypedArray = context.obtainStyledAttributes(this.ATTRS)
        divider = a.getDrawable(0)
        a.recycle()
        setOrientation(orientation)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
