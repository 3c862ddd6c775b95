/*
 * Registers the React Native view type LXRNLoadingView and creates plain LXLoadingView instances
 * for it. React finds the manager by REACT_CLASS, which getName returns, and sends prop updates
 * through the generated delegate built around this manager. When PatchProxy reports
 * createViewInstance as supported, its object is used instead.
 */
package com.prilania.shell.nativeview.loading

import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.viewmanagers.LXRNLoadingViewManagerDelegate
import com.facebook.react.viewmanagers.LXRNLoadingViewManagerInterface
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

@ReactModule(name = LXRNLoadingViewManager.REACT_CLASS)
class LXRNLoadingViewManager : SimpleViewManager<LXLoadingView>(),
    LXRNLoadingViewManagerInterface<LXLoadingView> {

    private val delegate: ViewManagerDelegate<LXLoadingView> = LXRNLoadingViewManagerDelegate(this)

    override fun getDelegate(): ViewManagerDelegate<LXLoadingView> = delegate

    override fun getName(): String = REACT_CLASS

    public override fun createViewInstance(context: ThemedReactContext): LXLoadingView {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(context), this, changeQuickRedirect, false, 307007703,
            arrayOf<Class<*>>(ThemedReactContext::class.java),
            LXLoadingView::class.java
        )
        // A supported result fully replaces the default view, and it must be an LXLoadingView or
        // the cast throws.
        if (result.isSupported) {
            return result.result as LXLoadingView
        }
        return LXLoadingView(context)
    }

    companion object {
        const val REACT_CLASS = "LXRNLoadingView"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
