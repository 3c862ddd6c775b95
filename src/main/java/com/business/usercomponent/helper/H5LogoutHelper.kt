/*
 * Ends the web-side login by loading a page in an off-screen 1×1 web view and waiting for its
 * sendLogoutResult bridge message, with a 5000 ms timer as the fallback. Whichever comes first
 * clears and flushes every cookie, calls onDestroy, then runs the caller's Action. onDestroy
 * destroys the web view and unsubscribes the timer. A non-null subscription marks a sign-out as in
 * progress, so h5SignOut calls made before onDestroy has run are ignored. Each method first
 * consults PatchProxy.proxy and skips its body when that reports isSupported.
 */
package com.business.usercomponent.helper

import android.content.Context
import android.webkit.CookieManager
import android.widget.LinearLayout
import com.business.usercomponent.ui.login.LoginWebHelper
import com.business.usercomponent.util.Action
import com.business.usercomponent.web.LiLoginWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class H5LogoutHelper {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;

        /**
         * Runs when the page sends sendLogoutResult, and msg is only logged. Cookies are cleared
         * before onDestroy, so the callback runs with no web session left. onDestroy also cancels
         * the timer, so the timeout path does not run the callback a second time.
         */
        @JvmStatic
        private fun onLogoutResult(
            h5LogoutHelper: H5LogoutHelper,
            callback: Action,
            msg: String,
            translation: CallBackFunction
        ) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(h5LogoutHelper, callback, msg, translation),
                    null,
                    changeQuickRedirect,
                    true,
                    5015266,
                    arrayOf<Class<*>?>(
                        H5LogoutHelper::class.java,
                        Action::class.java,
                        String::class.java,
                        CallBackFunction::class.java
                    ),
                    Void.TYPE
                ).isSupported) {
                return
            }

            AppLogger.infoFormat("sendLogoutResult===>" + msg)
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            h5LogoutHelper.onDestroy()
            callback.execute()
        }
    }

    /**
     * Upper bound before the caller's Action runs even without a reply from the page.
     */
    val timeoutMillis: Long = 5000
    /**
     * Non-null from the start of the timer until cancelTimeoutTimer; h5SignOut uses it to reject
     * overlapping sign-outs.
     */
    private var subscription: Subscription? = null
    private var webView: LiLoginWebView? = null

    fun h5SignOut(context: Context?, callback: Action) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(context, callback),
                this,
                changeQuickRedirect,
                false,
                5015262,
                arrayOf<Class<*>?>(Context::class.java, Action::class.java),
                Void.TYPE
            ).isSupported) {
            return
        }

        if (subscription != null) {
            AppLogger.infoFormat("h5SignOut mSubscription not null. ignore")
            return
        }

        AppLogger.infoFormat("h5SignOut")
        val webView = LiLoginWebView(context)
        webView.setLayoutParams(LinearLayout.LayoutParams(1, 1))
        // The handler captures this helper and the caller's Action, so the page's reply drives
        // cleanup through onLogoutResult.
        webView.webview.registerHandler("sendLogoutResult") { msg, webview ->
                onLogoutResult(this, callback, msg, webview)
        }

        webView.setCurWebUrl(LoginWebHelper.getAgreementUrl()).loadWithCallback(LogoutTimeoutCallback(), true, true)
        // The local web view is stored in the field only inside startTimeoutTimer, which is what
        // lets onDestroy reach it.
        startTimeoutTimer(webView, callback)
    }

    private fun startTimeoutTimer(webView: LiLoginWebView, callback: Action) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(webView, callback),
                this,
                changeQuickRedirect,
                false,
                5015264,
                arrayOf<Class<*>?>(LiLoginWebView::class.java, Action::class.java),
                Void.TYPE
            ).isSupported) {
            return
        }
        this.webView = webView

        // Observable.timer emits once after timeoutMillis and then completes. onNext ignores the
        // value, and the cleanup runs in onCompleted on the main thread.
        subscription = Observable.timer(
            timeoutMillis, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onCompleted() {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(),
                            this,
                            changeQuickRedirect,
                            false,
                            5015260,
                            arrayOf<Class<*>?>(),
                            Void.TYPE
                        ).isSupported) {
                        return
                    }

                    AppLogger.infoFormat("Observable startTimeoutTimer onCompleted")
                    CookieManager.getInstance().removeAllCookies(null)
                    CookieManager.getInstance().flush()
                    this@H5LogoutHelper.onDestroy()
                    callback.execute()
                }

                // An error is only logged: no cookies are cleared and the Action is not run on
                // this path.
                override fun onError(e: Throwable) {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(e),
                            this,
                            changeQuickRedirect,
                            false,
                            5015261,
                            arrayOf<Class<*>?>(Throwable::class.java),
                            Void.TYPE
                        ).isSupported) {
                        return
                    }

                    AppLogger.infoFormat("Observable onError")
                }

                override fun onNext(aLong: Long?) {
                }
            })
    }

    fun onDestroy() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                5015263,
                arrayOf<Class<*>?>(),
                Void.TYPE
            ).isSupported) {
            return
        }

        AppLogger.infoFormat("onDestroy")
        // Destroy failures are logged and the field is cleared anyway, so a second onDestroy does
        // nothing to the web view.
        if (this.webView != null) {
            try {
                webView!!.getWebview().destroy()
            } catch (e: Exception) {
                AppLogger.errorFormat(e.message, e)
            }
            webView = null
        }
        // Cancelling the timer also clears subscription, which lets a later h5SignOut start again.
        cancelTimeoutTimer()
    }

    private fun cancelTimeoutTimer() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                5015265,
                arrayOf<Class<*>?>(),
                Void.TYPE
            ).isSupported) {
            return
        }
        // A null subscription means nothing is pending, so repeated calls do nothing.
        if (this.subscription != null) {
            this.subscription!!.unsubscribe()
            this.subscription = null
        }
    }

}
