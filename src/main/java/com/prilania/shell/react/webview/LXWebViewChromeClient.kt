/*
 * Connects a WebView's chrome callbacks to the screen that hosts it. Page progress, titles and
 * fullscreen custom views go to listeners set through the setters. Camera, microphone, geolocation
 * and file-chooser requests wait on runtime permissions obtained from the handler in
 * PermissionHandlerHolder. The activity provider must be set before those callbacks fire; without
 * it every permission or chooser flow ends in a denial or a cancel. Only one media request and one
 * file chooser are held at a time, so a newer one settles the older one, and picker results return
 * through the activity event listener.
 */
package com.prilania.shell.react.webview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.BaseActivityEventListener
import com.prilania.android.util.android.AppContextHolder

import logging.Logger

import actions.Action

class LXWebViewChromeClient : WebChromeClient() {

    private var progressListener: ((Int) -> Unit)? = null
    private var titleListener: ((String) -> Unit)? = null
    private var customViewListener: ((View, CustomViewCallback) -> Unit)? = null
    private var hideCustomViewListener: Action<Unit>? = null
    private var activityProvider: Action<FragmentActivity>? = null
    /**
     * Held from onShowFileChooser until a picker result or a cancel; every path that clears it
     * first hands it a value, null meaning nothing was chosen.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * The one media request waiting on a user prompt; compared by identity so a late answer for a
     * replaced or cancelled request is ignored.
     */
    private var pendingPermissionRequest: PermissionRequest? = null

