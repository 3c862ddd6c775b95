/*
 * Router-registered gray service that fetches remote configuration through the gateway. It feeds
 * the results into the gray rule manager, the hot-patch flow and a traffic cookie. init must store
 * the context before refresh, which initializes AppHotPatch with a listener that reports install
 * results to the tracker. setGrayEnabled(true) fetches mobile rules and hands them to both
 * LXGrayConfigManager and AppPatchService. reset fetches the gray config and records its stid,
 * which getGrayVersion later reads back from GrayServerConfig. Both requests run on a new thread
 * and deliver their results on the Android main thread.
 */
package com.velveria.oc.business.grayserver.service

import android.content.Context
import android.webkit.CookieManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.AppContext
import com.jalsania.base.net.HttpResponseSubscriber
import com.velveria.oc.business.grayserver.bean.GrayConfig
import com.velveria.oc.business.patch.app.AppHotPatch
import com.velveria.oc.business.patch.app.PatchCallback
import com.velveria.oc.business.patch.app.bean.AppHotPatchPackageMeta
import com.velveria.oc.m01.common.config.ApiConfig
import com.velveria.oc.m01.common.router.service.GraySystemService
import com.prilania.android.config.LXGrayConfigManager
import com.prilania.android.tracker.TrackerManager
import com.prilania.android.util.android.AppContextHolder
import app.gray.GrayRuleApi
import app.config2.GrayServerConfig
import app.config2.PreferenceStore
import logging3.AppLogger
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.LinkedHashMap

@Route(path = "/gray/system")

class GraySystemServiceImpl : GraySystemService {

    companion object {
        /**
         * Stores stid in GrayServerConfig and mirrors it as a WebView cookie, so web pages and
         * native code see the same traffic id.
         */
        @JvmStatic
        private fun writeTrafficCookie(stid: String?) {

            GrayServerConfig.setStid(stid)

            val cookieManager = CookieManager.getInstance()
            // A null stid goes to GrayServerConfig as null but is written into the cookie as the
            // literal text null.
            cookieManager.setCookie(".vendor.example", "X-LSE-TRAFFIC=${stid ?: "null"}")
        }
    }

    /**
     * Only successful responses are acted on, and their data goes to both the rule manager and
     * patch handling. Failures are ignored, leaving the earlier rules and patches in effect.
     */
    private class PatchConfigSubscriber : HttpResponseSubscriber<Map<String, Any>>() {
        override fun onAmFailed(response: BaseResponse<Map<String, Any>>?) {
        }

        override fun onAmSucceed(response: BaseResponse<Map<String, Any>>) {
            if (response.isSucceed) {
                LXGrayConfigManager.instance.setRules(response.data)
                // A new AppPatchService is created per response. It keeps no fields, since patch
                // state lives in AppHotPatch.
                val patchService = AppPatchService()
                patchService.applyPatchConfig(response.data)
            }
        }
    }

    /**
     * Both outcomes emit the same tracker event, told apart by result "1" for success and "2" for
     * failure. Null versions and causes become empty strings, so the map holds only non-null
     * values.
     */
    private class PatchInstallListener : PatchCallback {
        override fun onSuccess(meta: AppHotPatchPackageMeta) {
            AppLogger.infoFormat("installAppPatch onSuccess")

            val eventMap: MutableMap<String, String> = LinkedHashMap()
            eventMap["patchversion"] = meta.patchVersion ?: ""
            eventMap["result"] = "1"
            TrackerManager.getInstance().trackEventWithData("show_nms9K2HVpD", eventMap)
        }

        override fun onFailed(patchVersion: String?, cause: String?) {
            AppLogger.infoFormat("installAppPatch patchVersion:$patchVersion onFailed:$cause")
            val eventMap: MutableMap<String, String> = LinkedHashMap()
            eventMap["patchversion"] = patchVersion ?: ""
            eventMap["result"] = "2"
            eventMap["reason"] = cause ?: ""
            TrackerManager.getInstance().trackEventWithData("show_nms9K2HVpD", eventMap)
        }

    }


    /**
     * Every path ends in writeTrafficCookie. Once the request finishes, the stored stid and the
     * cookie hold either the server stid or null, never the value from before.
     */
    private class GrayConfigSubscriber : HttpResponseSubscriber<GrayConfig>() {

        override fun onAmFailed(response: BaseResponse<GrayConfig>?) {
            writeTrafficCookie(null)

        }

        override fun onAmSucceed(response: BaseResponse<GrayConfig>) {
            if (response.isSucceed) {
                writeTrafficCookie(response.data?.stid)
            } else {
                writeTrafficCookie(null)
            }
        }
    }


    var context: Context? = null

    /**
     * subscribeOn(newThread) creates a fresh thread for each call. observeOn moves the subscriber
     * callbacks to the main thread.
     */
    private fun fetchGrayConfig() {
        AppContext.getInstance().gateway.createService(GrayRuleApi::class.java, ApiConfig.API_HOST)
            .getMobileRules().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(PatchConfigSubscriber())
    }

    /**
     * Passing false does nothing, so rules and patches from an earlier fetch stay in effect.
     */
    override fun setGrayEnabled(enabled: Boolean) {
        if (enabled) {
            fetchGrayConfig()
        }
    }

    override fun reset() {

        AppContext.getInstance().gateway.createService(GrayRuleApi::class.java, ApiConfig.API_HOST)
            .getGrayConfig().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(GrayConfigSubscriber())
    }

    /**
     * Returns the stid last written by writeTrafficCookie, or whatever GrayServerConfig held
     * before any reset finished.
     */
    override fun getGrayVersion(): String? {
        return GrayServerConfig.getStid()
    }

    override fun init(context: Context) {

        this.context = context
    }

    /**
     * context!! throws if init has not run. That exception is caught below and logged, and it is
     * rethrown only in debug mode, so otherwise patch initialization is skipped without failing.
     */
    override fun refresh() {

        try {
            AppHotPatch.init(context!!.applicationContext, PreferenceStore(), PatchInstallListener())
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.errorFormat(e.message, e)
            if (AppContextHolder.isDebugMode()) {
                throw e
            }
        }
    }
}
