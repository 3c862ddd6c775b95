/*
 * Routes message requests to chat screens. Each public entry logs its params and needs a current
 * Activity from RouterDispatch, then reports through the callback with RouterDispatch.fail or
 * RouterDispatch.complete. Direct and group chats pass one id to ChatLauncher. The CRM entries go
 * through openCrmChat, which resolves portal, product and order ids and may put product details
 * and a question on CustomerServiceHelper. Both are assigned before BookingUtils.openServicePortalFrom
 * is called.
 */
package com.prilania.router

import android.app.Activity
import android.net.Uri
import com.jalsania.user.entity.requestbody.ServicePortalReq
import com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper
import com.velveria.oc.m01.yx.chat.ChatLauncher
import com.prilania.android.config.FeatureToggle
import app.booking.BookingUtils
import com.qiyukf.unicorn.api.ProductDetail
import logging.Logger
import org.json.JSONObject

object LXRouterDispatcherMessage {
    private const val TAG = "LXRouterDispatcherMessage"
    private const val CRM_SKILL_PATH = "crmSkillName"

    /**
     * Sends no question, so only the resolved ids and any optional product card reach the CRM
     * chat.
     */
    fun invokeCarOwnerSkillCustomerServiceIM(
        params: JSONObject,
        callback: (JSONObject, Throwable?) -> Unit
    ) {
        Logger.log(TAG, "[Route]invokeCarOwnerSkillCustomerServiceIM(params=$params)")
        openCrmChat(params, callback)
    }

    /**
     * optString gives an empty string for a missing key, and in that case openCrmChat forwards no
     * question.
     */
    fun invokeCustomerQuestion(params: JSONObject, callback: (JSONObject, Throwable?) -> Unit) {
        Logger.log(TAG, "[Route]invokeCustomerQuestion(params=$params)")
        val question = params.optString("question")
        openCrmChat(params, callback, question)
    }

    fun invokeIMChatting(params: JSONObject, callback: (JSONObject, Throwable?) -> Unit) {
        Logger.log(TAG, "[Route]invokeIMChatting(params=$params)")
        val activity: Activity = RouterDispatch.currentActivity() ?: return RouterDispatch.fail(
            callback,
            IllegalStateException("current activity unavailable")
        )
        // The id comes from RouterDispatch.getParamString over accountId, imId and sessionId, in that
        // order. An empty result fails the callback before any chat opens.
        val accountId = RouterDispatch.getParamString(params, "accountId", "imId", "sessionId")
        if (accountId.isEmpty()) {
            RouterDispatch.fail(callback, IllegalArgumentException("accountId is required"))
            return
        }
        ChatLauncher.openChat(activity, accountId, false)
        RouterDispatch.complete(callback)
    }

    fun invokeMaintainGroupChatting(params: JSONObject, callback: (JSONObject, Throwable?) -> Unit) {
        Logger.log(TAG, "[Route]invokeMaintainGroupChatting(params=$params)")
        val activity: Activity = RouterDispatch.currentActivity() ?: return RouterDispatch.fail(
            callback,
            IllegalStateException("current activity unavailable")
        )
        val sessionId = RouterDispatch.getParamString(params, "sessionId", "imId")
        if (sessionId.isEmpty()) {
            RouterDispatch.fail(callback, IllegalArgumentException("sessionId is required"))
            return
        }
        ChatLauncher.openGroupChat(activity, sessionId, false)
        RouterDispatch.complete(callback)
    }

