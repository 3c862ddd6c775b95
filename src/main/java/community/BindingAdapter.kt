/*
 * Binds each list element to an inflated data-binding layout under one variable id, with helpers
 * that append to or replace the backing list and then refresh all rows.
 */
package community

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingAdapter<T>(@LayoutRes private val layoutResId: Int, data: MutableList<T>?, private val bindingVariable: Int) : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    var data: MutableList<T>? = data

    /**
     * Holds the constructor list itself, so row count and binding read that list even if data is
     * later reassigned; with a null argument it is a separate empty list.
     */
    private val items = data ?: mutableListOf()

    fun appendItems(list: List<T>?) {
        if (list.isNullOrEmpty()) return
        data?.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Clears, then appends; an empty or null list leaves the adapter empty, and that change is
     * notified here rather than in appendItems, which returns early.
     */
    fun replaceItems(list: List<T>?) {
        data?.clear()
        appendItems(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.setVariable(bindingVariable, item)
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return BindingViewHolder(view)
    }

    class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ViewDataBinding = DataBindingUtil.bind(itemView)!!
    }

}
