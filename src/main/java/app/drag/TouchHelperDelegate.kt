package app.drag

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * What SwipeDragCallback asks of the list it moves rows in. Every member has a default, so a
 * caller overrides only the steps it cares about.
 */
interface TouchHelperDelegate {

    /** [dragFlags, swipeFlags]: a draggable row moves in every direction; rows are not swiped. */
    fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Array<Int?>? {
        val drag = if (isItemDraggable(viewHolder)) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else 0
        return arrayOf(drag, 0)
    }

    fun isItemDraggable(viewHolder: RecyclerView.ViewHolder): Boolean = true

    /** Moves the row at [fromPosition] to [toPosition]; true when it moved. */
    fun onMove(fromPosition: Int, toPosition: Int): Boolean = false

    fun onSwiped(position: Int, direction: Int) {}

    fun uiOnSwiping(viewHolder: RecyclerView.ViewHolder?) {}

    fun uiOnDragging(viewHolder: RecyclerView.ViewHolder?) {}

    fun uiOnClearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {}
}
