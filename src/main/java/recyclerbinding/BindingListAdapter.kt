/*
 * Binds each row through data binding by setting the item as the variable that bindingVariable
 * identifies.
 */
package recyclerbinding

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Description: 数据绑定：基类
 */
open class BindingListAdapter<T> constructor(items: List<T>?, layoutRes: Int, br: Int) :
    BaseListAdapter<T>(items, layoutRes) {

    private var bindingVariable = br

    override fun bindItem(
        holder: BaseListAdapter.ViewHolder,
        base: T,
        position: Int
    ) {
        // A binding must already be attached to the row view, or this throws. Pending bindings run
        // at once, so a recycled row shows its new item right away.
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)!!
        binding.setVariable(bindingVariable, base)
        binding.executePendingBindings()
    }

    fun getBindingVariable(): Int {
        return bindingVariable
    }

    fun setBindingVariable(bindingVariable: Int) {
        this.bindingVariable = bindingVariable
    }
}
