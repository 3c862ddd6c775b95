/*
 * Sizes a TabLayout's tabs to their content when they overflow the layout, and stretches them to
 * fill the layout when they fit. setupTabLayout first applies centered gravity and auto mode, then
 * posts fitTabsToWidth. That posted task reads the measured widths later and switches to fill
 * gravity and fixed mode if the tabs' total width is less than the layout's own width.
 */
package com.velveria.oc.m01.business.community.util

import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

object TabLayoutUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    private fun fitTabsToWidth(layout: TabLayout) {
        if (PatchProxy.proxy(
                arrayOf<Any>(layout),
                null,
                TabLayoutUtils.changeQuickRedirect,
                true,
                5001424,
                arrayOf(TabLayout::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Assumes the first child of the TabLayout is the ViewGroup that holds the tab views; the
        // cast throws if it is not.
        val childAt = layout.getChildAt(0) as ViewGroup
        // Example: three tabs of 100 px each in a 400 px layout total 300, so they switch to fill
        // and fixed mode and share the width. At a total of 500 they stay in auto mode.
        var tabWidthTotal = 0
        for (i in 0 until childAt.childCount) {
            tabWidthTotal += childAt.getChildAt(i).measuredWidth
        }
        // 不够tab总宽度小于TabLayout宽度，则平分屏幕宽度
        if (tabWidthTotal < layout.measuredWidth) {
            layout.tabGravity = TabLayout.GRAVITY_FILL
            layout.tabMode = TabLayout.MODE_FIXED
        }
    }

    fun setupTabLayout(layout: TabLayout) {
        if (PatchProxy.proxy(
                arrayOf<Any>(layout),
                this,
                TabLayoutUtils.changeQuickRedirect,
                false,
                5001423,
                arrayOf(TabLayout::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Resets the layout to content-sized tabs first, so the widths that fitTabsToWidth later
        // adds up are each tab's natural width rather than a stretched one.
        layout.tabGravity = TabLayout.GRAVITY_CENTER
        layout.tabMode = TabLayout.MODE_AUTO
        // tab宽度为自适应内容, 需要设置为平分
        layout.post { fitTabsToWidth(layout) }
    }

}
