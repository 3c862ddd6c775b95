/*
 * Connects ItemTouchHelper's callback to a TouchHelperDelegate. Moves and swipes are reported to
 * the delegate as binding-adapter positions. Selection and clear-view events are passed on for UI
 * updates, and the movement flags come from the delegate. Swipe and long-press drag stay off until
 * they are enabled through the setters, which DragTouchHelper calls.
 */
package app.drag

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SwipeDragCallback(
    val helperDelegate: TouchHelperDelegate) : ItemTouchHelper.Callback() {

    /**
     * Null until the setter runs, and isItemViewSwipeEnabled treats null as false.
     */
    private var swipeEnabled: Boolean? = null

    private var longPressDragEnabled: Boolean? = null

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return helperDelegate.onMove(
            viewHolder.bindingAdapterPosition,
            target.bindingAdapterPosition
        )
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {

        // The base handling runs before the delegate's UI hook. States other than swipe and drag,
        // such as idle, reach no hook here.
        super.onSelectedChanged(viewHolder, actionState)

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            helperDelegate.uiOnSwiping(viewHolder)
        } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            helperDelegate.uiOnDragging(viewHolder)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        helperDelegate.onSwiped(viewHolder.bindingAdapterPosition, direction)
    }

    fun setSwipeEnabled(enable: Boolean) {
        swipeEnabled = enable
    }

    fun setLongPressDragEnabled(enabled: Boolean) {
        longPressDragEnabled = enabled
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        helperDelegate.uiOnClearView(recyclerView, viewHolder)
    }

    // The delegate supplies [dragFlags, swipeFlags]; anything shorter disables movement.
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // For example, [UP or DOWN, START] allows up/down drag and swipe toward start. A null
        // result or a one-element array yields no movement, and any elements past index 1 are
        // ignored.
        return helperDelegate.getMovementFlags(recyclerView, viewHolder)?.let { flag ->
            if (flag.size >= 2) {
                ItemTouchHelper.Callback.makeMovementFlags(flag[0], flag[1])
            } else {
                ItemTouchHelper.Callback.makeMovementFlags(0, 0)
            }
        } ?: ItemTouchHelper.Callback.makeMovementFlags(0, 0)
    }

    override fun isLongPressDragEnabled(): Boolean {
        return longPressDragEnabled == true
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return swipeEnabled == true
    }
}
