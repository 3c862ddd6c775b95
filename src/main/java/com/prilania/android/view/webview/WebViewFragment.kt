/*
 * Shows a web page inside a fragment, taking the URL and toolbar flag from the arguments that
 * newInstance stores. onActivityCreated registers with EventBus, wires the toolbar back button,
 * and registers the JS bridge classes by reflection. It then installs a chrome client that handles
 * fullscreen video, geolocation, camera and file-chooser requests, and loads the page through
 * initWebView, whose callback drives the loading, content and error states. Activity results go
 * first to the shared file chooser helper and then to the map pick handler. onDestroyView undoes
 * the EventBus registration, and a LOGIN_SUCCESS event reloads the starting URL.
 */
package com.prilania.android.view.webview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.annotation.IdRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.facade.annotation.Route
import com.jalsania.base.base.HttpDisposableFragment
import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.business.common.webview.WebFileChooser
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.velveria.oc.m01.databinding.ViewFragmentWebviewBinding
import com.velveria.oc.m01.view.widget.web.WebViewCallback
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.view.AmToolBar

import logging3.AppLogger

import org.json.JSONObject
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * Whoever creates this fragment must supply an arguments Bundle, as newInstance does, because
 * onActivityCreated dereferences arguments with !!.
 */
@Route(path = "/lxview/webview")
class WebViewFragment : HttpDisposableFragment(), BackPressListener {

    /**
     * Assigned in onCreateView; it is lateinit, so any access before that throws.
     */
    private lateinit var binding: ViewFragmentWebviewBinding

    /**
     * Read from the "showToolBar" argument, defaulting to true when the key is absent.
     */
    private var showToolBar: Boolean = false

    /**
     * When true, onPageFinish switches webLoadingView to its default loading state.
     */
    private var enterLoading = false

    /**
     * Read from the "web_url" argument; both the retry button and the login reload load this value
     * again.
     */
    private var webUrl: String = ""

    /**
     * Fully qualified class names, each instantiated by reflection in registerJsBridge; the list
     * must be replaced before onActivityCreated for a change to take effect.
     */
    var jsBridgeClasses: List<String> = LXWebView.JS_BRIDGE_PACKAGE_LIST

    /**
     * 同一个H5页面中的文件选择组件始终使用同一个web helper
     */
    private var webHelper: WebFileChooser? = null

