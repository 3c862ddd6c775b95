/*
 * Hosts a web page inside a React Native view and turns web-side activity into React Native events
 * for the same view id. The constructor builds the wrapped web view, registers the JS bridge with
 * this view as the message interceptor, and installs scroll and chrome listeners. After that,
 * bridge messages, scroll changes, page starts and load errors all leave through dispatchEvent,
 * which looks up the event dispatcher by this view's React tag. Callers drive the view with
 * loadUrl, reload, runJavascript and release, and detaching from the window unregisters the
 * bridge.
 */
package com.velveria.oc.m01.rn.view.webview

import android.Manifest
import android.content.pm.PackageManager
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.velveria.oc.m01.view.widget.web.M01WebView
import com.velveria.oc.m01.view.widget.web.WebHandlerManager
import com.velveria.oc.m01.view.widget.web.WebViewCallback
import com.velveria.oc.m01.web.bean.WebSizeBean
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.events.Event
import com.facebook.react.views.scroll.OnScrollDispatchHelper
import com.facebook.react.views.scroll.ScrollEvent
import com.facebook.react.views.scroll.ScrollEventType
import com.facebook.react.bridge.Arguments
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.util.java.JsonUtils2
import com.prilania.android.view.webview.BridgeHandler
import com.prilania.android.view.webview.CallbackHolder
import com.prilania.android.view.webview.LXWebView

import logging3.AppLogger

import app.react.events.ContentSizeChangedEvent
import app.react.events.JavaScriptHandlerEvent
import app.react.events.PageLoadedEvent
import app.react.events.PageErrorEvent

import java.util.UUID

/**
 * rn中加载h5的webview
 */
class LXRNWebView(context: ThemedReactContext) : FrameLayout(context), BridgeHandler {
    companion object {
        private const val TAG = "LXRNWebView"
    }

    /**
     * Assigned once in init and never set back to null in this class, so the !! uses below hold
     * after construction.
     */
    private var webView: M01WebView? = null
    /**
     * Used to build the web view, to look up the event dispatcher and to check runtime
     * permissions.
     */
    var context: ThemedReactContext = context
    /**
     * Created lazily on the first forwarded scroll, so a view that never reports scrolls never
     * allocates it.
     */
    private var scrollDispatchHelper: OnScrollDispatchHelper? = null
    /**
     * Off by default; while false, scroll changes are dropped before any event is built.
     */
    var hasScrollEvent: Boolean = false

    /**
     * Owns the bridge registration, which is made in initWebView and undone in
     * onDetachedFromWindow.
     */
    private val lifecycleHelper: WebHandlerManager = WebHandlerManager()

    init {
        // The web view must exist before initWebView runs, because bridge registration uses its
        // inner webview.
        webView = M01WebView(this.context)
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        initWebView()
        // Listens on the inner web view rather than on this layout, since the page scrolls inside
        // it.
        webView!!.webview.setOnScrollChangeListener(object : LXWebView.OnScrollChangeListener {
            override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
                if (!hasScrollEvent) {
                    return
                }
                if (scrollDispatchHelper == null) {
                    scrollDispatchHelper = OnScrollDispatchHelper()
                }
                // Fed every forwarded position so its fling velocities reflect the change since
                // the previous call.
                scrollDispatchHelper!!.onScrollChanged(x, y)
                // The scroll ranges and the width and height are taken from this FrameLayout, not
                // from the inner web view.
                val event = ScrollEvent.obtain(id,
                    ScrollEventType.SCROLL,
                    x.toFloat(),
                    y.toFloat(),
                    scrollDispatchHelper!!.xFlingVelocity,
                    scrollDispatchHelper!!.yFlingVelocity,
                    computeHorizontalScrollRange(),
                    computeVerticalScrollRange(),
                    width,
                    height)

                dispatchEvent(event)
            }
        })

