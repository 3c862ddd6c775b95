/*
 * Receives the adapter, the tapped row view and its bound position.
 */
package app.ui

import android.view.View

interface OnItemClickListener {
    fun onItemClick(adapter: BaseListAdapter<*>, view: View, position: Int)
}
