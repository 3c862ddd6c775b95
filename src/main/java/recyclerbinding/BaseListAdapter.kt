/*
 * Generic RecyclerView adapter that inflates one layout for every row and passes each item to a
 * subclass's bindItem. onCreateViewHolder inflates layoutRes, then onBindViewHolder fetches the
 * item, adds the click listener if one is set, and delegates the binding. updateItems swaps the
 * list and refreshes every row, while setItemsWithoutNotify leaves notifying to the caller.
 */
package recyclerbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.jalsania.base.utils.ClickUtils

/**
 * Description: 数据绑定，基类
 */
abstract class BaseListAdapter<T>(
    private var items: List<T>?,
    @LayoutRes private var layoutRes: Int
) : RecyclerView.Adapter<BaseListAdapter.ViewHolder>() {

    private var onItemClickListener: OnItemClickListener<T>? = null

    override fun getItemCount(): Int {
        // A null list counts as empty, so no bind is requested and the assertions in
        // onBindViewHolder are not reached.
        return items?.size ?: 0
    }

    fun getItems(): List<T>? {
        return items
    }

    fun getLayoutRes(): Int {
        return layoutRes
    }

    fun getItemList(): List<T>? {
        return items
    }

    override fun onBindViewHolder(holder: BaseListAdapter.ViewHolder, position: Int) {
        val item = items!![position]
        // The click wrapper is attached only if a listener is set when the row binds.
        if (onItemClickListener != null) {
            bindClickListener(
                holder.itemView,
                View.OnClickListener { onItemClickListener?.onItemClick(this, holder.itemView, item, position) })
        }
        // A null element in the list throws here.
        bindItem(holder, item!!, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row itself, and a new layoutRes
        // reaches only rows created afterwards.
        val view = mInflater.inflate(layoutRes, parent, false)
        return ViewHolder(view)
    }

    abstract fun bindItem(holder: ViewHolder, base: T, position: Int)

    fun updateItems(items: List<T>?) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setLayoutRes(layoutRes: Int) {
        this.layoutRes = layoutRes
    }

    fun setItemsWithoutNotify(items: List<T>?) {
        this.items = items
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<T>?) {
        this.onItemClickListener = onItemClickListener
    }

    // Forwards the click only when ClickUtils lets it through.
    private fun bindClickListener(
        view: View,
        listener: View.OnClickListener
    ) {
        view.setOnClickListener { v ->
            if (ClickUtils.isClickAllowed()) {
                listener.onClick(v)
            }
        }
    }
}