        webView!!.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                AppLogger.info(TAG, "onProgressChanged newProgress:${newProgress}")
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                AppLogger.info(TAG, "onReceivedTitle")
            }

            override fun onPermissionRequest(request: PermissionRequest) {
                AppLogger.info(TAG, "onPermissionRequest request:${request}")
                // Each requested resource is kept only when the app already holds the matching
                // Android permission. For example, a request for audio and video with only
                // RECORD_AUDIO granted grants audio alone.
                val permitted = request.resources
                    .filter { hasPermissionForResource(it) }
                    .toTypedArray()
                // The request is denied only when no resource passed the filter.
                if (permitted.isEmpty()) {
                    request.deny()
                    AppLogger.warn(TAG, "onPermissionRequest: deny")
                } else
                    request.grant(permitted)
            }

            override fun onPermissionRequestCanceled(request: PermissionRequest?) {
                super.onPermissionRequestCanceled(request)
                AppLogger.info(TAG, "onPermissionRequestCanceled request:${request}")
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                // Error-level messages are logged every time; other levels are logged only in
                // debug mode.
                if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                    AppLogger.error(TAG,
                        "onConsoleMessage :${consoleMessage.lineNumber()}," +
                                "${consoleMessage.sourceId()}," +
                                "${consoleMessage.messageLevel()}," +
                                "${consoleMessage.message()}")
                } else if (AppContextHolder.isDebugMode) {
                    AppLogger.info(TAG,
                        "onConsoleMessage :${consoleMessage.lineNumber()}," +
                                "${consoleMessage.sourceId()}," +
                                "${consoleMessage.messageLevel()}," +
                                "${consoleMessage.message()}")
                }
                return super.onConsoleMessage(consoleMessage)
            }
        })
    }

    private fun hasPermissionForResource(resource: String): Boolean {
        // Maps a web capture resource to the Android permission that backs it; any other resource
        // is refused without a check.
        val permission = when (resource) {
            PermissionRequest.RESOURCE_AUDIO_CAPTURE -> Manifest.permission.RECORD_AUDIO
            PermissionRequest.RESOURCE_VIDEO_CAPTURE -> Manifest.permission.CAMERA
            else -> return false
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun initWebView() {
        // 绑定webview和web页面的js交互，开启bridge
        lifecycleHelper.registerJsBridge(webView!!.webview)
        // 绑定和web页面的交互的处理action
        lifecycleHelper.setInterceptor(this)
    }

    /**
     * Parses the JSON payload into WebSizeBean and reports its height to React Native. A null
     * parse result or a negative height falls through to the error log, so height 0 is dispatched
     * but -1 is only logged.
     */
    private fun updateWebViewSize(data: String?) {
        val bean: WebSizeBean? = JsonUtils2.fromJsonString(data, WebSizeBean::class.java) as WebSizeBean?
        bean?.let {
            if (it.height >= 0) {
                dispatchEvent(ContentSizeChangedEvent(this.id, it.height))
                // Returning here keeps the error log below for the cases where no event was sent.
                return
            }
        }
        AppLogger.error(TAG, "updateWebViewSize: bean is null or height is invalid. data:$data")
    }

    /**
     * Bridge interceptor that returns true for the three names it handles and false for any other
     * name. The callback holder is never invoked, so no reply goes back to the page.
     */
    override fun handleMessage(
        handlerName: String,
        webView: LXWebView?,
        data: String?,
        funcation: CallbackHolder?,
    ): Boolean {
        when (handlerName) {
            "updateNativeWebViewSize" -> {
                AppLogger.info(TAG, "updateWebViewSize: data:$data")
                updateWebViewSize(data)
                return true
            }
            "closePopWeb" -> {
                AppLogger.info(TAG, "closePopWeb")
                // Each forwarded message gets a fresh random id; this one carries an empty
                // payload.
                dispatchEvent(JavaScriptHandlerEvent(this.id,
                    UUID.randomUUID().toString(),
                    handlerName,
                    ""))
                return true
            }
            "synchronizeActivityTaskStatus" -> {
                AppLogger.info(TAG, "synchronizeActivityTaskStatus $data id ")
                // Forwards the raw data string unparsed, or an empty string when data is null.
                dispatchEvent(JavaScriptHandlerEvent(this.id,
                    UUID.randomUUID().toString(),
                    handlerName,
                    data ?: ""))
                return true
            }
        }
        return false
    }

    fun dispatchEvent(event: Event<*>) {
        // Looks up the dispatcher by this view's React tag; when none is found, the event is
        // logged and dropped.
        val eventDispatcher = UIManagerHelper.getEventDispatcherForReactTag(context, this.id)
        if (eventDispatcher == null) {
            AppLogger.error(TAG, "dispatchEvent: eventDispatcher is null id:$id")
            return
        }
        eventDispatcher.dispatchEvent(event)
    }

    override fun onHandlerError(
        handlerName: String,
        webView: LXWebView?,
        data: String?,
        funcation: CallbackHolder?,
        e: Exception?,
    ) {
        super.onHandlerError(handlerName, webView, data, funcation, e)
    }

    /**
     * The callback receives the script's result string from the inner web view.
     */
    fun runJavascript(script: String, callBack: ValueCallback<String?>) {
        webView!!.webview.evaluateJavascript(script, callBack)
    }

    fun loadUrl(pageUrl: String?, isRefresh:Boolean) {
        val curWebUrl = webView?.curWebUrl
        // Without isRefresh, a URL equal to the current one is skipped. For example, loadUrl(a,
        // false) twice loads only once, while loadUrl(a, true) always loads.
        if (!isRefresh && curWebUrl == pageUrl) {
            AppLogger.warn(TAG, "loadUrl: url is same. $pageUrl,isRefresh:$isRefresh")
            return
        }
        // Records the URL before loading so the next comparison sees it, and binds a new
        // RnWebViewClient to this URL for each load.
        webView!!.setCurWebUrl(pageUrl).loadWithNetworkCheck(RnWebViewClient(pageUrl, this), false)
    }

    fun release() {
        // Destroys only the wrapped web view; bridge unregistration is left to
        // onDetachedFromWindow.
        webView!!.destroyWebView()
    }

    fun reload() {
        webView!!.webview.reload()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLogger.info(TAG, "onDetachedFromWindow this:${this.hashCode()} url:${webView?.curWebUrl}")
        // Registration happens only in init, so this class does not register the bridge again if
        // the view is attached once more.
        lifecycleHelper.unregisterJsBridge()
    }

    /**
     * Per-load callback that reports page events tagged with the URL it was created for.
     */
    class RnWebViewClient(private val url: String?, private val host: LXRNWebView) :
        WebViewCallback() {
        override fun onPageStart() {
            AppLogger.info(TAG, "onPageFinished: $url")
            // Dispatched from onPageStart, with an empty string in place of a null URL.
            host.dispatchEvent(PageLoadedEvent(host.id, url ?: ""))
        }

        override fun onReceivedError(
            webView: WebView,
            errorCode: Int,
            description: String?,
            failingUrl: String?,
        ) {
            super.onReceivedError(webView, errorCode, description, failingUrl)
            AppLogger.error(TAG,
                "onReceivedError: errorCode:$errorCode, description:$description, failingUrl:$failingUrl")
            // Error details go to React Native as a map with code, description and url, and null
            // strings become empty.
            val errorData = Arguments.createMap()
            errorData.putInt("code", errorCode)
            errorData.putString("description", description ?: "")
            errorData.putString("url", failingUrl ?: "")
            host.dispatchEvent(PageErrorEvent(host.id, errorData))

        }
    }
}
