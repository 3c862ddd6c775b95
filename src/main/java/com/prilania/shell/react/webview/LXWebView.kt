/*
 * Extends WebView so that every constructor installs its own web and chrome clients and a JS
 * bridge, and turns page start, finish, refresh, error and title events into NavigationState
 * snapshots for the host's listeners. Before the bridge acts for a page URL, it asks
 * isJsBridgeAllowed. Its handler calls then go to shouldJavaScriptHandler, whose reply is
 * delivered at most once and is echoed to onJSHandlerCalled. The host sets the public callback
 * properties after construction, and JS-reported sizes resize the view's height through
 * updateContentSize.
 */
package com.prilania.shell.react.webview

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import callbacks.Action
import callbacks.MediaInfo
import callbacks.ProgressReporter
import com.prilania.android.util.android.AppContextHolder
import java.util.UUID
import kotlin.jvm.internal.Ref
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject

/**
 * JS Bridge 回调类型
 */
typealias JavaScriptHandlerCallback = (String) -> Unit

/**
 * 导航状态变化回调
 */
typealias NavigationStateCallback = (NavigationState) -> Unit

/**
 * 标题变化回调
 */
typealias TitleChangedCallback = (String) -> Unit

/**
 * 内容尺寸变化回调
 */
typealias ContentSizeCallback = (width: Int, height: Int) -> Unit

/**
 * 自定义 WebView，扩展支持：
 *
 * ## 功能特性
 * - 导航状态管理（标题、URL、加载状态、前进/后退）
 * - 动态内容尺寸调整（JS 通知）
 * - JS Bridge 通信（WebView <-> 原生）
 * - 页面加载事件（开始、完成、错误）
 */
open class LXWebView : WebView {

    /** JS Bridge - 原生与 JavaScript 之间的桥梁 */
    lateinit var bridge: JsBridge
        /**
         * Only initView assigns this, and every constructor calls initView, so the bridge exists
         * as soon as the view is built.
         */
        private set

    /** 页面加载完成回调 */
    var onPageLoaded: Action<Unit>? = null

    /** 标题变化回调 */
    var onTitleChanged: TitleChangedCallback? = null

    /** 导航状态变化回调 */
    var onNavigationStateChanged: NavigationStateCallback? = null

    /** 内容尺寸变化回调 (JS 通知) */
    var onContentSizeChanged: ContentSizeCallback? = null

    /** 页面错误回调 */
    var onPageError: ProgressReporter<String, Int, String, Unit>? = null

    /** JS Handler 调用回调 */
    var onJSHandlerCalled: MediaInfo<String, String, Any?, Any?, Unit>? = null

    /**
     * JS Bridge 回调分发器
     *
     * 使用方法：
     * ```
     * shouldJavaScriptHandler = { callbackId, trigger, params, callback ->
     *     // 1. 解析 params
     *     // 2. 执行业务逻辑
     *     // 3. callback("result")
     * }
     * ```
     */
    var shouldJavaScriptHandler: MediaInfo<String, String, Any?, JavaScriptHandlerCallback, Unit>? = null

    /**
     * The chrome client does not hold the Activity itself; its provider lambda calls findActivity
     * on this holder each time it needs one.
     */
    lateinit var weakHost: HostActivityHolder
        private set

    var startActivityForResult:((intent: Intent, requestCode: Int)->Unit)? = null

    /**
     * 允许接收 JS Bridge 调用的域名白名单。
     *
     * **规则：**
     * - 默认（null）：不允许任何 domain 调用 JS Bridge，安全优先
     * - emptyList()：同上，不允许任何 domain 调用 JS Bridge
     * - 非空（包含 domain 列表）：允许与列表匹配的 domain 调用 JS Bridge，其余 domain 拒绝
     * - 本地文件（file://）加载时跳过 domain 校验
     */
    var jsBridgeAllowedDomains: List<String>? = null

    /**
     * All three constructors must end in initView; if one skipped it, reading bridge or weakHost
     * would throw because these lateinit properties would never be assigned.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * 根据当前页面信息创建导航状态
     */
    private fun createNavigationState(url: String = this.url ?: "", isLoading: Boolean): NavigationState {
        // The default url is evaluated on each call from the current url, falling back to an empty
        // string. canGoBack and canGoForward are read from the back-forward history at that
        // moment, so every snapshot reflects the state when the event fires.
        return NavigationState(
            url = url,
            title = title ?: "",
            isLoading = isLoading,
            canGoBack = canGoBack(),
            canGoForward = canGoForward()
        )
    }

