/*
 * An ItemTouchHelper whose swipe and long-press drag switches are passed on to the
 * SwipeDragCallback it was constructed with.
 */
package app.drag

import androidx.recyclerview.widget.ItemTouchHelper

class DragTouchHelper(private val callback: SwipeDragCallback) :
    ItemTouchHelper(callback) {

    fun setSwipeEnabled(enable: Boolean) {
        callback.setSwipeEnabled(enable)
    }

    fun setLongPressDragEnabled(enabled: Boolean) {
        callback.setLongPressDragEnabled(enabled)
    }
}
