/*
 * Creates and holds the Weibo SDK object used for sharing. getShareApi can run initSdk, which
 * reads the app key, scope and redirect URL from environment config, builds AuthInfo on the
 * application context, and creates and registers a new API object. The instance lives in the
 * private api field, which all callers share. WeiboSdkInitCallback only logs how registration
 * went. Every method first asks PatchProxy whether a proxied result should replace its own body.
 */
package com.prilania.android.share.weibo

import android.app.Application
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.util.android.LXEnvConfigManager
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import com.sina.weibo.sdk.auth.AuthInfo
import logging3.AppLogger
import com.sina.weibo.sdk.openapi.SdkListener as SdkInitListener
import com.sina.weibo.sdk.openapi.IWBAPI as WeiboSdk
import com.sina.weibo.sdk.openapi.WBAPIFactory as WeiboSdkFactory

object WeiboSdkHelper {
    private const val TAG = "WeiboSdk"
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    private var api: WeiboSdk? = null
    fun getShareApi(isInit: Boolean = true): WeiboSdk? {
        // The Boolean goes to the proxy as a byte, 1 for true and 0 for false, along with the
        // parameter types and the expected return type.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>((if (isInit) 1 else 0).toByte()), this, changeQuickRedirect, false, 5018711, arrayOf<Class<*>>(Boolean::class.java), WeiboSdk::class.java)
        if (result.isSupported) {
            return result.result as WeiboSdk?
        }
        // With isInit true, which is the default, every call runs initSdk again and returns the
        // new instance. With false, the last stored instance is returned as is, and that is null
        // if initSdk has never run.
        if (isInit) {
            initSdk()
        }
        return api
    }

    private fun initSdk() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5018710, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val appKey = LXEnvConfigManager.getInstance().getConfig("share.weiBoAppKey")
        val scope = LXEnvConfigManager.getInstance().getConfig("share.weiBoScope")
        val redirectUrl = LXEnvConfigManager.getInstance().getConfig("share.weiBoRedirectUrl")
        val context: Application = AppContextHolder.getContext()
        val authInfo = AuthInfo(context, appKey, redirectUrl, scope)
        // api must be assigned before registerApp, because that call reads it back with !!.
        api = WeiboSdkFactory.createWBAPI(context)
        api!!.registerApp(context, authInfo, WeiboSdkInitCallback())
    }

    /**
     * Registration results are only logged. Nothing is retried, and callers of getShareApi are not
     * told of a failure.
     */
    private class WeiboSdkInitCallback : SdkInitListener {
        override fun onInitSuccess() {
            if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5018708, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                return
            }
            AppLogger.info("WeiboSdk", "onInitSuccess")
        }

        override fun onInitFailure(exception: Exception?) {
            if (PatchProxy.proxy(arrayOf<Any?>(exception), this, changeQuickRedirect, false, 5018709, arrayOf<Class<*>>(Exception::class.java), Void.TYPE).isSupported) {
                return
            }
            AppLogger.error("WeiboSdk", "onInitFailure:$exception")
        }
    }
}
