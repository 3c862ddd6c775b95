/*
 * Shows a nullable list in a RecyclerView, inflating the same layout for every row and leaving row
 * content to the subclass's bindItem. Click and long-click listeners are attached to a row's view
 * only when that row is bound, so a listener set after rows are bound takes effect once they
 * rebind. The list is replaced through setItems, which refreshes every row, or through
 * setItemsWithoutNotify, after which the caller must notify the adapter itself. Several methods
 * first ask the patch proxy and return its result when it is supported.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import androidx.annotation.LayoutRes

abstract class BaseListAdapter<T>(private var items: List<T>?, @LayoutRes var layoutRes: Int) :
    RecyclerView.Adapter<BaseListAdapter.ItemHolder>() {

    private var onItemClickListener: OnItemClickListener? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener?) {
        onItemLongClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        PatchProxy.proxy(arrayOf<Any>(parent, Integer.valueOf(viewType)), this, changeQuickRedirect, false, 5001298, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), ItemHolder::class.java)
            .takeIf { it.isSupported }?.run {
                return result as ItemHolder
            }
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false).run {
            ItemHolder(this)
        }
    }



    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        PatchProxy.proxy(arrayOf<Any>(holder, Integer.valueOf(position)), this, changeQuickRedirect, false, 5001299, arrayOf<Class<*>>(ItemHolder::class.java, Integer.TYPE), Void.TYPE)
            .takeIf { it.isSupported }?.run {
                return
            }

        // When items is null, getItemCount reports 0, so no rows are bound in that case.
        val item = items!![position]

        if (onItemClickListener != null) {
            // The listener field is read again at click time, so clearing it later makes the click
            // do nothing instead of failing.
            holder.itemView.setOnClickListener {
                FedDataAutoTrackHelper.fedTrackViewOnClick(it)
                PatchProxy.proxy(arrayOf(this, holder, Integer.valueOf(position), it), null, changeQuickRedirect, true, 5001302, arrayOf(BaseListAdapter::class.java, ItemHolder::class.java, Integer.TYPE, View::class.java), Void.TYPE)
                    .takeIf { it.isSupported }?.run {
                        @Suppress("UNREACHABLE_CODE")
                        return@setOnClickListener
                    }
                onItemClickListener?.onItemClick(this@BaseListAdapter, holder.itemView, position)
            }
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener {
                PatchProxy.proxy(arrayOf(this, holder, Integer.valueOf(position), it), null, changeQuickRedirect, true, 5001303, arrayOf(BaseListAdapter::class.java, ItemHolder::class.java, Integer.TYPE, View::class.java), java.lang.Boolean.TYPE)
                    .takeIf { it.isSupported }?.run {
                        @Suppress("UNREACHABLE_CODE")
                        return@setOnLongClickListener result as Boolean
                    }
                // Returns false when the listener has since been cleared, which leaves the long
                // press unconsumed.
                onItemLongClickListener?.onItemLongClick(this@BaseListAdapter, holder.itemView, position) ?: false
            }
        }

        // A null element throws NullPointerException here, before bindItem runs.
        bindItem(holder, item!!, position)
    }

    abstract fun bindItem(holder: ItemHolder, t: T, position: Int)

    override fun getItemCount(): Int {
        PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5001301, arrayOfNulls<Class<*>>(0), Integer.TYPE)
            .takeIf { it.isSupported }?.run {
                return result as Int
            }
        // A null list counts as empty.
        return items?.size ?: 0
    }

    /**
     * Both getters return the stored list reference as it is.
     */
    fun getItems() = items;

    fun getItemList() = items

    fun setItems(newItems: List<T>?) {
        PatchProxy.proxy(arrayOf(newItems), this, changeQuickRedirect, false, 5001300, arrayOf(List::class.java), Void.TYPE)
            .takeIf { it.isSupported }?.run {
                return
            }
        this.items = newItems
        // Every row rebinds, which also reattaches the click listeners with current positions.
        this.notifyDataSetChanged()
    }

    fun setItemsWithoutNotify(newItems: List<T>?) {
        // Rows keep showing the old data until the caller notifies the adapter.
        this.items = newItems
    }

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
