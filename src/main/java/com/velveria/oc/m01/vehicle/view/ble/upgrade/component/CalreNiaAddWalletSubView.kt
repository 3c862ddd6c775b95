/*
 * Hosts the inflated add-wallet layout as its own child and adds only a toggle for the icon;
 * callers reach other child views through the public binding.
 */
package com.velveria.oc.m01.vehicle.view.ble.upgrade.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.velveria.oc.m01.vehicle.databinding.AddWalletSubViewBinding

class CalreNiaAddWalletSubView(
    context: Context, attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    val binding: AddWalletSubViewBinding =
        AddWalletSubViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setImageIconVisibility(v: Boolean) {
        if (v) {
            binding.icon.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden icon also frees its space.
            binding.icon.visibility = View.GONE
        }
    }
}
