/*
 * Bridge handlers parse each call's JSON data and then either report to the host listener or open
 * a share flow themselves. Results go back to the page through the CallbackHolder it supplied,
 * wrapped as a CallBackFunction or as the listener's JsCallBackFunction. The listener and the
 * inherited webView are the shared state. unRegisterJsBridge and release drop them, after which
 * host-bound calls and jsCallHandler do nothing.
 */
package com.velveria.oc.m01.web.delegate

import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.Gson
import com.prilania.android.share.bean.LXShareItem
import com.prilania.android.util.java.JsonUtils2
import com.prilania.android.view.webview.BaseWebHandlerDelegate
import com.prilania.android.view.webview.CallbackHolder
import com.prilania.android.view.webview.JsBridgeMethod
import com.prilania.android.view.webview.LXWebView
import com.velveria.oc.m01.view.widget.ShareReserveDialogKt
import com.velveria.oc.m01.web.bean.WebOperationTypeBean
import com.velveria.oc.m01.web.bean.WebSizeBean
import com.velveria.oc.m01.web.bean.WebTitleBean
import logging3.AppLogger
import com.prilania.android.share.page.ShareDialogImpl

/**
 * The JS bridge handlers of the app's web pages (LiWebActivity, the car and order tabs, login web):
 * each @JsBridgeMethod is found by its name when the page calls it; a host may take a call first
 * through setInterceptor, or hear title/size/footer/title-bar calls through WebJsBridgeListener.
 */
class WebHandlerDelegate : BaseWebHandlerDelegate() {

    interface WebJsBridgeListener {
        fun updateWebTitle(title: String)
        fun updateWebViewSize(size: Int)
        fun shareActivityImage(jsCallBack: CallBackFunction)
        fun showWebViewFooter()
        fun getTitleBarOperationType(operationType: WebOperationTypeBean, jsCallBack: JsCallBackFunction)
    }

    fun interface JsCallBackFunction {
        fun onCallBack(data: String?)
    }

    /**
     * Null until set and after release; each handler that reports to the host checks it first, so
     * those calls are dropped while it is null.
     */
    private var listener: WebJsBridgeListener? = null

    fun setWebJsBridgeListener(listener: WebJsBridgeListener?) {
        this.listener = listener
    }

    fun unRegisterJsBridge(view: LXWebView?) {
        view?.setHandlerProvider(null)
        // Clears the delegate's webView only if it is the view being unregistered, so
        // unregistering an older view leaves a newer one in place.
        if (view === webView) {
            webView = null
        }
    }

    fun release() {
        listener = null
        webView = null
    }

    /** Calls the page's JS handler of that name (e.g. the callback a title-bar button named). */
    fun jsCallHandler(handlerName: String?, data: String?) {
        // A null or empty name is skipped, and so is the call when no webView is held; no response
        // callback is passed.
        if (!handlerName.isNullOrEmpty()) webView?.callHandler(handlerName, data, null)
    }

    /**
     * Wraps a possibly null holder; when the holder is null, invoking the function does nothing.
     */
    private fun CallbackHolder?.asFunction() = CallBackFunction { this?.invokeCallback(it) }

    @JsBridgeMethod(method = "updateWebTitle")
    fun updateWebTitle(view: LXWebView?, data: String?, callback: CallbackHolder?) {
        val bean = JsonUtils2.fromJsonString(data, WebTitleBean::class.java) as WebTitleBean?
        listener?.updateWebTitle(bean?.title ?: "")
    }

    @JsBridgeMethod(method = "updateNativeWebViewSize")
    fun updateNativeWebViewSize(view: LXWebView?, data: String?, callback: CallbackHolder?) {
        val bean = JsonUtils2.fromJsonString(data, WebSizeBean::class.java) as WebSizeBean?
        listener?.updateWebViewSize(bean?.height ?: 0)
    }

