/*
 * Exposes a native web view to React Native under the component name LXRNWebView, turning JS props
 * and commands into calls on LXRNWebView. The url and html props and the loadUrl command all end
 * in view.loadUrl, and html is first packed into a base64 data URI. Script commands run through
 * runJavascript, and their results travel back to JS as a ScriptResultEvent tagged with the
 * caller's scriptId. Commands arrive in receiveCommand and pass through the generated delegate,
 * which calls back into the interface methods here. Each view is released when React drops it.
 */
package com.velveria.oc.m01.rn.view.webview

import android.util.Base64
import android.webkit.ValueCallback
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.common.MapBuilder
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.viewmanagers.LXRNWebViewManagerDelegate
import com.facebook.react.viewmanagers.LXRNWebViewManagerInterface
import logging3.AppLogger
import app.react.events.ScriptResultEvent

@ReactModule(name = LXRNWebViewViewManager.NAME)
class LXRNWebViewViewManager : SimpleViewManager<LXRNWebView>(), LXRNWebViewManagerInterface<LXRNWebView> {

    public override fun getDelegate(): ViewManagerDelegate<LXRNWebView> {
        return LXRNWebViewManagerDelegate(this)
    }

    /**
     * A separate delegate instance is kept for receiveCommand, while getDelegate builds a fresh
     * one on every call.
     */
    private val mDelegate: ViewManagerDelegate<LXRNWebView> = LXRNWebViewManagerDelegate(this);

    /**
     * Maps each native event name to the JS prop that receives it, so a topScriptResult event
     * reaches the onScriptResult handler. These entries are added on top of whatever the
     * superclass exports, or to an empty map if the superclass returns null.
     */
    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> {
        var directEventTypeConstants = super.getExportedCustomDirectEventTypeConstants()
        if (directEventTypeConstants == null) {
            directEventTypeConstants = mutableMapOf()
        }

        directEventTypeConstants.putAll(
            mutableMapOf(
                "topPageLoaded" to MapBuilder.of("registrationName", "onPageLoaded"),
                "topScriptResult" to MapBuilder.of("registrationName", "onScriptResult"),
                "topJavaScriptHandler" to MapBuilder.of("registrationName", "onJavaScriptHandler"),
                "topContentSizeChanged" to MapBuilder.of("registrationName", "onContentSizeChanged"),
                "topLoadingError" to MapBuilder.of("registrationName", "onLoadingError"),
            )
        )
        return directEventTypeConstants
    }

    companion object {
        const val NAME = "LXRNWebView"
        const val TAG = "LXRNWebViewViewManager"
    }

    override fun getName(): String {
        return NAME
    }

    public override fun createViewInstance(reactContext: ThemedReactContext): LXRNWebView {
        AppLogger.info(TAG, "createViewInstance")
        return LXRNWebView(reactContext)
    }

    @ReactProp(name = "url")
    override fun setUrl(view: LXRNWebView, url: String?) {
        AppLogger.info(TAG, "setUrl:$url")
        if (url == null) return
        view.loadUrl(url, false)
    }

    @ReactProp(name = "html")
    override fun setHtml(view: LXRNWebView, html: String?) {
        AppLogger.info(TAG, "setHtml:$html")
        if (html == null) return
        // NO_WRAP keeps the base64 text on one line so the data URI has no line breaks; for
        // example, html "hi" encodes to aGk=.
        val encoded = Base64.encodeToString(html.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        view.loadUrl("data:text/html;charset=utf-8;base64,$encoded", false)
    }

    @ReactProp(name = "scrollEnabled")
    override fun setScrollEnabled(view: LXRNWebView, scrollEnabled: Boolean) {
        AppLogger.info(TAG, "setScrollEnabled value:$scrollEnabled")
        view.setNestedScrollingEnabled(scrollEnabled)
    }

    @ReactProp(name = "hasOnScroll")
    override fun setHasOnScroll(view: LXRNWebView, hasOnScroll: Boolean) {
        AppLogger.info(TAG, "hasOnScroll value:$hasOnScroll")
        view.hasScrollEvent = hasOnScroll;
    }

    /**
     * A null script returns early and dispatches no event, so JS waiting on that scriptId gets no
     * result. A null scriptId or a null result value is sent as an empty string.
     */
    override fun excuteScript(view: LXRNWebView, script: String?, scriptId: String?) {
        AppLogger.info(TAG, "excuteScript>>script:${script}, scriptId:$scriptId")
        if (script == null) return
        val function: ValueCallback<String?> = ValueCallback { value: String? ->
            AppLogger.info(TAG, "excuteScript result:" + value + ", scriptId:" + scriptId)
            view.dispatchEvent(
                ScriptResultEvent(view.id, scriptId ?: "", value ?: "")
            )
        }
        // Adds the javascript: prefix only when it is missing, so "1+1" becomes "javascript:1+1".
        view.runJavascript(if (!script.startsWith("javascript:")) {
            "javascript:$script"
        } else {
            script
        }, function)
    }

    override fun reload(view: LXRNWebView) {
        AppLogger.info(TAG, "reload")
        view.reload()
    }

    override fun loadUrl(view: LXRNWebView, url: String?) {
        AppLogger.info(TAG, "loadUrl:$url")
        if (url == null) return
        view.loadUrl(url, false)
    }

    override fun onDropViewInstance(view: LXRNWebView) {
        super.onDropViewInstance(view)

        AppLogger.info(TAG, "onDropViewInstance")

        // Runs after the superclass has dropped the view, so the web view's own resources are
        // freed last.
        view.release()
    }

    override fun receiveCommand(view: LXRNWebView, commandName: String?, args: ReadableArray?) {
        AppLogger.info(TAG, "receiveCommand:" + commandName)
        mDelegate.receiveCommand(view, commandName, args)
    }
}
