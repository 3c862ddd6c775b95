/*
 * Hosts the inflated location sub view layout and lets callers swap the second image by drawable
 * resource id; other children are reached through the public binding.
 */
package com.velveria.oc.m01.vehicle.view.ble.upgrade.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velveria.oc.m01.vehicle.databinding.CalreNiaLocationSubViewBinding

class CalreNiaLocationSubView(
    context: Context, attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    val binding: CalreNiaLocationSubViewBinding =
        CalreNiaLocationSubViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setImageIcon(icon: Int) {
        binding.secondImage.setImageResource(icon)
    }
}
