/*
 * Data Binding adapters that drive View visibility from a Boolean or from any nullable value, and
 * the selected state from a Boolean.
 */
package app.databinding

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * View Binding
 */
object ViewBindings {

    /**
     * Uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
     */
    @JvmStatic
    @BindingAdapter("visibility")
    fun setVisibilityByFlag(view: View, visibility: Boolean) {
        if (visibility) {
            view.setVisibility(View.VISIBLE)
        } else {
            view.setVisibility(View.GONE)
        }
    }

    /**
     * Shares the "visibility" attribute with the Boolean overload, and Data Binding picks one by
     * argument type; here any non-null value, even an empty string, shows the view.
     */
    @JvmStatic
    @BindingAdapter("visibility")
    fun setVisibilityByObject(view: View, prefix: Any?) {
        if (prefix != null) {
            view.setVisibility(View.VISIBLE)
        } else {
            view.setVisibility(View.GONE)
        }
    }

    @JvmStatic
    @BindingAdapter("selected")
    fun setSelected(view: View, isSelected: Boolean) {
        view.setSelected(isSelected)
    }

}
