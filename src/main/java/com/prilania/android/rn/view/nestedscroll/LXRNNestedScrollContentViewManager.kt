/*
 * Exposes LXRNNestedScrollContentView to React Native as LXRNNestedScrollContent. Each factory
 * method first asks the proxy and returns its result when the call is reported as supported;
 * otherwise it falls back to the default. Layout uses the ordinary node from ViewGroupManager,
 * unlike LXRNNestedScrollViewManager, which creates its own shadow node.
 */
package com.prilania.android.rn.view.nestedscroll

import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.viewmanagers.LXRNNestedScrollHeaderManagerInterface
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

class LXRNNestedScrollContentViewManager : ViewGroupManager<LXRNNestedScrollContentView>(),
    LXRNNestedScrollHeaderManagerInterface<LXRNNestedScrollContentView> {

    companion object {
        const val NAME = "LXRNNestedScrollContent"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getName(): String {
        return NAME
    }

    /**
     * Without a proxy result, returns the node ViewGroupManager creates, so React Native computes
     * this content's layout with its usual layout node.
     */
    override fun createShadowNodeInstance(): LayoutShadowNode {
        val patchRet = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            5017690,
            arrayOf(),
            LayoutShadowNode::class.java
        )
        if (patchRet.isSupported) {
            return patchRet.result as LayoutShadowNode
        }
        val node =super.createShadowNodeInstance()
        return node
    }

    /**
     * Builds the content view on the themed context unless the proxy supplies one.
     */
    public override fun createViewInstance(reactContext: ThemedReactContext): LXRNNestedScrollContentView {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(reactContext),
            this,
            changeQuickRedirect,
            false,
            5017689,
            arrayOf(ThemedReactContext::class.java),
            LXRNNestedScrollContentView::class.java
        )
        return if (result.isSupported) {
            result.result as LXRNNestedScrollContentView
        } else LXRNNestedScrollContentView(reactContext)
    }

}