    private fun initView() {
        // 调试模式下开启 WebView 远程调试
        if (AppContextHolder.isDebug()) {
            // This setting is static, so it enables remote debugging for every WebView in the
            // process, not only this one.
            setWebContentsDebuggingEnabled(true)
        }
        // 注入基础 JS Bridge
        JsBridgeInjector.inject(this)

        // 设置客户端
        webViewClient = CallbackWebViewClient()

        // 设置 ChromeClient，注册标题变化回调
        val chromeClient = LXWebViewChromeClient()
        // The title listener sends each new title to onTitleChanged and also emits a fresh
        // navigation snapshot.
        chromeClient.setTitleListener { newTitle -> notifyTitleChanged(newTitle) }
        webChromeClient = chromeClient

        // 初始化 Bridge
        bridge = JsBridge(this)

        // The provider lambda below reads weakHost only when it is invoked, and weakHost is
        // already assigned before that lambda is registered.
        weakHost = HostActivityHolder(this)

        // 向 ChromeClient 提供 Activity
        (webChromeClient as? LXWebViewChromeClient)?.setActivityProvider {
            // This can return null when no hosting Activity is found.
            weakHost.findActivity()
        }

        // 向 Bridge 提供域名校验
        bridge.setDomainChecker { url -> isJsBridgeAllowed(url) }

        // 转发 Bridge Handler 调用到 Host
        bridge.setHandlerDispatcher { trigger, params, callback ->
            callJsHandler(trigger, params, callback)
        }

        // 设置客户端回调
        setupClientCallbacks()

        // 禁用滚动条
        verticalScrollBarEnabled = false

        // 开启绘制缓存
        isDrawingCacheEnabled = true
    }

    /**
     * 设置客户端回调
     */
    private fun setupClientCallbacks() {
        // 设置导航回调
        (webViewClient as? CallbackWebViewClient)?.let { client ->
            client.setNavigationListener { url -> notifyNavigationStarted(url) }
            // The finished URL is ignored, and the snapshot uses the view's current url instead.
            client.setPageFinishedListener { _ -> notifyPageFinished() }
            client.setPageErrorListener { errorCode, description, failingUrl ->
                notifyReceivedError(errorCode, description, failingUrl)
            }
            // A refresh is reported as not loading, using the URL that the client passes in.
            client.setRefreshListener { url -> notifyNavigationFinished(url) }
        }
    }

    /** 通知标题变化 */
    private fun notifyTitleChanged(newTitle: String) {
        onTitleChanged?.invoke(newTitle)
        // Loading is derived from progress: 100 gives isLoading false, while 60 gives true.
        onNavigationStateChanged?.invoke(createNavigationState(url ?: "", isLoading = progress != 100))
    }

    private fun notifyNavigationFinished(url: String) {
        onNavigationStateChanged?.invoke(createNavigationState(url, false))
    }
    private fun notifyPageFinished() {
        onNavigationStateChanged?.invoke(createNavigationState(isLoading = false))
        onPageLoaded?.invoke()
    }
    private fun notifyReceivedError(errorCode: Int, description: String, failingUrl: String) {
        // Posting defers both callbacks to the view's message queue, so they run after the client
        // callback returns. The snapshot uses failingUrl rather than the current url.
        post {
            onNavigationStateChanged?.invoke(createNavigationState(failingUrl, false))
            onPageError?.invoke(failingUrl, errorCode, description)
        }
    }

    private fun notifyNavigationStarted(url: String) {
        onNavigationStateChanged?.invoke(createNavigationState(url,  true))
    }

    /**
     * 将任意参数转换为字符串（Map/集合/数组转为 JSON）
     */
    private fun toJsonString(value: Any?): String {
        if (value == null || value == JSONObject.NULL) {
            return ""
        }
        if (value is String) {
            return value
        }
        if (value is JSONObject || value is JSONArray) {
            return value.toString()
        }
        if (value is Map<*, *>) {
            return JSONObject(value).toString()
        }
        if (value is Collection<*>) {
            return JSONArray(value).toString()
        }
        if (value is Array<*>) {
            return JSONArray(value.asList()).toString()
        }
        return value.toString()
    }

    /**
     * 根据 JS 通知更新内容尺寸
     *
     * @param width 内容宽度 pixels
     * @param height 内容高度 pixels，仅大于 0 时生效
     */
    fun updateContentSize(width: Int = 0, height: Int) {
        // A height of zero or less changes nothing and fires no callback. Width is only forwarded
        // to onContentSizeChanged and is never applied to the layout.
        if (height > 0) {
            // With no layout params yet, new ones are made with MATCH_PARENT width. For example, a
            // height of 480 gives a 480 px tall view that fills the parent's width.
            val params = layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
            params.height = height
            layoutParams = params
            // Assigning layoutParams and then requesting layout makes the parent measure the new
            // height.
            requestLayout()

            onContentSizeChanged?.invoke(width, height)
        }
    }

