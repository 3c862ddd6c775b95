/*
 * Intercepts router URLs that resolve to a mini app and opens them as React Native pages instead.
 * setConfigData stores the context and config beforehand; the config supplies an optional
 * replacement URL, the page name to skip, route params, animations and the replace flag.
 * onInterceptor parses the URL through MiniProgramService, requests the bundle and returns true at
 * once, while the ARouter launch and the JSON result to the caller happen later in the download
 * callback. The companion helpers pick the component name and merge query and route params into
 * one string Bundle.
 */
package com.prilania.android.reactnative.interceptor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.utils.StringUtils2
import com.jalsania.base.utils.ToastUtils
import com.jalsania.base.widget.LXLoadingDialog
import com.prilania.android.reactnative.R
import com.prilania.android.reactnative.miniprogram.modle.MiniProgramsBundleInfo
import com.prilania.android.reactnative.miniprogram.modle.RouterMiniAppBean
import com.prilania.android.reactnative.miniprogram.service.MiniProgramService
import com.prilania.android.reactnative.miniprogram.util.MiniProgramTracker
import com.prilania.android.route.bean.IRouterResult
import com.prilania.android.route.bean.RouterCallbackResult
import com.prilania.android.util.android.AppContextHolder
import logging3.AppLogger
import app.router3.ResultCallback2
import app.router3.RouterInterceptor

class MiniProgramRouterInterceptor : RouterInterceptor {

    //小程序逻辑
    private val miniProgramService = MiniProgramService()
    private var context: Context? = null
    private var url: String? = null
    private var config: IRouterResult? = null

    /**
     * Overwrites the shared context and config, so each call affects every later interception on
     * this instance.
     */
    override fun setConfigData(context: Context, config: IRouterResult?) {
        this.context = context
        this.config = config
    }

    override fun onInterceptor(
        url: String,
        callback: ResultCallback2<Any>?
    ): Boolean {
        this.url = url

        var parseUrl = url
        // A configured replaceUrl is parsed instead of the incoming URL.
        config?.routerConfig?.replaceUrl?.let { parseUrl = it }

        // A null result means the URL is no mini-app route, and returning false declines it.
        val bean = miniProgramService.parseRouterUrl(parseUrl) ?: run {
            AppLogger.info(TAG, "onInterceptor miniAppBean is null.  parseUrl:$parseUrl")
            return false
        }


        val pageName = config?.routerConfig?.pageName

        //过滤掉原生界面
        val classPage = "rn/RNPageView"

        // The check comes after parsing, so a route to rn/RNPageView is declined even when it
        // names a mini app.
        if(pageName == classPage){
            AppLogger.info(TAG, "config pageName:" + classPage +", ignore")
            return false
        }

        //小程序替换路由
        miniProgramService.loadBundleInfo(bean.appName, object :
            MiniProgramService.DownloadCallback {
            override fun onBundleReady(
                bundleInfo: MiniProgramsBundleInfo,
                trackerInfo: MiniProgramService.TrackerInfo
            ) {
                AppLogger.info(TAG, "onSuccess bundleInfo: $bundleInfo")
                LXLoadingDialog.instance.hideLoading()

                val componentName = resolveComponentName(bean, bundleInfo)


                val parameters = bean.parameters
                val routerParams = config?.routerOptions?.params
                // Router params are added after query params, so a key present in both keeps the
                // router value.
                val bundle = buildBundle(parameters, routerParams)
                // Any non-blank isModal value other than "false" or "0" selects the translucent page.
                val isModal = bundle.getString("isModal")

                // For example isModal "1" opens the translucent route, while "FALSE", "0" or a
                // missing key opens /chjlibreactnative/react.
                val postcardUrl =
                    if (StringUtils2.isBlank(isModal) || isModal.equals("false", ignoreCase = true) || isModal == "0") "/chjlibreactnative/react" else "/chjlibreactnative/react/translucent"

                // Component name, downloaded bundle path and merged params travel as extras under
                // these keys.
                val postcard = ARouter.getInstance().build(postcardUrl).
                    withString("_React_Component_", componentName).
                    withString("_React_JSBundleFile_", bundleInfo.bundlePath).
                    withBundle("_React_Param_", bundle)

                val enterAnim = config?.routerOptions?.enterAnim
                val exitAnim = config?.routerOptions?.exitAnim
                // Transitions apply only when both animations are configured; one alone is
                // ignored.
                if (enterAnim != null && exitAnim != null) {
                    postcard.withTransition(enterAnim, exitAnim)
                }

                val needReplace = config?.routerOptions?.needReplace
                // NEW_TASK is always set, which an activity start from a non-activity context
                // needs; needReplace true adds CLEAR_TOP.
                postcard.withFlags( if (needReplace == true) Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK else Intent.FLAG_ACTIVITY_NEW_TASK)

                // Navigation outcome reaches the caller as JSON: code "0" on arrival, "-1" when
                // lost or interrupted; onFound reports nothing.
                postcard.navigation(context, object : NavigationCallback {
                    override fun onFound(postcard: Postcard?) {
                    }

                    override fun onLost(postcard: Postcard?) {
                        callback?.onResult(RouterCallbackResult("-1", "onLost", null).toJsonString())
                    }

                    override fun onArrival(postcard: Postcard?) {
                        callback?.onResult(RouterCallbackResult("0", "onArrival", null).toJsonString())
                    }

                    override fun onInterrupt(postcard: Postcard?) {
                        callback?.onResult(RouterCallbackResult("-1", "onInterrupt", null).toJsonString())
                    }
                })
                // Success is tracked once navigation is requested, regardless of its outcome.
                MiniProgramTracker.reportCallSuccess(
                    name = bean.appName,
                    package_version = componentName,
                    js_version = bundleInfo.version,
                    trackerInfo = trackerInfo
                )
            }

            override fun onNoBundle() {
                AppLogger.info(TAG, "onFailure bundleInfo")
                LXLoadingDialog.instance.hideLoading()
                // Failure shows a network error toast and reports code "-1" with an empty message.
                ToastUtils.showShort(AppContextHolder.getContext().getString(R.string.base_net_error_tip))
                callback?.onResult(
                    RouterCallbackResult(
                        "-1",
                        "",
                        null
                    ).toJsonString()
                )
            }

            override fun onBundleMissing() {
                AppLogger.info(TAG, "onProgress bundleInfo")

                LXLoadingDialog.instance.showDefaultLoading()
            }
        })

        return true
    }

    companion object {
        const val TAG = "MiniProgramRouterInterceptor"

        /**
         * 寻找组件名称，优先根据路由中配置的componentName为准
         */
        fun resolveComponentName(
            bean: RouterMiniAppBean,
            bundleInfo: MiniProgramsBundleInfo
        ): String? {
            // Example: a route componentName "Home" wins over the bundle's; with none given the
            // bundle's name is used, and null if both are absent.
            return bean.componentName ?: bundleInfo.componentName
        }

        /**
         * 将路由参数注入到bundle中
         */
        fun buildBundle(
            queryParameters: Map<String, String>?,
            routerParams: Map<String, Any>?
        ): Bundle {
            // Every value is stored as a string; null maps and null entries are skipped, and a
            // router value 3 becomes "3".
            val bundle = Bundle()
            queryParameters?.forEach { (key, value) ->
                value?.let { bundle.putString(key, value) }
            }
            routerParams?.forEach { (key, value) ->
                value?.let { bundle.putString(key, value.toString()) }
            }
            return bundle
        }
    }
}
