/*
 * Abstract RecyclerView adapter over a nullable list. Every row is inflated from one layout
 * resource into a plain ViewHolder, and subclasses fill it in bindItem. When a click listener is
 * set, rows bound afterwards forward clicks to it through the ClickUtils gate.
 */
package ui.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalsania.base.utils.ClickUtils
import androidx.annotation.LayoutRes

/**
 * 带点击事件
 * RecyclerView 通用 Adapter
 */
abstract class BaseListAdapter<T>(list: List<T>?, @LayoutRes layoutRes: Int) : RecyclerView.Adapter<BaseListAdapter.ViewHolder>() {
    private var layoutRes: Int = layoutRes
    private var items: List<T>? = list
    private var listener: OnItemClickListener<T>? = null


    fun setItems(newItems: List<T>?) {
        items = newItems
        // Redraws every row; nothing is diffed.
        notifyDataSetChanged()

    }

    /**
     * RecyclerView is not told of the change, so the caller must notify it before the next layout,
     * or the item count and the rows can disagree.
     */
    fun setItemsSilently(newItems: List<T>?) {
        items = newItems
    }

    fun setOnItemClickListener(newListener: OnItemClickListener<T>?) {
        listener = newListener
    }

    fun setLayoutRes(layoutRes: Int) {
        // Only rows created afterwards use it; views already inflated keep the old layout.
        this.layoutRes = layoutRes
    }

    abstract fun bindItem(holder: ViewHolder, base: T, position: Int)

    override fun getItemCount(): Int {
        // A null list shows zero rows.
        return if (items == null) 0 else items!!.size
    }

    fun getItems(): List<T>? {
        return items
    }

    /**
     * 获取Item列表数据
     */
    val itemList: List<T>?
        get() = items

    /**
     * 获取布局ID
     */
    fun getLayoutRes(): Int {
        return layoutRes
    }

    private fun setClickListener(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(View.OnClickListener { v ->
            invokeClickListener(listener, v)
        })
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return ViewHolder(view)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null list gives a count of 0, so this is not reached for it.
        val item = items!![position]
        // Checked per bind: rows bound before a listener was set get no click handler until they
        // are bound again.
        if (listener != null) {
            setClickListener(holder.itemView) {
                // position is captured at bind time and can be stale if rows move without a
                // rebind.
                listener?.onItemClick(this@BaseListAdapter, holder.itemView, item, position)
            }
        }
        // A null element in the list throws here.
        bindItem(holder, item!!, position)
    }

    companion object {
        private fun invokeClickListener(listener: View.OnClickListener, v: View) {
            // Clicks are dropped whenever ClickUtils does not allow them.
            if (ClickUtils.isClickAllowed()) {
                listener.onClick(v)
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
