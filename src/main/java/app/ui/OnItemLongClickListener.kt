/*
 * Returning true consumes the long press; false lets it continue.
 */
package app.ui

import android.view.View

interface OnItemLongClickListener {
    fun onItemLongClick(adapter: BaseListAdapter<*>, view: View, position: Int): Boolean
}
