/*
 * Adapter that puts each item into a data-binding layout variable chosen by its id, reusing the
 * row's binding across rebinds. The layout must be a data-binding layout, or bind returns null and
 * the `!!` throws.
 */
package ui.recycler

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 带点击事件
 * DataBinding 通用 Adapter
 */
open class DataBindingAdapter<T>(
    list: List<T>?,
    layoutRes: Int,
    bindingVariable: Int
) : BaseListAdapter<T>(list, layoutRes) {
    private var bindingVariable: Int = bindingVariable

    override fun bindItem(
        holder: BaseListAdapter.ViewHolder,
        base: T,
        position: Int
    ) {
        // Reuses the row's existing binding, or creates one on first bind.
        val binding: ViewDataBinding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)
            ?: DataBindingUtil.bind<ViewDataBinding>(holder.itemView)!!
        binding.setVariable(bindingVariable, base)
        // Applies the values at once, so the row shows this item before RecyclerView measures it.
        binding.executePendingBindings()
    }

    fun getBindingVariable(): Int {
        return bindingVariable
    }

    fun setBindingVariable(bindingVariable: Int) {
        // Only affects rows bound after this call.
        this.bindingVariable = bindingVariable
    }
}