    /**
     * Maps view ids to results of getCachedView; it is cleared in onDestroyView so it holds no
     * views from a destroyed hierarchy.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Grants at once when the app already holds CAMERA; otherwise it asks through
     * M01PermissionHelper, and PermissionGrantCallback later grants or denies. Only the one passed
     * resource is granted.
     */
    private fun handleCameraPermissionRequest(request: PermissionRequest, resource: String) {
        if (ContextCompat.checkSelfPermission(
                M01Application.getInstance(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            request.grant(arrayOf(resource))
        } else {
            M01PermissionHelper(activity).checkCamera(
                false,
                PermissionGrantCallback(request, resource)
            )
        }
    }

    companion object {
        fun newInstance(
            url: String?,
            showToolBar: Boolean = true,
            enterLoading: Boolean = true
        ): WebViewFragment {
            // A null url is stored as null, and getString with a default later turns it into "".
            val fragment = WebViewFragment()
            val bundle = Bundle()
            bundle.putString("web_url", url)
            bundle.putBoolean("showToolBar", showToolBar)
            bundle.putBoolean("enterLoading", enterLoading)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The JS bridges and the chrome client are set before initWebView so they are in place when
     * the first load starts; binding already exists because onCreateView has run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        webUrl = arguments!!.getString("web_url", "")
        showToolBar = arguments!!.getBoolean("showToolBar", true)
        AppLogger.debugFormat("url:${webUrl},isShowToolBar:${showToolBar}")
        if (showToolBar) {
            binding.webTitleBarView.visibility = View.VISIBLE
            binding.webTitleBarView.setNavOnClickListener(object : AmToolBar.NavClickListener {
                override fun onRightImage2Click() {}

                // Steps back through the page history when possible, otherwise finishes the host
                // activity.
                override fun onBackClick() {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        activity?.finish()
                    }
                }

                override fun onRightClick() {}
            })
        } else {
            binding.webTitleBarView.visibility = View.GONE
        }
        registerJsBridges()

        // Each retry calls initWebView, which creates a new callback whose hasError starts false.
        binding.webLoadingView.setOnRetryClickListener {
            initWebView()
        }
        binding.webView.setWebChromeClient(object : WebChromeClient() {

            // Non-null while a fullscreen view replaces the WebView; it blocks a second show.
            private var customView: View? = null
            private var customViewCallback: CustomViewCallback? = null

            override fun onShowCustomView(
                view: View,
                callback: CustomViewCallback
            ) {
                super.onShowCustomView(view, callback)
                AppLogger.infoFormat("onShowCustomView")
                // A second show is answered at once as hidden, and the current fullscreen view
                // stays.
                if (customView != null) {
                    callback.onCustomViewHidden()
                    return
                }
                //父布局中添加View
                val frameLayout = binding.webView.parent as ViewGroup
                //先移除webView
                frameLayout.removeView(binding.webView)
                //设置背景为黑色
                view.setBackgroundColor(Color.BLACK)
                //然后添加view
                frameLayout.addView(view)
                // Kept so onHideCustomView can swap the WebView back and notify the same callback.
                customView = view
                customViewCallback = callback
            }

            // Restores the WebView into the parent of the fullscreen view and notifies its
            // callback; when nothing is shown, only the WebView's visibility is reset.
            override fun onHideCustomView() {
                super.onHideCustomView()
                AppLogger.infoFormat("onHideCustomView")
                binding.webView.visibility = View.VISIBLE
                customView?.let {
                    val frameLayout = it.parent as ViewGroup
                    frameLayout.removeView(it)
                    frameLayout.addView(binding.webView)
                    it.visibility = View.GONE
                    customViewCallback!!.onCustomViewHidden()
                    customView = null
                }
            }

            // 返回视频的默认封面，这里是一个随意的图
            override fun getDefaultVideoPoster(): Bitmap? {
                // A new blank 50x50 bitmap is created on every call.
                return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                super.onGeolocationPermissionsShowPrompt(origin, callback)
                AppLogger.infoFormat("onGeolocationPermissionsShowPrompt origin:${origin}")
                // 用户授予定位权限后才允许该域名获取地理位置信息，且不记住对该网站的授权
                M01PermissionHelper(activity).checkLocation(GeolocationGrantCallback(origin, callback))
            }

            // 页面进度回调
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                AppLogger.infoFormat("onHideCustomView progress:$newProgress")

                // Does nothing while the URL is empty. file: URLs are not stored as the current
                // URL, so the last non-file address is kept. The title and progress are still
                // passed on, to webCallback only when it is set.
                if (!TextUtils.isEmpty(view.url)) {
                    if (!view.url!!.startsWith("file:")) {
                        binding.webView.setCurWebUrl(view.url)
                    }
                    binding.webView.webTitle = view.title
                    if (binding.webView.webCallback != null) {
                        binding.webView.webCallback.onProgressChanged(newProgress)
                    }
                }
            }

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onPermissionRequest(request: PermissionRequest) {
                // Only a request containing RESOURCE_VIDEO_CAPTURE gets camera handling, and it
                // returns after the first match; other requests go to the base implementation.
                for (resource in request.resources) {
                    if (PermissionRequest.RESOURCE_VIDEO_CAPTURE == resource) {
                        handleCameraPermissionRequest(request, resource)
                        return
                    }
                }
                super.onPermissionRequest(request)
            }

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onPermissionRequestCanceled(request: PermissionRequest) {
                super.onPermissionRequestCanceled(request)
            }

            // For Android 5.0+
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // The shared helper lets onActivityResult reach the same instance that holds the
                // pending filePathCallback.
                val webHelper = getWebHelper()
                return webHelper.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            }
        })

        initWebView()
    }


