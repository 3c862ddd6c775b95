/*
 * Builds one upgrade-step row with a label, an action text whose colour marks whether it can be
 * tapped, an optional sub-content area, and a root click. The root click is passed to a listener
 * only while the action is enabled. The service classes create these rows, fill them, and change
 * clickability as the permission state changes.
 */
package com.velveria.oc.m01.vehicle.view.ble.upgrade.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.databinding.CalreNiaItemViewBinding

class CalreNiaItemView(
    context: Context, attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    private val binding: CalreNiaItemViewBinding =
        CalreNiaItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read at click time, so a later setActionClickAble call still takes effect after the listener
     * is set; starts true.
     */
    private var actionClickable: Boolean = true

    var upgradeResult: Boolean = false

    /**
     * Writes to the view bound as action, while setActionText writes to title.
     */
    fun setTitle(title: String) {
        binding.action.text = title
    }

    fun setSubContentView(view: View) {
        binding.container.visibility = View.VISIBLE
        // Clearing first keeps at most one sub view in the container.
        binding.container.removeAllViews()
        binding.container.addView(view)
    }

    fun setActionText(text: String) {
        binding.title.text = text
    }


    fun setActionClickAble(b: Boolean) {
        if (b) {
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.blue_37af))
        } else {
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.black_33))
        }
        actionClickable = b
    }

    fun setActionClickListener(listener: View.OnClickListener) {
        binding.rootLayout.setOnClickListener {
            if (actionClickable) {
                listener.onClick(it)
            }
        }
    }
}
