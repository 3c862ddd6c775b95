/*
 * Wraps another RecyclerView adapter and can insert one extra "more" cell into its list. The cell
 * sits at position 1 when grid.e() returns true and at 0 otherwise. toContentPosition shifts every
 * position after that cell back by one before view types, holder creation and binding are passed
 * to the wrapped adapter. Every change the wrapped adapter reports becomes a full refresh here, so
 * its ranges never need remapping around the extra cell. MoreView draws the cell, which calls
 * onAddAccess when tapped unless disabled. setShowMore adds or removes the cell.
 */
package com.prilania.shell.nativeview.album

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prilania.shell.nativeview.R
import com.luck.picture.lib.adapter.b_2

class LXAlbumAccessAdapter(
    private val content: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val grid: b_2,
    private val onAddAccess: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Draws a square cell in onDraw: a background colour, a plus sign, and a label below it.
     */
    class MoreView(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val density = resources.displayMetrics.density
            val dark = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            canvas.drawColor(if (dark) Color.rgb(64, 64, 64) else Color.rgb(241, 241, 241))

            // Plus sign above the label
            paint.color = if (dark) Color.WHITE else Color.rgb(153, 153, 153)
            paint.strokeWidth = 4f * density
            paint.strokeCap = Paint.Cap.ROUND
            val centerX = width / 2f
            // Centres the plus in the area above a 20dp strip for the label, e.g. at density 2 and
            // height 300px, centerY = (300 - 40) / 2 = 130.
            val centerY = (height - 20f * density) / 2f
            val arm = 12.5f * density
            canvas.drawLine(centerX - arm, centerY, centerX + arm, centerY, paint)
            canvas.drawLine(centerX, centerY - arm, centerX, centerY + arm, paint)

            // scaledDensity makes the label follow the user's font scale.
            paint.textSize = 14f * resources.displayMetrics.scaledDensity
            paint.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            paint.textAlign = Paint.Align.CENTER
            // fontMetrics.top is negative, so subtracting it puts the top of the text 22dp below
            // the plus centre, which is 9.5dp below the end of the vertical arm.
            canvas.drawText("更多", centerX, centerY + 22f * density - paint.fontMetrics.top, paint)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Square cell sized by the available width
            val size = MeasureSpec.getSize(widthMeasureSpec)
            setMeasuredDimension(size, size)
        }
    }

    class MoreViewHolder(view: MoreView) : RecyclerView.ViewHolder(view)

    private var showMore = false
    private var disabled = false

    /**
     * The position of the "more" cell: 1 when grid.e() returns true, otherwise 0.
     */
    private val gridOffset: Int
        get() = if (grid.e()) 1 else 0

    val moreCount: Int
        get() = if (showMore) 1 else 0

    /**
     * Every change is turned into a full refresh, because positions reported by the content
     * adapter don't count the inserted cell.
     */
    private val contentObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            notifyDataSetChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            notifyDataSetChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            notifyDataSetChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            notifyDataSetChanged()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            notifyDataSetChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            notifyDataSetChanged()
        }
    }

    /** Maps a position in this adapter to the content adapter, skipping the "more" cell. */
    fun toContentPosition(index: Int): Int {
        // With gridOffset 1 and the cell shown, index 0 maps to 0 and index 2 maps to 1. Index 1
        // is the cell itself, so callers check for it first.
        return if (showMore && index >= gridOffset) index - 1 else index
    }

    override fun getItemCount(): Int {
        return content.itemCount + moreCount
    }

    override fun getItemViewType(position: Int): Int {
        if (showMore && position == gridOffset) {
            // The content adapter must never return Int.MIN_VALUE as a view type, or its holders
            // would be treated as the "more" cell.
            return MORE_VIEW_TYPE
        }
        return content.getItemViewType(toContentPosition(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType != MORE_VIEW_TYPE) {
            return content.onCreateViewHolder(parent, viewType)
        }

        val view = MoreView(parent.context).apply {
            id = R.id.lx_album_picker_more
            // The width fills the column, and MoreView.onMeasure then makes the height equal to
            // it.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            contentDescription = "更多"
            isFocusable = true
            setOnClickListener { onMoreClicked(it) }
        }
        return MoreViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (showMore && position == gridOffset) {
            // setDisabled rebinds this cell through notifyItemChanged, so the enabled state is
            // refreshed here.
            holder.itemView.isEnabled = !disabled
            holder.itemView.invalidate()
            return
        }

        val contentPosition = toContentPosition(position)
        // bindViewHolder, rather than onBindViewHolder, lets the content adapter set its holder's
        // position bookkeeping before binding.
        content.bindViewHolder(holder, contentPosition)
        // Stores contentPosition in the o field of the grid entry at contentPosition - gridOffset.
        // getOrNull skips indices that have no entry, such as -1 when gridOffset is 1 and
        // contentPosition is 0.
        grid.getData().getOrNull(contentPosition - gridOffset)?.o = contentPosition
    }

    private fun onMoreClicked(view: View) {
        if (!disabled) {
            onAddAccess()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The observer is registered only while attached and is removed in
        // onDetachedFromRecyclerView, so the two calls must stay paired.
        content.registerAdapterDataObserver(contentObserver)
        content.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        content.unregisterAdapterDataObserver(contentObserver)
        content.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Holders of the "more" cell never reach the content adapter, because it did not create
        // them.
        if (holder.itemViewType != MORE_VIEW_TYPE) {
            content.onViewAttachedToWindow(holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder.itemViewType != MORE_VIEW_TYPE) {
            content.onViewDetachedFromWindow(holder)
        }
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        // The "more" cell always reports false, so RecyclerView may discard its holder.
        return holder.itemViewType != MORE_VIEW_TYPE && content.onFailedToRecycleView(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder.itemViewType != MORE_VIEW_TYPE) {
            content.onViewRecycled(holder)
        }
    }

    fun getContent(): RecyclerView.Adapter<RecyclerView.ViewHolder> = content

    fun getDisabled(): Boolean = disabled

    fun getShowMore(): Boolean = showMore

    fun setDisabled(value: Boolean) {
        if (disabled == value) {
            return
        }
        disabled = value
        if (showMore) {
            // Only the "more" cell needs rebinding, and when it is hidden there is nothing to
            // refresh.
            notifyItemChanged(gridOffset)
        }
    }

    fun getGrid(): b_2 = grid

    fun setShowMore(value: Boolean) {
        if (showMore == value) {
            return
        }
        showMore = value
        // A full refresh is needed because every position after the cell shifts by one.
        notifyDataSetChanged()
    }

    private companion object {
        /** View type of the "more" cell. */
        const val MORE_VIEW_TYPE = Int.MIN_VALUE
    }
}
