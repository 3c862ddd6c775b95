/*
 * Wraps a web view in a FrameLayout that it fills, sets up JavaScript, DOM storage and viewport
 * settings, and attaches JavaScript bridges created by reflection from class names. Construction
 * does this once, and loadUrl and setUrl then forward URLs to the inner view.
 */
package com.velveria.oc.rn.view.webview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.FrameLayout
import com.prilania.android.util.android.DebugUtil
import com.prilania.android.view.webview.LXWebView
import logging.Logger2

class LXRNWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Assigned during init, so every later call finds it set.
     */
    private lateinit var webView : LXWebView

    init {
        initWebView()
    }

    private fun initWebView() {
        webView = LXWebView(context)
        webView.settings.run {
            this!!.javaScriptCanOpenWindowsAutomatically = true
            this!!.pluginState = WebSettings.PluginState.ON
            this.allowFileAccess = false
            this.loadWithOverviewMode = true
            this.domStorageEnabled = true
            this.useWideViewPort = true
            this.javaScriptEnabled = true
            this.cacheMode = WebSettings.LOAD_DEFAULT
        }
        // Runs after settings are applied and before the view joins the layout.
        loadJsBridges()
        addView(webView,FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private fun loadJsBridges() {
        LXWebView.getJsBridgeClassNames().forEach {
            registerJsBridge(it)
        }
    }

    // Instantiates the bridge class by name and lets it register itself on the web view.
    private fun registerJsBridge(arg : String) {
        try {
            // Each named class needs a public no-argument constructor and a public
            // registerJsBridge method taking an LXWebView.
            Class.forName(arg).let {
                it.newInstance().let { bridge ->
                    it.getMethod("registerJsBridge", LXWebView::class.java).invoke(bridge, webView)
                }
            }
        } catch (e: Exception) {
            Logger2.error(e.message ?: "", e)
            // In debug builds a failure crashes construction; otherwise that bridge is skipped and
            // the rest still load.
            if (DebugUtil.isDebug()) {
                throw RuntimeException(e.message)
            }
        }
    }

    fun loadUrl(url : String?){
        StringBuilder().append("loadUrl:").append(url);
        // A null URL is passed on as an empty string.
        webView.loadUrl(url ?: "");
    }

    /**
     * Same effect as loadUrl.
     */
    fun setUrl(url : String?){
        StringBuilder().append("setUrl:").append(url);
        webView.loadUrl(url ?: "");
    }
}
