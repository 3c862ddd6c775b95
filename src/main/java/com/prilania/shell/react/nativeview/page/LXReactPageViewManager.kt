/*
 * Exposes LXReactPageView to React Native under the name LXReactPageView, with one view created
 * per React instance. The generated delegate matches the active, source and url props by name and
 * calls the setters below, each of which passes the value straight to the view.
 */
package com.prilania.shell.react.nativeview.page

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.viewmanagers.LXReactPageViewManagerDelegate
import com.facebook.react.viewmanagers.LXReactPageViewManagerInterface

@ReactModule(name = LXReactPageViewManager.NAME)
class LXReactPageViewManager : ViewGroupManager<LXReactPageView>(), LXReactPageViewManagerInterface<LXReactPageView> {

    companion object {
        const val NAME = "LXReactPageView"
    }

    private val delegate = LXReactPageViewManagerDelegate<LXReactPageView, LXReactPageViewManager>(this)

    override fun getDelegate(): ViewManagerDelegate<LXReactPageView> = delegate

    override fun getName(): String = NAME

    override fun createViewInstance(context: ThemedReactContext): LXReactPageView = LXReactPageView(context)

    /**
     * Called when React removes the view; reset runs on the view first, then the base class
     * completes the drop.
     */
    override fun onDropViewInstance(view: LXReactPageView) {
        view.reset()
        super.onDropViewInstance(view)
    }

    /**
     * When the prop is absent or cleared, the default true is passed, so the page is set active.
     */
    @ReactProp(name = "active", defaultBoolean = true)
    override fun setActive(view: LXReactPageView, active: Boolean) {
        view.setActive(active)
    }

    /**
     * Source is null when the prop is absent or removed, and that null is forwarded to the view
     * unchanged.
     */
    @ReactProp(name = "source")
    override fun setSource(view: LXReactPageView, source: ReadableMap?) {
        view.setSource(source)
    }

    @ReactProp(name = "url")
    override fun setUrl(view: LXReactPageView, url: String?) {
        view.setUrl(url)
    }
}
