/*
 * Opens route URLs and rebuilds car-sale links into one fixed miniapp URL. jumpByRoute is the
 * entry point: it answers an empty URL with a "-1" result, passes the URL through
 * UrlRedirects.redirectCircleUrl, and resolves own-host short links through a callback before
 * handing the final URL to openUrl. openUrl sends URLs that fail WebHostUtil.matchesHost for
 * ".vendor.example" to the web activity, and sends the rest through RouterManagerV2, which falls
 * back to the web activity when the route fails. openCarSale takes its parameters either from
 * dash-separated path segments or from the link's query string. The context field is replaced by
 * any non-null context given to jumpByRoute, so later openUrl and openCarSale calls use the last
 * one passed.
 */
package com.velveria.oc.m01.view

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import app.router3.ActionCallback
import app.router3.ResultCallback2
import com.jalsania.base.utils.StringUtils2
import com.jalsania.base.utils.ToastUtils
import com.jalsania.community.entity.responsebody.RecommedBean
import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.sharing.helper.ShareLinkInfo
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2
import com.velveria.oc.m01.web.WebActivityBuilder
import com.prilania.android.route.bean.RouterCallbackResult
import com.prilania.android.route.util.RouterManagerV2
import com.prilania.android.route.util.RouterRegistry
import com.prilania.android.tracker.TrackerManager
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.view.webview.WebHostUtil
import com.prilania.preview.img.ImgVideoLauncher
import com.prilania.preview.img.ImgVideoModel
import logging3.AppLogger
import routing.DefaultManager

/**
 * Opens route URLs; URLs outside the own host, or routes that fail, are opened in the web view.
 */
class MiniAppRouter(context: Context? = null) : DefaultManager {
    companion object {
        const val miniappTag = "miniapp"

        /**
         * Splits the part after the last '/' and before the last '.' by '-'.
         */
        @JvmStatic
        fun splitPath(url: String): Array<String>? {
            // Uses "/" as the anchor, so "/x/111-2-333.html" gives ["111","2","333"]: the text
            // between the last '/' and the last '.' is split on '-'.
            return splitAfterAnchor(url, "/")
        }

        /**
         * 当url中有多个锚点的情况，可以单独选择从某个锚点后面的字符串
         */
        @JvmStatic
        fun splitAfterAnchor(url: String, anchor: String): Array<String>? {
            // Returns null when url or anchor is empty, when the anchor is absent, or when url has
            // no '.' at all; the last '.' must lie after the last anchor, or substring throws.
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(anchor)) {
                val divide = url.lastIndexOf(anchor)
                if (divide != -1 && url.lastIndexOf(".") != -1) {
                    val regex = "-"
                    val start = divide + anchor.length
                    val end = url.lastIndexOf(".")
                    val params = url.substring(start, end).split(regex.toRegex())
                    if (params.isNotEmpty()) {
                        // drop trailing empty parts
                        for (i in params.indices.reversed()) {
                            if (params[i].isNotEmpty()) {
                                return params.take(i + 1).toTypedArray()
                            }
                        }
                        // Reached when every part is empty, for example "/.html", which returns an
                        // empty array rather than null.
                        return emptyList<String>().toTypedArray()
                    }
                    return emptyList<String>().toTypedArray()
                }
            }
            return null
        }

