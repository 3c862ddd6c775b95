/*
 * Routes in-app links to customer-service portals, private chat and a mini-app message screen. The
 * chat routes first check login and, for a signed-out user, open the login route instead.
 * Otherwise they build a ServicePortalReq from the route params or from the dash-separated text
 * after the crmSkillName URL prefix, and pass it to BookingUtils.openServicePortalFrom on the
 * current top activity. A null request opens the default portal. goChart and goChartRN run
 * goChartInner later through a Handler post, and goChartByQuestion runs goChartByQuestionInner
 * after two seconds.
 */
package com.velveria.oc.business.common.router

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.utils.StringUtils
import com.jalsania.base.utils.ToastUtils
import com.jalsania.user.entity.requestbody.ServicePortalReq
import com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.m01.view.MiniAppRouter
import com.velveria.oc.m01.yx.chat.PrivateChatActivity
import com.prilania.android.util.android.LXActivityStackManage

import logging3.AppLogger

import app.booking.BookingUtils
import app.router3.ResultCallback2
import app.router3.RouteMethod
import app.router3.RouterHandler

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Has no fields, so every call reads login state and the top activity from singletons at the
 * moment it runs.
 */
class UserRouterHandler : RouterHandler {

    /**
     * A non-blank portalId param takes priority; the URL is parsed only when it is missing. Every
     * path reports an empty string to the callback.
     */
    @RouteMethod
    fun dealCrmSkillName(
        context: Context,
        url: String,
        params: Map<String, Any>,
        callback: ResultCallback2<String?>?
    ) {
        val uri = Uri.parse(url)
        val topActivity = LXActivityStackManage.getInstance().getCurrentActivity()
        val isLogin = UserManager.getInstance().userPreferences.isLogin
        AppLogger.infoFormat("CHAT goChart:isLogin $isLogin")
        if (!isLogin) {
            // The chat request stops here once the login route is opened.
            ARouter
                .getInstance()
                .build("/usernew/login/main")
                .withString("registerActionCode", "108")
                .navigation()
            callback?.onResult("")
            return
        }
        // An empty url gives an empty Uri string, which opens the default portal with a null
        // request.
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            AppLogger.infoWithTag("CHAT", "uri is null or empty")
            BookingUtils.openServicePortalFrom(topActivity, null)
            callback?.onResult("")
            return
        }
        // A value under portalId that is not a String makes this cast throw.
        val portalIdTemp = params["portalId"] as String?
        if (StringUtils.isBlank(portalIdTemp)) {
            // The url ends with {portalId}-{productId}-{orderId}
            val pathSegmentSplit = uri.toString().split("https://www.carmaker.example/user/skillCustomService/crmSkillName/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // The split pattern is the whole prefix used as a regex. For example,
            // ".../crmSkillName/P1-C2-O3" splits into "" and "P1-C2-O3", so size is 2. A URL
            // without the prefix stays in one piece and takes the default branch.
            if (pathSegmentSplit.size > 1) {
                val lastPathSegment = pathSegmentSplit[1]
                // dropLastWhile trims trailing empty pieces, so "P1--" gives just P1.
                val dsplit =
                    lastPathSegment.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // This is empty only when the segment is made of dashes alone, such as "--",
                // because every piece is then trimmed away.
                if (dsplit.isNotEmpty()) {
                    val portalId = dsplit.get(0)
                    // Missing product or order parts become empty strings. "P1" alone gives the
                    // item (P1, "", "").
                    val carId = if (dsplit.size > 1) dsplit[1] else ""
                    val orderId = if (dsplit.size > 2) dsplit[2] else ""
                    AppLogger.infoWithTag("CHAT", "dealCrmSkillName portalId $portalId productId $carId orderId $orderId")
                    BookingUtils.openServicePortalFrom(
                        topActivity,
                        ServicePortalReq(
                            ServicePortalReq.CrmServicePortalItem(
                                portalId,
                                carId,
                                orderId
                            )
                        )
                    )
                    callback?.onResult("")
                } else {
                    BookingUtils.openServicePortalFrom(topActivity, null)
                    callback?.onResult("")
                }
            } else {
                BookingUtils.openServicePortalFrom(topActivity, null)
                callback?.onResult("")
            }
        } else {
            // Here a missing productId or orderId is passed as null, not as an empty string.
            val carIdTemp = params["productId"] as String?
            val orderIdTemp = params["orderId"] as String?
            AppLogger.infoWithTag("CHAT", "dealCrmSkillName portalId $portalIdTemp productId $carIdTemp orderId $orderIdTemp")
            BookingUtils.openServicePortalFrom(
                topActivity,
                ServicePortalReq(ServicePortalReq.CrmServicePortalItem(portalIdTemp, carIdTemp, orderIdTemp))
            )
            callback?.onResult("")
        }
    }