    /**
     * Shows content first, then loads webUrl with a fresh callback, so error state never carries
     * over between attempts.
     */
    private fun initWebView() {
        binding.webLoadingView.showContent()
        binding.webView.setCurWebUrl(webUrl).loadWithCallback(object : WebViewCallback() {


            // Once an error is shown, later onPageStart calls for this load leave the error view
            // in place.
            var hasError = false
            override fun onPageStart() {
                super.onPageStart()
                AppLogger.infoFormat("onPageFinished")
                if (!hasError) {
                    binding.webLoadingView.showContent()
                }
            }

            override fun onPageFinish() {
                super.onPageFinish()
                AppLogger.infoFormat("onStart")
                if (enterLoading) {
                    binding.webLoadingView.showDefaultLoading()
                }
            }

            override fun onProgressChanged(progress: Int) {
                super.onProgressChanged(progress)
                AppLogger.infoFormat("onProgress $progress")
                if (!binding.webView.webTitle.startsWith("http")) {
                    binding.webTitleBarView.setTitle(binding.webView.webTitle)
                }
            }


            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                AppLogger.infoFormat("onError errorCode:$errorCode description:$description failingUrl:$failingUrl")
                hasError = true
                // 显示错误状态
                binding.webLoadingView.showDefaultError()
            }

            override fun onUrlLoading(url: String) {
                super.onUrlLoading(url)
                AppLogger.infoFormat("schemeJump url:$url")
            }
        })
    }

    /**
     * Created lazily on first use and then kept for the fragment's lifetime.
     */
    private fun getWebHelper(): WebFileChooser {
        if (webHelper == null) {
            webHelper = WebFileChooser(this)
        }
        return webHelper as WebFileChooser
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 通过系统文件选择器选择文件的结果交给web helper处理
        if (getWebHelper().onActivityResult(requestCode, resultCode, data)) {
            return
        }
        // 地图选点返回
        if (resultCode == Activity.RESULT_OK && requestCode == 8) {
            val poiJson = data!!.getStringExtra("data")
            binding.webView.webview.evaluateJavascript("javascript:getPoimapCb(${JSONObject.quote(poiJson ?: "null")})", null)
        }
    }

    /**
     * Returns true when it moves back in history; false leaves the back press to the caller.
     */
    override fun onBackPressed(): Boolean {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.view_fragment_webview, container, false)
        return binding.root
    }


    private fun registerJsBridges() {
        jsBridgeClasses.forEach {
            registerJsBridge(it)
        }
    }

    /**
     * Each bridge class needs a public no-arg constructor and a method
     * registerJsBridge(LXWebView). Failures are logged; in debug mode they are rethrown as a
     * RuntimeException that carries only the message.
     */
    private fun registerJsBridge(bridgeClsName: String) {
        try {
            val cls = Class.forName(bridgeClsName)
            val bridge = cls.newInstance()
            val register = cls.getMethod("registerJsBridge", LXWebView::class.java)
            register.invoke(bridge, binding.webView.webview)
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message ?: "", e)
            if (AppContextHolder.isDebugMode()) {
                throw RuntimeException(e.message)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onActivityCreated.
        EventBus.getDefault().unregister(this)
        clearViewCache()
    }

    //登陆成功后再次加载
    @Subscriber(tag = "LOGIN_SUCCESS")
    fun loginSuccess(result: String?) {
        // Reloads the starting webUrl, not the page currently shown; the event payload is ignored.
        binding.webView.webview.loadUrl(webUrl)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 按id查找View并缓存查找结果
     */
    fun getCachedView(@IdRes id: Int): View? {
        // Null lookups are not cached, so a missing id is searched again each time. Before
        // onCreateView or after onDestroyView, view is null and the result is null.
        var result = viewCache[id]
        if (result == null) {
            result = view?.findViewById(id)
            if (result != null) {
                viewCache[id] = result
            }
        }
        return result
    }

}

/**
 * Passes the permission helper's outcome to the pending WebView request, granting only the single
 * resource it was built with.
 */
private class PermissionGrantCallback(
    private val request: PermissionRequest,
    private val resource: String
) : M01PermissionHelper.PermissionCallbacks {
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onPermissionsGranted() {
        request.grant(arrayOf(resource))
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onPermissionDenied() {
        request.deny()
    }

}

/**
 * Passes retain=false in both branches, so the origin's choice is not remembered and the helper is
 * consulted on every prompt.
 */
private class GeolocationGrantCallback(
    private val origin: String,
    private val callback: GeolocationPermissions.Callback
) : M01PermissionHelper.PermissionCallbacks {
    override fun onPermissionsGranted() {
        callback.invoke(origin, true, false)
    }

    override fun onPermissionDenied() {
        callback.invoke(origin, false, false)
    }

}
