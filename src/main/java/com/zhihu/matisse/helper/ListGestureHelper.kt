/*
 * Attaches a swipe-and-drag touch helper to a RecyclerView and forwards its events to a
 * caller-supplied Callback. The anonymous TouchHelperDelegate adds no logic of its own. It passes
 * clear-view and move events straight through. The helper is attached first, and only then is the
 * callback set to allow swipes and block long-press drags.
 */
package com.zhihu.matisse.helper

import androidx.recyclerview.widget.RecyclerView
import app.drag.DragTouchHelper
import app.drag.SwipeDragCallback
import app.drag.TouchHelperDelegate

object ListGestureHelper {

    fun attachGesture(recyclerView: RecyclerView, callback: Callback) {
        // The Boolean from Callback.onMove goes back to SwipeDragCallback unchanged, so the caller
        // alone decides whether a move is accepted.
        val gestureCallback = SwipeDragCallback(object : TouchHelperDelegate {
            override fun uiOnClearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                callback.uiOnClearView(recyclerView, viewHolder)
            }

            override fun onMove(srcPosition: Int, targetPosition: Int): Boolean {
                return callback.onMove(srcPosition, targetPosition)
            }
        })
        DragTouchHelper(gestureCallback).attachToRecyclerView(recyclerView)
        // These flags are set on the callback after it is attached. Swipe stays on, and drag
        // cannot start from a long press.
        gestureCallback.setSwipeEnabled(true)
        gestureCallback.setLongPressDragEnabled(false)
    }

    interface Callback {

        fun uiOnClearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder)

        fun onMove(srcPosition: Int, targetPosition: Int): Boolean
    }
}