    /**
     * With the default empty question nothing is forwarded. A non-empty question is also dropped
     * when portalId is empty.
     */
    private fun openCrmChat(
        params: JSONObject,
        function: (JSONObject, Throwable?) -> Unit,
        question: String = ""
    ) {
        val activity: Activity = RouterDispatch.currentActivity() ?: return RouterDispatch.fail(
            function,
            IllegalStateException("current activity unavailable")
        )
        val routeParams = resolveCrmRouteParams(params)
        val portalId = routeParams.portalId
        val productId = routeParams.productId
        val orderId = routeParams.orderId
        Logger.log(TAG, "[Route]resolved CRM route params, portalId=$portalId")
        // 如果携带产品信息，并且开关打开，则预填充产品信息项
        if (params.optString("hasGoodsInfo") == "1" && FeatureToggle.isFeatureEnabled("customer_rag")) {
            // The card is built only when hasGoodsInfo is exactly "1" and the switch is on. Its
            // goods id is the resolved productId, and its order fields are empty strings.
            CustomerServiceHelper.productDetail =
                ProductDetail.Builder().setCardType(0).setCardShowStyle(1)
                    .setUrl(params.optString("jumpUrl")).setTitle(params.optString("productName"))
                    .setDesc(params.optString("productDesc")).setPrice(params.optString("price"))
                    .setPicture(params.optString("url")).setGoodsId(productId)
                    .setOriginalPrice(params.optString("salesPrice"))
                    .setProductCount(params.optString("productCount"))
                    .setOrderId("")
                    .setOrderStatus("").setOrderTime("").setShow(1).setPayMoney("").setOrderCount("")
                    .build()
        }
        // An empty portalId gives null, and any exception thrown while building the request also
        // gives null, so launch can receive a null request.
        val servicePortalReq = runCatching {
            if (portalId.isNotEmpty()) {
                ServicePortalReq(
                    ServicePortalReq.CrmServicePortalItem(
                        portalId,
                        productId,
                        orderId
                    )
                )
            } else null
        }.getOrNull()
        // 如果传入了问题内容，则穿透问题内容给目标服务
        if (portalId.isNotEmpty() && question.isNotEmpty()) {
            CustomerServiceHelper.question = question
        }
        // No error path follows launch: the callback completes as soon as launch returns.
        BookingUtils.openServicePortalFrom(activity, servicePortalReq)
        RouterDispatch.complete(function)
    }

    /**
     * Ids that are already present in params are never replaced. When content is empty, or cannot
     * be decoded and parsed, those values are returned unchanged.
     */
    private fun resolveCrmRouteParams(params: JSONObject): CrmRouteParams {
        var portalId = RouterDispatch.getParamString(params, "portalId")
        var productId = RouterDispatch.getParamString(params, "productId", "productIds")
        var orderId = RouterDispatch.getParamString(params, "orderId", "orderIds")
        val content = params.optString("content")
        if (content.isEmpty()) {
            return CrmRouteParams(portalId, productId, orderId)
        }
        val uri = runCatching { Uri.parse(Uri.decode(content)) }.getOrNull()
            ?: return CrmRouteParams(portalId, productId, orderId)

        // Query parameters of the decoded content fill only ids that are still empty. A non-empty
        // portalId at this point ends the lookup.
        if (portalId.isEmpty()) {
            portalId = uri.getQueryParameter("portalId").orEmpty()
        }
        if (productId.isEmpty()) {
            productId = uri.getQueryParameter("productId").orEmpty()
        }
        if (orderId.isEmpty()) {
            orderId = uri.getQueryParameter("orderId").orEmpty()
        }
        if (portalId.isNotEmpty()) {
            return CrmRouteParams(portalId, productId, orderId)
        }

        // 路径形如 .../crmSkillName/{portalId}-{productId}-{orderId}
        val skillIndex = uri.pathSegments.indexOf(CRM_SKILL_PATH)
        // For example, .../crmSkillName/P1-G2-O3 with no query ids gives portalId P1, productId G2
        // and orderId O3. The limit of 3 keeps later dashes in the order part, so P1-G2-O3-X gives
        // O3-X.
        val skillParts = uri.pathSegments.takeIf { skillIndex >= 0 }
            ?.getOrNull(skillIndex + 1)?.split('-', limit = 3).orEmpty()
        portalId = skillParts.getOrNull(0).orEmpty()
        if (productId.isEmpty()) {
            productId = skillParts.getOrNull(1).orEmpty()
        }
        if (orderId.isEmpty()) {
            orderId = skillParts.getOrNull(2).orEmpty()
        }
        return CrmRouteParams(portalId, productId, orderId)
    }

    /**
     * Every field is a String, either empty or filled, and never null, because each lookup falls
     * back through orEmpty.
     */
    data class CrmRouteParams(
        val portalId: String,
        val productId: String,
        val orderId: String
    )

}
