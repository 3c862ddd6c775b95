/*
 * Bridges LXReactWebView to React Native under the name LXReactWebView. Props and commands from
 * JavaScript reach the generated delegate, which calls the setters and command methods here, and
 * each one forwards to the view. Commands arrive by string id through receiveCommand. Two props
 * are accepted but ignored on Android, and the view is destroyed when React drops it.
 */
package com.prilania.shell.react.nativeview.web

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.viewmanagers.LXReactWebViewManagerDelegate
import com.facebook.react.viewmanagers.LXReactWebViewManagerInterface

@ReactModule(name = LXReactWebViewManager.NAME)
class LXReactWebViewManager : SimpleViewManager<LXReactWebView>(), LXReactWebViewManagerInterface<LXReactWebView> {

    companion object {
        const val NAME = "LXReactWebView"
    }

    private val delegate = LXReactWebViewManagerDelegate<LXReactWebView, LXReactWebViewManager>(this)

    override fun getDelegate(): ViewManagerDelegate<LXReactWebView> = delegate

    override fun getName(): String = NAME

    override fun createViewInstance(context: ThemedReactContext): LXReactWebView = LXReactWebView(context)

    /**
     * Destroy is called on the web view before the base class finishes dropping it.
     */
    override fun onDropViewInstance(view: LXReactWebView) {
        view.destroy()
        super.onDropViewInstance(view)
    }

    /**
     * The delegate matches the command id to loadUrl, injectJavaScript and the other command
     * methods below, and unpacks args for them.
     */
    override fun receiveCommand(view: LXReactWebView, commandId: String, args: ReadableArray?) {
        delegate.receiveCommand(view, commandId, args)
    }

    /**
     * When the prop is unset, the default true is passed.
     */
    @ReactProp(name = "algorithmicDarkeningEnabled", defaultBoolean = true)
    override fun setAlgorithmicDarkeningEnabled(view: LXReactWebView, enabled: Boolean) {
        view.setAlgorithmicDarkeningEnabled(enabled)
    }

    override fun setAllowsBackForwardNavigationGestures(view: LXReactWebView, enabled: Boolean) {
        // Android 端不处理该属性。
    }

    @ReactProp(name = "allowParentScrollWhenDisabled")
    override fun setAllowParentScrollWhenDisabled(view: LXReactWebView, enabled: Boolean) {
        view.setAllowParentScrollWhenDisabled(enabled)
    }

    @ReactProp(name = "html")
    override fun setHtml(view: LXReactWebView, html: String?) {
        view.setHtml(html)
    }

    @ReactProp(name = "jsBridgeAllowedDomains")
    override fun setJsBridgeAllowedDomains(view: LXReactWebView, domains: ReadableArray?) {
        // Non-string entries are dropped, so ["a.com", 3, null] becomes ["a.com"]. A null array
        // passes null to the view.
        view.setJsBridgeAllowedDomains(domains?.toArrayList()?.mapNotNull { it as? String })
    }

    @ReactProp(name = "mediaTypesRequiringUserActionForPlayback")
    override fun setMediaTypesRequiringUserActionForPlayback(view: LXReactWebView, types: String?) {
        // Android 端不处理该属性。
    }

    /**
     * When the prop is unset, the default true is passed, so scrolling stays on.
     */
    @ReactProp(name = "scrollEnabled", defaultBoolean = true)
    override fun setScrollEnabled(view: LXReactWebView, enabled: Boolean) {
        view.setScrollEnabled(enabled)
    }

    override fun setSecureInputEnabled(view: LXReactWebView, enabled: Boolean) {
        view.setSecureInputEnabled(enabled)
    }

    @ReactProp(name = "url")
    override fun setUrl(view: LXReactWebView, url: String?) {
        view.setUrl(url)
    }

    /**
     * A null url is ignored and nothing is loaded.
     */
    override fun loadUrl(view: LXReactWebView, url: String?) {
        url?.let(view::loadUrl)
    }

    /**
     * A null script does nothing. A null handlerName is sent as an empty string, so the view
     * always receives a name.
     */
    override fun injectJavaScript(view: LXReactWebView, script: String?, handlerName: String?) {
        script?.let { view.evaluateScript(it, handlerName ?: "") }
    }

    /**
     * Without a handler name the call is skipped. A null result is passed as an empty string.
     */
    override fun completeJavaScriptHandler(view: LXReactWebView, handlerName: String?, result: String?) {
        handlerName?.let { view.resolveJavaScriptHandler(it, result ?: "") }
    }

    override fun reload(view: LXReactWebView) {
        view.reload()
    }

    override fun goBack(view: LXReactWebView) {
        view.goBack()
    }

    override fun goForward(view: LXReactWebView) {
        view.goForward()
    }

    override fun stopLoading(view: LXReactWebView) {
        view.stopLoading()
    }
}
