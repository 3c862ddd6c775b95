/*
 * Compound view that inflates the leave-parking error layout into itself and lets the caller set
 * the title text, the description text and the exit button's click handler. Each setter writes
 * straight into a bound view, so they can be called in any order once the view is built.
 */
package com.velveria.oc.m01.vehicle.view.parking.leave.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.velveria.oc.m01.vehicle.databinding.LeaveParkingErrorBinding

class LeaveParkingErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LeaveParkingErrorBinding =
        LeaveParkingErrorBinding.inflate(LayoutInflater.from(context), this, true)


    val viewCache = mutableMapOf<Int, View>()

    /**
     * Checks the map first and falls back to findViewById. Only non-null results are stored, so a
     * miss is looked up again on the next call, and a stored view stays until clearViewCache()
     * runs.
     */
    fun findViewCached(id: Int): View? {
        var v = viewCache[id]
        if (v == null) {
            v = findViewById(id)
            if (v != null) {
                viewCache[id] = v
            }
        }
        return v
    }

    fun clearViewCache() {
        viewCache.clear()
    }


    fun setErrorTitle(title: String) {
        binding.errorTitle.text = title
    }

    fun setErrorDesc(desc: String) {
        binding.errorDesc.text = desc
    }

    fun setOnBtnClickListener(listener: OnClickListener) {
        binding.exitButton.setOnClickListener(listener)
    }
}
