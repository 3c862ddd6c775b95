/*
 * Gray-release system service registered under the route path /gray/system. It keeps the context
 * from init, fetches and persists the stid, pulls the gray configuration and applies it, and
 * installs the app hot patch. Network calls go through GrayApi built on CommonNetManager: they
 * subscribe on a new thread and deliver results on the Android main thread. A fetched config goes
 * both to LXGrayConfigManager and to a fresh AppPatchService, which may download and install a new
 * patch. installAppPatch asks AppHotPatch to apply a patch and reports the outcome as an analytics
 * event. init must run before installAppPatch, because installAppPatch dereferences context.
 */
package com.prilania.grayserver.service

import analytics.Analytics
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.CommonNetManager
import com.jalsania.base.net.AmResponseSubscriber
import com.velveria.oc.business.patch.app.AppHotPatch
import com.prilania.grayserver.service.PatchInstallCallback
import com.velveria.oc.business.patch.app.bean.AppHotPatchPackageMeta
import com.velveria.oc.m01.common.config.ApiConfig
import com.velveria.oc.m01.common.router.service.GraySystemService
import com.prilania.android.config.LXGrayConfigManager
import com.prilania.android.util.android.AppContextHolder
import com.prilania.grayserver.bean.GrayConfig
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import grayapi.GrayApi
import graycore.PatchKeyManager
import graycore.StidStore
import logging.Logger
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Route(path = "/gray/system")
class GraySystemServiceImpl : GraySystemService {

    /**
     * Set only by init and read by installAppPatch, which requires it to be non-null.
     */
    var context: Context? = null

    override fun init(context: Context) {
        // Like every method here, this returns early when the shared changeQuickRedirect reports
        // the call as supported, and the body is skipped.
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 307021975, arrayOf(Context::class.java), Void.TYPE).isSupported) {
            return
        }
        this.context = context
    }

    override fun getStid(): String? {
        val pr: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 307021976, arrayOf(), String::class.java)
        if (pr.isSupported) {
            return pr.result as String?
        }
        // Returns whatever StidStore last persisted, which requestStid overwrites. No request is
        // made here.
        return StidStore.load()
    }

    override fun requestStid() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 307021977, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        // The call is asynchronous. requestStid returns at once, and the stored stid changes only
        // when a response arrives on the main thread.
        CommonNetManager.getInstance().getNetClient().createService(GrayApi::class.java, ApiConfig.API_HOST).getStid().subscribeOn(Schedulers.newThread()).observeOn(
                AndroidSchedulers.mainThread()
        ).subscribe(object : AmResponseSubscriber<GrayConfig?>() {
            override fun onAmSucceed(baseResponse: BaseResponse<GrayConfig?>) {
                if (PatchProxy.proxy(arrayOf(baseResponse), this, changeQuickRedirect, false, 307021982, arrayOf(BaseResponse::class.java), Void.TYPE).isSupported) {
                    return
                }
                // A non-successful response, successful data without an stid, and a network
                // failure all store null. A failed request therefore replaces the previously
                // stored stid instead of keeping it.
                if (baseResponse.isSucceed()) {
                    setStid(baseResponse.data?.stid)
                } else {
                    setStid(null)
                }
            }

            override fun onAmFailed(baseResponse: BaseResponse<GrayConfig?>) {
                if (PatchProxy.proxy(arrayOf(baseResponse), this, changeQuickRedirect, false, 307021983, arrayOf(BaseResponse::class.java), Void.TYPE).isSupported) {
                    return
                }
                setStid(null)
            }
        })
    }

    override fun refreshGrayConfig(silentPerformance: Boolean) {
        if (PatchProxy.proxy(arrayOf((if (silentPerformance) 1 else 0).toByte()), this, changeQuickRedirect, false, 307021978, arrayOf(Boolean::class.java), Void.TYPE).isSupported) {
            return
        }
        // Delegates to fetchGrayConfig, so the refresh completes asynchronously after this
        // returns.
        fetchGrayConfig()
    }

    private fun fetchGrayConfig() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 307021979, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        CommonNetManager.getInstance().getNetClient().createService(GrayApi::class.java, ApiConfig.API_HOST).getGrayConfig().subscribeOn(Schedulers.newThread()).observeOn(
                AndroidSchedulers.mainThread()
        ).subscribe(object : AmResponseSubscriber<Map<String, Any?>?>() {
            override fun onAmSucceed(baseResponse: BaseResponse<Map<String, Any?>?>) {
                if (PatchProxy.proxy(arrayOf(baseResponse), this, changeQuickRedirect, false, 307021984, arrayOf(BaseResponse::class.java), Void.TYPE).isSupported) {
                    return
                }
                // Only a successful response updates anything. Otherwise the current config and
                // patch stay as they are.
                if (baseResponse.isSucceed()) {
                    LXGrayConfigManager.getInstance().updateConfig(baseResponse.data)
                    // The config manager is updated before the patch logic runs. A new
                    // AppPatchService per response is enough, because that class keeps no instance
                    // state besides the shared redirect.
                    AppPatchService().applyPatchConfig(baseResponse.data)
                }
            }

            // Failures are dropped: nothing is logged, retried or cleared.
            override fun onAmFailed(baseResponse: BaseResponse<Map<String, Any?>?>) {}
        })
    }

    override fun installAppPatch() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 307021980, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        try {
            // If init has not been called, context!! throws NullPointerException, and that
            // exception lands in the catch below.
            AppHotPatch.applyPatch(context!!.applicationContext, PatchKeyManager(), object : PatchInstallCallback {
                override fun onSuccess(meta: AppHotPatchPackageMeta) {
                    if (PatchProxy.proxy(arrayOf(meta), this, changeQuickRedirect, false, 307021985, arrayOf(AppHotPatchPackageMeta::class.java), Void.TYPE).isSupported) {
                        return
                    }
                    Logger.info("installAppPatch onSuccess")
                    // Success is tracked with result 1 and the patch version, or an empty string
                    // when the version is null.
                    val params = mutableMapOf<String, String>()
                    params["patchversion"] = meta.patchVersion ?: ""
                    params["result"] = "1"
                    Analytics.getInstance().trackEvent("show_nms9K2HVpD", params)
                }

                override fun onFailed(patchVersion: String?, reason: String?) {
                    if (PatchProxy.proxy(arrayOf(patchVersion, reason), this, changeQuickRedirect, false, 307021986, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE).isSupported) {
                        return
                    }
                    Logger.info(
                            "installAppPatch patchVersion:$patchVersion onFailed:$reason"
                    )
                    // Failure uses the same event name with result 2 plus the reason. A null
                    // version or reason becomes an empty string so the map stays String to String.
                    val params = mutableMapOf<String, String>()
                    params["patchversion"] = patchVersion ?: ""
                    params["result"] = "2"
                    params["reason"] = reason ?: ""
                    Analytics.getInstance().trackEvent("show_nms9K2HVpD", params)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error(e.message, e)
            // In release builds the exception is only logged. When AppContextHolder reports a
            // debug build it is rethrown, so the failure reaches the caller.
            if (AppContextHolder.isDebug()) {
                throw e
            }
        }
    }

    companion object {
        /**
         * Lives in the companion so the anonymous subscribers can call it without an instance. It
         * persists whatever value it is given, including null, through StidStore.
         */
        private fun setStid(stid: String?) {
            if (PatchProxy.proxy(arrayOf(stid), null, changeQuickRedirect, true, 307021981, arrayOf(String::class.java), Void.TYPE).isSupported) {
                return
            }
            StidStore.save(stid)
        }

        /**
         * Redirect slot for this class. The subscribers and the install callback read it too.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
