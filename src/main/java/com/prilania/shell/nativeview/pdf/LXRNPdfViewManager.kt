/*
 * Exposes a native PDF view to React Native. The generated delegate routes each incoming prop to
 * the matching setter override here, and each setter forwards the value unchanged to the
 * PdfNativeView. The exported event map links the native event names topLoad, topPageChange and
 * topError to the JavaScript handler props onLoad, onPageChange and onError. When a view is
 * dropped, its release runs before the base cleanup.
 */
package com.prilania.shell.nativeview.pdf

import com.facebook.react.common.MapBuilder
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.viewmanagers.LXRNPdfViewManagerDelegate
import com.facebook.react.viewmanagers.LXRNPdfViewManagerInterface

@ReactModule(name = LXRNPdfViewManager.NAME)
class LXRNPdfViewManager : SimpleViewManager<PdfNativeView>(), LXRNPdfViewManagerInterface<PdfNativeView> {
    /**
     * Built with this manager so that the generated code can call back into the setter overrides
     * below.
     */
    private val delegate = LXRNPdfViewManagerDelegate(this)

    companion object {
        const val NAME = "LXRNPdfView"
    }

    override fun getDelegate(): ViewManagerDelegate<PdfNativeView> = delegate

    /**
     * A view that dispatches an event named topPageChange reaches the JavaScript onPageChange
     * prop. Names left out of this map never reach a handler.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any?>? =
        MapBuilder.builder<String, Any>()
            .put("topLoad", MapBuilder.of("registrationName", "onLoad"))
            .put("topPageChange", MapBuilder.of("registrationName", "onPageChange"))
            .put("topError", MapBuilder.of("registrationName", "onError"))
            .build()

    override fun getName(): String = NAME

    override fun createViewInstance(context: ThemedReactContext): PdfNativeView = PdfNativeView(context)

    /**
     * Calls release on the view first, then hands the view to the base class.
     */
    override fun onDropViewInstance(view: PdfNativeView) {
        view.release()
        super.onDropViewInstance(view)
    }

    override fun setCanvasColor(view: PdfNativeView, canvasColor: String?) {
        view.setCanvasColor(canvasColor)
    }

    override fun setSource(view: PdfNativeView, source: String?) {
        view.setSource(source)
    }

    override fun setFitPolicy(view: PdfNativeView, fitPolicy: String?) {
        view.setFitPolicy(fitPolicy)
    }

    override fun setSpacing(view: PdfNativeView, spacing: Int) {
        view.setSpacing(spacing)
    }
}