    /**
     * Handler() binds to the calling thread's Looper, so this must be called on a thread that has
     * one. A delay of 0 still defers goChartInner until after the current message.
     */
    @RouteMethod
    fun goChart(
        context: Context,
        url: String,
        params: Map<String, Any>,
        callback: ResultCallback2<String?>?
    ) {

        val uri = Uri.parse(url)
        AppLogger.infoFormat("CHAT goChart url $url")
        Handler().postDelayed({
            goChartInner(context, uri, callback)
        }, 0)

    }

    /**
     * The target URL comes from the content param, not from url. A missing content gives a null
     * Uri, which goChartInner sends to the default portal.
     */
    @RouteMethod
    fun goChartRN(
        context: Context,
        url: String,
        params: Map<String, Any>,
        callback: ResultCallback2<String?>?
    ) {
        val content = params.get("content") as String?
        val uri = content?.let { Uri.parse(it) }
        AppLogger.infoFormat("CHAT goChartRN url $content")
        Handler().postDelayed({
            goChartInner(context, uri, callback)
        }, 0)

    }

    /**
     * Unlike dealCrmSkillName, this handles only URLs that contain "crmSkillName/", and it fills
     * the item differently. Every path reports an empty string to the callback.
     */
    fun goChartInner(
        mContext: Context,
        uri: Uri?,
        callback: ResultCallback2<String?>?
    ) {
        val topActivity = LXActivityStackManage.getInstance().getCurrentActivity()
        val isLogin = UserManager.getInstance().userPreferences.isLogin
        AppLogger.infoFormat("CHAT goChart:isLogin $isLogin")
        if (!isLogin) {
            ARouter
                .getInstance()
                .build("/usernew/login/main")
                .withString("registerActionCode", "108")
                .navigation()
            callback?.onResult("")
            return
        }
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            AppLogger.infoFormat("CHAT uri == null || TextUtils.isEmpty(uri.toString())")
            BookingUtils.openServicePortalFrom(topActivity, null)
            callback?.onResult("")
            return
        }
        // A URL that contains "crmSkillName/" under a different prefix splits into one piece and
        // opens the default portal.
        if (uri.toString().contains("crmSkillName/")) {
            val pathSegmentSplit = uri.toString().split("https://www.carmaker.example/user/skillCustomService/crmSkillName/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (pathSegmentSplit.size > 1) {
                val lastPathSegment = pathSegmentSplit[1]
                val dsplit =
                    lastPathSegment.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (dsplit.isNotEmpty()) {
                    val portalId = dsplit.get(0)
                    val carId = if (dsplit.size > 1) dsplit[1] else ""
                    // With only two parts the second part is reused. "P1-C2" builds the item (P1,
                    // C2, ""), and "P1-C2-O3" builds (P1, O3, ""), because orderId fills the
                    // second slot below.
                    val orderId = if (dsplit.size > 2) dsplit[2] else carId
                    BookingUtils.openServicePortalFrom(
                        topActivity,
                        ServicePortalReq(
                            ServicePortalReq.CrmServicePortalItem(
                                portalId,
                                orderId,
                                ""
                            )
                        )
                    )
                    callback?.onResult("")
                } else {
                    BookingUtils.openServicePortalFrom(topActivity, null)
                    callback?.onResult("")
                }
            } else {
                BookingUtils.openServicePortalFrom(topActivity, null)
                callback?.onResult("")
            }
        } else {
            AppLogger.infoFormat("CHAT uri.toString().contains(crmSkillName 取反的值")
            BookingUtils.openServicePortalFrom(topActivity, null)
            callback?.onResult("")
        }
    }

    /**
     * The login check and parsing run two seconds after routing, in the state the app has then.
     * The callback is never invoked.
     */
    @RouteMethod
    fun goChartByQuestion(
        context: Context,
        url: String,
        params: Map<String, Any>,
        callback: ResultCallback2<*>?
    ) {

        val uri = Uri.parse(url)
        AppLogger.infoFormat("CHAT goChartByQuestion url $url")
        Handler().postDelayed({
            goChartByQuestionInner(context, uri)
        }, 2000)

    }

    fun goChartByQuestionInner(
        mContext: Context,
        uri: Uri?
    ) {
        val topActivity = LXActivityStackManage.getInstance().getCurrentActivity()
        val isLogin = UserManager.getInstance().userPreferences.isLogin
        AppLogger.infoFormat("CHAT goChart:isLogin $isLogin")
        if (!isLogin) {
            ARouter
                .getInstance()
                .build("/usernew/login/main")
                .withString("registerActionCode", "108")
                .navigation()
            return
        }
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            AppLogger.infoFormat("CHAT uri == null || TextUtils.isEmpty(uri.toString())")
            BookingUtils.openServicePortalFrom(topActivity, null)
            return
        }
        if (uri.toString().contains("custome_question")) {
            // A URL that OkHttp cannot parse as http or https ends the method here without opening
            // any screen.
            val paramsObj = uri.toString().toHttpUrlOrNull() ?: return
            var portalId: String? = ""
            var question: String? = ""
            val bundle = Bundle()
            // queryParameter returns the first value for a name, so repeated portalId or question
            // keys keep their first value.
            for (str in paramsObj.queryParameterNames) {
                val `val` = paramsObj.queryParameter(str)
                if (str == "portalId") {
                    portalId = `val`
                }
                if (str == "question") {
                    question = `val`
                }
            }
            AppLogger.infoFormat("CHAT portalId $portalId question  $question")
            // A blank portalId opens the default portal, and any question is ignored.
            if (!StringUtils.isBlank(portalId)) {
                val servicePortalReq =
                    ServicePortalReq(ServicePortalReq.CrmServicePortalItem(portalId, null, null))
                AppLogger.infoFormat("CHAT params != null && params.length > 0")
                if (!StringUtils.isBlank(question)) {
                    // The question is stored in shared CustomerServiceHelper state before the
                    // portal opens. A blank question leaves the previously stored value in place.
                    CustomerServiceHelper.carOwnerSkillId = question
                }
                BookingUtils.openServicePortalFrom(topActivity, servicePortalReq)
            } else {
                AppLogger.infoFormat("CHAT params != null && params.length > 0 取反的值")
                BookingUtils.openServicePortalFrom(topActivity, null)
            }
        } else {
            AppLogger.infoFormat("CHAT uri.toString().contains(crmSkillName 取反的值")
            BookingUtils.openServicePortalFrom(topActivity, null)
        }
    }

    /**
     * The screen param is inserted without encoding. A missing value puts the text "null" into the
     * query, because a Kotlin template renders null that way.
     */
    @RouteMethod
    fun jumpMessagePage(
        context: Context,
        url: String,
        params: Map<String, Any>,
        callback: ResultCallback2<*>?
    ) {
        val uri = params.get("screen") as String?
        val miniAppRouter = MiniAppRouter(context)
        miniAppRouter.openRoute("https://www.carmaker.example/miniapp/mine?screen=${uri}")
    }

    /**
     * A missing or empty accountId shows a toast and opens nothing. isNullOrEmpty smart-casts
     * accountId to non-null for the start call, and the callback is never used.
     */
    @RouteMethod
    fun openChatPage(
        context: Context,
        url: String,
        params: Map<String, Any>,
        callback: ResultCallback2<*>?
    ) {
        val accountId = params.get("accountId") as String?
        if (accountId.isNullOrEmpty()) {
            ToastUtils.showShortCentered("Error accountId")
            return
        }
        PrivateChatActivity.startByAccountId(context, accountId, false)
    }
}
