/*
 * Exposes LXRNNestedScrollHeaderView to React Native as LXRNNestedScrollHeader. It prepares each
 * child so that AppBarLayout can scroll the child off. addView gives the child full-width
 * AppBarLayout params with the scroll flag and a fixed height. A layout change listener then keeps
 * that height equal to the height React Native lays the child out at.
 */
package com.prilania.android.rn.view.nestedscroll

import android.view.View
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.viewmanagers.LXRNNestedScrollHeaderManagerInterface
import com.google.android.material.appbar.AppBarLayout
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * ScrollHeaderViewManager
 */
internal class LXRNNestedScrollHeaderViewManager : ViewGroupManager<LXRNNestedScrollHeaderView>(),
    LXRNNestedScrollHeaderManagerInterface<LXRNNestedScrollHeaderView> {

    companion object {
        const val NAME = "LXRNNestedScrollHeader"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    override fun getName(): String {
        return NAME
    }

    /**
     * Builds the header on the themed context unless the proxy supplies one.
     */
    public override fun createViewInstance(reactContext: ThemedReactContext): LXRNNestedScrollHeaderView {
        val patchRet = PatchProxy.proxy(
            arrayOf<Any>(reactContext),
            this,
            changeQuickRedirect,
            false,
            5017693,
            arrayOf(ThemedReactContext::class.java),
            LXRNNestedScrollHeaderView::class.java
        )
        return if (patchRet.isSupported) {
            patchRet.result as LXRNNestedScrollHeaderView
        } else LXRNNestedScrollHeaderView(reactContext)
    }

    /**
     * The params are set after super.addView, so they replace whatever the parent generated on
     * insertion. child.height is the height the child has been laid out at so far, which is 0 if
     * it has not been laid out yet; the listener below corrects it.
     */
    override fun addView(parent: LXRNNestedScrollHeaderView, child: View, index: Int) {
        val patchRet = PatchProxy.proxy(
            arrayOf<Any>(parent, child, index),
            this,
            changeQuickRedirect,
            false,
            5017694,
            arrayOf(LXRNNestedScrollHeaderView::class.java, View::class.java, Int::class.javaPrimitiveType!!),
            Void.TYPE
        )
        if (patchRet.isSupported) {
            return
        }
        super.addView(parent, child, index)
        // Height follows the child's own content, as React Native lays it out: a React view
        // measures to its spec size, so wrap content would fill the whole parent.
        val lp = AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, child.height)
        // With SCROLL_FLAG_SCROLL alone, the child scrolls off with the content and reappears only
        // when the content scrolls back to its start.
        lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL)
        child.setLayoutParams(lp)
        // Each time the child is laid out at a new height, the params height is updated to match
        // and a layout is requested. The inequality check ends the loop once they agree. A child
        // added at height 0 and later laid out from top 0 to bottom 180 gets params height 180;
        // the following layout at 180 changes nothing.
        child.addOnLayoutChangeListener { v, _, top, _, bottom, _, _, _, _ ->
            if (v.layoutParams.height != bottom - top) {
                v.layoutParams.height = bottom - top
                v.requestLayout()
            }
        }
        // Requests a layout once so the new params are applied even if no layout change follows.
        child.requestLayout()
    }
}
