/*
 * Shows a web page, given as the "url" intent extra, inside a dimmed popup screen that a close
 * button dismisses. onCreate inflates the binding, makes the status bar transparent and light,
 * then builds an LXWebView, configures it and adds it to the scroll view. PageClient shares the
 * hasLoadError and reloaded flags with the activity. A load error other than a host lookup marks
 * the page as failed, and the next finished load triggers a single cache-first reload. PageClient
 * also copies the page title into the title view, and finish restores the undimmed background and
 * plays a bottom slide-out animation.
 */
package com.velveria.oc.m01.vehicle.view.ble.bgsetting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.utils.NetworkUtils2
import com.jalsania.base.utils.StatusBarUtils
import com.jalsania.base.utils.ThreadLifecycleUtil
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.databinding.BleActivityBgSettingWebBinding
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.prilania.android.view.webview.LXWebView
import com.prilania.android.view.webview.LxBridgeWebViewClient

class BleBgSettingWebActivity : BaseSupportActivity() {

    /**
     * Set by PageClient for any load error except a failed host lookup, and read each time a page
     * finishes.
     */
    private var hasLoadError: Boolean = false
    /**
     * Guards the retry, so a page that keeps failing reloads only once.
     */
    private var reloaded: Boolean = false

    private var binding: BleActivityBgSettingWebBinding? = null

    private fun initEventAndData() {
        val url: String = intent.getStringExtra("url") ?: ""

        // A missing or empty url closes the screen at once, before any view setup.
        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }

        val webView = LXWebView(this)
        webView.loadUrl(url)
        webView.webViewClient = PageClient(webView)
        val webSetting = webView.settings
        webSetting.useWideViewPort = true
        webSetting.builtInZoomControls = false
        webSetting.setSupportZoom(false)
        webSetting.displayZoomControls = false
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webSetting.loadWithOverviewMode = true
        // With a connection, normal cache rules apply; offline, cached content is used even when
        // it is stale.
        if (NetworkUtils2.isNetworkConnected(BaseApplication.getInstance(), false)) {
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT) //默认使用缓存
        } else {
            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK) //默认使用缓存
        }
        webSetting.domStorageEnabled = true
        webSetting.setDatabaseEnabled(true)
        binding?.scrollView?.addView(webView)

        binding?.closeButton?.setOnClickListener {
            finish()
        }

        // The dim background is applied after a 300 ms delay rather than at once.
        ThreadLifecycleUtil.runOnUiTask(this, {
            binding?.rootLayout?.setBackgroundResource(R.color.translate_60)
        }, 300)
    }


    private fun setStatusBar() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this)
    }

    override fun finish() {
        super.finish()
        // No enter animation is used for the screen underneath, and this one leaves with the
        // bottom-out animation.
        binding?.rootLayout?.setBackgroundResource(R.color.translate)
        overridePendingTransition(
            0,
            com.velveria.oc.m01.common.R.anim.common_popup_bottom_out
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BleActivityBgSettingWebBinding.inflate(LayoutInflater.from(this), null, false)
        setContentView(binding?.root)
        setStatusBar()
        initEventAndData()
    }

    inner class PageClient(webView: BridgeWebView) : LxBridgeWebViewClient(webView) {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (hasLoadError && !reloaded) {
                reloaded = true
                view.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK //加载出错后优先读取缓存，重新加载一次
                view.reload()
            }
            binding?.titleView?.text = view.title
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
                if (error.errorCode != WebViewClient.ERROR_HOST_LOOKUP) {
                    hasLoadError = true
                }
        }
    }

    /**
     * Caches views by id; findCachedView stores a view only when findViewById finds it, so ids it
     * cannot resolve are looked up again on every call.
     */
    val viewCache  = mutableMapOf<Int, View>()

    open fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }


    fun clearViewCache() {
        viewCache.clear()
    }
}
