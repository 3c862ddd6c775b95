/*
 * Callback that receives the adapter, the clicked row view, its item and its position.
 */
package recyclerbinding

import android.view.View

interface OnItemClickListener<T> {
    fun onItemClick(adapter: BaseListAdapter<*>, view: View, any: T?, position: Int)
}