    /**
     * 销毁 WebView，防止内存泄漏
     */
    fun destroyWebView() {
        // The order is to stop loading, then detach from the parent, then destroy. Any exception
        // is logged and swallowed, so the caller never sees a failure.
        try {
            stopLoading()
            // 从父视图中移除
            (parent as? ViewGroup)?.removeView(this)
            // 销毁 WebView
            destroy()
        } catch (e: Exception) {
            Logger.e("LXRWebView", "WebView destroy error: ${e.message}")
        }
    }

    /**
     * 判断给定 URL 是否允许调用 JS Bridge
     *
     * 判定优先级：
     * 1. 本地文件（file://）→ 允许
     * 2. [jsBridgeAllowedDomains] 为 null 或为空 → 拒绝
     * 3. URL 与列表中任一 domain 匹配 → 允许，否则拒绝
     *
     * @param url 执行 JS 的目标页面 URL
     * @return 是否允许调用 JS Bridge
     */
    fun isJsBridgeAllowed(url: String?): Boolean {
        // 本地文件（file://）不受白名单限制，直接放行
        if (URLUtil.isFileUrl(url)) {
            // A file URL returns true before the list is read, so local pages pass even when
            // jsBridgeAllowedDomains is null.
            Logger.i("LXRWebView", "[JsBridgeDomain] enabled=true, reason=local-file, url=$url")
            return true
        }

        val domains = jsBridgeAllowedDomains
        if (domains == null) {
            Logger.w("LXRWebView", "[JsBridgeDomain] enabled=false, reason=domains-null, url=$url")
            return false
        }
        if (domains.isEmpty()) {
            Logger.w("LXRWebView", "[JsBridgeDomain] enabled=false, reason=domains-empty, url=$url")
            return false
        }
        // One matching entry is enough. If the list holds two domains, the URL is allowed when
        // either matches.
        val allowed = domains.any { domain -> DomainMatcher.matches(url, domain) }
        Logger.i("LXRWebView", "[JsBridgeDomain] enabled=$allowed, reason=domain-match, url=$url, domains=$domains")
        return allowed
    }

    // ==================== WebView 标准回调 ====================

    override fun onPause() {
        try {
            Logger.i("LXRWebView", "onPause")
            // A failure in the platform's pause is logged and not rethrown. onResume below does
            // the same.
            super.onPause()
        } catch (e: Exception) {
            Logger.e("LXRWebView", "onPause error: ${e.message}")
        }
    }

    override fun onResume() {
        try {
            Logger.i("LXRWebView", "onResume")
            super.onResume()
        } catch (e: Exception) {
            Logger.e("LXRWebView", "onResume error: ${e.message}")
        }
    }

    /**
     * 通用 JS Handler 调用分发。
     *
     * 将调用转发给 [shouldJavaScriptHandler]，结果回调只生效一次，
     * 并通过 [onJSHandlerCalled] 通知调用结果。
     *
     * - Parameter trigger: 处理器标识（JS 端调用的 trigger）
     * - Parameter params: 参数
     * - Parameter callback: 完成回调
     * - Returns: 是否已处理
     */
    private fun callJsHandler(
        trigger: String,
        params: Any?,
        callback: ((String) -> Unit)?
    ): Boolean {
        // A blank trigger is refused before the handler is checked, so onJSHandlerCalled is never
        // invoked for it.
        if (trigger.isBlank()) return false
        val callbackOnce = shouldJavaScriptHandler
        if (callbackOnce == null) {
            Logger.w("LXRWebView", "No handler registered for: $trigger")
            return false
        }
        // A fresh random id is made per call and passed both to the handler and to
        // onJSHandlerCalled, so the two can be matched up.
        val context = UUID.randomUUID().toString()
        // The lambda captures this flag. The first reply sets it, and any later reply is dropped,
        // so the callback and onJSHandlerCalled each fire at most once.
        val hasReleased = Ref.BooleanRef()
        callbackOnce(context, trigger, params) { result ->
            if (!hasReleased.element) {
                hasReleased.element = true
                callback?.invoke(result)
                onJSHandlerCalled?.invoke(context, trigger, params, result)
            }
        }
        // Returns true as soon as the call is handed to the handler, whether or not the handler
        // ever replies.
        return true
    }

    companion object {
        private const val TAG = "LXRWebView"
    }
}