    companion object {
        private const val TAG = "LXWebViewChromeClient"
        /**
         * Tags the picker intent so handleFileChooserResult can ignore results of other activities
         * that arrive through the same listener.
         */
        private const val FILE_CHOOSER_REQUEST_CODE = 28929

        private fun grantGeolocation(
            callback: GeolocationPermissions.Callback,
            origin: String?,
        ) {
            // Arguments are origin, allow, retain; retain false means the decision is not
            // remembered, so the page is asked again next time.
            callback.invoke(origin, true, false)
        }

        private fun denyGeolocation(
            callback: GeolocationPermissions.Callback,
            origin: String?,
        ) {
            callback.invoke(origin, false, false)
        }

        /**
         * Runs after the handler reports a grant; respondToPermissionRequest recomputes the
         * granted subset from the activity's current permission state instead of trusting the
         * callback.
         */
        private fun onPermissionPromptGranted(
            client: LXWebViewChromeClient,
            request: PermissionRequest,
            activity: FragmentActivity,
            permissionResources: List<Pair<String, String>>,
        ) {
            client.respondToPermissionRequest(request, activity, permissionResources)
        }

        private fun onPermissionPromptDenied(
            client: LXWebViewChromeClient,
            request: PermissionRequest,
        ) {
            // Drops a denial that arrives after this request was replaced or cancelled, so the
            // request is not answered twice and a newer pending request is not cleared.
            if (client.pendingPermissionRequest !== request) return
            client.pendingPermissionRequest = null
            request.deny()
        }

        private fun launchFileChooser(
            startActivityForResult: (Intent, Int) -> Unit,
            fileChooserParams: WebChromeClient.FileChooserParams,
            client: LXWebViewChromeClient,
        ) {
            // createIntent or the launch can throw, for example when no activity resolves the
            // intent; the pending callback is then cancelled so the page is not left waiting.
            try {
                val intent = fileChooserParams.createIntent()
                startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE)
            } catch (e: Exception) {
                Logger.error(TAG, "showFileChooser failed: ${e.message}")
                client.cancelFileChooser()
            }
        }
    }

    private fun hasPermission(activity: Activity, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun respondToPermissionRequest(
        request: PermissionRequest,
        activity: Activity,
        permissionResources: List<Pair<String, String>>,
    ) {
        if (pendingPermissionRequest !== request) return
        pendingPermissionRequest = null
        // Keeps only resources whose Android permission is now held; e.g. video→CAMERA granted and
        // audio→RECORD_AUDIO refused yields [VIDEO_CAPTURE], a partial grant, while nothing held
        // denies the whole request.
        val grantedResources = permissionResources
            .filter { (_, permission) -> hasPermission(activity, permission) }
            .map { (resource, _) -> resource }
            .toTypedArray()
        Logger.info(TAG, "WebView permission result: granted=${grantedResources.joinToString()}")
        if (grantedResources.isNotEmpty()) {
            request.grant(grantedResources)
        } else {
            request.deny()
        }
    }

    /**
     * Must be added to the host's activity event listeners; otherwise picker results never reach
     * the waiting callback.
     */
    private val activityEventListener: ActivityEventListener = object : BaseActivityEventListener() {
        override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?) {
            handleFileChooserResult(requestCode, resultCode, intent)
        }
    }

    fun getActivityEventListener(): ActivityEventListener = activityEventListener

    private fun handleFileChooserResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ): Boolean {
        // Results for other request codes, or results that arrive after the chooser was already
        // cancelled, are left alone and return false.
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || fileChooserCallback == null) return false
        val results = parseFileChooserResult(resultCode, intent)
        val clipCount = intent?.clipData?.itemCount ?: 0
        Logger.info(
            TAG,
            "file chooser result: resultCode=$resultCode, clipDataCount=$clipCount," +
                " hasDataUri=${intent?.data != null}, resultCount=${results?.size ?: 0}",
        )
        // results is null for a cancel or an empty pick, which tells WebView nothing was chosen.
        fileChooserCallback?.onReceiveValue(results)
        fileChooserCallback = null
        return true
    }

    private fun parseFileChooserResult(resultCode: Int, intent: Intent?): Array<Uri>? {
        // Tries multi-select clip data, then the single data URI, then the platform parser; e.g.
        // clip data holding a, b, a yields [a, b], and clip data with no URIs falls through to the
        // data URI.
        if (resultCode != Activity.RESULT_OK || intent == null) return null

        val clipData = intent.clipData
        if (clipData != null) {
            val uris = mutableListOf<Uri>()
            for (index in 0 until clipData.itemCount) {
                clipData.getItemAt(index).uri?.let(uris::add)
            }
            if (uris.isNotEmpty()) return uris.distinct().toTypedArray()
        }

        intent.data?.let { return arrayOf(it) }

        // takeIf turns an empty array into null so the page sees a cancel instead of zero files.
        return FileChooserParams.parseResult(resultCode, intent)?.takeIf { it.isNotEmpty() }
    }

    /**
     * Adapts two Action callbacks to the handler's listener interface so each permission flow can
     * pass lambdas.
     */
    private inner class PermissionCallback(
        private val granted: Action<Unit>,
        private val denied: Action<Unit>,
    ) : ProgressSnapshot.PermissionListener {
        override fun onPermissionsGranted() {
            granted.invoke()
        }

        override fun onPermissionDenied() {
            denied.invoke()
        }
    }

    private fun createPermissionCallback(
        granted: Action<Unit>,
        denied: Action<Unit>,
    ): ProgressSnapshot.PermissionListener = PermissionCallback(granted, denied)

    /**
     * Does nothing when no chooser is pending; otherwise delivers null, which WebView treats as a
     * cancelled pick.
     */
    fun cancelFileChooser() {
        fileChooserCallback?.onReceiveValue(null)
        fileChooserCallback = null
    }

    override fun getDefaultVideoPoster(): Bitmap? {
        // 返回空白位图作为默认视频封面
        return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
    }

    override fun onConsoleMessage(message: ConsoleMessage?): Boolean {
        message?.apply {
            val msg = "onConsoleMessage: ${lineNumber()},${sourceId()},${messageLevel()},${this.message()}"
            // Errors are always logged; other levels only in debug builds.
            if (messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                Logger.error(TAG, msg)
            } else if (AppContextHolder.isDebug()) {
                Logger.info(TAG, msg)
            }
        }
        return super.onConsoleMessage(message)
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        Logger.info(TAG, "onGeolocationPermissionsShowPrompt origin = $origin")

        // Without a callback nothing can be answered; without a live activity or a permission
        // handler the origin is refused at once rather than left unanswered.
        callback ?: return
        val activity = activityProvider?.invoke()
        val permissionHandler = PermissionHandlerHolder.provider.get()
        if (activity == null || activity.isFinishing || activity.isDestroyed || permissionHandler == null) {
            callback.invoke(origin, false, false)
            return
        }

        permissionHandler.requestLocationPermission(
            activity,
            createPermissionCallback(
                granted = { grantGeolocation(callback, origin) },
                denied = { denyGeolocation(callback, origin) },
            ),
        )
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        hideCustomViewListener?.invoke()
    }

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        Logger.info(TAG, "onJsAlert message = $message")
        return super.onJsAlert(view, url, message, result)
    }

    override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        Logger.info(TAG, "onJsConfirm message = $message")
        return super.onJsConfirm(view, url, message, result)
    }

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?,
    ): Boolean {
        Logger.info(TAG, "onJsPrompt message = $message")
        return super.onJsPrompt(view, url, message, defaultValue, result)
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        Logger.info(TAG, "onPermissionRequest resources = ${request?.resources?.joinToString()}")

        request ?: return
        val activity = activityProvider?.invoke()
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            Logger.warn(TAG, "WebView permission denied: host activity unavailable")
            request.deny()
            return
        }

        // Only camera and microphone captures are mapped to Android permissions; e.g.
        // [VIDEO_CAPTURE, PROTECTED_MEDIA_ID] gives [(VIDEO_CAPTURE, CAMERA)], and the unmapped
        // resource is left out of any grant.
        val requestedResources = request.resources
            .mapNotNull { resource ->
                when (resource) {
                    PermissionRequest.RESOURCE_VIDEO_CAPTURE -> resource to Manifest.permission.CAMERA
                    PermissionRequest.RESOURCE_AUDIO_CAPTURE -> resource to Manifest.permission.RECORD_AUDIO
                    else -> null
                }
            }
        // A request with no mapped resource goes to the base class's default handling.
        if (requestedResources.isEmpty()) {
            super.onPermissionRequest(request)
            return
        }

        // distinct keeps the same Android permission from being checked twice when two resources
        // share it.
        val missingPermissionGroups = requestedResources
            .map { it.second }
            .distinct()
            .filterNot { hasPermission(activity, it) }
        // Everything is already held, so the request is granted at once without a prompt.
        if (missingPermissionGroups.isEmpty()) {
            request.grant(requestedResources.map { it.first }.toTypedArray())
            return
        }

        // Only one prompt is tracked; an older, different request is denied so it still gets an
        // answer when it is replaced.
        val previousRequest = pendingPermissionRequest
        if (previousRequest != null && previousRequest !== request) {
            previousRequest.deny()
        }
        pendingPermissionRequest = request

        val permissionHandler = PermissionHandlerHolder.provider.get()
        if (permissionHandler == null) {
            pendingPermissionRequest = null
            Logger.error(TAG, "WebView permission denied: permission handler unavailable")
            request.deny()
            return
        }

        try {
            // True when any audio capture was requested, and passed along with the activity.
            val needsAudio = requestedResources.any { it.first == PermissionRequest.RESOURCE_AUDIO_CAPTURE }
            permissionHandler.requestMediaPermission(
                activity,
                needsAudio,
                createPermissionCallback(
                    granted = { onPermissionPromptGranted(this, request, activity, requestedResources) },
                    denied = { onPermissionPromptDenied(this, request) },
                ),
            )
        } catch (e: IllegalStateException) {
            // If the handler throws IllegalStateException, the request is released and denied so
            // the page still gets an answer.
            pendingPermissionRequest = null
            Logger.error(TAG, "WebView permission request failed: ${e.message}")
            request.deny()
        }
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        Logger.info(TAG, "onPermissionRequestCanceled")
        // Only cleared, not denied: once cleared, any later prompt answer for it is ignored by the
        // identity checks.
        if (pendingPermissionRequest === request) {
            pendingPermissionRequest = null
        }
        @Suppress("DEPRECATION")
        super.onPermissionRequestCanceled(request)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        Logger.info(TAG, "onProgressChanged progress = $newProgress")
        progressListener?.invoke(newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        Logger.info(TAG, "onReceivedTitle title = $title")
        // A null title is passed on as an empty string so listeners always get a non-null String.
        titleListener?.invoke(title ?: "")
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        // super runs first; the listener is told only when both the view and the callback are
        // present.
        if (view == null || callback == null) return
        customViewListener?.invoke(view, callback)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        // A missing argument, a WebView that is not an LXWebView, or one without
        // startActivityForResult all fall back to the base class.
        webView ?: return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        filePathCallback ?: return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        fileChooserParams ?: return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)

        val lxWebView = webView as? LXWebView
            ?: return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        val startActivityForResult = lxWebView.startActivityForResult
            ?: return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)

        // Settles any chooser still open before storing the new callback, so the older request
        // gets null instead of being dropped.
        cancelFileChooser()
        fileChooserCallback = filePathCallback

        val activity = activityProvider?.invoke()
        val permissionHandler = PermissionHandlerHolder.provider.get()
        if (activity == null || activity.isFinishing || activity.isDestroyed || permissionHandler == null) {
            Logger.warn(TAG, "File chooser denied: permission host unavailable")
            // Returns true even here, because the callback has already been answered with null.
            cancelFileChooser()
            return true
        }

        // The picker launches only after the file permission is granted; a denial cancels the
        // chooser with null.
        permissionHandler.requestFilePermission(
            activity,
            createPermissionCallback(
                granted = { launchFileChooser(startActivityForResult, fileChooserParams, this) },
                denied = ::cancelFileChooser,
            ),
        )
        return true
    }

    fun setHideCustomViewListener(listener: Action<Unit>) {
        hideCustomViewListener = listener
    }

    fun setProgressListener(listener: (Int) -> Unit) {
        progressListener = listener
    }

    fun setTitleListener(listener: (String) -> Unit) {
        titleListener = listener
    }

    fun setCustomViewListener(listener: (View, CustomViewCallback) -> Unit) {
        customViewListener = listener
    }

    /**
     * The provider is invoked on each permission or chooser request, so it should return the
     * current host activity; if it is never set, all such requests fail.
     */
    fun setActivityProvider(provider: Action<FragmentActivity>) {
        activityProvider = provider
    }
}
