/*
 * Hosts one LXWebView inside a transparent FrameLayout as a React Native native view, applies
 * props to it and sends its callbacks to JS as direct events. Construction builds the web view and
 * routes each of its callbacks to a static companion handler that receives this view explicitly;
 * those handlers build maps and pass them through sendEvent. Attaching to a window binds the
 * lifecycle owner, host activity and secure-window flag. destroy() unregisters everything in a
 * fixed order, runs at most once, and also runs on the owner's ON_DESTROY. Bridge handler requests
 * wait in pendingHandlers, keyed by uuid, until resolveJavaScriptHandler completes them.
 */
package com.prilania.shell.react.nativeview.web

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.Window
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.PixelUtil
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.events.Event
import com.prilania.shell.react.webview.FullscreenHelper
import com.prilania.shell.react.webview.LXWebView
import com.prilania.shell.react.webview.LXWebViewChromeClient
import com.prilania.shell.react.webview.NavigationState
import dialog.DialogConfig
import environment.AppEnvironment
import host.CloseCallback
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

/**
 * The view is created with its web view already built, so props that arrive later must be pushed
 * into the existing web view, which each setter does.
 */
class LXReactWebView(
    private val reactContext: ThemedReactContext,
) : FrameLayout(reactContext) {

    // ── Event data types ──────────────────────────────────────────────────

    class JsEvent(surfaceId: Int, viewId: Int, private val eventName: String, private val eventData: WritableMap) : Event<JsEvent>(surfaceId, viewId) {
        /**
         * Returning false means every event is delivered in full, so a burst of topScroll events
         * is never merged into one.
         */
        override fun canCoalesce(): Boolean = false
        override fun getEventName(): String = eventName
        override fun getEventData(): WritableMap = eventData
    }

    // ── Core state ────────────────────────────────────────────────────────

    private var webView: LXWebView? = null
    /**
     * Created on the first custom-view show and cleared in destroy; null means fullscreen was
     * never entered or the view is gone.
     */
    private var fullscreenHelper: FullscreenHelper? = null
    /**
     * Set once by destroy; it makes later destroy calls return early and forces updateSecureWindow
     * to release the window.
     */
    private var destroyed = false
    /**
     * Kept so destroy can unregister the same listener instance that setupWebView registered.
     */
    private var activityEventListener: ActivityEventListener? = null

    /**
     * Maps a handler uuid to its completion callback and timeout runnable; entries leave through
     * resolveJavaScriptHandler or are dropped in bulk by destroy, and the concurrent map allows
     * lookups from any thread.
     */
    private val pendingHandlers = ConcurrentHashMap<String, PendingHandler>()
    /**
     * Timeout runnables are posted here and cancelled by reference, so each pending entry keeps
     * its own Runnable.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Starts disabled; it is enabled only while a fullscreen custom view is showing, so normal
     * back presses go to other handlers.
     */
    private inner class BackPressCallback : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            onBackPressed(this@LXReactWebView)
        }
    }
    private val backPressCallback = BackPressCallback()
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * The window that currently holds this view's secure flag, kept so the flag is released on
     * that same window even after the current activity changes.
     */
    private var appliedWindow: Window? = null
    /**
     * Identity token passed to acquire and release so this instance's claim on a window is told
     * apart from other holders.
     */
    private val windowFlagToken = Any()

    // RN props
    private var secureInputEnabled = false
    private var scrollEnabled = true
    /**
     * Only consulted when scrollEnabled is false; it chooses between passing vertical drags to the
     * parent and swallowing them.
     */
    private var allowParentScroll = false
    private var algorithmicDarkeningEnabled = true
    /**
     * Null is forwarded unchanged to the web view.
     */
    private var jsBridgeAllowedDomains: List<String>? = null

    // Scroll tracking
    private var downX = 0f
    /**
     * Touch-down position recorded in onInterceptTouchEvent and compared on each move to find the
     * drag direction.
     */
    private var downY = 0f
    /**
     * Lazy because it needs the view's context; it is read only during touch handling.
     */
    private val touchSlop: Int by lazy { computeTouchSlop(this) }
    /**
     * A single instance is kept so the exact observer added to one lifecycle can later be removed
     * from it.
     */
    private val lifecycleObserver = LifecycleEventObserver { source, event ->
        onLifecycleEvent(this, source, event)
    }

    // ── Init ──────────────────────────────────────────────────────────────

    init {
        setBackgroundColor(Color.TRANSPARENT)
        // Runs before any prop setter, so the web view starts with the field defaults: darkening
        // allowed and a null domain list.
        setupWebView()
    }

    // ── Event emitter ─────────────────────────────────────────────────────

    private fun sendEvent(name: String, data: Map<String, Any?>) {
        // makeNativeMap also converts the nested maps used by topScroll and topContentSizeChange.
        val writableMap = Arguments.makeNativeMap(data)
        val surfaceId = UIManagerHelper.getSurfaceId(reactContext)
        // The dispatcher is looked up for every event by this view's id; if none is found the
        // event is dropped without error.
        val eventDispatcher = UIManagerHelper.getEventDispatcherForReactTag(reactContext, id)
        eventDispatcher?.dispatchEvent(
            JsEvent(surfaceId, id, name, writableMap)
        )
    }

    /**
     * Loading events carry a snapshot read from the web view at send time, not from the callback's
     * own data.
     */
    private fun sendLoadingEvent(name: String, loading: Boolean) {
        val navState = getNavigationState(loading)
        sendEvent(name, navState)
    }

    // ── Setup ──────────────────────────────────────────────────────────────

    private fun getContentInset(): Map<String, Double> = mapOf("top" to 0.0, "left" to 0.0, "bottom" to 0.0, "right" to 0.0)

    /**
     * Builds the web view, routes every web view and chrome-client callback through the companion
     * handlers, registers the activity listener, then adds the view and installs touch handling.
     */
    private fun setupWebView() {
        val wv = LXWebView(context)
        webView = wv

        // 全屏回调
        (wv.webChromeClient as? LXWebViewChromeClient)?.run {
            setOnShowCustomView { view, callback ->
                onShowCustomView(this@LXReactWebView, wv, view, callback)
            }
            setOnHideCustomView {
                onHideCustomView(this@LXReactWebView)
            }
        }

        // Applies the current prop fields, which at this point still hold their defaults.
        applyAlgorithmicDarkening()
        wv.setJsBridgeAllowedDomains(jsBridgeAllowedDomains)
        wv.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        // The activity may still be null here; onAttachedToWindow sets it again once the view is
        // in a window.
        wv.weakHost.setActivity(reactContext.currentActivity as? FragmentActivity)
        wv.weakHost.setCloseHandler { closeCallback -> onCloseRequested(this@LXReactWebView, closeCallback) }
        // Routed through the React context so results come back through the activity listener
        // registered below.
        wv.setStartActivityForResult { intent, requestCode -> onStartActivityForResult(this@LXReactWebView, intent, requestCode) }

        wv.setOnPageLoaded {
            onPageLoaded(this@LXReactWebView)
        }

        wv.setOnNavigationStateChanged { state ->
            onNavigationStateChanged(this@LXReactWebView, state)
        }

        wv.setOnPageError { url, code, description ->
            onPageError(this@LXReactWebView, url, code, description)
        }

        wv.setOnContentSizeChanged { width, height ->
            onContentSizeChanged(this@LXReactWebView, width, height)
        }

        wv.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(wv, this@LXReactWebView, v, scrollX, scrollY, oldScrollX, oldScrollY)
        }

        wv.setOnJSHandlerCalled { uuid, name, input, output ->
            onJavaScriptHandlerCalled(this@LXReactWebView, uuid, name, input, output)
        }

        wv.setShouldJavaScriptHandler { uuid, name, input, function ->
            onShouldJavaScriptHandler(this@LXReactWebView, uuid, name, input, function)
        }

        // Registered on the application context so activity results reach the chrome client;
        // destroy removes this exact instance.
        activityEventListener = (wv.webChromeClient as? LXWebViewChromeClient)
            ?.getActivityEventListener()
            ?.also { reactContext.reactApplicationContext.addActivityEventListener(it) }
        addView(wv)
        // Installs the touch listener that blocks in-page scrolling when scrolling is fully
        // disabled.
        updateScrollListener()
    }

    /**
     * Used by back press, custom-view hide and destroy; it disables the callback and hides
     * fullscreen without removing the callback from its dispatcher.
     */
    private fun disableBackCallback() {
        backPressCallback.isEnabled = false
        fullscreenHelper?.hide()
    }

    fun evaluateScript(script: String, scriptId: String) {
        // A leading "javascript:" is stripped so both forms run the same script; the result
        // returns as topScriptResult tagged with scriptId, and nothing is sent if the web view is
        // gone.
        webView?.evaluateJavascript(script.removePrefix("javascript:")) { result ->
            onScriptResult(this@LXReactWebView, scriptId, result)
        }
    }

    // ── Navigation helpers ─────────────────────────────────────────────────

    fun goBack() {
        webView?.goBack()
    }

    fun goForward() {
        webView?.goForward()
    }

    fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    fun reload() {
        webView?.reload()
    }

    fun stopLoading() {
        webView?.stopLoading()
    }

    /**
     * Converts physical pixels to density-independent units; for example at density 2.0, 300 px
     * becomes 150.0.
     */
    private fun pixelsToDip(number: Number): Double =
        PixelUtil.toDIPFromPixel(number.toFloat()).toDouble()

    /**
     * With no web view, url and title are empty strings and both navigation flags are false.
     */
    private fun getNavigationState(loading: Boolean): Map<String, Any> =
        mapOf(
            "url" to (webView?.url ?: ""),
            "title" to (webView?.title ?: ""),
            "loading" to loading,
            "canGoBack" to (webView?.canGoBack() == true),
            "canGoForward" to (webView?.canGoForward() == true)
        )

    // ── Dual-mode scroll implementation ──────────────────────────────────

    private fun computeTouchSlop(v: LXReactWebView) =
        ViewConfiguration.get(v.context).scaledTouchSlop

    /**
     * On WebView builds without the feature the prop is stored but has no effect.
     */
    private fun applyAlgorithmicDarkening() {
        val wv = webView ?: return
        if (WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(wv.settings, algorithmicDarkeningEnabled)
        }
    }
    /**
     * Re-run by both scroll setters; the listener reads the fields at touch time, so reinstalling
     * it only refreshes the scrollbar flag.
     */
    private fun updateScrollListener() {
        webView?.run {
            isVerticalScrollBarEnabled = scrollEnabled
            setOnTouchListener { v, event ->
                onWebViewTouch(this@LXReactWebView, v, event)
            }
        }
    }

    private fun updateSecureWindow() {
        // The target is null when the prop is off or the view is destroyed, which makes the code
        // below release any held window.
        val nextWindow = if (secureInputEnabled && !destroyed) {
            reactContext.currentActivity?.window
        } else {
            null
        }
        val previousWindow = appliedWindow
        // Identity check so the same window is never acquired twice.
        if (previousWindow === nextWindow) return

        // Release comes before acquire so that when windows change, the old window loses this
        // view's claim before the new one gets it.
        previousWindow?.let { SecureWindowHelper.release(it, windowFlagToken) }
        appliedWindow = nextWindow
        nextWindow?.let { SecureWindowHelper.acquire(it, windowFlagToken) }
    }

    private fun updateLifecycleOwner() {
        // Prefers the view tree's owner, such as a fragment, and falls back to the activity if it
        // is a LifecycleOwner.
        val nextLifecycleOwner = findViewTreeLifecycleOwner() ?: reactContext.currentActivity as? LifecycleOwner
        val previousLifecycleOwner = lifecycleOwner
        if (previousLifecycleOwner === nextLifecycleOwner) return

        // The observer is removed from the old lifecycle before it is added to the new one, so
        // pause, resume and destroy come from only one owner.
        previousLifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        lifecycleOwner = nextLifecycleOwner
        webView?.weakHost?.setLifecycleOwner(nextLifecycleOwner)
        nextLifecycleOwner?.lifecycle?.addObserver(lifecycleObserver)
    }

    /**
     * Activity-dependent state is refreshed on every attach, because the current activity may
     * differ from the one present at construction.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateLifecycleOwner()
        webView?.weakHost?.setActivity(reactContext.currentActivity as? FragmentActivity)
        updateSecureWindow()
    }

    /**
     * With scrolling off but parent scroll allowed, a drag is taken from the web view once it is
     * mainly vertical and longer than the touch slop; for example with slop 8, dx 3 and dy 12 the
     * gesture is intercepted.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!scrollEnabled && allowParentScroll) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x; downY = ev.y
                    // Clears any earlier disallow request so the parent may intercept this
                    // gesture.
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = abs(ev.x - downX); val dy = abs(ev.y - downY)
                    if (dy > touchSlop && dy > dx) {
                        parent?.requestDisallowInterceptTouchEvent(false)
                        return true
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false sends the intercepted gesture back up to the parent instead of consuming
        // it here.
        if (!scrollEnabled && allowParentScroll) return false
        return super.onTouchEvent(event)
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        if (!scrollEnabled && allowParentScroll) {
            // In parent-scroll mode, disallow requests from the web view are always turned into
            // false, so it cannot stop the parent from scrolling.
            super.requestDisallowInterceptTouchEvent(false); return
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    // ── RN prop setters ─────────────────────────────────────────────

    fun setAlgorithmicDarkeningEnabled(enabled: Boolean) {
        algorithmicDarkeningEnabled = enabled
        applyAlgorithmicDarkening()
    }

    fun setAllowParentScrollWhenDisabled(allow: Boolean) {
        allowParentScroll = allow
        updateScrollListener()
    }

    /**
     * Null or blank HTML is ignored, so clearing the prop leaves the current page loaded; the
     * content loads with a null base URL.
     */
    fun setHtml(html: String?) {
        if (!html.isNullOrBlank()) {
            webView?.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
    }

    fun setJsBridgeAllowedDomains(domains: List<String>?) {
        jsBridgeAllowedDomains = domains
        webView?.setJsBridgeAllowedDomains(domains)
    }

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
        updateScrollListener()
    }

    fun setSecureInputEnabled(enabled: Boolean) {
        secureInputEnabled = enabled
        updateSecureWindow()
    }

    /**
     * Null or blank URLs are ignored, so clearing the prop does not unload the page.
     */
    fun setUrl(url: String?) {
        if (!url.isNullOrBlank()) {
            webView?.loadUrl(url)
        }
    }

    // ── Cleanup ────────────────────────────────────────────────────────────

    fun destroy() {
        if (destroyed) return
        destroyed = true
        disableBackCallback()
        backPressCallback.remove()
        fullscreenHelper = null
        // destroyed is already true here, so this releases the secure flag on any held window.
        updateSecureWindow()
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        lifecycleOwner = null
        activityEventListener?.let { reactContext.reactApplicationContext.removeActivityEventListener(it) }
        activityEventListener = null
        // Pending timeouts are cancelled and their completion callbacks are dropped without being
        // invoked.
        for ((_, pending) in pendingHandlers) mainHandler.removeCallbacks(pending.runnable)
        pendingHandlers.clear()
        webView?.run {
            setOnPageLoaded(null)
            setOnNavigationStateChanged(null)
            setOnPageError(null)
            setOnContentSizeChanged(null)
            setOnScrollChangeListener(null)
            setOnJSHandlerCalled(null)
            setShouldJavaScriptHandler(null)
            setStartActivityForResult(null)
            weakHost.setLifecycleOwner(null)
            (webChromeClient as? LXWebViewChromeClient)?.release()
            dispose()
        }
        webView = null
        // Removes the disposed web view from the view tree.
        removeAllViews()
    }

    /**
     * The entry is removed first, so a repeated or unknown uuid returns early and each callback
     * runs at most once.
     */
    fun resolveJavaScriptHandler(uuid: String, output: String) {
        val pending = pendingHandlers.remove(uuid) ?: return
        mainHandler.removeCallbacks(pending.runnable)
        pending.callback.invoke(output)
    }

    /**
     * Handlers receive the view as a parameter rather than capturing it.
     */
    companion object {
        @JvmStatic
        private fun onBackPressed(view: LXReactWebView) {
            view.disableBackCallback()
        }

        @JvmStatic
        private fun onLifecycleEvent(view: LXReactWebView, source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> view.webView?.onResume()
                Lifecycle.Event.ON_PAUSE -> view.webView?.onPause()
                // The owner's destruction tears this view down even if React never calls destroy.
                Lifecycle.Event.ON_DESTROY -> view.destroy()
                else -> {
                }
            }
        }

        @JvmStatic
        private fun onScriptResult(view: LXReactWebView, scriptId: String, result: String?) {
            // A null script result is sent as an empty string.
            view.sendEvent("topScriptResult", mapOf("scriptId" to scriptId, "result" to (result ?: "")))
        }

        @JvmStatic
        private fun onShowCustomView(
            view: LXReactWebView,
            wv: LXWebView,
            view2: View,
            callback: WebChromeClient.CustomViewCallback,
        ) {
            val activity = view.reactContext.currentActivity as? FragmentActivity
            // Without an activity, or after destroy, the WebView is told the custom view is hidden
            // right away so it does not stay in fullscreen state.
            if (activity == null || view.destroyed) {
                callback.onCustomViewHidden()
                return
            }

            // On entering fullscreen the callback is detached from any earlier dispatcher and
            // added to the current activity's, and a fresh helper is bound to that activity.
            if (view.fullscreenHelper?.isShowing() != true) {
                view.backPressCallback.remove()
                activity.onBackPressedDispatcher.addCallback(view.backPressCallback)
                view.fullscreenHelper = FullscreenHelper(activity, wv)
            }
            view.fullscreenHelper?.show(view2, callback)
            // The back callback is enabled only if the helper reports that it is showing.
            view.backPressCallback.isEnabled = view.fullscreenHelper?.isShowing() == true
        }

        @JvmStatic
        private fun onHideCustomView(view: LXReactWebView) {
            view.disableBackCallback()
        }

        @JvmStatic
        private fun onCloseRequested(view: LXReactWebView, callback: CloseCallback?) {
            // Finishes the host activity, then invokes the callback even when there was no
            // activity to finish.
            view.reactContext.currentActivity?.finish()
            callback?.invoke()
        }

        @JvmStatic
        private fun onStartActivityForResult(view: LXReactWebView, intent: Intent, requestCode: Int) {
            // startActivityForResult returns false when there is no current activity; that case is
            // raised as an exception to the caller.
            if (!view.reactContext.startActivityForResult(intent, requestCode, null)) {
                throw IllegalStateException("currentActivity is null")
            }
        }

        @JvmStatic
        private fun onPageLoaded(view: LXReactWebView) {
            view.sendLoadingEvent("topLoadingFinish", false)
        }

        @JvmStatic
        private fun onNavigationStateChanged(view: LXReactWebView, state: NavigationState) {
            view.sendEvent(
                "topNavigationStateChange",
                mapOf(
                    "url" to state.url,
                    "title" to state.title,
                    "loading" to state.loading,
                    "canGoBack" to state.canGoBack,
                    "canGoForward" to state.canGoForward,
                ),
            )
        }

        @JvmStatic
        private fun onPageError(view: LXReactWebView, failingUrl: String, code: Int, description: String) {
            // Later keys win in map addition, so the failing URL replaces the current URL; code
            // and description are added to the navigation snapshot.
            view.sendEvent(
                "topLoadingError",
                view.getNavigationState(false) + mapOf(
                    "url" to failingUrl,
                    "code" to code,
                    "description" to description,
                ),
            )
        }

        @JvmStatic
        private fun onContentSizeChanged(view: LXReactWebView, width: Int, height: Int) {
            view.sendEvent(
                "topContentSizeChange",
                mapOf("contentSize" to mapOf("width" to width, "height" to height)),
            )
        }

        @JvmStatic
        private fun onScrollChanged(
            wv: LXWebView,
            view: LXReactWebView,
            v: View,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int,
        ) {
            // contentHeight is multiplied by scale to give physical pixels; for example 1000 at
            // scale 2.0 gives 2000 px, which is then converted to dips.
            val contentHeight = wv.contentHeight * wv.scale
            view.sendEvent(
                "topScroll",
                mapOf(
                    "contentInset" to view.getContentInset(),
                    "contentOffset" to mapOf(
                        "x" to view.pixelsToDip(v.scrollX),
                        "y" to view.pixelsToDip(v.scrollY),
                    ),
                    "contentSize" to mapOf(
                        "width" to view.pixelsToDip(v.width),
                        "height" to view.pixelsToDip(contentHeight),
                    ),
                    "layoutMeasurement" to mapOf(
                        "width" to view.pixelsToDip(v.width),
                        "height" to view.pixelsToDip(v.height),
                    ),
                    "zoomScale" to wv.scale,
                ),
            )
        }

        @JvmStatic
        private fun onJavaScriptHandlerCalled(
            view: LXReactWebView,
            uuid: String,
            name: String,
            input: Any?,
            output: Any?,
        ) {
            // Values are sent as strings, so a null input or output arrives as "null".
            view.sendEvent(
                "topJavaScriptHandler",
                mapOf(
                    "uuid" to uuid,
                    "name" to name,
                    "input" to input.toString(),
                    "output" to output.toString(),
                ),
            )
        }

        @JvmStatic
        private fun onShouldJavaScriptHandler(
            view: LXReactWebView,
            uuid: String,
            name: String,
            input: Any?,
            complete: (String) -> Unit,
        ) {
            val timeoutRunnable = Runnable {
                onHandlerTimeout(view, uuid, name, input)
            }
            // Stored before the event is sent, so a quick resolve from JS finds the entry.
            view.pendingHandlers[uuid] = PendingHandler(complete, timeoutRunnable)
            // The timeout is scheduled only on non-RELEASE builds with the preference on;
            // otherwise the request waits until it is resolved or the view is destroyed.
            if (AppEnvironment.getBuildType() != "RELEASE" &&
                PreferenceManager.getDefaultSharedPreferences(view.context)
                    .getBoolean(KEY_LX_WEB_HANDLER_TIMEOUT_ALERT_ENABLED, false)
            ) {
                view.mainHandler.postDelayed(timeoutRunnable, HANDLER_TIMEOUT_MS)
            }
            view.sendEvent(
                "topShouldJavaScriptHandler",
                mapOf(
                    "uuid" to uuid,
                    "name" to name,
                    "input" to input.toString(),
                ),
            )
        }

        @JvmStatic
        private fun onHandlerTimeout(view: LXReactWebView, uuid: String, name: String, input: Any?) {
            // Does nothing if the handler was already resolved or cleared.
            if (!view.pendingHandlers.containsKey(uuid)) return
            // The preference is checked again when the timeout fires, so switching it off in
            // between stops the alert.
            if (PreferenceManager.getDefaultSharedPreferences(view.context)
                    .getBoolean(KEY_LX_WEB_HANDLER_TIMEOUT_ALERT_ENABLED, false)
            ) {
                Log.w(TAG, "WebHandler $name 超过 10 秒未完成，input=$input")
                // If no dialog presenter is available only the log entry is written.
                AppEnvironment.getDialogPresenter()?.show(
                    DialogConfig(
                        "WebHandler Debug",
                        "Handler: $name\nInput: $input",
                        null,
                        "确定",
                        ::onDialogConfirm,
                        ::onDialogCancel,
                    ),
                    view.reactContext.currentActivity,
                )
            }
        }

        /**
         * The dialog's buttons need callbacks, and both do nothing.
         */
        @JvmStatic
        private fun onDialogConfirm() = Unit

        @JvmStatic
        private fun onDialogCancel() = Unit

        @JvmStatic
        private fun onWebViewTouch(view: LXReactWebView, v: View, event: MotionEvent): Boolean {
            // Consumes only MOVE events, and only when scrolling is off and parent scroll is not
            // allowed, so the page cannot scroll while taps still reach it.
            return !view.scrollEnabled && !view.allowParentScroll && event.action == MotionEvent.ACTION_MOVE
        }

        private const val TAG = "LXReactWebView"
        /**
         * Delay before the debug timeout alert fires.
         */
        private const val HANDLER_TIMEOUT_MS = 10_000L
        /**
         * Shared-preferences key that switches the timeout alert on.
         */
        private const val KEY_LX_WEB_HANDLER_TIMEOUT_ALERT_ENABLED = "LXWebHandlerTimeoutAlertEnabled"
    }
}
