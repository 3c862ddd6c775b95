/*
 * Callback that BaseListAdapter calls on an allowed row click, with the row's item and bind-time
 * position.
 */
package ui.recycler

import android.view.View

interface OnItemClickListener<T> {
    fun onItemClick(adapter: BaseListAdapter<*>, view: View, data: T?, position: Int)
}
