/*
 * Exposes LXRNNestedScrollView to React Native as LXRNNestedScrollView, with
 * LXRNNestedScrollViewShadowNode as its layout node. getShadowNodeClass and
 * createShadowNodeInstance name the same class, so the node class React Native inspects matches
 * the instances it gets. addView logs each insertion. It then gives any NestedScrollView child,
 * such as LXRNNestedScrollContentView, full-size params with a ScrollingViewBehavior, so the child
 * sits below the AppBarLayout header and moves with it.
 */
package com.prilania.android.rn.view.nestedscroll

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.viewmanagers.LXRNNestedScrollViewManagerInterface
import com.google.android.material.appbar.AppBarLayout
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger
import shadownode.LXRNNestedScrollViewShadowNode

/**
 * NestedScrollViewManager
 */
internal class LXRNNestedScrollViewManager : ViewGroupManager<LXRNNestedScrollView>(),
    LXRNNestedScrollViewManagerInterface<LXRNNestedScrollView> {

    companion object {
        const val NAME = "LXRNNestedScrollView"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getName(): String {
        return NAME
    }


    // LayoutShadowNode -> LXRNNestedScrollViewShadowNode
    override fun getShadowNodeClass(): Class<out LayoutShadowNode> {
        return LXRNNestedScrollViewShadowNode::class.java
    }

    /**
     * Unless the proxy supplies a node, returns a new LXRNNestedScrollViewShadowNode, the class
     * getShadowNodeClass reports.
     */
    override fun createShadowNodeInstance(): LayoutShadowNode {
        val patchRet = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5017699,
            arrayOf(),
            LayoutShadowNode::class.java
        )
        if (patchRet.isSupported) {
            return patchRet.result as LayoutShadowNode
        }
        return LXRNNestedScrollViewShadowNode()
    }

    /**
     * Builds the root view on the themed context unless the proxy supplies one.
     */
    public override fun createViewInstance(reactContext: ThemedReactContext): LXRNNestedScrollView {
        val patchRet = PatchProxy.proxy(
            arrayOf<Any>(reactContext),
            this,
            changeQuickRedirect,
            false,
            5017697,
            arrayOf(ThemedReactContext::class.java),
            LXRNNestedScrollView::class.java
        )
        return if (patchRet.isSupported) {
            patchRet.result as LXRNNestedScrollView
        } else LXRNNestedScrollView(reactContext)
    }

    /**
     * Children that are not NestedScrollViews, such as the header, keep the params they had after
     * super.addView.
     */
    override fun addView(parent: LXRNNestedScrollView, child: View, index: Int) {
        val patchRet = PatchProxy.proxy(
            arrayOf(parent, child, index),
            this,
            changeQuickRedirect,
            false,
            5017698,
            arrayOf(LXRNNestedScrollView::class.java, View::class.java, Integer.TYPE),
            Void.TYPE
        )

        if (patchRet.isSupported) {
            return
        }
        // Logs every insertion, with its index and the child's string form, before the child is
        // added.
        AppLogger.infoFormat("addView index:" + index + ", child:" + child)
        super.addView(parent, child, index)
        // LXRNNestedScrollContentView passes this check as a NestedScrollView subclass. Setting
        // params after super.addView replaces those the CoordinatorLayout generated.
        // ScrollingViewBehavior then places the child below an AppBarLayout sibling and shifts it
        // as that sibling scrolls off.
        if (child is NestedScrollView) {
            val layoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.setBehavior(AppBarLayout.ScrollingViewBehavior())
            child.setLayoutParams(layoutParams)
        }
    }

}
