/*
 * Handles JavaScript bridge calls from the sign-in and authorization web page. It tells the page
 * which sign-in options exist, reads and sets the web view's visibility, and closes the page or
 * its host activity. Nested listener classes turn WeChat sign-in, fingerprint and token results
 * into JSON replies sent through the page's CallbackHolder. Most of these replies take the form
 * {"success":…, "data":…}. Every method first calls PatchProxy.proxy and returns early when the
 * result's isSupported is true. Several bridge methods pass their whole body to x_2.v.
 */
package com.velveria.oc.m01.business.user.ui.webview

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jalsania.apigetway.utils.EncodeUtils
import com.jalsania.base.AppContext
import com.jalsania.base.widget.BaseDialog
import com.jalsania.loginsharelib.LoginShareManager
import com.jalsania.loginsharelib.model.WeiXinLoginInfo
import com.business.usercomponent.bean.CallaLiaModel
import com.business.usercomponent.helper.WeChatLoginHelper
import com.business.usercomponent.ui.login.LoginManager
import com.velveria.car.utils.BiometricIdHelper
import com.google.gson.reflect.TypeToken
import com.prilania.android.callalia.bean.AreaConfig
import com.prilania.android.util.java.JsonUtils2
import com.prilania.android.view.fingerprintmanger.FingerprintHelper
import com.prilania.android.view.webview.BaseWebHandlerDelegate
import com.prilania.android.view.webview.CallbackHolder
import com.prilania.android.view.webview.JsBridgeMethod
import com.prilania.android.view.webview.LXWebView
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.security.inner.apk0000.x_2
import logging3.AppLogger
import org.json.JSONArray

/**
 * web层业务逻辑
 *
 * 包含 登录、授权中心
 */
class JsBridgeAccountActionInject : BaseWebHandlerDelegate() {
    /**
     * 1、设备支持生物特征
     */
    val CALLALIA_WEBVIEW_RESPONSE_DEVICE_SUPPORT_CODE = 80010

    /**
     * 2、设备不支持生物特征
     */
    val CALLALIA_WEBVIEW_RESPONSE_DEVICE_NOSUPPORT_CODE = 80011

    /**
     * 3、设备生物识别被禁用
     */
    val CALLALIA_WEBVIEW_RESPONSE_DEVICE_DISABLED_CODE = 80012

    /**
     * 4、设备解锁失败，未知原因
     */
    var CALLALIA_WEBVIEW_RESPONSE_DEVICE_UNKOWN_CODE = 80013

    /**
     * 5、用户取消
     */
    var CALLALIA_WEBVIEW_RESPONSE_DEVICE_USER_CANCE_CODE = 80014

