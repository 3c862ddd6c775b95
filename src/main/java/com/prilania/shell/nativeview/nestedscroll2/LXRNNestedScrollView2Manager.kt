/*
 * Registers LXRNNestedScrollView2 and reuses ReactScrollViewManager's prop and command handling,
 * but creates the offset-correcting scroll view.
 */
package com.prilania.shell.nativeview.nestedscroll2

import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.viewmanagers.LXRNNestedScrollView2ManagerDelegate
import com.facebook.react.viewmanagers.LXRNNestedScrollView2ManagerInterface
import com.facebook.react.views.scroll.FpsListener
import com.facebook.react.views.scroll.ReactScrollView
import com.facebook.react.views.scroll.ReactScrollViewManager

@ReactModule(name = LXRNNestedScrollView2Manager.REACT_CLASS)
class LXRNNestedScrollView2Manager(
    private val fpsListener: FpsListener? = null,
) : ReactScrollViewManager(fpsListener), LXRNNestedScrollView2ManagerInterface<ReactScrollView> {
    /**
     * This delegate handles only this component's generated interface; the standard scroll props
     * come from the superclass.
     */
    private val delegate: ViewManagerDelegate<ReactScrollView> =
        LXRNNestedScrollView2ManagerDelegate(this)

    override fun getDelegate(): ViewManagerDelegate<ReactScrollView> {
        return delegate
    }

    override fun getName(): String {
        return REACT_CLASS
    }

    override fun createViewInstance(context: ThemedReactContext): ReactScrollView {
        // Every view gets the same fpsListener that was given to the superclass.
        return LXRNNestedScrollView2(context, fpsListener)
    }

    companion object{
        const val REACT_CLASS = "LXRNNestedScrollView2"
    }
}
