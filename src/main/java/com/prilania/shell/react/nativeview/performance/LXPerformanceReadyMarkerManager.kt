/*
 * Registers LXPerformanceReadyMarkerView as a leaf React Native view named
 * LXPerformanceReadyMarker. The view takes no props, so this manager only creates markers and
 * tears them down.
 */
package com.prilania.shell.react.nativeview.performance

import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.viewmanagers.LXPerformanceReadyMarkerManagerDelegate
import com.facebook.react.viewmanagers.LXPerformanceReadyMarkerManagerInterface

@ReactModule(name = LXPerformanceReadyMarkerManager.NAME)
class LXPerformanceReadyMarkerManager :
    SimpleViewManager<LXPerformanceReadyMarkerView>(),
    LXPerformanceReadyMarkerManagerInterface<LXPerformanceReadyMarkerView> {

    companion object {
        const val NAME = "LXPerformanceReadyMarker"
    }

    private val delegate = LXPerformanceReadyMarkerManagerDelegate<LXPerformanceReadyMarkerView, LXPerformanceReadyMarkerManager>(this)

    override fun getDelegate(): ViewManagerDelegate<LXPerformanceReadyMarkerView> = delegate

    override fun getName(): String = NAME

    override fun createViewInstance(context: ThemedReactContext): LXPerformanceReadyMarkerView =
        LXPerformanceReadyMarkerView(context)

    /**
     * Detach unregisters the marker from its UI manager and removes its pending entry from the
     * startup coordinator, before the base class drops the view.
     */
    override fun onDropViewInstance(view: LXPerformanceReadyMarkerView) {
        view.detach()
        super.onDropViewInstance(view)
    }
}