    /**
     * Replies with a plain JSON array of ability names, not the success/data map used elsewhere,
     * and only logs data. If WeChat is installed the reply is
     * ["WECHAT","USER_AGREEMENT","PRIVACY_POLICY"]; otherwise it is
     * ["USER_AGREEMENT","PRIVACY_POLICY"].
     */
    @JsBridgeMethod(method = "getAuthAbilities")
    private fun getAuthAbilities(
        view: LXWebView,
        data: String,
        callbackHolder: CallbackHolder?,
    ) {
        // Guard used by every method here. PatchProxy.proxy gets the arguments and their declared
        // classes in signature order. When isSupported is true, the method returns before running
        // its own body.
        if (PatchProxy.proxy(
                arrayOf(
                    view,
                    data,
                    callbackHolder
                ), this, changeQuickRedirect, false, 5001563,
                arrayOf(LXWebView::class.java, String::class.java, CallbackHolder::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(TAG, "getAuthAbilities>> data:" + data)
        var jsonArray = JSONArray()
        val wxAPI = LoginShareManager.getInstance().getWxApi()
        // WECHAT is listed only when this check passes, so the page never offers WeChat sign-in on
        // a device without the app.
        val isInstall = wxAPI.isWXAppInstalled()
        if (isInstall) {
            jsonArray.put("WECHAT")
        }
        jsonArray.put("USER_AGREEMENT")
        jsonArray.put("PRIVACY_POLICY")
        // Prepending "" does not change the text. With a null holder, no reply is sent.
        callbackHolder?.invokeCallback("" + jsonArray.toString())
    }

    /**
     * Gives no reply. Through finishWeb, it ends the login session, destroys the view and closes
     * the activity.
     */
    @JsBridgeMethod(method = "closeAuthView")
    private fun closeAuthView(
        view: LXWebView,
        data: String?,
        callbackHolder: CallbackHolder?,
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    view,
                    data,
                    callbackHolder
                ), this, changeQuickRedirect, false, 5001559,
                arrayOf(LXWebView::class.java, String::class.java, CallbackHolder::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(TAG, "closeAuthView>> data:" + data)
        finishWeb(view)
    }

    /**
     * success is always true. data is true only for VISIBLE, so INVISIBLE and GONE both give
     * {"success":true,"data":false}.
     */
    @JsBridgeMethod(method = "getAuthVisibility")
    private fun getAuthVisibility(
        view: LXWebView,
        data: String,
        callbackHolder: CallbackHolder?,
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    view,
                    data,
                    callbackHolder
                ), this, changeQuickRedirect, false, 5001562,
                arrayOf(LXWebView::class.java, String::class.java, CallbackHolder::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(
            TAG, "getAuthVisibility>> data:" + data
        )
        // LinkedHashMap keeps the insertion order, so success comes before data in the JSON.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["success"] = true
        map["data"] = view.getVisibility() == View.VISIBLE
        callbackHolder?.invokeCallback(JsonUtils2.toJsonString(map))
    }

    /**
     * Closes only the host activity and sends no reply. Unlike closeAuthView, it neither exits
     * LoginManager nor destroys the view.
     */
    @JsBridgeMethod(method = "closeWindow")
    private fun closeWindow(
        view: LXWebView,
        data: String,
        callbackHolder: CallbackHolder?,
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    view,
                    data,
                    callbackHolder
                ), this, changeQuickRedirect, false, 5001555,
                arrayOf(LXWebView::class.java, String::class.java, CallbackHolder::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(
            TAG,
            "closeWindow: data:" + data
        )
        // The type check makes this a no-op when the context is not a FragmentActivity, instead of
        // throwing.
        if (view.getContext() is FragmentActivity) {
            (view.getContext() as FragmentActivity).finish()
        }
    }

    /**
     * Whatever data holds, the view becomes VISIBLE and the reply is {"success":true,"data":true}.
     */
    @JsBridgeMethod(method = "setAuthVisibility")
    private fun setAuthVisibility(
        view: LXWebView,
        data: String?,
        callbackHolder: CallbackHolder?,
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    view,
                    data,
                    callbackHolder
                ), this, changeQuickRedirect, false, 5001561,
                arrayOf(LXWebView::class.java, String::class.java, CallbackHolder::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(
            TAG,
            "setAuthVisibility>> data:" + data
        )
        view.setVisibility(View.VISIBLE)
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["success"] = true
        map["data"] = true
        callbackHolder?.invokeCallback(JsonUtils2.toJsonString(map))
    }

    /**
     * 销毁web页面，关闭当前页面
     *
     */
    private fun finishWeb(view: LXWebView) {
        if (PatchProxy.proxy(
                arrayOf(view),
                this,
                changeQuickRedirect,
                false,
                5001560,
                arrayOf(LXWebView::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The login session is exited first, while the view and activity are still alive. After
        // destroy, only the view's context is read.
        LoginManager.getInstance().exit()
        // The cast below is unchecked. The context must be a FragmentActivity, or a
        // ClassCastException is thrown.
        view.destroy()
        //退出授权中心
        (view.getContext() as FragmentActivity).finish()
    }

    /**
     * 刷新web页面
     *
     */
    private fun refreshWeb(view: LXWebView) {
        if (PatchProxy.proxy(
                arrayOf(view),
                this,
                changeQuickRedirect,
                false,
                5001558,
                arrayOf(LXWebView::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Reloads the current page in place and sends no reply.
        view.reload()
    }

    /**
     * Holds state shared by the outer class's guards. Each nested class declares its own
     * changeQuickRedirect, which its methods pass to PatchProxy instead of this one.
     */
    companion object {
        const val TAG = "JsBridgeAccountActionInject"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Static click handler that closes the fingerprint dialog and stops identification. Its
         * guard passes null as the instance and true as the static flag.
         */
        @JvmStatic
        fun onAuthViewClick(openCustomerDialog: BaseDialog, fingerprintUiHelper: FingerprintHelper, view: View?) {
            // The click is tracked before the guard, so it is recorded even when the guard returns
            // early.
            FedDataAutoTrackHelper.fedTrackViewOnClick(view)
            if (PatchProxy.proxy(
                    arrayOf(
                        openCustomerDialog,
                        fingerprintUiHelper,
                        view
                    ), null, changeQuickRedirect, true, 5001565,
                    arrayOf(
                        BaseDialog::class.java,
                        FingerprintHelper::class.java,
                        View::class.java
                    ), Void.TYPE
                ).isSupported
            ) {
                return
            }
            // The dialog is dismissed before identification is cancelled.
            openCustomerDialog.dismiss()
            fingerprintUiHelper.cancelIdentify()
        }
    }

    /**
     * The body runs inside x_2.v, which receives a fixed integer, this instance and the call's
     * three arguments.
     */
    @JsBridgeMethod(method = "checkAuthAbility")
    private fun checkAuthAbility(
        view: LXWebView,
        data: String?,
        callbackHolder: CallbackHolder?,
    ) {
        x_2.v(67108864, this, view, data, callbackHolder)
    }

    /**
     * Turns WeChat sign-in outcomes into replies to the waiting bridge call. model supplies the
     * state value echoed back, and callbackHolder receives the reply.
     */
    internal class WechatLoginCallback(
        private val model: CallaLiaModel, private val callbackHolder: CallbackHolder?,
    ) : WeChatLoginHelper.LoginListener {
        override fun onLoginSucceeded(infoBean: WeiXinLoginInfo?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(infoBean),
                    this,
                    changeQuickRedirect,
                    false,
                    5001543,
                    arrayOf<Class<*>>(WeiXinLoginInfo::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            AppLogger.debugFormat("wechatH5AuthResult")
            val map: MutableMap<String, Any> = LinkedHashMap()
            map["success"] = true
            val dataMap: MutableMap<String, Any?> = LinkedHashMap()
            dataMap["type"] = "WECHAT"
            dataMap["state"] = model.state
            // This is null when infoBean is null. The reply still reports success, with a null
            // code.
            dataMap["code"] = infoBean?.weixin_code
            map["data"] = dataMap
            // Example reply:
            // {"success":true,"data":{"type":"WECHAT","state":<model.state>,"code":<weixin_code>}}.
            callbackHolder?.invokeCallback(JsonUtils2.toJsonString(map))
        }

        /**
         * Sends {"success":false} with no data, then returns false.
         */
        override fun onLoginCancelled(): Boolean {
            val patchProxyResult_noopt = PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                5001544,
                arrayOf(),
                Boolean::class.java
            )
            if (patchProxyResult_noopt.isSupported) {
                // When the guard applies, its result is returned as the Boolean instead of running
                // the body.
                return patchProxyResult_noopt.result as Boolean
            }
            AppLogger.debugFormat("onLoginCancel")
            val map: MutableMap<String, Any> = LinkedHashMap()
            map["success"] = false
            callbackHolder?.invokeCallback(JsonUtils2.toJsonString(map))
            return false
        }

        /**
         * Matches onLoginCancelled: errorMessage is not included in the reply, so the page cannot
         * tell an error from a cancel.
         */
        override fun onErrorHandled(errorMessage: String): Boolean {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(errorMessage),
                this,
                changeQuickRedirect,
                false,
                5001545,
                arrayOf<Class<*>>(String::class.java),
                Boolean::class.java
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Boolean
            }
            AppLogger.debugFormat("onLoginError")
            val map: MutableMap<String, Any> = LinkedHashMap()
            map["success"] = false
            callbackHolder?.invokeCallback(JsonUtils2.toJsonString(map))
            return false
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Turns fingerprint events into bridge replies. onError and onLockout send {"success":false},
     * and onDismiss sends success with an encoded id. onSuccess only hides UI, and onAuthPaused
     * and onRetry only log, so a successful check is reported only from onDismiss.
     */
    internal class FingerprintAuthCallback(
        private val dialog: BaseDialog,
        private val webView: LXWebView,
        private val callbackHolder: CallbackHolder?,
        private val framContainer: View,
        private val tv_show_hint: TextView,
    ) :
        FingerprintHelper.FingerprintCallback {
        override fun onSuccess() {
            if (PatchProxy.proxy(
                    arrayOfNulls(0),
                    this,
                    changeQuickRedirect,
                    false,
                    5001547,
                    arrayOf(),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            AppLogger.debugFormat("onAuthenticatedSuccess")
            // Hides the fingerprint container and the hint without replying. The reply with data
            // comes from onDismiss.
            framContainer.visibility = View.GONE
            tv_show_hint.visibility = View.INVISIBLE
        }

        override fun onError() {
            if (PatchProxy.proxy(
                    arrayOfNulls(0),
                    this,
                    changeQuickRedirect,
                    false,
                    5001550,
                    arrayOf(),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            AppLogger.debugFormat("onError")
            val map: MutableMap<String, Any> = LinkedHashMap()
            map["success"] = false
            // No data is sent with this failure reply.
            callbackHolder?.invokeCallback(JsonUtils2.toJsonString(map))
        }

        override fun onAuthPaused() {
            if (PatchProxy.proxy(
                    arrayOfNulls(0),
                    this,
                    changeQuickRedirect,
                    false,
                    5001548,
                    arrayOf(),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            AppLogger.debugFormat("onErrorBase")
        }

        override fun onLockout() {
            if (PatchProxy.proxy(
                    arrayOfNulls(0),
                    this,
                    changeQuickRedirect,
                    false,
                    5001551,
                    arrayOf(),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            AppLogger.debugFormat("onLocking")
            val map: MutableMap<String, Any> = LinkedHashMap()
            map["success"] = false
            // Gives the same reply as onError, so the page cannot tell a lockout from an error.
            callbackHolder?.invokeCallback(JsonUtils2.toJsonString(map))
        }

        override fun onDismiss() {
            if (PatchProxy.proxy(
                    arrayOfNulls(0),
                    this,
                    changeQuickRedirect,
                    false,
                    5001546,
                    arrayOf(),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            AppLogger.debugFormat("onAuthenticated")
            // The dialog is closed before the id is read and the reply is built.
            dialog.dismiss()
            // TextUtils.isEmpty treats both null and "" as empty. In either case, the stored
            // device id is encoded instead.
            val idBean = BiometricIdHelper.getInstance()
                .getBiometricIds(webView.getContext())
            // 取不到生物特征 id 时改用默认 id
            val secret = EncodeUtils.encode(
                if (TextUtils.isEmpty(idBean)) AppContext.getInstance().getPreferenceStore()
                    .getDeviceId() else idBean
            )
            val map: MutableMap<String, Any?> = LinkedHashMap()
            map["success"] = true
            // The reply carries the value after EncodeUtils.encode, never the raw id:
            // {"success":true,"data":<encoded id>}.
            map["data"] = secret
            callbackHolder?.invokeCallback(JsonUtils2.toJsonString(map))
        }

        override fun onRetry() {
            if (PatchProxy.proxy(
                    arrayOfNulls(0),
                    this,
                    changeQuickRedirect,
                    false,
                    5001549,
                    arrayOf(),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // Only logs. No reply is sent, so the bridge call stays open.
            AppLogger.debugFormat("onRetry")
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Subclassing TypeToken keeps the List<AreaConfig> type argument at runtime. Gson can then
     * read a JSON array into that list type.
     */
    class AreaConfigListType : TypeToken<List<AreaConfig>>()

    /**
     * Reports a received token to the page as
     * {"success":true,"data":{"type":"MPO_TOKEN","token":token}}.
     */
    internal class MpoTokenCallback(private val callbackHolder: CallbackHolder?) :
        LoginManager.TokenCallback {
        /**
         * Sends no reply on failure, so the page gets no answer for this case.
         */
        override fun onFailed() {}

        override fun onTokenReceived(token: String) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(token),
                    this,
                    changeQuickRedirect,
                    false,
                    5001552,
                    arrayOf<Class<*>>(String::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            val map: MutableMap<String, Any> = LinkedHashMap()
            map["success"] = true
            val dataMap: MutableMap<String, Any> = LinkedHashMap()
            dataMap["type"] = "MPO_TOKEN"
            dataMap["token"] = token
            map["data"] = dataMap
            callbackHolder?.invokeCallback(JsonUtils2.toJsonString(map))
            // LoginManager is released only after the reply has been handed to the callback
            // holder.
            LoginManager.getInstance().release()
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Runs inside x_2.v with its own fixed integer, this instance and the call's three arguments.
     */
    @JsBridgeMethod(method = "getAuthClientId")
    private fun getAuthClientId(
        view: LXWebView,
        data: String?,
        callbackHolder: CallbackHolder?,
    ) {
        x_2.v(67108865, this, view, data, callbackHolder)
    }

    /**
     * Runs inside x_2.v with its own fixed integer, this instance and the call's three arguments.
     */
    @JsBridgeMethod(method = "openAuthAbility")
    private fun openAuthAbility(
        view: LXWebView,
        data: String?,
        callbackHolder: CallbackHolder?,
    ) {
        x_2.v(67108866, this, view, data, callbackHolder)
    }

    /**
     * Runs inside x_2.v with its own fixed integer, this instance and the call's three arguments.
     */
    @JsBridgeMethod(method = "sendAuthAuxResult")
    private fun sendAuthAuxResult(
        view: LXWebView,
        data: String?,
        callbackHolder: CallbackHolder?,
    ) {
        x_2.v(67108867, this, view, data, callbackHolder)
    }

    /**
     * Runs inside x_2.v with its own fixed integer, this instance and the call's three arguments.
     */
    @JsBridgeMethod(method = "sendAuthResult")
    private fun sendAuthResult(
        view: LXWebView,
        data: String?,
        callbackHolder: CallbackHolder?,
    ) {
        x_2.v(67108868, this, view, data, callbackHolder)
    }
}