        @JvmStatic
        fun splitBetweenAnchors(url: String, anchorStart: String, anchorEnd: String): Array<String>? {
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(anchorStart)) {
                val divide = url.lastIndexOf(anchorStart)
                if (divide != -1 && url.lastIndexOf(anchorEnd) != -1) {
                    val regex = "-"
                    val start = divide + anchorStart.length
                    val end = url.lastIndexOf(anchorEnd)
                    val params = url.substring(start, end).split(regex.toRegex())
                    if (params.isNotEmpty()) {
                        // drop trailing empty parts
                        for (i in params.indices.reversed()) {
                            if (params[i].isNotEmpty()) {
                                return params.take(i + 1).toTypedArray()
                            }
                        }
                        return emptyList<String>().toTypedArray()
                    }
                    return emptyList<String>().toTypedArray()
                }
            }
            return null
        }

        /**
         * Reports the recommended content's images and opens them in the image preview.
         */
        @JvmStatic
        fun trackRecommend(bean: RecommedBean, position: Int) {
            // Builds one preview model per image and reports a single browse event for the whole
            // group.
            val imageBeans = bean.imageBeans
            val imageModels: MutableList<ImgVideoModel> = ArrayList()
            // This one map is shared by every model and by the tracking call, so after the loop
            // its url entry holds the last image's URL for all of them.
            val paramsMap: MutableMap<String, String> = HashMap()
            val stid = bean.stid
            paramsMap["stid"] = stid
            paramsMap["content_type"] = bean.type.toString()
            val title = bean.title
            paramsMap["title"] = title
            paramsMap["content_id"] = bean.id.toString()
            for (i in imageBeans.indices) {
                val imgUrl = imageBeans[i].imageUrl
                val imgVideoModel = ImgVideoModel()
                imgVideoModel.imgUrl = imgUrl
                paramsMap["url"] = imgUrl
                imgVideoModel.setVideo(false)
                imgVideoModel.content = ""
                imgVideoModel.thumbnail = imageBeans[i].thumbnail
                imgVideoModel.imageRes = imageBeans[i].imageRes
                imgVideoModel.articleId = bean.id.toString()
                imgVideoModel.trackerModel = paramsMap
                imageModels.add(imgVideoModel)
            }
            RecommendTracker2.trackPicBrowse(paramsMap)
            // position is passed to the preview as given and is not checked against the number of
            // images.
            ImgVideoLauncher.create(M01Application.getInstance3())
                    .setModelList(imageModels)
                    .setGroupId(bean.groupId)
                    .setSelectPosition(position)
                    .navigate()
        }
    }

    private val logTag = "RouterUtils"

    /**
     * Falls back to AppContextHolder's context when none is passed; jumpByRoute later overwrites
     * it with any non-null context.
     */
    private var context: Context = context ?: AppContextHolder.getContext()

    fun openUrl(url: String, map: Map<String, String>? = null, callback: ResultCallback2<Any>? = null) {
        if (!WebHostUtil.matchesHost(url, ".vendor.example")) { // 不是公司域名下的Router url, 用WebView打开
            WebActivityBuilder.newBuilder().withUrl(url).navigate()
        } else {
            // The ActionCallback runs when the route cannot be opened; it logs the URL and opens
            // it in the web activity instead, so a matching URL still ends up displayed.
            RouterManagerV2.jumpByRoute(context, url, map, callback, object : ActionCallback {
                override fun callback() {
                    AppLogger.info(logTag, "RouterUtils jumpByRoute: " + url + ", 跳转失败")
                    WebActivityBuilder.newBuilder().withUrl(url).navigate()
                }
            })
        }
    }

    override fun jumpByRoute(ctx: Context?, url: String?, map: Map<String, String>?, callback: ResultCallback2<Any>?) {
        if (ctx != null) {
            // Kept so that openUrl, and openCarSale later on, route with the most recent caller's
            // context.
            context = ctx
        }
        try {
            AppLogger.infoFormat("jumpByRoute:$url")
            if (TextUtils.isEmpty(url)) {
                // An empty or null URL answers the callback with code "-1" and opens nothing.
                callback?.onResult(RouterCallbackResult("-1", "", null).toJsonString())
                return
            }

            var runUrl = UrlRedirects.redirectCircleUrl(url)
            var shareLinkInfo = ShareLinkInfo()
            // The redirected URL is treated as a possible short link; only own-host short links
            // are resolved, and all other URLs go straight to openUrl.
            shareLinkInfo.shortLinkUrl = runUrl;

            if (shareLinkInfo.isOwnHostShortLink()) {
                // Resolution finishes in the callback: a blank result shows the connection-failure
                // toast and neither opens anything nor calls the caller's callback, while a
                // non-blank one goes through openUrl with the original map and callback.
                shareLinkInfo.getShareOriginLink() { shortLinkUrl ->
                    if (StringUtils2.isBlank(shortLinkUrl)) {
                        ToastUtils.showShortCentered(M01Application.getInstance3().getString(R.string.connect_failuer_toast))
                    } else {
                        openUrl(shortLinkUrl, map, callback)
                    }
                }
            } else {
                openUrl(runUrl, map, callback)
            }
        } catch (e: Exception) {
            // Exceptions thrown on this path are logged and swallowed, so the caller's callback is
            // not invoked for them.
            AppLogger.errorFormat("RouterUtils jumpByRoute:$url,err:" + e.message)
            AppLogger.errorFormatThrowable(e, e.message)
        }
    }

    override fun openRoute(url: String?) {
        // Always passes the application context with no parameters and no callback; that context
        // then replaces the stored one.
        jumpByRoute(AppContextHolder.getContext(), url, null, null)
    }

    /**
     * 车源详情页的跳转，特殊处理
     */
    fun openCarSale(url: String) {
        // The page view is tracked before any parsing, so it is recorded even when a malformed URL
        // makes the rest of the method throw.
        TrackerManager.getInstance().trackPage("p_wish_50eb0f7b64", null, 3)

        val uri = Uri.parse(url)
        val host = uri.host
        val path = uri.path
        var newUrl = "https://www.vendor.example/miniapp/carsale"
        if (url.replace(host!!, "").contains("-") && !url.contains("previewToken")) {
            val params = splitPath(path!!)
            // At least three dash parts are required, otherwise indexing throws; a path without
            // '.' makes splitPath return null and fails here as well.
            newUrl += "?variantId=${params!![0]}"
            newUrl += "&type=${params[1]}"
            newUrl += "&productId=${params[2]}"
            // Parts four to eight map in order to seriesId, productItemId, orderId, screen and
            // recommenderId, and any further parts are ignored.
            if (params.size > 3) {
                newUrl += "&seriesId=${params[3]}"
            }
            if (params.size > 4) {
                newUrl += "&productItemId=${params[4]}"
            }
            if (params.size > 5) {
                newUrl += "&orderId=${params[5]}"
            }
            if (params.size > 6) {
                newUrl += "&screen=${params[6]}"
            }
            if (params.size > 7) {
                newUrl += "&recommenderId=${params[7]}"
            }
        } else {
            // The query form always emits variantId, type and productId, using "" when one is
            // absent; every other parameter is appended only when present.
            val variantId = uri.getQueryParameter("variantId")
            val type = uri.getQueryParameter("type") ?: ""
            val productId: String = uri.getQueryParameter("productId") ?: ""
            val seriesId: String? = uri.getQueryParameter("seriesId")
            val productItemId: String? = uri.getQueryParameter("productItemId")
            val orderId: String? = uri.getQueryParameter("orderId")
            val screen: String? = uri.getQueryParameter("screen")
            val addressId: String? = uri.getQueryParameter("addressId")
            val matchSeries: String? = uri.getQueryParameter("matchSeries")
            val preAmount: String? = uri.getQueryParameter("preAmount")
            val viewSource: String? = uri.getQueryParameter("viewSource")
            val transactionId: String? = uri.getQueryParameter("transactionId")
            val previewToken: String? = uri.getQueryParameter("previewToken")
            val recommenderId: String? = uri.getQueryParameter("recommenderId")

            val checkoutId = uri.getQueryParameter("checkoutId")
            val xianCheSelectedProvinceId = uri.getQueryParameter("xianCheSelectedProvinceId")
            val xianCheSelectedCityId = uri.getQueryParameter("xianCheSelectedCityId")

            // Values come back decoded from getQueryParameter and are appended without
            // re-encoding.
            newUrl += "?variantId=${variantId ?: ""}"
            newUrl += "&type=$type"
            newUrl += "&productId=$productId"
            if (seriesId != null) {
                newUrl += "&seriesId=$seriesId"
            }
            if (productItemId != null) {
                newUrl += "&productItemId=$productItemId"
            }
            if (orderId != null) {
                newUrl += "&orderId=$orderId"
            }
            if (screen != null) {
                newUrl += "&screen=$screen"
            }

            addressId?.let {
                newUrl += "&addressId=$addressId"
            }
            matchSeries?.let {
                newUrl += "&matchSeries=$matchSeries"
            }
            preAmount?.let {
                newUrl += "&preAmount=$preAmount"
            }
            viewSource?.let {
                newUrl += "&viewSource=$viewSource"
            }
            transactionId?.let {
                newUrl += "&transactionId=$transactionId"
            }
            previewToken?.let {
                newUrl += "&previewToken=$previewToken"
            }
            recommenderId?.let {
                newUrl += "&recommenderId=$recommenderId"
            }
            checkoutId?.let {
                newUrl += "&checkoutId=$checkoutId"
            }
            xianCheSelectedProvinceId?.let {
                newUrl += "&xianCheSelectedProvinceId=$xianCheSelectedProvinceId"
            }
            xianCheSelectedCityId?.let {
                newUrl += "&xianCheSelectedCityId=$xianCheSelectedCityId"
            }
        }
        // Routes the rebuilt URL directly through RouterRegistry with the stored context, skipping
        // openUrl's host check and its web fallback.
        RouterRegistry.route(context, newUrl)
    }
}
