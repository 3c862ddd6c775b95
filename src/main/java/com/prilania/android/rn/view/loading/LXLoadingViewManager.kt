/*
 * Registers LXLoadingView with React Native under the component name LXRNLoadingView and creates
 * one view per React instance. The @ReactModule annotation and getName share REACT_CLASS, so the
 * JavaScript name is defined in one place.
 */
package com.prilania.android.rn.view.loading

import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.viewmanagers.LXRNLoadingViewManagerInterface
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

@ReactModule(name = LXLoadingViewManager.REACT_CLASS)
class LXLoadingViewManager : SimpleViewManager<LXLoadingView>(), LXRNLoadingViewManagerInterface<LXLoadingView> {
    companion object {
        const val REACT_CLASS = "LXRNLoadingView"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getName(): String {
        return REACT_CLASS
    }

    /**
     * Returns the view the proxy supplies when it reports the call as supported. Otherwise it
     * builds a new LXLoadingView on the themed context.
     */
    public override fun createViewInstance(context: ThemedReactContext): LXLoadingView {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(context),
            this,
            changeQuickRedirect,
            false,
            5017687,
            arrayOf(ThemedReactContext::class.java),
            LXLoadingView::class.java
        )
        if (result.isSupported) {
            return result.result as LXLoadingView
        }
        return LXLoadingView(context)
    }
}