    @JsBridgeMethod(method = "showWebViewFooter")
    fun showWebViewFooter(view: LXWebView?, data: String?, callback: CallbackHolder?) {
        listener?.showWebViewFooter()
    }

    @JsBridgeMethod(method = "getTitleBarOperationType")
    fun getTitleBarOperationType(view: LXWebView?, data: String?, callback: CallbackHolder?) {
        val bean = JsonUtils2.fromJsonString(data, WebOperationTypeBean::class.java) as WebOperationTypeBean?
        if (bean == null) {
            AppLogger.error(TAG, "getTitleBarOperationType data is empty. data:$data")
            return
        }
        // The listener answers through this lambda, which forwards its string to the page's
        // callback.
        listener?.getTitleBarOperationType(bean) { callback?.invokeCallback(it) }
    }

    /** data: the image as an http/file url or base64 */
    @JsBridgeMethod(method = "shareActivityImage")
    fun shareActivityImage(view: LXWebView?, data: String?, callback: CallbackHolder?) {
        val l = listener
        // Empty data with a listener set lets the host produce the image itself. Otherwise data
        // goes to getImageDataToUrl, and that includes empty data when no listener is set.
        if (l != null && data.isNullOrEmpty()) {
            l.shareActivityImage(callback.asFunction())
            return
        }
        ShareReserveDialogKt.getImageDataToUrl(data, ShareActivityImageCallback(callback.asFunction(), this))
    }

    @JsBridgeMethod(method = "shareLongImage")
    fun shareLongImage(view: LXWebView?, data: String?, callback: CallbackHolder?) {
        ShareReserveDialogKt.getImageDataToUrl(data, ShareLongImageCallback(callback.asFunction(), this))
    }

    /** data: an LXShareItem as JSON (channel list, title, description, img, link) */
    @JsBridgeMethod(method = "shareActivityLink")
    fun shareActivityLink(view: LXWebView?, data: String?, callback: CallbackHolder?) {
        // When parseItem returns null (bad or empty JSON), the handler returns without any reply
        // to the page.
        val item = parseItem(data) ?: return
        ShareDialogImpl().showShareDialog(item, ShareActivityLinkResultCallback(callback.asFunction(), this))
    }

    @JsBridgeMethod(method = "sharePosterImage")
    fun sharePosterImage(view: LXWebView?, data: String?, callback: CallbackHolder?) {
        // Only a non-empty converted url opens the poster dialog; otherwise the page's callback is
        // never invoked.
        ShareReserveDialogKt.getImageDataToUrl(data) { url ->
            if (!url.isNullOrEmpty()) {
                ShareDialogImpl().showSharePoster(LXShareItem(img = url), SharePosterImageResultCallback(callback.asFunction(), this))
            }
        }
    }

    /** data: an LXShareItem as JSON whose img is the poster (url or base64) */
    @JsBridgeMethod(method = "sharePosterImageWithOtherInfo")
    fun sharePosterImageWithOtherInfo(view: LXWebView?, data: String?, callback: CallbackHolder?) {
        val item = parseItem(data) ?: return
        // Only the poster field is converted. The result is written back into item, so the dialog
        // gets the other fields unchanged.
        ShareReserveDialogKt.getImageDataToUrl(item.img) { url ->
            if (!url.isNullOrEmpty()) {
                item.img = url
                ShareDialogImpl().showSharePoster(item, SharePosterImageWithOtherInfoResultCallback(callback.asFunction(), this))
            }
        }
    }

    /**
     * Catches any Exception, so malformed JSON logs the data and yields null instead of failing
     * the bridge call.
     */
    private fun parseItem(data: String?): LXShareItem? = try {
        Gson().fromJson(data, LXShareItem::class.java)
    } catch (e: Exception) {
        AppLogger.error(TAG, "share data error: $data")
        null
    }

    companion object {
        private const val TAG = "WebHandlerDelegate"
    }
}
