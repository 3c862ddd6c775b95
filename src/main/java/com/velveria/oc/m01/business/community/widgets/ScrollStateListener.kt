/*
 * An abstract RecyclerView scroll listener that adds an onStateChanged hook taking the new scroll
 * state. It overrides none of the OnScrollListener callbacks itself.
 */
package com.velveria.oc.m01.business.community.widgets

import androidx.recyclerview.widget.RecyclerView
import com.prilania.shield.ChangeQuickRedirect

abstract class ScrollStateListener : RecyclerView.OnScrollListener() {
    abstract fun onStateChanged(newState: Int)

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
