/*
 * Binds each list item into a data-binding layout by setting it as the variable numbered
 * bindingVariable on the row's existing binding.
 */
package app.ui

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

open class BindingAdapter<T>(items: List<T>?, layoutRes: Int, var bindingVariable: Int) :
    BaseListAdapter<T>(items, layoutRes) {

    override fun bindItem(holder: ItemHolder, t: T, position: Int) {
        PatchProxy.proxy(arrayOf(holder, t, Integer.valueOf(position)), this, changeQuickRedirect, false, 5001304, arrayOf(ItemHolder::class.java, Any::class.java, Integer.TYPE), Void.TYPE).takeIf { it.isSupported }?.run { return }
        holder.itemView.run {
            // The row view must already carry a binding, otherwise the !! throws;
            // executePendingBindings applies the value during this bind instead of on the next
            // frame.
            DataBindingUtil.getBinding<ViewDataBinding>(this)!!.run {
                setVariable(bindingVariable, t)
                executePendingBindings()
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
